/*
 * Home-screen click handler for the fancy-font entry: when an interstitial is ready it shows the
 * ad and defers navigation to HomeFancyFontCallback, otherwise it starts FancyFontArtActivity at
 * once.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;
import com.dorralio.ios13keyboard.activities.HomeActivity;

import java.util.Objects;

public final class HomeFancyFontClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(homeActivity);
        // Reads the shared static interstitial directly, so AdManager.interstitialAd must already
        // exist before any click is handled.
        if(AdManager.interstitialAd.isLoaded()) {
            AdManager.getInstance().showInterstitial(new HomeFancyFontCallback(homeActivity));
        } else {
            homeActivity.startActivity(new Intent(homeActivity.getApplicationContext(), FancyFontArtActivity.class));
        }
    }
    public HomeFancyFontClickListener(HomeActivity homeActivity) {
        super();
        this.homeActivity  = homeActivity;
    }
}
