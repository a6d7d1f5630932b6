/*
 * Checks the home screen's navigation tiles, share and rate buttons, promoted-app block,
 * dictionary import and exit dialog. setUp resets the static state the screen reads: the
 * interstitial held by AdManager and the shared dictionary in KeyboardSettings. It also runs
 * AsyncTask work inline, so each test starts with an empty, unloaded dictionary. home() and
 * click() are static so BackgroundAdsTest can reuse them.
 */
package com.dorralio.ios13keyboard.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dorralio.ios13keyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.ads.AdManager;
import app.settings.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A fresh n per test: a(), isLoaded() and isReady() answer false until handIn is called,
        // so no ad state carries over from another test.
        AdManager.interstitialAd = new c.d.b.a.a.n(app);
        // The dictionary fields are static and outlive a test; without this reset, words or the
        // loaded flag from an earlier test could make the import assertions pass without any
        // import.
        KeyboardSettings.dictionaryWords.clear();
        KeyboardSettings.dictionaryLoaded = false;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Idles after the click so posted navigation runs, then returns the next started intent, or
     * null if nothing started; callers that call getComponent on it then fail with a
     * NullPointerException.
     */
    static Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tilesPromoDictionaryAndExitDialog() throws Exception {
        // Runs the splash first so the remote config, including the promoted app's name, feature
        // and link, is already in the preferences the home screen reads.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Granted before home() so the screen is created with storage access already given.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        HomeActivity home = home();

        // Tiles and screens are paired by index, so both must keep the same length and order.
        int[] tiles = {R.id.llIPhoneTheme, R.id.llMoreSetting, R.id.llIPhoneWallpaper, R.id.llLanguage, R.id.llFancyFont, R.id.llKeyboardHeight};
        List<Class<?>> screens = Arrays.asList(ThemeStoreActivity.class, MoreSettingActivity.class, WallpaperActivity.class,
                MultiLanguageActivity.class, FancyFontArtActivity.class, KeyboardHeightActivity.class);
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens.get(i).getName(), click(home, tiles[i]).getComponent().getClassName());
        }
        // The share text must end with the store page address, and the rate intent must open
        // exactly that address.
        String store = "https://play.google.com/store/apps/details?id=com.dorralio.ios13keyboard";
        Intent share = click(home, R.id.llShareApp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        Intent rate = click(home, R.id.lavRateUs);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());

        assertEquals("More App One", home.moreAppName.getText().toString());
        assertEquals("A sample app to try", home.moreAppFeature.getText().toString());
        Intent promo = click(home, R.id.rlMoreApp1);
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("https://example.com/more-app-1", promo.getDataString());

        // The English asset is the reference: the home screen must copy it byte for byte to
        // files/dictionaries/English.txt.
        byte[] asset;
        try (InputStream in = app.getAssets().open("english.txt")) {
            asset = in.readAllBytes();
        }
        File copy = new File(app.getFilesDir(), "dictionaries/English.txt");
        assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));
        assertTrue(KeyboardSettings.dictionaryLoaded);
        // Each line of the asset must be among the loaded words; split drops the trailing empty
        // strings left by a final newline.
        assertTrue(KeyboardSettings.dictionaryWords.containsAll(Arrays.asList(new String(asset, "UTF-8").split("\n"))));

        // The first back press shows the exit dialog, and No closes it without finishing; the
        // second press builds a new dialog whose Yes finishes the screen.
        home.onBackPressed();
        Dialog no = ShadowDialog.getLatestDialog();
        assertTrue(no.isShowing());
        no.findViewById(R.id.tvNo).performClick();
        assertFalse(no.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        Dialog yes = ShadowDialog.getLatestDialog();
        assertNotSame(no, yes);
        yes.findViewById(R.id.tvYes).performClick();
        assertFalse(yes.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void savedDictionaryOfTheSelectedLanguageIsImported() throws Exception {
        // SelectedLanguages is a JSON array of name.index entries; loadPreferences copies it into
        // the static settings before home() builds the screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SelectedLanguages", "[\"French.5\"]").commit();
        KeyboardSettings.loadPreferences(app);
        File french = new File(app.getFilesDir(), "dictionaries/French.txt");
        french.getParentFile().mkdirs();
        // A saved French dictionary must be imported alongside the English words, as "the" checks.
        Files.write(french.toPath(), "bonjour\nmerci\n".getBytes("UTF-8"));
        home();
        assertTrue(KeyboardSettings.dictionaryWords.containsAll(Arrays.asList("bonjour", "merci", "the")));
    }
}
