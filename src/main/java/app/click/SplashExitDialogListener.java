/*
 * Click handler for the splash exit dialog that closes the dialog and then ends the splash
 * activity together with every activity of the same affinity beneath it.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.dorralio.ios13keyboard.activities.SplashScreenActivity;

import java.util.Objects;

public final class SplashExitDialogListener implements View.OnClickListener {
    public final SplashScreenActivity activity;
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // finishAffinity, not finish, so the app leaves entirely instead of returning to an
        // earlier screen.
        activity.finishAffinity();
    }
    public SplashExitDialogListener(SplashScreenActivity activity, Dialog dialog) {
        super();
        this.activity  = activity;
        this.dialog  = dialog;
    }
}
