/*
 * Each click flips the suggestions checkbox. The new state is saved under "suggestionEnable" and
 * copied into the static KeyboardSettings.suggestionsEnabled flag.
 */
package app.click;

import android.view.View;

import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.activities.MoreSettingActivity;

/**
 * 建议键设置行点击监听器
 */
public final class SuggestionToggleListener implements View.OnClickListener {
    public final MoreSettingActivity activity;

    public SuggestionToggleListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The toggle comes first, so the stored preference and the static flag both get the
        // post-click state. For example, checked becomes unchecked and both get false.
        activity.suggestionKeyPressBox.setChecked(!activity.suggestionKeyPressBox.isChecked());
        activity.prefsEditor.putBoolean("suggestionEnable", activity.suggestionKeyPressBox.isChecked());
        activity.prefsEditor.apply();
        KeyboardSettings.suggestionsEnabled = activity.suggestionKeyPressBox.isChecked();
    }
}
