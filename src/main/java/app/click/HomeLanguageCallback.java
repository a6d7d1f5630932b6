/*
 * Ad-closed callback that opens the language screen from the home activity after the interstitial
 * is dismissed; HomeLanguageClickListener passes it to AdManager.showInterstitial.
 */
package app.click;

import android.content.Intent;

import app.ads.AdManager.AdClosedCallback;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.MultiLanguageActivity;

import java.util.Objects;

public final class HomeLanguageCallback implements AdClosedCallback {
    public final HomeActivity homeActivity;
    @Override
    public final void onClosed() {
        Objects.requireNonNull(homeActivity);
        // The same start that the click listener performs directly when no ad is loaded, so both
        // paths land on MultiLanguageActivity.
        homeActivity.startActivity(new Intent(homeActivity.getApplicationContext(), MultiLanguageActivity.class));
    }
    public HomeLanguageCallback(HomeActivity homeActivity) {
        super();
        this.homeActivity  = homeActivity;
    }
}
