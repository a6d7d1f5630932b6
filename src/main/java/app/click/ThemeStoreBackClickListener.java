/*
 * Click handler for the theme store's back button that sends the tap through the activity's own
 * onBackPressed, so the button and the system Back key take the same path.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;

public final class ThemeStoreBackClickListener implements View.OnClickListener {
    public final ThemeStoreActivity themeStoreActivity;
    @Override
    public final void onClick(View view) {
        this.themeStoreActivity.onBackPressed();
    }
    public ThemeStoreBackClickListener(ThemeStoreActivity themeStoreActivity) {
        super();
        this.themeStoreActivity = themeStoreActivity;
    }
}
