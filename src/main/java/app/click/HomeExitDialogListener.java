/*
 * Exit-confirmation click handler for the home screen: it closes the dialog first and then ends
 * the home activity's task.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.dorralio.ios13keyboard.activities.HomeActivity;

import java.util.Objects;

public final class HomeExitDialogListener implements View.OnClickListener {
    public final HomeActivity homeActivity;
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(homeActivity);
        dialog.dismiss();
        // finishAffinity ends this activity and every activity below it in the current task that
        // shares its affinity, so the app leaves the screen entirely.
        homeActivity.finishAffinity();
    }
    public HomeExitDialogListener(HomeActivity homeActivity, Dialog dialog) {
        super();
        this.homeActivity  = homeActivity;
        this.dialog  = dialog;
    }
}
