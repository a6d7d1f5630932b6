/*
 * Click handler for the splash dialog's OK button: it closes the dialog and asks the splash
 * activity to run its network check again with the application context.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.dorralio.ios13keyboard.activities.SplashScreenActivity;

import java.util.Objects;

public final class SplashDialogOkListener implements View.OnClickListener {
    public final SplashScreenActivity activity;
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // Dismissing before the check means a dialog shown again by checkNetwork does not sit on
        // top of this one.
        activity.checkNetwork(activity.getApplicationContext());
    }
    public SplashDialogOkListener(SplashScreenActivity activity, Dialog dialog) {
        super();
        this.activity  = activity;
        this.dialog  = dialog;
    }
}
