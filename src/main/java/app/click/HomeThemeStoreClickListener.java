/*
 * Home-screen click handler for the theme store entry: a loaded interstitial is shown with
 * OpenThemeStoreTask as its follow-up, otherwise ThemeStoreActivity is started immediately.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;

import java.util.Objects;

public final class HomeThemeStoreClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeThemeStoreClickListener(HomeActivity mActivity) {
        super();
        this.homeActivity = mActivity;
    }

    @Override
    public final void onClick(View view) {
        // A local copy of the field is checked for null once and then used for both branches.
        HomeActivity activity = this.homeActivity;
        Objects.requireNonNull(activity);
        if (AdManager.interstitialAd.isLoaded()) {
            AdManager.getInstance().showInterstitial(new OpenThemeStoreTask(activity));
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), ThemeStoreActivity.class));
        }
    }
}
