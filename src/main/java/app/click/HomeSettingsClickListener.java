/*
 * Home-screen click handler for the settings entry: when an interstitial is loaded it shows the ad
 * with OpenMoreSettingTask as its follow-up, otherwise it starts MoreSettingActivity directly.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.MoreSettingActivity;

import java.util.Objects;

public final class HomeSettingsClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(homeActivity);
        if (AdManager.interstitialAd.isLoaded()) {
            // OpenMoreSettingTask is passed to showInterstitial instead of a direct start, so no
            // navigation happens in this branch.
            AdManager.getInstance().showInterstitial(new OpenMoreSettingTask(homeActivity));
        } else {
            homeActivity.startActivity(new Intent(homeActivity.getApplicationContext(), MoreSettingActivity.class));
        }
    }
    public HomeSettingsClickListener(HomeActivity homeActivity) {
        super();
        this.homeActivity  = homeActivity;
    }
}
