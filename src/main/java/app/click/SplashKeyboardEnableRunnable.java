/*
 * Runnable that moves from the splash to KeyboardEnableSwitchActivity and then finishes the splash
 * so it is not left in the back stack; unlike the dialog listener, there is no dialog to dismiss.
 */
package app.click;

import android.content.Intent;

import com.dorralio.ios13keyboard.activities.KeyboardEnableSwitchActivity;
import com.dorralio.ios13keyboard.activities.SplashScreenActivity;

import java.util.Objects;

public final class SplashKeyboardEnableRunnable implements Runnable {
    public final SplashScreenActivity activity;
    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity.getApplicationContext(), KeyboardEnableSwitchActivity.class));
        activity.finish();
    }
    public SplashKeyboardEnableRunnable(SplashScreenActivity activity) {
        super();
        this.activity  = activity;
    }
}
