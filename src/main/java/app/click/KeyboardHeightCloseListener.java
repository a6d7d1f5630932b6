/*
 * Closes the keyboard height screen by finishing the activity. This listener writes no
 * preferences.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.KeyboardHeightActivity;

public final class KeyboardHeightCloseListener implements View.OnClickListener {

    public final KeyboardHeightActivity activity;

    public KeyboardHeightCloseListener(KeyboardHeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
