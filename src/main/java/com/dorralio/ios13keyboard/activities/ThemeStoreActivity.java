/*
 * Shows the theme previews in a grid and one dialog that either applies a theme or offers a
 * rewarded ad to unlock it. onCreate reads the unlocked positions, fills the grid through
 * ThemeGridAdapter, covers it with a loader for one second, builds the dialog and then calls
 * loadRewardedAd. The adapter reads unlockedThemes to show or hide each lock badge and installs
 * the item click listener. showThemeDialog points both dialog actions at one ThemeApplyListener
 * for the chosen position. applyThemeInBackground blocks the screen with a progress dialog and
 * hands the work to ThemeLoadRunnable on a new thread.
 */
package com.dorralio.ios13keyboard.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.click.RewardCountDownTimer;
import app.click.ThemeApplyListener;
import app.click.ThemeLoadRunnable;
import app.click.ThemeStoreBackClickListener;
import app.click.ThemeStoreDismissListener;
import app.click.ThemeStoreItemClickListener;
import app.click.ThemeStoreRevealRunnable;
import app.prefs.AppPreferences;

import c.d.b.a.a.f;
import c.d.b.a.a.o;

import com.airbnb.lottie.LottieAnimationView;
import com.dorralio.ios13keyboard.KeyboardApp;
import com.dorralio.ios13keyboard.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Grid of the twelve keyboard themes. A theme whose position is in unlockedThemes (saved as
 * "themeLockedArray") is applied at once; any other is unlocked first by watching a rewarded ad.
 */
public class ThemeStoreActivity extends AppCompatActivity {
    public ThemeGridAdapter themeAdapter;
    public Dialog dialog;
    public RewardedAd rewardedAd;
    /**
     * Theme positions as decimal strings, e.g. "3" for the fourth preview; onCreate replaces this
     * empty list with the saved one when there is one.
     */
    public ArrayList<String> unlockedThemes = new ArrayList<>();
    public View loaderLayout;
    public GridView themeGrid;
    public SharedPreferences.Editor prefsEditor;
    public AppCompatTextView watchAdText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_store);
        findViewById(R.id.ivBack).setOnClickListener(new ThemeStoreBackClickListener(this));

        // This editor writes the default preferences file, not the app_prefs file behind
        // KeyboardApp.prefs, which holds themeLockedArray and the reward keys.
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Absent until the first reward, so every theme starts locked.
        String savedThemes = KeyboardApp.prefs.getString("themeLockedArray", null);
        if (savedThemes != null) {
            unlockedThemes = new Gson().fromJson(savedThemes, new TypeToken<ArrayList<String>>() {}.getType());
        }

        loaderLayout = findViewById(R.id.loaderLayout);
        themeGrid = findViewById(R.id.themeGrid);
        themeAdapter = new ThemeGridAdapter(this);
        themeGrid.setAdapter(themeAdapter);
        // The grid stays disabled and dimmed under the loader until the reveal runs.
        loaderLayout.setVisibility(View.VISIBLE);
        themeGrid.setEnabled(false);
        themeGrid.setAlpha(0.5f);
        // After 1000 ms, ThemeStoreRevealRunnable runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ThemeStoreRevealRunnable(this), 1000);

        // One dialog serves every theme; its watch-ad label also shows the reward countdown.
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature is only accepted before content is set, so it comes before
        // setContentView; the catch keeps a refused request from ending onCreate.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.dialog_theme);
        watchAdText = dialog.findViewById(R.id.tvWatchAd);

        // Runs last so that watchAdText already exists when a running countdown is restarted with
        // it.
        loadRewardedAd();
    }

    /**
     * position must be 0..11 because it indexes PREVIEW_IDS; useReward true means the theme is
     * locked.
     */
    public void showThemeDialog(int position, boolean useReward) {
        ((ImageView) dialog.findViewById(R.id.ivThemeDialogPreview)).setImageResource(ThemeGridAdapter.PREVIEW_IDS[position]);
        // A locked theme offers the watch-ad action, an unlocked one Apply; both go to one listener.
        ThemeApplyListener applyListener = new ThemeApplyListener(this, useReward, position);
        View applyView = dialog.findViewById(R.id.tvApply);
        applyView.setVisibility(useReward ? View.GONE : View.VISIBLE);
        applyView.setOnClickListener(applyListener);
        watchAdText.setVisibility(useReward ? View.VISIBLE : View.GONE);
        watchAdText.setOnClickListener(applyListener);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new ThemeStoreDismissListener(this));
        dialog.show();
    }

    /**
     * The user cannot cancel the progress dialog, so the screen stays covered until it is
     * dismissed; ThemeLoadRunnable receives it together with the theme dialog and themeId.
     */
    public void applyThemeInBackground(Dialog themeDialog, int themeId) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Applying Theme...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new ThemeLoadRunnable(this, themeId, themeDialog, progressDialog)).start();
    }

    /** Restarts the reward countdown if one runs, then asks for a rewarded ad when ads are on. */
    public void loadRewardedAd() {
        // The flag marks an unlock countdown in progress; while it is unset, no timer starts.
        if (KeyboardApp.prefs.getBoolean("rewardWorkingBoolean", false)) {
            long millisLeft = 0;
            try {
                // Same pattern and local time as ThemeUnlockAdCallback writes; a time already past clears the flag at once.
                millisLeft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .parse(KeyboardApp.prefs.getString("rewardWorkingTime", "")).getTime() - System.currentTimeMillis();
            } catch (ParseException e) {
                // An unreadable or empty time leaves millisLeft at 0, so the timer starts with
                // nothing left.
                e.printStackTrace();
            }
            new RewardCountDownTimer(this, millisLeft, 1000, watchAdText).start();
        }
        // Only provider 1 loads an ad; the unit id is read from AdMobRewarded and is empty when
        // that key is absent.
        if (AppPreferences.getAdProvider() == 1) {
            RewardedAd.load(this, AppPreferences.getPreferences().getString("AdMobRewarded", ""), new f(new f.a_2()),
                    new RewardedAd.LoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            // rewardedAd stays null until a load succeeds and goes back to null on
                            // a failure, so null means no ad is ready.
                            rewardedAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(o error) {
                            rewardedAd = null;
                        }
                    });
        }
    }

    /** The twelve theme previews; the badge marks a theme still locked. */
    public static class ThemeGridAdapter extends BaseAdapter {
        /**
         * The index is the theme position used throughout this screen; the array's length fixes
         * the grid at twelve cells.
         */
        public static final int[] PREVIEW_IDS = {R.drawable.kbd01, R.drawable.kbd02, R.drawable.kbd03, R.drawable.kbd04,
                R.drawable.kbd05, R.drawable.kbd06, R.drawable.kbd07, R.drawable.kbd08, R.drawable.kbd09, R.drawable.kbd10,
                R.drawable.kbd11, R.drawable.kbd12};
        public final ThemeStoreActivity themeStoreActivity;

        public ThemeGridAdapter(ThemeStoreActivity themeStoreActivity) {
            this.themeStoreActivity = themeStoreActivity;
        }

        @Override
        public int getCount() {
            return PREVIEW_IDS.length;
        }

        @Override
        public Object getItem(int position) {
            // The item and the id are both the position itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the image and the badge are set on every call, not only when a
            // row is inflated.
            if (convertView == null) {
                convertView = themeStoreActivity.getLayoutInflater().inflate(R.layout.theme_grid_item, parent, false);
            }
            ((ImageView) convertView.findViewById(R.id.ivThemePreview)).setImageResource(PREVIEW_IDS[position]);
            LottieAnimationView badge = convertView.findViewById(R.id.lavThemeLock);
            // With unlockedThemes ["0", "3"], positions 0 and 3 hide the badge and the other ten
            // show it.
            badge.setVisibility(themeStoreActivity.unlockedThemes.contains(String.valueOf(position)) ? View.GONE : View.VISIBLE);
            themeStoreActivity.themeGrid.setOnItemClickListener(new ThemeStoreItemClickListener(this, badge));
            return convertView;
        }
    }
}
