/*
 * Ad-closed callback for the keyboard enable screen that starts the home screen once the ad
 * closes. The intent is launched from the activity itself, so it needs no new-task flag.
 */
package app.click;

import android.content.Intent;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.KeyboardEnableSwitchActivity;

public final class EnableSwitchNavListener implements AdManager.AdClosedCallback {

    public final KeyboardEnableSwitchActivity activity;

    public EnableSwitchNavListener(KeyboardEnableSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClosed() {
        Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
        activity.startActivity(intent);
    }
}
