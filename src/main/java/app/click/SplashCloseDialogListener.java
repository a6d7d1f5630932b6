/*
 * Click handler for a splash dialog that dismisses the dialog and then finishes only the splash
 * activity.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.dorralio.ios13keyboard.activities.SplashScreenActivity;

import java.util.Objects;

public final class SplashCloseDialogListener implements View.OnClickListener {
    public final SplashScreenActivity activity;
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // finish ends the splash activity alone, unlike SplashExitDialogListener, which calls
        // finishAffinity and ends the whole task.
        activity.finish();
    }
    public SplashCloseDialogListener(SplashScreenActivity activity, Dialog dialog) {
        super();
        this.activity  = activity;
        this.dialog  = dialog;
    }
}
