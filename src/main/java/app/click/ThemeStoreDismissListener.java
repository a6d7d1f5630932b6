/*
 * Closes the shared dialog held by the theme store activity, without applying anything or leaving
 * the screen.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;

public final class ThemeStoreDismissListener implements View.OnClickListener {
    public final ThemeStoreActivity activity;

    public ThemeStoreDismissListener(ThemeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dialog.dismiss();
    }
}
