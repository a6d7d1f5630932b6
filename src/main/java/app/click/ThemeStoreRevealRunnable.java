/*
 * Ends the theme store's loading state. It hides the loader, re-enables the theme grid so it
 * accepts input again, and restores the grid's full opacity.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;

public final class ThemeStoreRevealRunnable implements Runnable {
    public final ThemeStoreActivity activity;

    public ThemeStoreRevealRunnable(ThemeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loaderLayout.setVisibility(View.GONE);
        activity.themeGrid.setEnabled(true);
        activity.themeGrid.setAlpha(1.0f);
    }
}
