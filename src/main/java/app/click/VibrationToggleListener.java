/*
 * Each click flips the vibration checkbox. The new state is saved under "vibEnable" and copied
 * into the static KeyboardSettings.vibrate flag.
 */
package app.click;

import android.view.View;

import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.activities.MoreSettingActivity;

/**
 * 振动设置行点击监听器
 */
public final class VibrationToggleListener implements View.OnClickListener {
   public final MoreSettingActivity activity;

   public VibrationToggleListener(MoreSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The toggle comes first, so both writes below see the new value. For example, unchecked
      // becomes checked and both get true.
      activity.vibrateKeyPressBox.setChecked(!activity.vibrateKeyPressBox.isChecked());
      activity.prefsEditor.putBoolean("vibEnable", activity.vibrateKeyPressBox.isChecked());
      activity.prefsEditor.apply();
      KeyboardSettings.vibrate = activity.vibrateKeyPressBox.isChecked();
   }
}
