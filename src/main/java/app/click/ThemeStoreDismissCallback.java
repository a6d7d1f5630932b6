/*
 * Ad-closed callback from the theme store that starts applying the chosen theme in the background
 * and then dismisses the store's dialog.
 */
package app.click;

import app.ads.AdManager.AdClosedCallback;

import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;

public final class ThemeStoreDismissCallback implements AdClosedCallback {
    public final ThemeStoreActivity themeStoreActivity;
    public final int themeId;

    public ThemeStoreDismissCallback(ThemeStoreActivity themeStoreActivity, int themeId) {
        super();
        this.themeStoreActivity = themeStoreActivity;
        this.themeId = themeId;
    }

    @Override
    public final void onClosed() {
        // The dialog is handed to applyThemeInBackground before it is dismissed, so the background
        // step receives it while it is still showing.
        themeStoreActivity.applyThemeInBackground(themeStoreActivity.dialog, themeId);
        themeStoreActivity.dialog.dismiss();
    }
}
