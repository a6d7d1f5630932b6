/*
 * Worker step for applying a theme from the store. It saves the chosen theme number, loads that
 * theme into KeyboardSettings when needed, records it as the current theme index, and then posts
 * ThemeApplyRunnable to the UI thread with the same dialogs and theme id to finish the work there.
 */
package app.click;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;

public final class ThemeLoadRunnable implements Runnable {
    public final ThemeStoreActivity themeStoreActivity;
    public final int themeId;
    public final Dialog dialog;
    public final ProgressDialog progressDialog;
    @Override
    public final void run() {
        int mThemeId  = this.themeId;
        Dialog mDialog  = this.dialog;
        ProgressDialog mProgressDialog  = this.progressDialog;
        themeStoreActivity.prefsEditor.putInt("theme_no", mThemeId);
        themeStoreActivity.prefsEditor.commit();
        // Loading is skipped when skipThemeLoad is set or the theme is already current; for
        // example, with themeIndex 3, choosing 3 only saves the preference and posts the UI step.
        if (!KeyboardSettings.skipThemeLoad && KeyboardSettings.themeIndex != mThemeId) {
            try {
                KeyboardSettings.loadTheme(themeStoreActivity.getApplicationContext(), mThemeId);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        KeyboardSettings.themeIndex = mThemeId;
        // Dialog handling is left to the UI-thread runnable because this step may be running off
        // the main thread.
        themeStoreActivity.runOnUiThread(new ThemeApplyRunnable(themeStoreActivity, mDialog, mProgressDialog, mThemeId));
    }
    public ThemeLoadRunnable(ThemeStoreActivity themeStoreActivity, int themeId, Dialog dialog, ProgressDialog progressDialog) {
        super();
        this.themeStoreActivity = themeStoreActivity;
        this.themeId = themeId;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }
}
