/*
 * Click handler that closes the dialog it was built with; the tapped view is never read, and the
 * dialog must be non-null by the time a click arrives.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.dorralio.ios13keyboard.activities.WallpaperSetActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        int defaultIndex = WallpaperSetActivity.DEFAULT_INDEX;
        dialog.dismiss();
    }
    public DismissDialogListener(Dialog dialog) {
        super();
        this.dialog  = dialog;
    }
}
