/*
 * Opens the system keyboard chooser so the user can switch the active input method. The service
 * lookup is null-checked, so a tap does nothing when no manager is returned.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorralio.ios13keyboard.activities.KeyboardEnableSwitchActivity;

public final class InputPickerClickListener implements View.OnClickListener {

    public final KeyboardEnableSwitchActivity activity;

    public InputPickerClickListener(KeyboardEnableSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager lInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (lInputMethodManager != null)
            lInputMethodManager.showInputMethodPicker();
    }
}
