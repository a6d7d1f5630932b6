/*
 * Home-screen click handler for the language entry: a loaded interstitial is shown with
 * HomeLanguageCallback as its follow-up, otherwise MultiLanguageActivity starts straight away.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.MultiLanguageActivity;

import java.util.Objects;

public final class HomeLanguageClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(homeActivity);
        // The ad branch does not start the activity itself; navigation happens only once the ad
        // closes, so exactly one start occurs per click.
        if(AdManager.interstitialAd.isLoaded()) {
            AdManager.getInstance().showInterstitial(new HomeLanguageCallback(homeActivity));
        } else {
            homeActivity.startActivity(new Intent(homeActivity.getApplicationContext(), MultiLanguageActivity.class));
        }
    }
    public HomeLanguageClickListener(HomeActivity homeActivity) {
        super();
        this.homeActivity  = homeActivity;
    }
}
