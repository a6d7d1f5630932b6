/*
 * Click handler that dismisses the dialog passed to its constructor whenever the bound view is
 * tapped; the tapped view itself is not used.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.dorralio.ios13keyboard.activities.HomeActivity;

public final class HomeDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        int defaultIndex = HomeActivity.DEFAULT_INDEX;
        dialog.dismiss();
    }
    public HomeDialogDismissListener(Dialog dialog) {
        super();
        this.dialog  = dialog;
    }
}
