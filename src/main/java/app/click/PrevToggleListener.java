/*
 * Each click flips the key-preview checkbox. The new state is saved under "prevEnable" and
 * mirrored into the static KeyboardSettings.keyPreview flag.
 */
package app.click;

import android.view.View;

import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.activities.MoreSettingActivity;

/**
 * 预览设置行点击监听器
 */
public final class PrevToggleListener implements View.OnClickListener {
   public final MoreSettingActivity activity;

   public PrevToggleListener(MoreSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The toggle comes first, so the saved value and the flag both get the new state. For
      // example, checked becomes unchecked and both get false.
      activity.popupKeyPressBox.setChecked(!activity.popupKeyPressBox.isChecked());
      activity.prefsEditor.putBoolean("prevEnable", activity.popupKeyPressBox.isChecked());
      activity.prefsEditor.apply();
      KeyboardSettings.keyPreview = activity.popupKeyPressBox.isChecked();
   }
}
