/*
 * Each click flips the auto-capitalization checkbox. The new state is saved under "capsEnable" and
 * copied into the static KeyboardSettings.autoCapsEnabled flag.
 */
package app.click;

import android.view.View;

import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.activities.MoreSettingActivity;

/**
 * 大写设置行点击监听器
 */
public final class CapsToggleListener implements View.OnClickListener {
   public final MoreSettingActivity activity;

   public CapsToggleListener(MoreSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The toggle comes first, so the three reads below all see the new value. For example,
      // unchecked becomes checked, which stores true and sets the flag to true.
      activity.autoCapitalizationBox.setChecked(!activity.autoCapitalizationBox.isChecked());
      activity.prefsEditor.putBoolean("capsEnable", activity.autoCapitalizationBox.isChecked());
      // apply() writes the preferences in the background. The static flag is set right away, so
      // the keyboard sees the change without reloading preferences.
      activity.prefsEditor.apply();
      KeyboardSettings.autoCapsEnabled = activity.autoCapitalizationBox.isChecked();
   }
}
