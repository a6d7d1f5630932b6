/*
 * Each click flips the key-sound checkbox. The new state is saved under "soundEnable" and copied
 * into the static KeyboardSettings.keySound flag.
 */
package app.click;

import android.view.View;

import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.activities.MoreSettingActivity;

/**
 * 声音设置行点击监听器
 */
public final class SoundToggleListener implements View.OnClickListener {
   public final MoreSettingActivity activity;

   public SoundToggleListener(MoreSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The toggle comes first, so all three reads below see the new value. For example, unchecked
      // becomes checked and both get true.
      activity.soundKeyPressBox.setChecked(!activity.soundKeyPressBox.isChecked());
      activity.prefsEditor.putBoolean("soundEnable", activity.soundKeyPressBox.isChecked());
      activity.prefsEditor.apply();
      KeyboardSettings.keySound = activity.soundKeyPressBox.isChecked();
   }
}
