/*
 * Robolectric tests that drive SimpleIME's input view as a user would. Each test starts the input
 * method on a focused EditText in a plain host activity and lays its emojiView out 320 pixels
 * wide. It then presses keys, clicks toolbar buttons and taps the suggestion strip, checking the
 * field's text, which panels are visible, saved preferences, toasts and started intents. setUp
 * resets the shared static state in KeyboardSettings, SearchActivity and SearchHelper, selects
 * three languages and copies the English dictionary file before the keyboard starts. The helpers
 * idle the main looper after every action, so posted work and AsyncTask results land before any
 * assertion.
 */
package com.dorralio.ios13keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorralio.ios13keyboard.activities.KeyboardEnableSwitchActivity;
import com.dorralio.ios13keyboard.activities.MoreSettingActivity;
import com.dorralio.ios13keyboard.activities.SearchActivity;
import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import app.data.EmojiTables;
import app.settings.KeyboardSettings;
import app.settings.SearchHelper;

/** The keyboard's toolbar, panels and suggestion strip, driven through the views the user touches. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    /**
     * field and ime are replaced by every call to start, so references taken before a restart
     * still point at the old editor and service.
     */
    Application app;
    EditText field;
    SimpleIME ime;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Three languages are selected, each stored as a name and a number; French's 11 is the
        // value CurrLang is later expected to hold.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear()
                .putString("SelectedLanguages", "[\"English.0\",\"French.11\",\"Arabic.3\"]").commit();
        // What the home screen does: english.txt copied to dictionaries/English.txt.
        File dict = new File(app.getFilesDir(), "dictionaries/English.txt");
        // The directory is created first so the copy has somewhere to write, and REPLACE_EXISTING
        // lets setUp copy again over a file left by an earlier test.
        dict.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("english.txt")) {
            Files.copy(in, dict.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // These static lists and flags outlive a single test, so they are emptied here; otherwise
        // words and search state from one test would carry into the next.
        KeyboardSettings.dictionaryWords.clear();
        KeyboardSettings.userWords.clear();
        KeyboardSettings.isSearchActive = false;
        SearchActivity.activeInstance = null;
        // The shake test resets this same field after adding a sensor and before restarting the
        // keyboard.
        SearchHelper.hasAccelerometer = null;
        // AsyncTasks work at once; their results still come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        start(0);
    }

    /**
     * An imeOptions of 0 keeps the EditText's defaults; any other value also makes the field a
     * plain text field along with that action.
     */
    void start(int imeOptions) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(host);
        if (imeOptions != 0) {
            field.setInputType(InputType.TYPE_CLASS_TEXT);
            field.setImeOptions(imeOptions);
        }
        host.setContentView(field);
        field.requestFocus();
        // A fresh keyboard each time lets tests call start again to reopen the keyboard, for
        // example after saving preferences.
        ime = AppLauncher.startKeyboard(field);
        layout();
    }

    /** Lays the keyboard out as its window would (the host shows no IME window). */
    void layout() {
        View root = ime.emojiView;
        // 320 pixels wide with unbounded height; without this pass the views have no size, and the
        // suggestion strip, which creates its children only in onLayout, would have no children to
        // tap.
        root.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void type(String keys) {
        // Layout runs once after all the keys, so the strip and lists reflect the final text.
        for (char c : keys.toCharArray()) key(c);
        layout();
    }

    void key(int code) {
        ime.onPress(code);
        // Each key goes through press, key and release, in the order the keyboard view sends them,
        // with the code equal to the character.
        ime.onKey(code, new int[]{code});
        ime.onRelease(code);
        idle();
    }

    void click(int id) {
        // This helper finds views in the emojiView tree; views in candidateLayout are clicked
        // directly by the tests.
        ime.emojiView.findViewById(id).performClick();
        idle();
        layout();
    }

    /** A finger tap at x inside view. */
    static void tap(View view, float x) {
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and place make a tap for the strip's GestureDetector.
        // For an ordinary view the click is posted on ACTION_UP, and the idle below runs it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 2, 0));
        idle();
    }

    String text() {
        return field.getText().toString();
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    int shown(int id) {
        return ime.emojiView.findViewById(id).getVisibility();
    }

    String toast() {
        // Reads tvToast from the most recent toast, which is the app's custom toast view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }

    @Test
    public void emojiKeyShowsGridWhoseCellsAndTabsCommitTheirPage() {
        // The emoji key must be on the keyboard before its code, -5000, is sent directly.
        assertTrue(showsKey("\u263A"));
        key(-5000);
        layout();
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        assertEquals(View.VISIBLE, shown(R.id.rlHeaderText));
        int[] tabs = {R.id.emo_tab_1_people, R.id.emo_tab_1_flower, R.id.emo_tab_1_bell, R.id.emo_tab_1_car, R.id.emo_tab_1_symbol};
        String[][] pages = {EmojiTables.firstPage, EmojiTables.secondPage, EmojiTables.thirdPage, EmojiTables.fourthPage, EmojiTables.fifthPage};
        String typed = "";
        // Visits each of the five tabs and then returns to the first. No tab is clicked on the
        // first visit, while typed is still empty, because the grid already shows the first page.
        for (int tab : new int[]{0, 1, 2, 3, 4, 0}) {
            if (typed.length() > 0) click(tabs[tab]);
            GridView grid = ime.emojiGrid;
            // The grid sits inside keyboardContainer only while emoji are shown; at the end it is
            // checked to have no parent.
            assertSame(ime.keyboardContainer, grid.getParent());
            assertEquals(pages[tab].length, grid.getCount());
            // Each visit taps the third cell, so the field collects pages[tab][2] for tabs 0, 1,
            // 2, 3, 4 and 0 in turn.
            tap(grid.getChildAt(2), 1);
            typed += pages[tab][2];
            assertEquals(typed, text());
            for (int t = 0; t < tabs.length; t++) {
                // The tab whose page is shown must carry its pressed icon and every other tab its
                // unpressed icon, compared by drawable resource id.
                int art = shadowOf(ime.emojiView.findViewById(tabs[t]).getBackground()).getCreatedFromResId();
                assertEquals((t == tab ? ime.pressedTabIcons : ime.unpressedTabIcons)[t], art);
            }
        }
        click(R.id.emo_tab_1_delete);
        // Delete removes one whole emoji, which can be more than one char, so the expected text
        // drops pages[0][2].length() chars.
        assertEquals(typed.substring(0, typed.length() - pages[0][2].length()), text());
        click(R.id.btn_emo);
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        // The emoji button returns to the keys and detaches the grid again.
        assertNull(ime.emojiGrid.getParent());
    }

    /** The words the strip shows, left to right. */
    List<String> strip() {
        // The strip's children are in adapter order from the left, so this list matches the
        // positions HorizontalListView uses.
        ViewGroup strip = ime.emojiView.findViewById(R.id.horizontalListView1);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            words.add(((TextView) strip.getChildAt(i).findViewById(R.id.tvSuggestion)).getText().toString());
        }
        return words;
    }

    void pick(String word) {
        ViewGroup strip = ime.emojiView.findViewById(R.id.horizontalListView1);
        // Taps two pixels inside the word's left edge, so HorizontalListView maps that x back to
        // the word's position.
        tap(strip, strip.getChildAt(strip().indexOf(word)).getLeft() + 2);
    }

    @Test
    public void typingFillsStripFromDictionaryAndPickingOrAddingAWordWorks() {
        // A one-letter first word gives only the typed word and the add entry, the same pair the
        // unknown word zqx gives below.
        type("a"); // a first word of one letter
        assertEquals(Arrays.asList("a", "Touch to add"), strip());
        // Code -5 erases the a before hel is typed.
        key(-5);
        type("hel");
        field.getText().append("!");
        // An exclamation mark is placed after the cursor, so the pick must replace only the word
        // before the cursor.
        field.setSelection(3);
        assertEquals(View.VISIBLE, shown(R.id.hintLayout));
        List<String> words = strip();
        // The first entry is the typed prefix in quotes, and every entry after it is a dictionary
        // word starting with that prefix.
        assertEquals("\"hel\"", words.get(0));
        assertTrue(words.contains("hello"));
        for (String w : words.subList(1, words.size())) assertTrue(w, w.startsWith("hel"));
        pick("hello");
        // The pick replaces hel, capitalises it as the first word of the field and adds a space
        // before the text that followed.
        assertEquals("Hello !", text());

        // Removing the ! leaves Hello with its trailing space, so zqx starts a new word.
        field.getText().delete(6, 7);
        type("zqx");
        assertEquals(Arrays.asList("zqx", "Touch to add"), strip());
        pick("Touch to add");
        // Touch to add stores zqx where findWords can find it from the prefix zq, and a toast
        // confirms the addition.
        assertTrue(KeyboardSettings.findWords("zq").contains("zqx"));
        assertEquals("Word Added Successfully", toast());
    }

    @Test
    public void voiceButtonSwapsKeysForMicPanelThatCommitsResults() {
        // The voice button hides the keys and shows candidateLayout, whose toggleButton1 starts a
        // speech recognizer.
        click(R.id.btn_voice);
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        assertEquals(View.VISIBLE, ime.candidateLayout.getVisibility());
        ime.candidateLayout.findViewById(R.id.toggleButton1).performClick();
        idle();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(recognizer).getLastRecognizerIntent().getAction());
        Bundle results = new Bundle();
        // Of the two results, only the first, hello there, is committed.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello there", "hollow there")));
        shadowOf(recognizer).triggerOnResults(results);
        idle();
        assertEquals("hello there", text());
        // Each error code, arriving while the mic listens, shows its message.
        String[] messages = {"Please ! Try Again", "Network Timeout", "Network Error", "Audio Recording Error", "Server Not Responding",
                "Couldn't Connect", "No Speech Input", "Tap Mic & Speak", "Service Busy", "Enable Voice Permission"};
        // messages[code] is the text expected for error code 0 to 9, and the toggle press before
        // each error starts the recognizer listening again.
        for (int code = 0; code < messages.length; code++) {
            ime.candidateLayout.findViewById(R.id.toggleButton1).performClick();
            shadowOf(recognizer).triggerOnError(code);
            idle();
            assertEquals(messages[code], ((TextView) ime.candidateLayout.findViewById(R.id.tvSpeakText)).getText().toString());
        }
        ime.candidateLayout.findViewById(R.id.btnVoiceDelete).performClick();
        // btnVoiceDelete removes a single character from the committed text.
        assertEquals("hello ther", text());
        ime.candidateLayout.findViewById(R.id.btnVoiceAbc).performClick();
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        assertEquals(View.GONE, ime.candidateLayout.getVisibility());
    }

    /** The template list's rows once the filter's own thread has answered. */
    List<String> rows() throws Exception {
        // Filter does its filtering on its own handler thread, kept in the private field
        // mThreadHandler. That handler is null until something has been filtered, so there may be
        // nothing to idle. Idling its looper runs any pending filtering, and the layout then lets
        // the result posted to the main looper fill the list.
        Field worker = Filter.class.getDeclaredField("mThreadHandler");
        worker.setAccessible(true);
        Handler handler = (Handler) worker.get(ime.suggestionAdapter.filter);
        if (handler != null) shadowOf(handler.getLooper()).idle();
        layout();
        ListView list = ime.emojiView.findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        // Rows are read from the adapter through getItemAtPosition, so all rows count, not only
        // the children on screen.
        for (int i = 0; i < list.getCount(); i++) rows.add((String) list.getItemAtPosition(i));
        return rows;
    }

    @Test
    public void templatesPanelListsFiltersInsertsAndSavesTemplates() throws Exception {
        // The app's first screen saves the default templates when none are saved.
        KeyboardSettings.templates.clear();
        // Building this activity saves the default templates into the cleared list, and start runs
        // again so the keyboard loads them.
        Robolectric.buildActivity(KeyboardEnableSwitchActivity.class).setup();
        start(0);
        click(R.id.btn_template);
        assertEquals(View.VISIBLE, shown(R.id.flTemplate));
        List<String> all = rows();
        assertTrue(all.contains("How are you?"));
        // Unfiltered, the panel lists exactly KeyboardSettings.templates, in the same order.
        assertEquals(KeyboardSettings.templates, all);
        key('h');
        List<String> h = rows();
        // Typing h narrows the list to the two templates starting with h; they are compared as a
        // set, so their order is not checked.
        assertEquals(new HashSet<>(Arrays.asList("Hello!", "How are you?")), new HashSet<>(h));
        // The index found by rows() is used as the child index, which holds while the list shows
        // its first row at the top.
        ime.candidateListView.getChildAt(h.indexOf("How are you?")).findViewById(R.id.textView1).performClick();
        // Inserting the template replaces the typed h, adds a trailing space and closes the panel.
        assertEquals("How are you? ", text());
        assertEquals(View.GONE, shown(R.id.flTemplate));
        key('b'); // keys land after the template
        assertEquals("How are you? b", text());

        click(R.id.btn_template);
        key('o');
        // Calling rows() between keys lets filtering on o finish before k is added.
        rows();
        key('k');
        // ok matches no template, so the list is empty and templateLayout offers to add it; after
        // a fresh start, the saved ok appears among the rows.
        assertEquals(0, rows().size());
        assertEquals(View.VISIBLE, shown(R.id.templateLayout));
        click(R.id.addTemplate);
        assertEquals("Template Added Successfully", toast());
        start(0);
        click(R.id.btn_template);
        assertTrue(rows().contains("ok"));
    }

    @Test
    public void templateFilterShowsNoMatchForNoTemplatesAndWidensOnBackspace() throws Exception {
        click(R.id.btn_template);
        key('h');
        // With no template saved, any letter gives an empty list and the no-match layout.
        assertEquals(0, rows().size());
        assertEquals(View.VISIBLE, shown(R.id.templateLayout));
        // Templates are stored as a string set under the key templates, and the keyboard is
        // restarted to load them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet("templates", new HashSet<>(Arrays.asList("Hello!", "How are you?"))).commit();
        start(0);
        click(R.id.btn_template);
        key('h');
        rows();
        key('o');
        assertEquals(Arrays.asList("How are you?"), rows());
        // Backspace removes the o from the field and widens the filter back to h, so both
        // templates return.
        key(-5);
        assertEquals(2, rows().size());
        assertEquals("h", text());
    }

    @Test
    public void pickingAWordWithTemplatesShownInAnEditorWithoutExtractedText() throws Exception {
        // The field's connection is wrapped so getExtractedText returns null, which
        // InputConnection allows; the word pick must still work without it.
        InputConnection noExtract = new InputConnectionWrapper(field.onCreateInputConnection(new EditorInfo()), true) {
            @Override
            public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
                return null;
            }
        };
        Method startInput = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        startInput.setAccessible(true);
        // doStartInput is private to InputMethodService, so it is called by reflection to restart
        // input on the wrapped connection, with restarting set to true.
        startInput.invoke(ime, noExtract, ime.getCurrentInputEditorInfo(), true);
        click(R.id.btn_template);
        type("hel");
        pick("hello");
        // hel is still replaced by a capitalised Hello with a trailing space while the template
        // panel is open.
        assertEquals("Hello ", text());
    }

    boolean showsKey(String label) {
        for (Keyboard.Key k : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            // Labels are compared ignoring case, so a shifted keyboard still matches.
            if (k.label != null && k.label.toString().equalsIgnoreCase(label)) return true;
        }
        return false;
    }

    @Test
    public void languagePanelSwitchesAndRemembersLanguageAndLayoutFamily() throws Exception {
        click(R.id.btn_language);
        assertEquals(View.VISIBLE, shown(R.id.keyboardLayout));
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        ListView list = ime.emojiView.findViewById(R.id.lvLanguage);
        // There is one row per selected language, in the saved order English, French, Arabic.
        assertEquals(3, list.getChildCount());
        TextView french = list.getChildAt(1).findViewById(R.id.tvLangForKeypadLangItem);
        assertEquals("French", french.getText().toString());
        french.performClick();
        idle();
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        // A key labelled with an a-grave shows that the French keys are loaded, and CurrLang
        // stores French's number, 11.
        assertTrue(showsKey("\u00E0"));
        assertEquals(11, PreferenceManager.getDefaultSharedPreferences(app).getInt("CurrLang", 0));

        click(R.id.btn_language);
        click(R.id.setKeyboardLay2Btn);
        // The second-layout button saves layout 1 and the first-layout button saves 0; the default
        // passed to each getInt differs from the expected value, so a missing key fails.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("layout", 0));
        click(R.id.btn_language);
        click(R.id.setKeyboardLay1Btn);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("layout", 1));
        start(0);
        // After a restart the French keys come back, read from the saved preferences.
        assertTrue(showsKey("\u00E0"));
    }

    @Test
    public void languagePanelHidesSecondLayoutForScriptWithoutOne() {
        click(R.id.btn_language);
        assertEquals(View.VISIBLE, shown(R.id.setKeyboardLay2Btn));
        ((ListView) ime.emojiView.findViewById(R.id.lvLanguage)).getChildAt(2).findViewById(R.id.tvLangForKeypadLangItem).performClick();
        idle();
        click(R.id.btn_language);
        assertEquals(View.GONE, shown(R.id.setKeyboardLay2Btn));
    }

    @Test
    public void menuItemsOpenThemeStoreSettingsLanguagesAndVoice() {
        // The toolbar's btnTheme toggles the menu in candidateLayout, flipping between the menu
        // and the keys on each click; the paired clicks below close and reopen the menu before the
        // next item is tried.
        click(R.id.btnTheme);
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        ime.candidateLayout.findViewById(R.id.btnTheme).performClick();
        assertEquals(ThemeStoreActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.btnTheme);
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        click(R.id.btnTheme);
        ime.candidateLayout.findViewById(R.id.btnSetting).performClick();
        assertEquals(MoreSettingActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.btnTheme);
        click(R.id.btnTheme);
        ime.candidateLayout.findViewById(R.id.btnLanguage).performClick();
        assertEquals(View.VISIBLE, shown(R.id.keyboardLayout));
        click(R.id.btnTheme);
        click(R.id.btnTheme);
        ime.candidateLayout.findViewById(R.id.btnVoice).performClick();
        // The menu's voice item opens the same mic panel as the toolbar's voice button and hides
        // the keys.
        assertNotNull(ime.candidateLayout.findViewById(R.id.toggleButton1));
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
    }

    @Test
    public void searchButtonOpensSearchAtTopAndBackClosesIt() {
        click(R.id.btn_Search);
        Intent intent = next();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The search screen's window is placed at the top of the screen.
        assertEquals(Gravity.TOP, search.getWindow().getAttributes().gravity);
        click(R.id.btn_Search);
        // A second press of the search button while search is open starts nothing.
        assertNull(next());
        // Releasing back on the keyboard finishes the search screen and clears isSearchActive.
        ime.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(search.isFinishing());
        assertFalse(KeyboardSettings.isSearchActive);
    }

    @Test
    public void enterInGoFieldWhileSearchingRunsWebSearchAndClosesSearch() throws Exception {
        // In a field whose action is IME_ACTION_GO, the enter key, code -4, runs the search while
        // the search screen is open.
        start(EditorInfo.IME_ACTION_GO);
        click(R.id.btn_Search);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next()).setup().get();
        type("cats");
        key(-4);
        Intent web = next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The typed word becomes the q parameter of a Google search URL, opened with ACTION_VIEW,
        // and the search screen finishes.
        assertEquals("http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=cats", web.getDataString());
        assertTrue(search.isFinishing());
    }

    @Test
    public void closeButtonAsksToHideKeyboardAndClosesSearch() throws Exception {
        // The system's side of requestHideSelf: it records what the keyboard asks for.
        List<String> asked = new ArrayList<>();
        // mPrivOps is private, so it is reached by reflection. The proxy completes any
        // CompletableFuture passed as the last argument, so a caller waiting on the answer returns
        // at once.
        Field privOps = InputMethodService.class.getDeclaredField("mPrivOps");
        privOps.setAccessible(true);
        Object ops = privOps.get(ime);
        Class<?> opsType = Class.forName("com.android.internal.inputmethod.IInputMethodPrivilegedOperations");
        Object system = Proxy.newProxyInstance(opsType.getClassLoader(), new Class<?>[]{opsType}, (p, m, args) -> {
            asked.add(m.getName());
            if (args != null && args[args.length - 1] instanceof CompletableFuture) ((CompletableFuture<?>) args[args.length - 1]).complete(null);
            return null;
        });
        // The holder's set method is looked up by name and called with the proxy, which installs
        // it.
        ops.getClass().getMethod("set", opsType).invoke(ops, system);
        click(R.id.btn_Search);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next()).setup().get();
        click(R.id.closeImeButton);
        assertTrue(asked.contains("hideMySoftInput"));
        assertTrue(search.isFinishing());
    }

    /**
     * Sends one accelerometer reading of 40 on the x axis, about four times gravity, to every
     * listener registered on SearchHelper's sensor manager.
     */
    void shake(Sensor accelerometer) {
        shadowOf(SearchHelper.sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{40, 0, 0}).build());
        idle();
    }

    @Test
    public void shakeAfterPickPutsBackReplacedWordAndKeyReleaseStopsListening() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before the keyboard restarts, so the new start finds it and
        // registers SearchHelper.listener.
        shadowOf((SensorManager) app.getSystemService(SensorManager.class)).addSensor(accelerometer);
        SearchHelper.hasAccelerometer = null;
        start(0);
        ShadowSensorManager sensors = shadowOf(SearchHelper.sensorManager);
        assertTrue(sensors.hasListener(SearchHelper.listener));
        type("say hel");
        pick("hello");
        assertEquals("say hello", text());
        // A shake after a pick restores the word the pick replaced.
        shake(accelerometer);
        assertEquals("say hel", text());
        // A run of backspaces is undone too.
        Thread.sleep(600); // shakes closer than 500 ms count as one
        type("lo"); // keys land after the restored word
        key(-5);
        // Two backspaces delete the typed lo, and the next shake puts the deleted run back.
        key(-5);
        assertEquals("say hel", text());
        shake(accelerometer);
        assertEquals("say hello", text());
        // Releasing an ordinary key unregisters the shake listener; after a fresh start, finishing
        // input does the same.
        ime.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        assertFalse(sensors.hasListener(SearchHelper.listener));
        start(0);
        ime.onFinishInput(); // leaving the field
        assertFalse(sensors.hasListener(SearchHelper.listener));
    }

    @Test
    public void themeButtonOpensThemeStore() {
        click(R.id.btn_theme);
        Intent intent = next();
        assertEquals(ThemeStoreActivity.class.getName(), intent.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the input method service
        // rather than an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
