/*
 * Guides keyboard setup in two steps, first enabling the keyboard and then switching input to it,
 * and moves on to HomeActivity once both are done. onCreate configures the shared ImageLoader and
 * records the screen size in KeyboardSettings. On first use it also seeds default languages and
 * templates into the default shared preferences. When the keyboard is already enabled and
 * selected, it leaves at once, through an interstitial ad if one is loaded. onWindowFocusChanged
 * checks the state again whenever the window gains focus and shows the step that is still open.
 */
package com.dorralio.ios13keyboard.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ads.AdManager;
import app.click.EnableSwitchNavListener;
import app.click.InputPickerClickListener;
import app.click.InputSettingsListener;
import app.click.KeyboardEnableHomeCallback;
import app.settings.KeyboardSettings;
import app.prefs.AppPreferences;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.dorralio.ios13keyboard.R;

import java.io.File;
import java.util.HashSet;

import org.json.JSONArray;

public class KeyboardEnableSwitchActivity extends AppCompatActivity {

    public AppCompatTextView enableKeyboardText, switchKeyboardText;
    public LinearLayout enableLayout, switchLayout;
    public AppCompatImageView switchImage;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_enable_switch);

        AdManager.getInstance().loadNativeAd(this, (FrameLayout) findViewById(R.id.flAdMobNative), true);



        Context c = getApplicationContext();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(c);
        // Priority 3 is below Thread.NORM_PRIORITY (5), so image loading threads run at reduced
        // priority.
        config.threadPriority(3);
        // Keeps only one decoded size of each image in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();

        // Disk cache files are named by the hash code of the image URI.
        HashCodeFileNameGenerator diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
        config.diskCacheFileNameGenerator(diskCacheFileNameGenerator);

        // Under LIFO the most recently queued image loads first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoaderConfiguration cfg = config.build();
        ImageLoader.getInstance().init(cfg);

        ImageLoader.getInstance().init(cfg);

        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The screen size in pixels goes into shared static fields for other code to read.
        KeyboardSettings.screenHeight = metrics.heightPixels;
        KeyboardSettings.screenWidth = metrics.widthPixels;

        enableKeyboardText = findViewById(R.id.tvEnableKeyboard);
        switchKeyboardText = findViewById(R.id.tvSwitchKeyboard);
        enableLayout = findViewById(R.id.llEnableLayout);
        switchLayout = findViewById(R.id.llSwitchLayout);
        switchImage = findViewById(R.id.ivSwitch);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();

        // Seeds three default English layouts on first use. Each entry is a name, an optional
        // layout in parentheses, and an index after the dot. HomeActivity trims
        // "English(QWERTZ).2" back to English to find the word file. The list is saved as a JSON
        // array string, and the current and selected language are both set to index 0.
        if (KeyboardSettings.selectedLanguages.size() <= 0) {
            try {
                KeyboardSettings.selectedLanguages.add("English.0");
                KeyboardSettings.selectedLanguages.add("English(AZERTY).1");
                KeyboardSettings.selectedLanguages.add("English(QWERTZ).2");
                preferencesEditor.putString("SelectedLanguages", new JSONArray(KeyboardSettings.selectedLanguages).toString());
                preferencesEditor.putInt("CurrLang", 0);
                preferencesEditor.putInt("SelectLang", 0);
                preferencesEditor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (KeyboardSettings.templates.size() <= 0) {
            try {
                KeyboardSettings.loadDefaultTemplates();
                // A fresh editor is taken for the template write, which is applied separately from
                // the language write.
                preferencesEditor = preferences.edit();
                // putStringSet takes a Set, so the templates are copied into a HashSet, where
                // order is lost and duplicates collapse to one.
                HashSet templatesPreference = new HashSet(KeyboardSettings.templates);
                preferencesEditor.putStringSet("templates", templatesPreference);
                preferencesEditor.apply();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        File imageFile = new File(getFilesDir().getAbsolutePath() + "/keyboard_image.png");
        // Stays on this screen while either step is open; both checks must pass to skip ahead.
        if (!AppPreferences.isKeyboardEnabled(this) || !AppPreferences.isKeyboardSelected(this)) {
            return;
        }
        // With an ad ready, it is shown with KeyboardEnableHomeCallback and no activity is started
        // here; otherwise HomeActivity starts now. finish runs in both cases, so this screen is
        // not kept to return to.
        if (AdManager.interstitialAd.isLoaded()) {
            AdManager.getInstance().showInterstitial(new KeyboardEnableHomeCallback(this));
        } else {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        }
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);
        // Only gaining focus matters. The steps are set up again each time, so returning from
        // another screen shows the current state.
        if (hasFocus) {
            if (AppPreferences.isKeyboardEnabled(this)) {
                // Once selected, moves on to home and closes this screen, as onCreate does; the
                // switch step below is still set up on the closing screen.
                if (AppPreferences.isKeyboardSelected(this)) {
                    switchKeyboardText.clearAnimation();
                    switchImage.setImageResource(R.drawable.img_selected_theme);
                    if (AdManager.interstitialAd.isLoaded()) {
                        AdManager.getInstance().showInterstitial(new EnableSwitchNavListener(this));
                    } else {
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    }
                    finish();
                }
                // Enabled but not yet selected: the enable step is hidden and made unclickable,
                // and the animated switch step sends taps to InputPickerClickListener.
                enableKeyboardText.clearAnimation();
                enableKeyboardText.setClickable(false);
                enableLayout.setVisibility(View.GONE);
                switchLayout.setVisibility(View.VISIBLE);
                switchKeyboardText.startAnimation(animation);
                switchKeyboardText.setOnClickListener(new InputPickerClickListener(this));
                // Returning here keeps the enable step below from showing.
                return;
            }
            // Not enabled yet: the enable step is shown with its animation, and taps go to
            // InputSettingsListener.
            enableLayout.setVisibility(View.VISIBLE);
            switchLayout.setVisibility(View.GONE);
            enableKeyboardText.startAnimation(animation);
            enableKeyboardText.setOnClickListener(new InputSettingsListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen.
        finish();
    }

}
