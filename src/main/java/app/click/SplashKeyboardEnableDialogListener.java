/*
 * Click handler for a splash dialog that sends the user to the keyboard-enable screen: it
 * dismisses the dialog, starts KeyboardEnableSwitchActivity and then finishes the splash.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorralio.ios13keyboard.activities.KeyboardEnableSwitchActivity;
import com.dorralio.ios13keyboard.activities.SplashScreenActivity;

import java.util.Objects;

public final class SplashKeyboardEnableDialogListener implements View.OnClickListener {
    public final SplashScreenActivity activity;
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        activity.startActivity(new Intent(activity.getApplicationContext(), KeyboardEnableSwitchActivity.class));
        // Finishing the splash after starting the new screen keeps it out of the back stack, so
        // Back from the enable screen does not return to the splash.
        activity.finish();
    }
    public SplashKeyboardEnableDialogListener(SplashScreenActivity activity, Dialog dialog) {
        super();
        this.activity  = activity;
        this.dialog  = dialog;
    }
}
