/*
 * Ad-closed callback that opens the fancy-font screen from the home activity once the interstitial
 * has been dismissed; HomeFancyFontClickListener hands it to AdManager.showInterstitial.
 */
package app.click;

import android.content.Intent;

import app.ads.AdManager.AdClosedCallback;

import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;
import com.dorralio.ios13keyboard.activities.HomeActivity;

import java.util.Objects;

public final class HomeFancyFontCallback implements AdClosedCallback {
    public final HomeActivity homeActivity;

    @Override
    public final void onClosed() {
        Objects.requireNonNull(homeActivity);
        // The application context is the intent's source, while the home activity performs the
        // start.
        homeActivity.startActivity(new Intent(homeActivity.getApplicationContext(), FancyFontArtActivity.class));
    }

    public HomeFancyFontCallback(HomeActivity homeActivity) {
        super();
        this.homeActivity = homeActivity;
    }
}
