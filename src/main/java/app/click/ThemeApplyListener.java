/*
 * Handles the apply button in the theme store dialog. A reward-locked theme goes through the
 * rewarded ad held by the activity. Any other theme is either applied directly or handed to an
 * interstitial callback. The grid position is passed on to every callback or apply call.
 */
package app.click;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import app.util.TextHelpers;

import com.dorralio.ios13keyboard.KeyboardApp;
import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;

public final class ThemeApplyListener implements View.OnClickListener {

    public final ThemeStoreActivity activity;
    /**
     * Chooses in onClick between the rewarded path and the interstitial or direct path.
     */
    public final boolean useReward;
    public final int position;

    public ThemeApplyListener(ThemeStoreActivity activity, boolean useReward, int position) {
        this.activity = activity;
        this.useReward = useReward;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (useReward) {
            // When this preference flag is set, the tap only shows a toast and returns early,
            // which leaves the dialog open.
            if (KeyboardApp.prefs.getBoolean("rewardWorkingBoolean", false)) {

                LayoutInflater inflaterToastOne = activity.getLayoutInflater();
                View layoutToastOne = inflaterToastOne.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout));
                TextView textViewToastOne = layoutToastOne.findViewById(R.id.tvToast);
                textViewToastOne.setText("New ad is not ready");

                Toast toastOne = new Toast(activity.getApplicationContext());
                toastOne.setDuration(Toast.LENGTH_SHORT);
                TextHelpers.showToastAt(toastOne, Gravity.BOTTOM, 0, 150, layoutToastOne);
                return;
            } else if (this.activity.rewardedAd != null) {
                // b receives the activity and a no-op callback, then a receives the unlock
                // callback carrying the position. Afterwards the dialog is dismissed below.
                this.activity.rewardedAd.b(activity, NoOpAdCallback.INSTANCE);
                this.activity.rewardedAd.a(new ThemeUnlockAdCallback(activity, position));
            } else {
                LayoutInflater inflaterToastOne = activity.getLayoutInflater();
                View layoutToastOne = inflaterToastOne.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout));
                TextView textViewToastOne = layoutToastOne.findViewById(R.id.tvToast);
                textViewToastOne.setText("New ad is not ready");

                Toast toastOne = new Toast(activity.getApplicationContext());
                toastOne.setDuration(Toast.LENGTH_SHORT);
                TextHelpers.showToastAt(toastOne, Gravity.BOTTOM, 0, 150, layoutToastOne);
                // With no rewarded ad loaded, the adapter is refreshed and execution falls through
                // to dismiss the dialog.
                activity.themeAdapter.notifyDataSetChanged();
            }
        } else {
            // Show the interstitial first when one is ready; the callback applies the theme
            if (AdManager.interstitialAd.a()) {
                // This return skips the dismiss below, so the dialog stays open when this branch
                // is taken.
                AdManager.getInstance().showInterstitial(new ThemeStoreDismissCallback(activity, position));
                return;
            } else {
                activity.applyThemeInBackground(activity.dialog, position);
            }
        }
        // Reached from the rewarded-ad, no-ad and direct-apply branches. The two early returns
        // bypass it.
        activity.dialog.dismiss();
    }
}
