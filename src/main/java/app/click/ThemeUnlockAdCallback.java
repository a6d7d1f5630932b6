/*
 * Subclass of m built for one theme store grid position. Its a method unlocks that position: it
 * clears the activity's rewarded ad, adds the position to unlockedThemes and stores the list as
 * JSON, saves an end time for the reward cooldown and sets rewardWorkingBoolean, shows a custom
 * toast, refreshes the grid and then requests another rewarded ad. Methods b and c have empty
 * bodies.
 */
package app.click;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.AppPreferences;

import c.d.b.a.a.a_2;
import c.d.b.a.a.m;

import com.dorralio.ios13keyboard.KeyboardApp;
import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ThemeUnlockAdCallback extends m {
    public final ThemeStoreActivity themeStoreActivity;
    public final int position;

    public ThemeUnlockAdCallback(ThemeStoreActivity themeStoreActivity, int pos) {
        super();
        this.themeStoreActivity = themeStoreActivity;
        this.position = pos;
    }

    @Override
    public void a() {
        // The old reference is cleared first, and loadRewardedAd at the end requests a
        // replacement.
        themeStoreActivity.rewardedAd = null;

        Gson gson = new Gson();
        themeStoreActivity.unlockedThemes.add(String.valueOf(position));
        // The whole list is written as a JSON array of strings, for example ["2","5"], under the
        // key themeLockedArray, replacing the earlier value.
        String serializedUnlockedThemes = gson.toJson(themeStoreActivity.unlockedThemes);
        KeyboardApp.editor.putString("themeLockedArray", serializedUnlockedThemes);
        KeyboardApp.editor.apply();

        Date date = new Date();
        int currentSeconds = date.getSeconds();
        int adRewardTimer = AppPreferences.getPreferences().getInt("AdMobAdRewardTimer", 0);
        // Date.setSeconds accepts values past 59 and carries the excess into the minute, so at
        // 12:00:50 with a timer of 30 the end time is 12:01:20; a missing AdMobAdRewardTimer reads
        // as 0, which makes the end time now.
        date.setSeconds(currentSeconds + adRewardTimer);

        // The end time is written with second precision in the device's default time zone.
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String DateToStr = formatter1.format(date);
        KeyboardApp.editor.putString("rewardWorkingTime", DateToStr);
        KeyboardApp.editor.apply();
        // This flag is the one RewardCountDownTimer resets to false when its countdown finishes.
        KeyboardApp.editor.putBoolean("rewardWorkingBoolean", true);
        KeyboardApp.editor.apply();

        LayoutInflater inflater = themeStoreActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.custom_toast, themeStoreActivity.findViewById(R.id.custom_toast_layout));
        // The toast text is set in the inflated custom layout rather than passed to
        // Toast.makeText.
        TextView textView = view.findViewById(R.id.tvToast);
        textView.setText("Themes Unlock Successfully");

        Toast toast = new Toast(themeStoreActivity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        // show the custom toast layout near the bottom of the screen
        toast.setGravity(Gravity.BOTTOM, 0, 150);
        toast.setView(view);
        toast.show();
        // Refreshing the adapter rebuilds the grid item views so they reflect the updated
        // unlockedThemes.
        themeStoreActivity.themeAdapter.notifyDataSetChanged();

        themeStoreActivity.loadRewardedAd();
    }

    @Override
    public void b(a_2 error) {
    }

    @Override
    public void c() {
    }
}
