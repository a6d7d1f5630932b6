/*
 * Lists the keyboard languages the user can choose from and seeds a default selection on first
 * use. If KeyboardSettings holds no selected languages, three English layouts are added and saved
 * through KeyboardSettings. A fixed list of display names is then built in a set order and handed
 * to LanguageListAdapter, which fills the list view.
 */
package com.dorralio.ios13keyboard.activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.LanguageListAdapter;
import app.ads.AdManager;
import app.click.MultiLanguageCloseListener;
import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.R;

import java.util.ArrayList;

public class MultiLanguageActivity extends AppCompatActivity {
    /**
     * Display names only; its order fixes each language's position in the list view.
     */
    public ArrayList<String> languages = new ArrayList<>();
    public ListView languageListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_language);

        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.flAdMobNativeBanner), false);

        findViewById(R.id.ivBack).setOnClickListener(new MultiLanguageCloseListener(this));

        languageListView = findViewById(R.id.lvLanguageList);
        // The size of a list is never negative, so this runs only when the selection is empty, as
        // on first launch.
        if (KeyboardSettings.selectedLanguages.size() <= 0) {
            // Each entry is a name plus a dot and a number: English.0, English(AZERTY).1 and
            // English(QWERTZ).2. The numbers equal the positions these three names take in the
            // list built below.
            KeyboardSettings.selectedLanguages.add("English" + ".0");
            KeyboardSettings.selectedLanguages.add("English" + "(AZERTY)" + ".1");
            KeyboardSettings.selectedLanguages.add("English" + "(QWERTZ)" + ".2");
            // Saved at once so the default selection persists before the user touches the list.
            KeyboardSettings.saveSelectedLanguages(getApplicationContext());
        }

        // The list stays in this order, with the three English layouts first so they sit at
        // positions 0, 1 and 2.
        languages.add("English");
        languages.add("English(AZERTY)");
        languages.add("English(QWERTZ)");
        languages.add("Arabic");
        languages.add("Bulgarian");
        languages.add("Catalan");
        languages.add("Croatian");
        languages.add("Czech");
        languages.add("Danish");
        languages.add("Dutch");
        languages.add("Dutch(België)");
        languages.add("French");
        languages.add("Finnish");
        languages.add("Georgian");
        languages.add("German");
        languages.add("Greek");
        languages.add("Hebrew");
        languages.add("Hindi");
        languages.add("Hungarian");
        languages.add("Indonesian");
        languages.add("Italian");
        languages.add("Japanese");
        languages.add("Korean");
        languages.add("Korean(한국어)");
        languages.add("Lithuanian");
        languages.add("Malay");
        languages.add("Norwegian");
        languages.add("Persian");
        languages.add("Polish");
        languages.add("Portuguese");
        languages.add("Romanian");
        languages.add("Russian");
        languages.add("Serbian");
        languages.add("Spanish");
        languages.add("Slovak");
        languages.add("Swedish");
        languages.add("Tagalog");
        languages.add("Thai");
        languages.add("Turkish");
        languages.add("Turkish(F key)");
        languages.add("Ukrainian");
        languages.add("Urdu");
        languages.add("Vietnamese");
        languages.add("倉頡");
        languages.add("注音");
        languages.add("速頡");

        // The adapter gets the application context and this list.
        LanguageListAdapter languageListAdapter = new LanguageListAdapter(getApplicationContext(), languages);
        languageListView.setAdapter(languageListAdapter);
    }
}
