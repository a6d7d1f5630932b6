/*
 * Sends the user to the system input method settings to enable the keyboard. It uses request code
 * 0, so the activity's result handler can recognise the return.
 */
package app.click;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dorralio.ios13keyboard.activities.KeyboardEnableSwitchActivity;

public final class InputSettingsListener implements View.OnClickListener {

    public final KeyboardEnableSwitchActivity activity;

    public InputSettingsListener(KeyboardEnableSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
    }
}
