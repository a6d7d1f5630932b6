/*
 * Resets the keyboard height to the activity's base value and persists it. The static settings,
 * the live preview image and shared preferences are all updated from the same two numbers: height
 * and slider progress.
 */
package app.click;

import android.view.View;
import android.widget.RelativeLayout;

import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.activities.KeyboardHeightActivity;

public final class KeyboardHeightSaveListener implements View.OnClickListener {

    public final KeyboardHeightActivity activity;

    public KeyboardHeightSaveListener(KeyboardHeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The bar is reset to progress 40 first, so the saved progress matches the reset height.
        activity.heightSeekBar.setProgress(40);
        // setProgress clamps to the bar's range, so the value read back is what the bar actually
        // holds. That is 40 on a bar whose max is at least 40.
        int progressNumeric = activity.heightSeekBar.getProgress();
        KeyboardSettings.keyboardHeight = activity.baseKeyboardHeight;
        RelativeLayout.LayoutParams liveKeyboardParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                KeyboardSettings.keyboardHeight);
        activity.liveKeyboardImage.setLayoutParams(liveKeyboardParam);
        KeyboardSettings.heightProgress = progressNumeric;
        activity.prefsEditor.putInt("keyboardHeight", KeyboardSettings.keyboardHeight);
        activity.prefsEditor.putInt("progressDefault", progressNumeric);
        // apply writes to disk asynchronously. The static KeyboardSettings fields already hold the
        // new values for readers in this process.
        activity.prefsEditor.apply();
    }
}
