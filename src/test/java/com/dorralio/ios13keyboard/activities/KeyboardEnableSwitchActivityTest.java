/*
 * Checks the setup screen that first asks the user to enable the keyboard in system settings, then
 * to switch to it, and then opens the home screen. It also checks that the screen seeds default
 * preferences only on first run. Each state is driven by writing the secure ENABLED_INPUT_METHODS
 * and DEFAULT_INPUT_METHOD settings and then toggling window focus, which is when the screen
 * re-checks them. PickerShadow replaces the system input-method picker with a counter, which setUp
 * resets because it is static.
 */
package com.dorralio.ios13keyboard.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import app.ads.AdManager;
import app.settings.KeyboardSettings;

/**
 * Installs PickerShadow for every InputMethodManager in these tests, so the switch button counts
 * instead of showing a picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardEnableSwitchActivityTest.PickerShadow.class)
public class KeyboardEnableSwitchActivityTest {

    /** The device's input-method picker: records that it was asked to show. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test can read it without reaching the shadow instance; setUp sets it back
         * to 0.
         */
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }
    }

    Application app;
    String imeId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The short component form is how these secure settings name input methods, so the screen
        // can match it against the values written later.
        imeId = new ComponentName(app, SimpleIME.class).flattenToShortString();
        // Same fresh n as in HomeActivityTest, with no ad loaded, because the screen hands off to
        // home.
        AdManager.interstitialAd = new c.d.b.a.a.n(app);
        PickerShadow.shown = 0;
    }

    /**
     * Going unfocused and then focused fires a focus gain even if the window already had focus,
     * and idling lets any work it posts run.
     */
    static void focus(ActivityController<?> controller) {
        controller.windowFocusChanged(false).windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enableThenPickThenHome() throws Exception {
        ActivityController<KeyboardEnableSwitchActivity> controller = Robolectric.buildActivity(KeyboardEnableSwitchActivity.class).setup();
        KeyboardEnableSwitchActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        focus(controller);
        assertEquals(View.VISIBLE, activity.enableLayout.getVisibility());
        assertEquals(View.GONE, activity.switchLayout.getVisibility());
        // Enable must open the input method settings for a result with request code 0.
        activity.enableKeyboardText.performClick();
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        assertEquals(0, settings.requestCode);
        // Cleared so the later null check covers only what happens after the keyboard is enabled.
        shadow.clearNextStartedActivities();

        // ENABLED_INPUT_METHODS is colon-separated; placing this id second checks that the screen
        // finds it within a list and not only as the whole value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, "other/.Ime:" + imeId);
        focus(controller);
        assertEquals(View.GONE, activity.enableLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.switchLayout.getVisibility());
        // Enabled but not yet default: the switch layout shows and nothing is started.
        assertNull(shadow.getNextStartedActivity());
        activity.switchKeyboardText.performClick();
        assertEquals(1, PickerShadow.shown);

        // Once it is default, the next focus gain opens home, shows the selected image and
        // finishes.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, imeId);
        focus(controller);
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.drawable.img_selected_theme, shadowOf(activity.switchImage.getDrawable()).getCreatedFromResId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seedsOnFirstRunOnlyAndReadyKeyboardGoesStraightHome() {
        // On first run the screen must save three English layouts, index 0 as current and selected
        // language, and the default templates as a string set.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        KeyboardEnableSwitchActivity activity = Robolectric.buildActivity(KeyboardEnableSwitchActivity.class).setup().get();
        assertEquals("[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\"]", prefs.getString("SelectedLanguages", ""));
        assertEquals(0, prefs.getInt("CurrLang", -1));
        assertEquals(0, prefs.getInt("SelectLang", -1));
        // Clears the list first so the comparison uses only the rebuilt defaults.
        KeyboardSettings.templates.clear();
        KeyboardSettings.loadDefaultTemplates();
        assertEquals(new HashSet<>(KeyboardSettings.templates), prefs.getStringSet("templates", null));
        assertFalse(activity.isFinishing());

        // A later start (settings read back by the app) keeps what was saved.
        prefs.edit().putString("SelectedLanguages", "[\"French.5\"]").putInt("CurrLang", 3).putInt("SelectLang", 0)
                .putStringSet("templates", Collections.singleton("Mine")).commit();
        // Loads the saved values into the static settings, as a later app start would, so the
        // second screen must keep them rather than reseed.
        KeyboardSettings.loadPreferences(app);
        // With the keyboard enabled and default, the new screen must go home and finish during
        // setup, without any focus change.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, imeId);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, imeId);
        activity = Robolectric.buildActivity(KeyboardEnableSwitchActivity.class).setup().get();
        assertEquals("[\"French.5\"]", prefs.getString("SelectedLanguages", ""));
        assertEquals(3, prefs.getInt("CurrLang", -1));
        assertEquals(Collections.singleton("Mine"), prefs.getStringSet("templates", null));
        assertEquals(Arrays.asList("French.5"), KeyboardSettings.selectedLanguages);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
