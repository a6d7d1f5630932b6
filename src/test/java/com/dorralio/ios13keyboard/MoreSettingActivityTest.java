/*
 * Robolectric tests of the more-settings screen. Each setting row flips its checkbox and saves its
 * key, and a keyboard restarted afterwards on a field follows the new values; another test checks
 * that a promo row opens the link stored in AppPreferences. Before each test, preferences are
 * cleared and reloaded into the static KeyboardSettings. Keyboard sounds are captured by swapping
 * the service's audioManager for an anonymous subclass that records effect types.
 */
package com.dorralio.ios13keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorralio.ios13keyboard.activities.MoreSettingActivity;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.prefs.AppPreferences;
import app.settings.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
public class MoreSettingActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void defaults() {
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Clearing and then reloading keeps KeyboardSettings' static values in step with empty
        // preferences.
        prefs.edit().clear().commit();
        KeyboardSettings.loadPreferences(app);
    }

    @Test
    public void eachRowFlipsItsBoxSavesItsKeyAndTheKeyboardFollows() throws Exception {
        MoreSettingActivity screen = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        EditText field = new EditText(screen);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        screen.addContentView(field, new android.view.ViewGroup.LayoutParams(-1, -2));
        field.requestFocus();
        SimpleIME ime = startListening(field, clicks);
        type(ime, "hi. you");
        assertEquals("hi. You", field.getText().toString());
        // One click per character in "hi. you": seven in all.
        assertEquals(7, clicks.size());
        assertEquals(6, (int) clicks.get(3));                         // the space bar's own effect
        ime.onPress('q');
        assertNotNull(SimpleIME.keyboardView.previewPopup);
        assertEquals(View.VISIBLE, ime.bottomBar.getVisibility());

        int[] rows = {R.id.tvSuggestionKeyPressForSetting, R.id.tvSoundKeyPressForSetting,
                R.id.tvVibrateKeyPressForSetting, R.id.tvPopupKeyPressForSetting, R.id.tvAutoCapitalizationForSetting};
        CheckBox[] boxes = {screen.suggestionKeyPressBox, screen.soundKeyPressBox, screen.vibrateKeyPressBox,
                screen.popupKeyPressBox, screen.autoCapitalizationBox};
        String[] keys = {"suggestionEnable", "soundEnable", "vibEnable", "prevEnable", "capsEnable"};
        // Defaults after a clear: every row on except vibration.
        boolean[] before = {true, true, false, true, true};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(keys[i], before[i], boxes[i].isChecked());
            screen.findViewById(rows[i]).performClick();
            assertEquals(keys[i], !before[i], boxes[i].isChecked());
            // The default passed to getBoolean is the old value, so a key that was never saved
            // fails this check.
            assertEquals(keys[i], !before[i], prefs.getBoolean(keys[i], before[i]));
        }

        field.setText("");
        clicks.clear();
        // Restarting makes the keyboard read the values the rows just saved.
        ime = startListening(field, clicks);
        type(ime, "hi. you");
        assertEquals("hi. you", field.getText().toString());           // auto-caps off
        assertTrue(clicks.isEmpty());                                   // sound off
        ime.onPress('q');
        assertNull(SimpleIME.keyboardView.previewPopup);               // key preview off
        assertEquals(View.GONE, ime.bottomBar.getVisibility());        // suggestions off
        assertTrue(KeyboardSettings.vibrate);                           // vibration: no window to feel it here
    }

    /** The keyboard shown on the field, its click sounds recorded in place of the device's AudioManager. */
    static SimpleIME startListening(EditText field, List<Integer> clicks) throws Exception {
        SimpleIME ime = AppLauncher.startKeyboard(field);
        // Drawing once fills the key view's key list, which the onPress preview needs.
        SimpleIME.keyboardView.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Set after the launch so it replaces the manager the keyboard created.
        ime.audioManager = new AudioManager(ime) {
            @Override
            public void playSoundEffect(int effectType, float volume) {
                clicks.add(effectType);
            }
        };
        return ime;
    }

    @Test
    public void promoRowOpensMoreAppLink2() {
        // Committed before the activity is built so the screen reads the link when it sets up.
        AppPreferences.getPreferences().edit().putString("MoreAppLink2", "https://example.com/app2").commit();
        MoreSettingActivity screen = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        screen.findViewById(R.id.rlMoreApp2).performClick();
        android.content.Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.intent.action.VIEW", next.getAction());
        assertEquals("https://example.com/app2", next.getDataString());
    }

    static void type(SimpleIME ime, String text) {
        for (char c : text.toCharArray()) {
            // Sends each char as its own code without looking it up on the page shown.
            ime.onPress(c);
            ime.onKey(c, new int[]{c});
            ime.onRelease(c);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
