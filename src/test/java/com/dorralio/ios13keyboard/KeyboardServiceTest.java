/*
 * Robolectric tests that run SimpleIME on an EditText inside a host activity. Each key goes
 * through the same onPress, onKey and onRelease sequence the key view uses. The tests then check
 * the field's text, the labels on the page shown, the preview popup, and the sounds and haptics
 * recorded by the two shadows. setUp stages default preferences in an editor without committing
 * them; each test adds its own values, and start() commits them and launches the keyboard, so
 * settings must be put before start() is called. The helpers find keys by label or by code, and
 * idle the main looper after every key so posted work has run before any assertion.
 */
package com.dorralio.ios13keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.settings.KeyboardSettings;

/** The keyboard service on an EditText: keys go in as the key view sends them (onPress, onKey, onRelease). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {KeyboardServiceTest.Sounds.class, KeyboardServiceTest.Haptics.class})
public class KeyboardServiceTest {

    /** Records the sound effects the AudioManager is asked to play. */
    @Implements(AudioManager.class)
    public static class Sounds extends ShadowAudioManager {
        /**
         * Static, so it is shared by every AudioManager instance; setUp clears it so each test
         * starts with no sounds recorded.
         */
        static final List<Integer> played = new ArrayList<>();

        @Implementation
        protected void playSoundEffect(int effect, float volume) {
            played.add(effect);
        }
    }

    /** Records haptic feedback asked of a view (the window that would vibrate is not shown here). */
    @Implements(View.class)
    public static class Haptics extends ShadowView {
        /**
         * -1 means no haptic feedback has been asked for since setUp.
         */
        static int last = -1;

        @Implementation
        protected boolean performHapticFeedback(int feedback, int flags) {
            last = feedback;
            // Reports the feedback as performed, so the caller sees it as done.
            return true;
        }
    }

    private SharedPreferences.Editor prefs;
    private EditText field;
    private SimpleIME ime;

    @Before
    public void setUp() {
        // clear() drops values left by earlier tests. The defaults turn auto caps on and sound,
        // vibration, preview and auto spell off. The editor is left uncommitted so each test can
        // add to it before start().
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear()
                .putBoolean("capsEnable", true).putBoolean("soundEnable", false).putBoolean("vibEnable", false)
                .putBoolean("prevEnable", false).putBoolean("isAutoSpellEnable", false);
        // These are static fields, so they keep their values from test to test unless reset here.
        KeyboardSettings.isSearchActive = false;
        KeyboardSettings.needsKeyRedraw = false;
        Sounds.played.clear();
        Haptics.last = -1;
        // A missing image file decodes to nothing, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The host is given window focus before the field asks for focus.
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(host);
        host.setContentView(field);
        field.requestFocus();
    }

    private void start() throws Exception {
        // Committing before the launch lets the keyboard read the test's values; calling start()
        // again after more puts restarts it with the new settings.
        prefs.commit();
        ime = AppLauncher.startKeyboard(field);
    }

    private static List<Keyboard.Key> page() {
        // The page shown is read from the static key view, so it reflects whichever keyboard was
        // started last.
        return SimpleIME.keyboardView.getKeyboard().getKeys();
    }

    private static String labels() {
        StringBuilder sb = new StringBuilder();
        for (Keyboard.Key k : page()) {
            // Keys with no label are skipped; the result is used in failure messages and in prefix
            // checks such as "q w e".
            if (k.label != null) sb.append(k.label).append(' ');
        }
        return sb.toString();
    }

    private void send(int code) {
        ime.onPress(code);
        ime.onKey(code, new int[]{code});
        ime.onRelease(code);
        // Runs anything the key handling posted to the main thread before the next key or
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the key with this label on the page shown. */
    private void tap(String label) {
        for (Keyboard.Key k : page()) {
            if (k.label != null && label.equals(k.label.toString())) {
                // Sends the key's first code, the same one the key view would pass.
                send(k.codes[0]);
                return;
            }
        }
        throw new AssertionError(label + " is not on the page: " + labels());
    }

    /** Taps, for each character, the key of the page shown that carries it in either case. */
    private void type(String text) {
        next:
        for (char c : text.toCharArray()) {
            for (Keyboard.Key k : page()) {
                // Matching ignores case, so the text only picks which key is tapped; whether a
                // letter comes out upper or lower case depends on the keyboard's shift state.
                if (Character.toLowerCase(k.codes[0]) == Character.toLowerCase(c)) {
                    send(k.codes[0]);
                    continue next;
                }
            }
            // A character with no key on the current page fails the test and lists the labels that
            // are shown.
            throw new AssertionError("'" + c + "' is not on the page: " + labels());
        }
    }

    @Test
    public void showsSavedThemeAndLanguagePage() throws Exception {
        prefs.putInt("theme_no", 3);
        start();
        // Theme 3 must paint the input view with this exact colour.
        assertEquals(0xFFF5F0E1, ((ColorDrawable) KeyboardSettings.inputView.getBackground()).getColor());
        assertTrue(labels(), labels().startsWith("q w e r t y"));
    }

    @Test
    public void typesCapitalsAfterPeriodAndDeletes() throws Exception {
        start();
        // A fresh field starts in lower case: onCreateInputView clears autoCapitalize.
        type("hello world. ok");
        // Only the letter after ". " is capitalised: "ok" becomes "Ok".
        assertEquals("hello world. Ok", field.getText().toString());
        send(-5);
        assertEquals("hello world. O", field.getText().toString());
        ime.getCurrentInputConnection().commitText("\uD83D\uDE00", 1); // as an emoji cell commits it
        // The emoji is a surrogate pair; one delete must remove both chars, or the text would keep
        // a broken half.
        send(-5);
        assertEquals("hello world. O", field.getText().toString());
        field.setSelection(5);
        // From cursor 5 this selects back to 0, covering "hello". min and max are used because the
        // selection may run in either direction.
        send(-2263); // selects back to the start
        assertEquals("hello", field.getText().subSequence(Math.min(field.getSelectionStart(), field.getSelectionEnd()),
                Math.max(field.getSelectionStart(), field.getSelectionEnd())).toString());
    }

    @Test
    public void deleteOnEmptyFieldLeavesNextKeyTyping() throws Exception {
        start();
        send(-5);
        type("a");
        assertEquals("a", field.getText().toString());
        // With the cursor at 0, delete has nothing to remove, and "b" goes in before "a".
        field.setSelection(0);
        send(-5);
        type("b");
        assertEquals("ba", field.getText().toString());
    }

    @Test
    public void enterGivesNewlineOrEditorAction() throws Exception {
        start();
        type("a");
        // -4 is enter; in a multi-line field it inserts "\n", and the next letter is capitalised
        // at the start of the line.
        send(-4);
        type("b");
        assertEquals("a\nB", field.getText().toString());

        List<Integer> actions = new ArrayList<>();
        field.setOnEditorActionListener((v, actionId, event) -> actions.add(actionId));
        // A single-line field makes enter send the editor action instead of a newline.
        field.setSingleLine(true);
        int[] options = {EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO};
        for (int option : options) {
            field.setImeOptions(option);
            // The keyboard is restarted for each option so it reads the new imeOptions.
            start();
            send(-4);
        }
        // SEARCH=3, SEND=4, NEXT=5, DONE=6 and GO=2, in the order sent; the next assertion shows
        // that none of these enters changed the text.
        assertEquals(List.of(3, 4, 5, 6, 2), actions);
        assertEquals("a\nB", field.getText().toString());
    }

    @Test
    public void goWithSearchActiveOpensBrowserSearch() throws Exception {
        field.setSingleLine(true);
        field.setImeOptions(EditorInfo.IME_ACTION_GO);
        start();
        type("cats");
        // Set after start(), since the flag is read when enter is pressed.
        KeyboardSettings.isSearchActive = true;
        send(-4);
        Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // The typed text "cats" ends up as the q parameter of the search URL.
        assertEquals("http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=cats", browse.getDataString());
    }

    @Test
    public void shiftGivesOneCapital() throws Exception {
        start();
        send(-1);
        assertTrue(labels(), labels().startsWith("Q W E"));
        type("ab");
        assertEquals("Ab", field.getText().toString());
        // After one capital, the page drops back to lower case.
        assertTrue(labels(), labels().startsWith("q w e"));
    }

    @Test
    public void shiftWithoutAutoCapsLocksCapitals() throws Exception {
        // With auto caps off, "b" after ". " stays lower; shift with auto caps off locks capitals
        // for "bob", and a second shift unlocks it, so the result is "a. bBOBb".
        prefs.putBoolean("capsEnable", false);
        start();
        type("a. b");
        send(-1);
        type("bob");
        send(-1);
        type("b");
        assertEquals("a. bBOBb", field.getText().toString());
    }

    @Test
    public void symbolPagesInBothLayoutFamilies() throws Exception {
        // Layout families 0 and 1 must both reach the symbol pages and come back to letters.
        for (int family = 0; family <= 1; family++) {
            prefs.putInt("layout", family);
            start();
            // The same field is used in both passes, so it is emptied first.
            field.setText("");
            tap("123");
            assertTrue(labels(), labels().startsWith("1 2 3"));
            type("7@");
            tap("#+=");
            assertTrue(labels(), labels().contains("€"));
            type("€");
            tap("ABC");
            assertTrue(labels(), labels().contains("q w e"));
            type("z");
            assertEquals("7@€z", field.getText().toString());
        }
    }

    @Test
    public void chosenLanguageTypesItsScript() throws Exception {
        // Stores a two-language list and selects its second entry, so the first page shown is
        // Cyrillic.
        prefs.putString("SelectedLanguages", "[\"English.0\",\"Russian.31\"]").putInt("SelectLang", 1)
                .putInt("CurrLang", 31).putInt("layout", 0);
        start();
        tap("й");
        tap("ц");
        assertEquals(Character.UnicodeBlock.CYRILLIC, Character.UnicodeBlock.of(field.getText().charAt(1)));
        assertEquals(2, field.getText().length());
    }

    @Test
    public void shiftKeepsTheLanguagePage() throws Exception {
        prefs.putString("SelectedLanguages", "[\"Georgian.13\"]").putInt("CurrLang", 13);
        for (int family = 0; family <= 1; family++) {
            prefs.putInt("layout", family);
            start();
            String georgian = labels();
            // The first key's code must lie in the Georgian block, not be a Latin letter.
            assertEquals(Character.UnicodeBlock.GEORGIAN, Character.UnicodeBlock.of(page().get(0).codes[0]));
            send(-1);
            // Shift must not switch a script without case back to the Latin page.
            assertEquals(georgian, labels());
        }
    }

    @Test
    public void soundVibrationAndPreviewFollowSettings() throws Exception {
        prefs.putBoolean("soundEnable", true).putBoolean("vibEnable", true).putBoolean("prevEnable", true);
        start();
        // The preview needs the key list that drawing fills in.
        drawKeys();
        ime.onPress('g');
        assertEquals("g", previewText());
        assertEquals(List.of(AudioManager.FX_KEYPRESS_STANDARD), Sounds.played);
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, Haptics.last);
        ime.onKey('g', new int[]{'g'});
        ime.onRelease('g');
        // 50 ms lets the delayed dismissal of the preview run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNull(SimpleIME.keyboardView.previewPopup);
        send(32);
        // The space key plays its own effect, separate from the standard key sound.
        assertEquals(List.of(AudioManager.FX_KEYPRESS_STANDARD, AudioManager.FX_KEYPRESS_SPACEBAR), Sounds.played);
        assertEquals("g ", field.getText().toString());
    }

    @Test
    public void previewSoundAndVibrationEachFollowTheirOwnSetting() throws Exception {
        prefs.putBoolean("prevEnable", true);
        start();
        drawKeys();
        ime.onPress('g');
        assertEquals("g", previewText());
        assertTrue(Sounds.played.isEmpty());
        // Vibration stays off, so no haptic feedback is asked for.
        assertEquals(-1, Haptics.last);

        // Second half: preview off and sound on. Sounds.played is still empty here because sound
        // was off in the first half.
        prefs.putBoolean("prevEnable", false).putBoolean("soundEnable", true);
        start();
        drawKeys();
        ime.onPress('g');
        assertNull(SimpleIME.keyboardView.previewPopup);
        assertEquals(List.of(AudioManager.FX_KEYPRESS_STANDARD), Sounds.played);
    }

    private static String previewText() {
        PopupWindow preview = SimpleIME.keyboardView.previewPopup;
        // The popup must exist and be showing; a created but hidden popup fails.
        assertTrue(preview != null && preview.isShowing());
        return ((TextView) preview.getContentView()).getText().toString();
    }

    /** The key view fills its key list when it draws. */
    private static void drawKeys() {
        View v = SimpleIME.keyboardView;
        // Width is fixed at 1080 and height left unspecified, so the key view picks its own
        // height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // max(1, …) because createBitmap rejects a height of zero.
        v.draw(new Canvas(Bitmap.createBitmap(1080, Math.max(1, v.getMeasuredHeight()), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void savedHeightAndBackgroundImage() throws Exception {
        prefs.putInt("keyboardHeight", 600);
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "keyboard_image.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 7×5 PNG is written where the keyboard looks for its background image.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start();
        int bottom = 0;
        for (Keyboard.Key k : page()) bottom = Math.max(bottom, k.y + k.height);
        // Key rows must fill up to the saved 600 px height without going past it; a gap of up to
        // 10 px is allowed.
        assertTrue("bottom " + bottom, bottom > 590 && bottom <= 600);
        assertEquals(600, SimpleIME.keyboardView.getKeyboard().getHeight());
        BitmapDrawable background = (BitmapDrawable) KeyboardSettings.inputView.findViewById(R.id.contents).getBackground();
        // A width of 7 shows the saved file, not a default drawable, became the background.
        assertEquals(7, background.getBitmap().getWidth());
    }

    @Test
    public void hardwareKeyTypesItsCharacter() throws Exception {
        start();
        // true means the keyboard consumed the hardware key press.
        assertTrue(ime.onKeyDown(KeyEvent.KEYCODE_K, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K)));
        ime.onKeyUp(KeyEvent.KEYCODE_K, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_K));
        assertEquals("k", field.getText().toString());
    }
}
