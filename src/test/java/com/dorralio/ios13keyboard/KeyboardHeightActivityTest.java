/*
 * Robolectric tests of KeyboardHeightActivity and the keyboard height it saves. Slider progress
 * maps in bands to a height relative to the screen's baseKeyboardHeight; the preview image is
 * resized, and keyboardHeight and progressDefault are written to the default SharedPreferences.
 * One test also starts SimpleIME on an EditText to check that the running keyboard uses the saved
 * height, then checks reset and back. Preferences are cleared and reloaded into KeyboardSettings
 * before each test, so every test starts with no saved height.
 */
package com.dorralio.ios13keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.SeekBar;

import com.dorralio.ios13keyboard.activities.KeyboardHeightActivity;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void noHeightSaved() {
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit rather than apply writes the clear synchronously, before loadPreferences reads
        // the values back.
        prefs.edit().clear().commit();
        KeyboardSettings.loadPreferences(app);
    }

    /** Moves the slider to progress and lifts the finger, as the SeekBar tells its listener. */
    static void slide(KeyboardHeightActivity screen, int progress) {
        SeekBar bar = screen.heightSeekBar;
        bar.setProgress(progress);
        // setProgress alone does not send onStopTrackingTouch, so the listener is taken from the
        // shadow and called by hand, as a finger lift would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    static int dp(int dp) {
        // The app's own dp-to-pixel helper is used, so expected heights round the same way the
        // code under test does.
        return KeyboardSettings.dpToPx(RuntimeEnvironment.getApplication(), dp);
    }

    @Test
    public void sliderResizesPreviewSavesHeightKeyboardUsesItResetRestoresBackCloses() throws Exception {
        KeyboardHeightActivity screen = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        int base = screen.baseKeyboardHeight;
        // With nothing saved, the slider starts at 25 and the preview at the base height.
        assertEquals(25, screen.heightSeekBar.getProgress());
        assertEquals(base, screen.liveKeyboardImage.getLayoutParams().height);

        slide(screen, 70);
        // Progress 70 falls in the 61 to 80 band, so the height is base plus 110 dp, saved
        // together with the progress.
        assertEquals(base + dp(110), screen.liveKeyboardImage.getLayoutParams().height);
        assertEquals(base + dp(110), prefs.getInt("keyboardHeight", -1));
        assertEquals(70, prefs.getInt("progressDefault", -1));

        EditText field = new EditText(screen);
        screen.addContentView(field, new android.view.ViewGroup.LayoutParams(-1, -2));
        field.requestFocus();
        AppLauncher.startKeyboard(field);
        // A keyboard started after the save reads the new height, so the value reaches the input
        // method without reopening this screen.
        assertEquals(base + dp(110), SimpleIME.keyboardView.getKeyboard().getHeight());

        screen.findViewById(R.id.rlResetKeyboard).performClick();
        assertEquals(base, screen.liveKeyboardImage.getLayoutParams().height);
        assertEquals(base, prefs.getInt("keyboardHeight", -1));
        // Reset puts the preview and the saved height back to base and moves the slider to 40, the
        // top of the band that gives the base height.
        assertEquals(40, screen.heightSeekBar.getProgress());
        // Preferences are reloaded before reopening, so the new screen reads what reset saved and
        // shows 40 instead of the first-run 25.
        KeyboardSettings.loadPreferences(app);
        KeyboardHeightActivity reopened = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        assertEquals(40, reopened.heightSeekBar.getProgress());
        assertEquals(base, reopened.liveKeyboardImage.getLayoutParams().height);

        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fiveBandsOfTheSlider() {
        KeyboardHeightActivity screen = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        int base = screen.baseKeyboardHeight;
        // Both ends of every band are tested: 0 to 20 gives base minus 20 dp, 21 to 40 gives base,
        // 41 to 60 gives base plus 60 dp, 61 to 80 gives base plus 110 dp, and 81 to 100 gives
        // base plus 160 dp. An off-by-one at any boundary therefore fails.
        int[][] progressToHeight = {{0, base - dp(20)}, {20, base - dp(20)}, {21, base}, {40, base},
                {41, base + dp(60)}, {60, base + dp(60)}, {61, base + dp(110)}, {80, base + dp(110)},
                {81, base + dp(160)}, {100, base + dp(160)}};
        for (int[] row : progressToHeight) {
            slide(screen, row[0]);
            assertEquals("progress " + row[0], row[1], prefs.getInt("keyboardHeight", -1));
        }
    }

    @Test
    public void reopenedScreenShowsTheSavedHeightAndLevel() {
        // 700 is a pixel height used as stored, and 55 lies in the band for base plus 60 dp, so
        // the check shows the screen restores both saved values instead of working the height out
        // from the progress.
        prefs.edit().putInt("keyboardHeight", 700).putInt("progressDefault", 55).commit();
        KeyboardSettings.loadPreferences(app);
        KeyboardHeightActivity screen = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        assertEquals(55, screen.heightSeekBar.getProgress());
        assertEquals(700, screen.liveKeyboardImage.getLayoutParams().height);
    }
}
