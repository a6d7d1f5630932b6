/*
 * Cooldown countdown for the rewarded-ad button in the theme store. Each tick rewrites the
 * watch-ad label with the seconds left, and when time runs out it restores the plain label and
 * resets rewardWorkingBoolean to false, the flag ThemeUnlockAdCallback sets to true after a
 * reward.
 */
package app.click;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorralio.ios13keyboard.KeyboardApp;
import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;

public class RewardCountDownTimer extends  CountDownTimer  {

    public final AppCompatTextView adTextView;
    public final ThemeStoreActivity themeStoreActivity;

    public RewardCountDownTimer(ThemeStoreActivity themeStoreActivity, long millisInFuture, long countDownInterval, AppCompatTextView adTextView) {
        super(millisInFuture, countDownInterval);
        this.themeStoreActivity = themeStoreActivity;
        this.adTextView = adTextView;
    }

    @Override
    public void onFinish() {
        adTextView.setText(themeStoreActivity.getString(R.string.watch_ad));
        // apply writes the change to storage asynchronously.
        KeyboardApp.editor.putBoolean("rewardWorkingBoolean", false);
        KeyboardApp.editor.apply();
    }

    /**
     * Integer division truncates, so 4999 ms left shows 4s, and a last tick below 1000 ms shows 0s
     * before onFinish restores the label.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick shows the label with the whole seconds still to wait.
        adTextView.setText(themeStoreActivity.getString(R.string.watch_ad) + " (" + millisUntilFinished / 1000 + "s)");
    }
}
