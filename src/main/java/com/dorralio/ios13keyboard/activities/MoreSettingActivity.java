/*
 * Shows a promoted app and five keyboard options as checkboxes. The app's icon, name and feature
 * text come from AppPreferences string keys, each with an empty default, and tapping the row goes
 * to a link listener. Each checkbox starts from a static KeyboardSettings flag. Taps on the
 * matching text labels are handled by separate toggle listeners, each of which is handed this
 * activity.
 */
package com.dorralio.ios13keyboard.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import app.ads.AdManager;
import app.click.CapsToggleListener;
import app.click.MoreSettingCloseListener;
import app.click.MoreSettingLinkListener;
import app.click.PrevToggleListener;
import app.click.SoundToggleListener;
import app.click.SuggestionToggleListener;
import app.click.VibrationToggleListener;
import app.prefs.AppPreferences;
import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.R;

public class MoreSettingActivity extends AppCompatActivity {
    public AppCompatImageView moreAppIcon;
    public AppCompatTextView moreAppNameView, moreAppFeatureView;
    /**
     * Public so the toggle listeners, which receive this activity, can reach the boxes; each box
     * reflects its setting only as read in onCreate.
     */
    public CheckBox autoCapitalizationBox, popupKeyPressBox, vibrateKeyPressBox, soundKeyPressBox, suggestionKeyPressBox;
    public SharedPreferences prefs;
    /**
     * Default shared preferences and one editor, set up in onCreate before the toggle listeners
     * are attached.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_setting);

        moreAppIcon = findViewById(R.id.ivMoreAppIcon2);
        moreAppNameView = findViewById(R.id.tvMoreAppName2);
        moreAppFeatureView = findViewById(R.id.tvMoreAppFeature2);

        // The icon string from AppPreferences is handed to Glide as the image source; the name and
        // feature lines below read from the same preferences with the same empty default.
        Glide.with(getApplicationContext()).load(AppPreferences.getPreferences().getString("MoreAppIcon2", "")).into(moreAppIcon);
        moreAppNameView.setText(AppPreferences.getPreferences().getString("MoreAppName2", ""));
        moreAppFeatureView.setText(AppPreferences.getPreferences().getString("MoreAppFeature2", ""));

        findViewById(R.id.rlMoreApp2).setOnClickListener(new MoreSettingLinkListener(this));

        // The final argument is true here; the language screen passes false for its own native ad
        // slot.
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.flAdMobNative), true);
        findViewById(R.id.ivBack).setOnClickListener(new MoreSettingCloseListener(this));

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        autoCapitalizationBox = findViewById(R.id.cbAutoCapitalizationForSetting);
        popupKeyPressBox = findViewById(R.id.cbPopupKeyPressForSetting);
        vibrateKeyPressBox = findViewById(R.id.cbVibrateKeyPressForSetting);
        soundKeyPressBox = findViewById(R.id.cbSoundKeyPressForSetting);
        suggestionKeyPressBox = findViewById(R.id.cbSuggestionKeyPressForSetting);

        // Each box must be set before its listener is attached, so that the listener starts from
        // the saved state.
        suggestionKeyPressBox.setChecked(KeyboardSettings.suggestionsEnabled);
        soundKeyPressBox.setChecked(KeyboardSettings.keySound);
        vibrateKeyPressBox.setChecked(KeyboardSettings.vibrate);
        popupKeyPressBox.setChecked(KeyboardSettings.keyPreview);
        autoCapitalizationBox.setChecked(KeyboardSettings.autoCapsEnabled);

        // Listeners sit on the text labels and not on the boxes themselves, so the labels are the
        // tap targets that change the settings.
        findViewById(R.id.tvSuggestionKeyPressForSetting).setOnClickListener(new SuggestionToggleListener(this));
        findViewById(R.id.tvSoundKeyPressForSetting).setOnClickListener(new SoundToggleListener(this));
        findViewById(R.id.tvVibrateKeyPressForSetting).setOnClickListener(new VibrationToggleListener(this));
        findViewById(R.id.tvPopupKeyPressForSetting).setOnClickListener(new PrevToggleListener(this));
        findViewById(R.id.tvAutoCapitalizationForSetting).setOnClickListener(new CapsToggleListener(this));
    }
}
