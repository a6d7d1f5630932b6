/*
 * Ad-closed callback that moves from the keyboard-enable screen to HomeActivity once the
 * interstitial is dismissed.
 */
package app.click;

import android.content.Intent;

import app.ads.AdManager.AdClosedCallback;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.KeyboardEnableSwitchActivity;

import java.util.Objects;

public final class KeyboardEnableHomeCallback implements AdClosedCallback {
    public final KeyboardEnableSwitchActivity keyboardEnableActivity;
    @Override
    public final void onClosed() {
        Objects.requireNonNull(keyboardEnableActivity);
        // Only the home screen is started here; nothing in this callback finishes the
        // keyboard-enable activity, and the application context serves as the intent's source.
        keyboardEnableActivity.startActivity(new Intent(keyboardEnableActivity.getApplicationContext(), HomeActivity.class));
    }
    public KeyboardEnableHomeCallback(KeyboardEnableSwitchActivity keyboardEnableActivity) {
        super();
        this.keyboardEnableActivity  = keyboardEnableActivity;
    }
}
