package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Set;

import app.adapter.LanguageAdapter;

/**
 * Settings and shared state of the keyboard and the app screens, all static. Each value has one
 * field; loadPreferences reads the stored ones back from the default SharedPreferences (the
 * comment after such a field names its key).
 */
public class KeyboardSettings {

    // Switches, written by the MoreSettingActivity toggles.
    public static boolean keySound = true;            // soundEnable
    public static boolean vibrate = false;            // vibEnable
    public static boolean keyPreview = true;          // prevEnable
    public static boolean suggestionsEnabled = true;  // suggestionEnable
    public static boolean autoCapsEnabled = true;     // capsEnable
    public static boolean spellCheckEnabled = true;   // isAutoSpellEnable

    // Layout and language.
    /** Layout family: 0 plain, 1 3key, 2 layout3, 3 right, 4 left. */
    public static int layoutType = 0;                 // layout
    /** Position 0..45 in the layout tables (the row in MultiLanguageActivity). */
    public static int layoutIndex = 0;                // CurrLang
    /** Row in selectedLanguages. */
    public static int selectedLanguageIndex = 0;      // SelectLang
    /** Entries "Name.position". */
    public static ArrayList<String> selectedLanguages = new ArrayList<>(); // SelectedLanguages
    public static String languageName = "English";
    public static LanguageAdapter languageAdapter = null;

    // Height and screen, in px; -1 is unset.
    public static int keyboardHeight = -1;            // keyboardHeight
    public static int landscapeHeight = -1;
    public static int heightProgress = -1;            // progressDefault
    /** The slider progress KeyboardHeightActivity gives the base height. */
    public static final int defaultKeyHeightLevel = 25;
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    // Theme.
    public static int themeIndex = 0;                 // theme_no
    public static int SELECTED_THEME;
    public static int fontMode = 0;
    public static boolean skipThemeLoad = false;
    /** Key label colours per theme 0..11: even themes have light keys, odd themes dark keys. */
    public static String[] keyTextColors = {"#000000", "#FFFFFF", "#0D47A1", "#FFEB3B", "#4A148C", "#B2EBF2",
            "#3E2723", "#F8BBD0", "#004D40", "#C8E6C9", "#BF360C", "#FFE0B2"};
    /**
     * clone gives a separate array, so writing an Alt entry leaves keyTextColors unchanged.
     */
    public static String[] keyTextColorsAlt = keyTextColors.clone();
    /** Key preview text colours per theme 0..11, on the light preview popup. */
    public static String[] previewTextColors = {"#000000", "#212121", "#0D47A1", "#F57F17", "#4A148C", "#006064",
            "#3E2723", "#880E4F", "#004D40", "#1B5E20", "#BF360C", "#E65100"};
    public static String[] previewTextColorsAlt = previewTextColors.clone();

    // Words and templates.
    public static ArrayList<String> dictionaryWords = new ArrayList<>();
    public static boolean dictionaryLoaded = false;
    public static ArrayList<String> userWords = new ArrayList<>();
    public static String filesPath;
    public static int maxWordLength = 20;
    /** Template filter prefix. */
    public static String currentWord = "";
    public static ArrayList<String> templates = new ArrayList<>(); // templates

    // Runtime state.
    public static boolean isSearchActive = false;
    public static boolean menuOpen;
    public static View inputView;
    public static boolean keyTyped;
    public static boolean keyboardReady;
    public static boolean needsKeyRedraw = false;
    public static float soundVolume = -1f;
    public static SimpleIME service;

    /**
     * Fields without a key comment, such as landscapeHeight and fontMode, keep their in-memory
     * values.
     */
    public static void loadPreferences(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        keySound = prefs.getBoolean("soundEnable", true);
        vibrate = prefs.getBoolean("vibEnable", false);
        keyPreview = prefs.getBoolean("prevEnable", true);
        suggestionsEnabled = prefs.getBoolean("suggestionEnable", true);
        autoCapsEnabled = prefs.getBoolean("capsEnable", true);
        spellCheckEnabled = prefs.getBoolean("isAutoSpellEnable", true);
        layoutType = prefs.getInt("layout", 0);
        layoutIndex = prefs.getInt("CurrLang", 0);
        selectedLanguageIndex = prefs.getInt("SelectLang", 0);
        keyboardHeight = prefs.getInt("keyboardHeight", -1);
        heightProgress = prefs.getInt("progressDefault", -1);
        themeIndex = prefs.getInt("theme_no", 0);
        filesPath = context.getFilesDir().getAbsolutePath();

        // Cleared first so a second call does not duplicate entries. A value that fails to parse
        // is only logged.
        selectedLanguages.clear();
        try {
            JSONArray array = new JSONArray(prefs.getString("SelectedLanguages", "[]"));
            for (int i = 0; i < array.length(); i++) {
                selectedLanguages.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copied because the set getStringSet returns must not be modified. A Set keeps no order,
        // so templates can come back in a different order than they were saved.
        Set<String> savedTemplates = prefs.getStringSet("templates", null);
        templates.clear();
        if (savedTemplates != null) {
            templates.addAll(savedTemplates);
        }

        // "English(AZERTY).1" and "English.0" both give "English".
        languageName = "English";
        // An index out of range keeps "English". That includes 0 when no languages are saved.
        if (selectedLanguageIndex >= 0 && selectedLanguageIndex < selectedLanguages.size()) {
            String entry = selectedLanguages.get(selectedLanguageIndex);
            // An entry with neither "(" nor "." is used whole.
            int end = entry.indexOf(entry.contains("(") ? "(" : ".");
            languageName = end >= 0 ? entry.substring(0, end) : entry;
        }
        languageAdapter = new LanguageAdapter(context, selectedLanguages);
    }

    /** Rebuilds the in-keyboard language list after selectedLanguages changed. */
    public static void updateLanguages(Context context) {
        languageAdapter = new LanguageAdapter(context, selectedLanguages);
    }

    public static void saveSelectedLanguages(Context context) {
        // apply writes in the background, but later reads of these preferences see the new value
        // at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SelectedLanguages", new JSONArray(selectedLanguages).toString())
                .apply();
    }

    /** Dictionary and user words starting with prefix, ignoring case; a new list each call. */
    public static ArrayList<String> findWords(String prefix) {
        ArrayList<String> found = new ArrayList<>();
        for (String word : dictionaryWords) {
            // An empty prefix matches every word; a prefix longer than the word never matches.
            if (word.regionMatches(true, 0, prefix, 0, prefix.length())) {
                found.add(word);
            }
        }
        for (String word : userWords) {
            // contains is case-sensitive, so user word "Hello" is still added next to dictionary
            // word "hello".
            if (word.regionMatches(true, 0, prefix, 0, prefix.length()) && !found.contains(word)) {
                found.add(word);
            }
        }
        return found;
    }

    public static int dpToPx(Context context, int dp) {
        // 48 dp at density 2.625 gives 126 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Runs on a worker thread: no view work. Every themed resource is picked by themeIndex. */
    public static void loadTheme(Context context, int themeNo) {
        themeIndex = themeNo;
    }

    public static void attachService(SimpleIME ime) {
        service = ime;
    }

    public static void loadDefaultTemplates() {
        // Appends without clearing, so a second call lists each default twice.
        templates.add("Hello!");
        templates.add("How are you?");
        templates.add("I'm on my way.");
        templates.add("Call me when you can.");
        templates.add("Thank you!");
        templates.add("See you soon.");
    }

    /** The spell checker is asked with the lower-cased word. */
    public static boolean lowerCaseSuggestions() {
        return true;
    }

    /** Linked words from KeyDataHolder are added to the suggestion strip. */
    public static boolean emojiSuggestionsEnabled() {
        return true;
    }

    /** The word before a space is kept for the strip. */
    public static boolean shouldClearWord() {
        return false;
    }
}
