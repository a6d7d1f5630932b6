/*
 * Runs the whole soft keyboard as an InputMethodService. onCreateInputView loads settings, sizes
 * the keys, inflates one of twelve themed views chosen by the stored theme_no, and builds a
 * ComposingPanel. The panel's XML is picked from per-language arrays by
 * KeyboardSettings.layoutType and layoutIndex. Soft keys arrive in onKey, which does one of three
 * things: it swaps the shown layout (shift, caps, symbols, numbers, emoji grid), edits the field
 * through the InputConnection (delete, enter, cursor and clipboard actions), or commits a
 * character and starts a SuggestionTask. That task merges dictionary matches with spell-checker
 * results into the horizontal suggestion strip. Much state is shared through static fields here
 * and in KeyboardSettings, so onCreateInputView must have set keyboardView, currentKeyboard and
 * the panel views before onKey or the shift helpers run.
 */
package com.dorralio.ios13keyboard.keyboardView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.text.method.MetaKeyKeyListener;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.adapter.EmojiAdapter;
import app.adapter.LanguageAdapter;
import app.adapter.SuggestionAdapter;
import app.adapter.TemplateAdapter;
import app.core.KeyDataHolder;
import app.data.WordData;
import app.keys.AddTemplateClick;
import app.keys.CategoryClick;
import app.keys.CloseMenuClick;
import app.keys.CloseSearchClick;
import app.keys.ComposingPanel;
import app.keys.DelayedRelease;
import app.keys.DeleteCharClick;
import app.keys.DeleteWordClick;
import app.keys.FgGridClick;
import app.keys.FlGridClick;
import app.keys.GridRefreshClick;
import app.keys.PopupMenuClick;
import app.keys.SearchClick;
import app.keys.SelectLayoutOneClick;
import app.keys.SelectLayoutZeroClick;
import app.keys.ShowSuggestionsRunnable;
import app.keys.SyGridClick;
import app.keys.TemplateToggleClick;
import app.keys.ThemeStoreClick;
import app.keys.TrGridClick;
import app.keys.VoiceAbcListener;
import app.keys.VoiceToggleListener;
import app.settings.ImeCallback;
import app.settings.KeyboardSettings;
import app.settings.SearchHelper;
import app.task.DictionaryImportTask;
import app.util.TextHelpers;
import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.SearchActivity;
import com.dorralio.ios13keyboard.common.HorizontalListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the keyboard view's action listener, the speech recognizer's listener and the
 * spell-checker session's listener at once, so key presses, recognition results and spelling
 * suggestions all land in this one object and share its fields.
 */
@SuppressLint({"NewApi", "WrongConstant", "StaticFieldLeak"})
public class SimpleIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener,
        RecognitionListener,
        ImeCallback,
        SpellCheckerSession.SpellCheckerSessionListener {

    // flagD and hasPendingWord are set together by voiceClickListener. flagD is true while the
    // voice panel is showing and false while the keyboard is showing.
    public boolean capsLocked = false;
    public boolean flagD = false;
    // Rebuilt by populateEmojiGrid each time the emoji panel opens. onKey removes it from
    // keyboardContainer at the start of every key press, so pressing any key returns to the keys.
    public GridView emojiGrid = null;
    // The -5000 emoji toggle also sets this to match emojiPanelOpen, and each call to onKey clears
    // it first.
    public boolean hasPendingWord = false;

    // Orders strings by length, shortest first, and breaks ties with String.compareTo. For example
    // ["hello", "hi", "ha"] sorts to ["ha", "hi", "hello"]. Elements are cast to String, so a list
    // holding anything else throws ClassCastException during the sort.
    public static class LengthComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // A longer first string returns 1, so it sorts after the shorter one.
            if (((String) o1).length() > ((String) o2).length()) {
                return 1;
            }
            if (((String) o1).length() < ((String) o2).length()) {
                return -1;
            }
            // The tie-break is case-sensitive and goes by char values. "Ab" sorts before "ab"
            // because 'A' (65) is lower than 'a' (97).
            return ((String) o1).compareTo((String) o2);
        }
    }

    // Static, so it holds the flTemplate frame from whichever view initViews saw last. Its
    // visibility decides whether typed characters are appended to currentText and passed to the
    // template filter.
    public static FrameLayout frameContainer;
    // Set by the constructor to the newest instance. suggestionClickListener reads the field's
    // extracted text through it.
    public static InputMethodService inputService;
    // Cleared when the -5000 emoji key is handled.
    public static boolean keyboardVisibleFlag;
    // Gates the hand-drawn key preview in onPress. It is set back to true on every
    // onCreateInputView and on every -5000 key.
    public static boolean canToggleOverlay = true;
    // Set to true by setShiftedKeyboard. Set to false by setUnshiftedKeyboard and
    // setSymbolKeyboard.
    public static boolean shiftActive;
    // Text typed while the template frame is visible. Each character is appended and the whole
    // string goes to suggestionAdapter.filter. It is reset to empty when the frame is hidden or
    // when candidateFlag is set.
    public static String currentText = "";
    public static MyKeyboardView keyboardView;
    // When set, the next character key empties currentText before appending, so filtering starts
    // over.
    public static boolean candidateFlag;
    public static boolean previewOffsetEnabled;
    // Five key icons that onCreateInputView loads from the 21-entry theme arrays at the theme
    // number. shiftIcon comes from customKeyIcons, altIcon from customKeyIconsAlt, spaceIcon from
    // customKeyIconsExtra, enterIcon from keyIcons and deleteIcon from keyBackgrounds.
    public Drawable shiftIcon;
    // Editor from a fresh preferences.edit() on each onCreateInputView. It is used to store
    // "isAutoSpellEnable" as false when the spell-checker probe fails.
    public SharedPreferences.Editor prefsEditor;
    public Drawable deleteIcon;
    public LinearLayout headerLayout;
    public LinearLayout bottomBar;
    public HorizontalListView suggestionList2;
    // The keyboard currently attached to keyboardView. Every layout switch replaces it with a new
    // ComposingPanel, and updateKeyIcons and the icon loops read its keys.
    public ComposingPanel currentKeyboard;
    // The keyboardLayout panel. refreshKeyboardView shows it in place of the keys, or hides it
    // again.
    public LinearLayout clipboardPanel;
    public ListView listVoice;
    // Fetched in initViews. onPress uses it to play the click sounds.
    public AudioManager audioManager;
    // Despite its name, this holds the MetaKeyKeyListener meta-state bits for hardware keys.
    // onKeyDown and onKeyUp pass it through handleKeyDown, adjustMetaAfterKeypress and
    // handleKeyUp. onStartInputView sets it to 0 when a new input starts rather than a restart.
    public long lastKeyTime;
    public Map<Keyboard.Key, View> rightPopupPreviews;
    public RelativeLayout headerLayout2;
    public RelativeLayout candidateLayout;
    // Default shared preferences. They are created once, on the first onCreateInputView, and
    // reused after that.
    public SharedPreferences preferences;
    public RelativeLayout keyboardContainer;
    // Recognizer intent built in showVoiceInput. It asks for English, the web-search language
    // model and at most three results.
    public Intent launchIntent;
    // Status line of the voice panel. onError writes the message for each error code, and
    // onResults puts back "Tap Mic & Speak".
    public TextView micHint;
    public ListView candidateListView;
    public RelativeLayout emptyPanel;
    public RelativeLayout containerLayout;
    public Drawable altIcon;
    public Drawable spaceIcon;
    public Drawable enterIcon;
    // When this is non-null and frameContainer is visible, typed characters, backspaces and
    // suggestion picks all refilter it with currentText.
    public TemplateAdapter suggestionAdapter;
    public RelativeLayout topPanel;
    // The value KeyboardSettings.dpToPx returns for 40. populateEmojiGrid subtracts it from the
    // keyboard view height. For example, a return of 80 with a 600-pixel keyboard view gives a
    // 520-pixel grid.
    public int emojiHeightOffset;
    public ToggleButton micButton;
    // Root of the inflated theme layout. onCreateInputView returns it as the input view, and every
    // panel lookup searches inside it.
    public View emojiView;

    // These three listeners are created with this object and attached by initViews to the
    // btnTheme, btn_theme and btn_language buttons.
    public View.OnClickListener actionClickListener = new PopupMenuClick(this);
    public View.OnClickListener clickListener = new ThemeStoreClick(this);
    public View.OnClickListener languageListener = new CloseMenuClick(this);

    // Switches between the voice input panel and the keyboard
    public View.OnClickListener voiceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // flagD true means the voice panel is on screen, so this branch brings the keys back.
            // The else branch opens the voice panel.
            if (flagD) {
                flagD = false;
                hasPendingWord = false;
                if (clipboardPanel.getVisibility() == View.VISIBLE) {
                    clipboardPanel.setVisibility(View.GONE);
                }
                keyboardContainer.removeView(emojiGrid);
                keyboardContainer.removeView(null);
                keyboardContainer.removeView(null);
                headerLayout.setVisibility(View.GONE);
                frameContainer.setVisibility(View.GONE);
                candidateLayout.setVisibility(View.GONE);
                // The keys are made visible before the fade-in animation is applied to them.
                keyboardView.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                TextHelpers.applyAnimation(SimpleIME.this, R.anim.fadein, keyboardView);
            } else {
                flagD = true;
                hasPendingWord = true;
                // Marks the shared menu state as open before the keys are hidden.
                KeyboardSettings.menuOpen = true;
                keyboardView.setVisibility(View.GONE);
                if (clipboardPanel.getVisibility() == View.VISIBLE) {
                    clipboardPanel.setVisibility(View.GONE);
                }
                keyboardContainer.removeView(emojiGrid);
                keyboardContainer.removeView(null);
                keyboardContainer.removeView(null);
                headerLayout.setVisibility(View.GONE);
                frameContainer.setVisibility(View.GONE);
                candidateLayout.setVisibility(View.GONE);
                containerLayout.setVisibility(View.GONE);
                // The custom text pad is emptied here, while showVoiceInput builds its panel
                // inside candidateLayout instead.
                containerLayout.removeAllViews();
                // candidateLayout was just set to GONE above; showVoiceInput clears it, fills it
                // with the voice panel and makes it visible again.
                showVoiceInput();
            }
        }
    };

    public boolean flagged = false;
    public EmojiAdapter activeSearch = null;
    // The five emoji tab buttons collected by initViews. highlightTab walks them to swap their
    // pressed and unpressed backgrounds.
    public ArrayList<ImageButton> emojiTabs = new ArrayList<>();
    // When true, the default branch of onKey commits the next letter in upper case. The shift,
    // enter and period paths and refreshKeyboardView all set it.
    public boolean autoCapitalize = false;

    // Used by setSymbolKeyboard for layoutType 1 (the caps_ 3-key files). Every per-language array
    // below lists the same 46 languages in the same order, indexed by
    // KeyboardSettings.layoutIndex. For example, index 3 picks the arabic entry in each array.
    public int[] capsLayoutIds = {R.xml.caps_eng_default_querty3key0, R.xml.caps_eng_default_querty3key1, R.xml.caps_eng_default_querty3key2, R.xml.caps_arabic_default_querty3key7, R.xml.caps_bulgarian_default_querty3key4, R.xml.caps_catalan_default_querty3key12, R.xml.caps_croatian_default_querty3key17, R.xml.caps_czech_default_querty3key41, R.xml.caps_danish_default_querty3key13, R.xml.caps_dutch_default_querty3key23, R.xml.caps_dutch1_default_querty3key43, R.xml.caps_french_default_querty3key16, R.xml.caps_finnish_default_querty3key29, R.xml.caps_georgian_default_querty3key10, R.xml.caps_german_default_querty3key14, R.xml.caps_greek_default_querty3key3, R.xml.caps_hebrew_default_querty3key9, R.xml.caps_hindi_default_querty3key8, R.xml.caps_hun_default_querty3key21, R.xml.caps_indonesian_default_querty3key18, R.xml.caps_italian_default_querty3key19, R.xml.caps_japanese_default_querty3key39, R.xml.caps_korean_default_querty3key11, R.xml.caps_korean1_default_querty3key45, R.xml.caps_lithu_default_querty3key20, R.xml.caps_malay_default_querty3key22, R.xml.caps_norwe_default_querty3key24, R.xml.caps_persian_default_querty3key34, R.xml.caps_polish_default_querty3key25, R.xml.caps_portug_default_querty3key26, R.xml.caps_roman_default_querty3key27, R.xml.caps_russian_default_querty3key5, R.xml.caps_serbian_default_querty3key33, R.xml.caps_spanish_default_querty3key15, R.xml.caps_slovak_default_querty3key28, R.xml.caps_swedish_default_querty3key30, R.xml.caps_tagalog_default_querty3key31, R.xml.caps_thai_default_querty3key35, R.xml.caps_turkish_default_querty3key37, R.xml.caps_turkishfkey_default_querty3key42, R.xml.caps_ukrai_default_querty3key32, R.xml.caps_urdu_default_querty3key6, R.xml.caps_viet_default_querty3key40, R.xml.caps_chai1_default_querty3key36, R.xml.caps_chai2_default_querty3key38, R.xml.caps_chai3_default_querty3key44};

    // Used by setShiftedKeyboard for layoutType 1 (the capson_ 3-key files).
    public int[] capsShiftLayoutIds = {R.xml.capson_eng_default_querty3key0, R.xml.capson_eng_default_querty3key1, R.xml.capson_eng_default_querty3key2, R.xml.capson_arabic_default_querty3key7, R.xml.capson_bulgarian_default_querty3key4, R.xml.capson_catalan_default_querty3key12, R.xml.capson_croatian_default_querty3key17, R.xml.capson_czech_default_querty3key41, R.xml.capson_danish_default_querty3key13, R.xml.capson_dutch_default_querty3key23, R.xml.capson_dutch1_default_querty3key43, R.xml.capson_french_default_querty3key16, R.xml.capson_finnish_default_querty3key29, R.xml.capson_georgian_default_querty3key10, R.xml.capson_german_default_querty3key14, R.xml.capson_greek_default_querty3key3, R.xml.capson_hebrew_default_querty3key9, R.xml.capson_hindi_default_querty3key8, R.xml.capson_hun_default_querty3key21, R.xml.capson_indonesian_default_querty3key18, R.xml.capson_italian_default_querty3key19, R.xml.capson_japanese_default_querty3key39, R.xml.capson_korean_default_querty3key11, R.xml.capson_korean1_default_querty3key45, R.xml.capson_lithu_default_querty3key20, R.xml.capson_malay_default_querty3key22, R.xml.capson_norwe_default_querty3key24, R.xml.capson_persian_default_querty3key34, R.xml.capson_polish_default_querty3key25, R.xml.capson_portug_default_querty3key26, R.xml.capson_roman_default_querty3key27, R.xml.capson_russian_default_querty3key5, R.xml.capson_serbian_default_querty3key33, R.xml.capson_spanish_default_querty3key15, R.xml.capson_slovak_default_querty3key28, R.xml.capson_swedish_default_querty3key30, R.xml.capson_tagalog_default_querty3key31, R.xml.capson_thai_default_querty3key35, R.xml.capson_turkish_default_querty3key37, R.xml.capson_turkishfkey_default_querty3key42, R.xml.capson_ukrai_default_querty3key32, R.xml.capson_urdu_default_querty3key6, R.xml.capson_viet_default_querty3key40, R.xml.capson_chai1_default_querty3key36, R.xml.capson_chai2_default_querty3key38, R.xml.capson_chai3_default_querty3key44};

    // Used by setShiftedKeyboard for layoutType 0. Unlike the two arrays above, it holds the plain
    // capson_ files, not the 3-key ones.
    public int[] capsOnLayoutIds = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1, R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7, R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12, R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41, R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23, R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16, R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10, R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3, R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21, R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19, R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20, R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27, R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33, R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28, R.xml.capson_swedish_default_querty30, R.xml.capson_tagalog_default_querty31, R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32, R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36, R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};

    // Used by setSymbolKeyboard for layoutType 2.
    public int[] capsLayouts = new int[]{
            R.xml.caps_eng_default_querty0,
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43,
            R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14,
            R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,
            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,
            R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44,
    };
    // Used by setSymbolKeyboard for layoutType 0.
    public int[] capsLayoutsCopy = {
            R.xml.caps_eng_default_querty0,
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43,
            R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14,
            R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,
            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,
            R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44,
    };
    // Used by setSymbolKeyboard for layoutType 4.
    public int[] capsLayoutsBackup = {
            R.xml.caps_eng_default_querty0,
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43,
            R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14,
            R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,
            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,
            R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44,
    };
    // Used by setShiftedKeyboard for layoutType 2.
    public int[] capsOnLayouts = new int[]{
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14,
            R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44,
    };

    // Used by setShiftedKeyboard for layoutType 3.
    public int[] capsOnLayouts2 = new int[]{R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1, R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7, R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12, R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41, R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23, R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16, R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10, R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3, R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21, R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19, R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20, R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27, R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33, R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28, R.xml.capson_swedish_default_querty30, R.xml.capson_tagalog_default_querty31, R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32, R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36, R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};
    // Used by setShiftedKeyboard for layoutType 4.
    public int[] capsOnLayoutsAlt = new int[]{R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1, R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7, R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12, R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41, R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23, R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16, R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10, R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3, R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21, R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19, R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20, R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27, R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33, R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28, R.xml.capson_swedish_default_querty30, R.xml.capson_tagalog_default_querty31, R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32, R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36, R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};
    // False means the next auto-capitalized letter will post ShowSuggestionsRunnable and then set
    // this back to true. Any lowercase ASCII letter and the shift paths set it to true, and paths
    // that turn auto-capitalization on again set it to false.
    public boolean capsOn = false;
    // Used by setSymbolKeyboard for layoutType 3. The caps and capson arrays share the layoutIndex
    // used for the base layout, so they must stay aligned with layoutXmlIds entry by entry.
    public int[] capsLayouts2 = new int[]{R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2, R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4, R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23, R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29, R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3, R.xml.caps_hebrew_default_querty9, R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21, R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19, R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11, R.xml.caps_korean1_default_querty45, R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22, R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5, R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15, R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30, R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35, R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6, R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36, R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};
    // Base layouts for layoutType 1. createKeyboard, setUnshiftedKeyboard and key -2830 read them.
    public int[] qwerty3KeyLayouts = new int[]{R.xml.eng_default_querty3key0, R.xml.eng_default_querty3key1, R.xml.eng_default_querty3key2, R.xml.arabic_default_querty3key7, R.xml.bulgarian_default_querty3key4, R.xml.catalan_default_querty3key12, R.xml.croatian_default_querty3key17, R.xml.czech_default_querty3key41, R.xml.danish_default_querty3key13, R.xml.dutch_default_querty3key23, R.xml.dutch1_default_querty3key43, R.xml.french_default_querty3key16, R.xml.finnish_default_querty3key29, R.xml.georgian_default_querty3key10, R.xml.german_default_querty3key14, R.xml.greek_default_querty3key3, R.xml.hebrew_default_querty3key9, R.xml.hindi_default_querty3key8, R.xml.hun_default_querty3key21, R.xml.indonesian_default_querty3key18, R.xml.italian_default_querty3key19, R.xml.japanese_default_querty3key39, R.xml.korean_default_querty3key11, R.xml.korean1_default_querty3key45, R.xml.lithu_default_querty3key20, R.xml.malay_default_querty3key22, R.xml.norwe_default_querty3key24, R.xml.persian_default_querty3key34, R.xml.polish_default_querty3key25, R.xml.portug_default_querty3key26, R.xml.roman_default_querty3key27, R.xml.russian_default_querty3key5, R.xml.serbian_default_querty3key33, R.xml.spanish_default_querty3key15, R.xml.slovak_default_querty3key28, R.xml.swedish_default_querty3key30, R.xml.tagalog_default_querty3key31, R.xml.thai_default_querty3key35, R.xml.turkish_default_querty3key37, R.xml.turkishfkey_default_querty3key42, R.xml.ukrai_default_querty3key32, R.xml.urdu_default_querty3key6, R.xml.viet_default_querty3key40, R.xml.chai1_default_querty3key36, R.xml.chai2_default_querty3key38, R.xml.chai3_default_querty3key44};

    // One entry per keyboard layout: 46 XML resource IDs, three English ones first and then the
    // other languages. The arrays alternateLayoutXmlIds, shiftLayoutXmlIds and
    // extraLayoutXmlIds list the same IDs in the same order. Code that picks a layout by one
    // position and reads it from any of these arrays depends on that match, so an entry added,
    // removed or moved here must be changed in all four arrays at the same index.
    public int[] layoutXmlIds = new int[]{com.dorralio.ios13keyboard.R.xml.eng_default_querty0,
            com.dorralio.ios13keyboard.R.xml.eng_default_querty1,
            com.dorralio.ios13keyboard.R.xml.eng_default_querty2,
            com.dorralio.ios13keyboard.R.xml.arabic_default_querty7,
            com.dorralio.ios13keyboard.R.xml.bulgarian_default_querty4,
            com.dorralio.ios13keyboard.R.xml.catalan_default_querty12,
            com.dorralio.ios13keyboard.R.xml.croatian_default_querty17,
            com.dorralio.ios13keyboard.R.xml.czech_default_querty41,
            com.dorralio.ios13keyboard.R.xml.danish_default_querty13,
            com.dorralio.ios13keyboard.R.xml.dutch_default_querty23,
            com.dorralio.ios13keyboard.R.xml.dutch1_default_querty43, com.dorralio.ios13keyboard.R.xml.french_default_querty16,
            com.dorralio.ios13keyboard.R.xml.finnish_default_querty29,
            com.dorralio.ios13keyboard.R.xml.georgian_default_querty10,
            com.dorralio.ios13keyboard.R.xml.german_default_querty14,
            com.dorralio.ios13keyboard.R.xml.greek_default_querty3,
            com.dorralio.ios13keyboard.R.xml.hebrew_default_querty9,
            com.dorralio.ios13keyboard.R.xml.hindi_default_querty8,
            com.dorralio.ios13keyboard.R.xml.hun_default_querty21,
            com.dorralio.ios13keyboard.R.xml.indonesian_default_querty18,
            com.dorralio.ios13keyboard.R.xml.italian_default_querty19,
            com.dorralio.ios13keyboard.R.xml.japanese_default_querty39,
            com.dorralio.ios13keyboard.R.xml.korean_default_querty11,
            com.dorralio.ios13keyboard.R.xml.korean1_default_querty45,
            com.dorralio.ios13keyboard.R.xml.lithu_default_querty20,
            com.dorralio.ios13keyboard.R.xml.malay_default_querty22,
            com.dorralio.ios13keyboard.R.xml.norwe_default_querty24,
            com.dorralio.ios13keyboard.R.xml.persian_default_querty34,
            com.dorralio.ios13keyboard.R.xml.polish_default_querty25,
            com.dorralio.ios13keyboard.R.xml.portug_default_querty26,
            com.dorralio.ios13keyboard.R.xml.roman_default_querty27,
            com.dorralio.ios13keyboard.R.xml.russian_default_querty5,
            com.dorralio.ios13keyboard.R.xml.serbian_default_querty33,
            com.dorralio.ios13keyboard.R.xml.spanish_default_querty15,
            com.dorralio.ios13keyboard.R.xml.slovak_default_querty28,
            com.dorralio.ios13keyboard.R.xml.swedish_default_querty30,
            com.dorralio.ios13keyboard.R.xml.tagalog_default_querty31,
            com.dorralio.ios13keyboard.R.xml.thai_default_querty35,
            com.dorralio.ios13keyboard.R.xml.turkish_default_querty37,
            com.dorralio.ios13keyboard.R.xml.turkishfkey_default_querty42,
            com.dorralio.ios13keyboard.R.xml.ukrai_default_querty32,
            com.dorralio.ios13keyboard.R.xml.urdu_default_querty6,
            com.dorralio.ios13keyboard.R.xml.viet_default_querty40,
            com.dorralio.ios13keyboard.R.xml.chai1_default_querty36,
            com.dorralio.ios13keyboard.R.xml.chai2_default_querty38,
            com.dorralio.ios13keyboard.R.xml.chai3_default_querty44};
    // Theme-indexed drawables. deleteIcon comes from this array. Like the other four icon arrays,
    // it holds 21 entries, all custom_key, so the theme number must be below 21.
    public final int[] keyBackgrounds = new int[]{com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key};
    // Theme-indexed source of enterIcon.
    public final int[] keyIcons = new int[]{com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key};

    // The ten voice status messages loaded by showVoiceInput. onError picks from them by fixed
    // position, so their order must not change.
    public ArrayList<String> suggestionList = null;

    // Names "emoji1" to "emoji133", rebuilt by populateEmojiGrid for the EmojiAdapter.
    public ArrayList<String> composingWords = new ArrayList<>();
    // Height in pixels passed to each new ComposingPanel. onCreateInputView computes it before
    // createKeyboard uses it.
    public int keyboardHeight = 0;
    /**
     * All the language keyboard XML resource IDs
     */
    public int[] alternateLayoutXmlIds = new int[]{com.dorralio.ios13keyboard.R.xml.eng_default_querty0,
            com.dorralio.ios13keyboard.R.xml.eng_default_querty1,
            com.dorralio.ios13keyboard.R.xml.eng_default_querty2,
            com.dorralio.ios13keyboard.R.xml.arabic_default_querty7,
            com.dorralio.ios13keyboard.R.xml.bulgarian_default_querty4,
            com.dorralio.ios13keyboard.R.xml.catalan_default_querty12,
            com.dorralio.ios13keyboard.R.xml.croatian_default_querty17,
            com.dorralio.ios13keyboard.R.xml.czech_default_querty41,
            com.dorralio.ios13keyboard.R.xml.danish_default_querty13,
            com.dorralio.ios13keyboard.R.xml.dutch_default_querty23,
            com.dorralio.ios13keyboard.R.xml.dutch1_default_querty43,
            com.dorralio.ios13keyboard.R.xml.french_default_querty16,
            com.dorralio.ios13keyboard.R.xml.finnish_default_querty29,
            com.dorralio.ios13keyboard.R.xml.georgian_default_querty10,
            com.dorralio.ios13keyboard.R.xml.german_default_querty14,
            com.dorralio.ios13keyboard.R.xml.greek_default_querty3,
            com.dorralio.ios13keyboard.R.xml.hebrew_default_querty9,
            com.dorralio.ios13keyboard.R.xml.hindi_default_querty8,
            com.dorralio.ios13keyboard.R.xml.hun_default_querty21,
            com.dorralio.ios13keyboard.R.xml.indonesian_default_querty18,
            com.dorralio.ios13keyboard.R.xml.italian_default_querty19,
            com.dorralio.ios13keyboard.R.xml.japanese_default_querty39,
            com.dorralio.ios13keyboard.R.xml.korean_default_querty11,
            com.dorralio.ios13keyboard.R.xml.korean1_default_querty45,
            com.dorralio.ios13keyboard.R.xml.lithu_default_querty20,
            com.dorralio.ios13keyboard.R.xml.malay_default_querty22,
            com.dorralio.ios13keyboard.R.xml.norwe_default_querty24,
            com.dorralio.ios13keyboard.R.xml.persian_default_querty34,
            com.dorralio.ios13keyboard.R.xml.polish_default_querty25,
            com.dorralio.ios13keyboard.R.xml.portug_default_querty26,
            com.dorralio.ios13keyboard.R.xml.roman_default_querty27,
            com.dorralio.ios13keyboard.R.xml.russian_default_querty5,
            com.dorralio.ios13keyboard.R.xml.serbian_default_querty33,
            com.dorralio.ios13keyboard.R.xml.spanish_default_querty15,
            com.dorralio.ios13keyboard.R.xml.slovak_default_querty28,
            com.dorralio.ios13keyboard.R.xml.swedish_default_querty30,
            com.dorralio.ios13keyboard.R.xml.tagalog_default_querty31,
            com.dorralio.ios13keyboard.R.xml.thai_default_querty35,
            com.dorralio.ios13keyboard.R.xml.turkish_default_querty37,
            com.dorralio.ios13keyboard.R.xml.turkishfkey_default_querty42,
            com.dorralio.ios13keyboard.R.xml.ukrai_default_querty32,
            com.dorralio.ios13keyboard.R.xml.urdu_default_querty6,
            com.dorralio.ios13keyboard.R.xml.viet_default_querty40,
            com.dorralio.ios13keyboard.R.xml.chai1_default_querty36,
            com.dorralio.ios13keyboard.R.xml.chai2_default_querty38,
            com.dorralio.ios13keyboard.R.xml.chai3_default_querty44};
    // Base layouts for layoutType 3.
    public int[] shiftLayoutXmlIds = new int[]{com.dorralio.ios13keyboard.R.xml.eng_default_querty0,
            com.dorralio.ios13keyboard.R.xml.eng_default_querty1,
            com.dorralio.ios13keyboard.R.xml.eng_default_querty2,
            com.dorralio.ios13keyboard.R.xml.arabic_default_querty7,
            com.dorralio.ios13keyboard.R.xml.bulgarian_default_querty4,
            com.dorralio.ios13keyboard.R.xml.catalan_default_querty12,
            com.dorralio.ios13keyboard.R.xml.croatian_default_querty17,
            com.dorralio.ios13keyboard.R.xml.czech_default_querty41,
            com.dorralio.ios13keyboard.R.xml.danish_default_querty13,
            com.dorralio.ios13keyboard.R.xml.dutch_default_querty23,
            com.dorralio.ios13keyboard.R.xml.dutch1_default_querty43,
            com.dorralio.ios13keyboard.R.xml.french_default_querty16,
            com.dorralio.ios13keyboard.R.xml.finnish_default_querty29,
            com.dorralio.ios13keyboard.R.xml.georgian_default_querty10,
            com.dorralio.ios13keyboard.R.xml.german_default_querty14,
            com.dorralio.ios13keyboard.R.xml.greek_default_querty3,
            com.dorralio.ios13keyboard.R.xml.hebrew_default_querty9,
            com.dorralio.ios13keyboard.R.xml.hindi_default_querty8,
            com.dorralio.ios13keyboard.R.xml.hun_default_querty21,
            com.dorralio.ios13keyboard.R.xml.indonesian_default_querty18,
            com.dorralio.ios13keyboard.R.xml.italian_default_querty19,
            com.dorralio.ios13keyboard.R.xml.japanese_default_querty39,
            com.dorralio.ios13keyboard.R.xml.korean_default_querty11,
            com.dorralio.ios13keyboard.R.xml.korean1_default_querty45,
            com.dorralio.ios13keyboard.R.xml.lithu_default_querty20,
            com.dorralio.ios13keyboard.R.xml.malay_default_querty22,
            com.dorralio.ios13keyboard.R.xml.norwe_default_querty24,
            com.dorralio.ios13keyboard.R.xml.persian_default_querty34,
            com.dorralio.ios13keyboard.R.xml.polish_default_querty25,
            com.dorralio.ios13keyboard.R.xml.portug_default_querty26,
            com.dorralio.ios13keyboard.R.xml.roman_default_querty27,
            com.dorralio.ios13keyboard.R.xml.russian_default_querty5,
            com.dorralio.ios13keyboard.R.xml.serbian_default_querty33,
            com.dorralio.ios13keyboard.R.xml.spanish_default_querty15,
            com.dorralio.ios13keyboard.R.xml.slovak_default_querty28,
            com.dorralio.ios13keyboard.R.xml.swedish_default_querty30,
            com.dorralio.ios13keyboard.R.xml.tagalog_default_querty31,
            com.dorralio.ios13keyboard.R.xml.thai_default_querty35,
            com.dorralio.ios13keyboard.R.xml.turkish_default_querty37,
            com.dorralio.ios13keyboard.R.xml.turkishfkey_default_querty42,
            com.dorralio.ios13keyboard.R.xml.ukrai_default_querty32,
            com.dorralio.ios13keyboard.R.xml.urdu_default_querty6,
            com.dorralio.ios13keyboard.R.xml.viet_default_querty40,
            com.dorralio.ios13keyboard.R.xml.chai1_default_querty36,
            com.dorralio.ios13keyboard.R.xml.chai2_default_querty38,
            com.dorralio.ios13keyboard.R.xml.chai3_default_querty44};
    // Base layouts for layoutType 4.
    public int[] extraLayoutXmlIds = new int[]{com.dorralio.ios13keyboard.R.xml.eng_default_querty0,
            com.dorralio.ios13keyboard.R.xml.eng_default_querty1,
            com.dorralio.ios13keyboard.R.xml.eng_default_querty2,
            com.dorralio.ios13keyboard.R.xml.arabic_default_querty7,
            com.dorralio.ios13keyboard.R.xml.bulgarian_default_querty4,
            com.dorralio.ios13keyboard.R.xml.catalan_default_querty12,
            com.dorralio.ios13keyboard.R.xml.croatian_default_querty17,
            com.dorralio.ios13keyboard.R.xml.czech_default_querty41,
            com.dorralio.ios13keyboard.R.xml.danish_default_querty13,
            com.dorralio.ios13keyboard.R.xml.dutch_default_querty23,
            com.dorralio.ios13keyboard.R.xml.dutch1_default_querty43,
            com.dorralio.ios13keyboard.R.xml.french_default_querty16,
            com.dorralio.ios13keyboard.R.xml.finnish_default_querty29,
            com.dorralio.ios13keyboard.R.xml.georgian_default_querty10,
            com.dorralio.ios13keyboard.R.xml.german_default_querty14,
            com.dorralio.ios13keyboard.R.xml.greek_default_querty3,
            com.dorralio.ios13keyboard.R.xml.hebrew_default_querty9,
            com.dorralio.ios13keyboard.R.xml.hindi_default_querty8,
            com.dorralio.ios13keyboard.R.xml.hun_default_querty21,
            com.dorralio.ios13keyboard.R.xml.indonesian_default_querty18,
            com.dorralio.ios13keyboard.R.xml.italian_default_querty19,
            com.dorralio.ios13keyboard.R.xml.japanese_default_querty39,
            com.dorralio.ios13keyboard.R.xml.korean_default_querty11,
            com.dorralio.ios13keyboard.R.xml.korean1_default_querty45,
            com.dorralio.ios13keyboard.R.xml.lithu_default_querty20,
            com.dorralio.ios13keyboard.R.xml.malay_default_querty22,
            com.dorralio.ios13keyboard.R.xml.norwe_default_querty24,
            com.dorralio.ios13keyboard.R.xml.persian_default_querty34,
            com.dorralio.ios13keyboard.R.xml.polish_default_querty25,
            com.dorralio.ios13keyboard.R.xml.portug_default_querty26,
            com.dorralio.ios13keyboard.R.xml.roman_default_querty27,
            com.dorralio.ios13keyboard.R.xml.russian_default_querty5,
            com.dorralio.ios13keyboard.R.xml.serbian_default_querty33,
            com.dorralio.ios13keyboard.R.xml.spanish_default_querty15,
            com.dorralio.ios13keyboard.R.xml.slovak_default_querty28,
            com.dorralio.ios13keyboard.R.xml.swedish_default_querty30,
            com.dorralio.ios13keyboard.R.xml.tagalog_default_querty31,
            com.dorralio.ios13keyboard.R.xml.thai_default_querty35,
            com.dorralio.ios13keyboard.R.xml.turkish_default_querty37,
            com.dorralio.ios13keyboard.R.xml.turkishfkey_default_querty42,
            com.dorralio.ios13keyboard.R.xml.ukrai_default_querty32,
            com.dorralio.ios13keyboard.R.xml.urdu_default_querty6,
            com.dorralio.ios13keyboard.R.xml.viet_default_querty40,
            com.dorralio.ios13keyboard.R.xml.chai1_default_querty36,
            com.dorralio.ios13keyboard.R.xml.chai2_default_querty38,
            com.dorralio.ios13keyboard.R.xml.chai3_default_querty44};

    // onKeyDown treats a non-empty builder as pending text. A hardware DEL is then sent to the
    // soft backspace, and its last character may combine with a following dead key.
    public final StringBuilder composingText = new StringBuilder();

    // When true, refreshKeyboardView turns on autoCapitalize and capsOn without reading the field.
    public boolean flagY = false;

    public ListView listView;
    public ProgressBar loadingBar;

    // The list shown in the suggestion strip. SuggestionTask replaces it with
    // KeyboardSettings.findWords results and merges spell-checker words into it, and
    // suggestionClickListener checks it for the "Touch to add" label.
    public ArrayList<String> addedWords = new ArrayList<>();

    // Builds the voice panel inside candidateLayout, sized to the keyboard, and creates a new
    // SpeechRecognizer with this object as listener on each call. It also reloads the status
    // messages that onError reads by position.
    @SuppressLint("SetTextI18n")
    public void showVoiceInput() {


        // Old children are removed first, so reopening the panel does not stack a second copy.
        candidateLayout.removeAllViews();
        LinearLayout layoutVoice = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);

        layoutVoice.setGravity(Gravity.CENTER);
        layoutVoice.setWeightSum(2.0F);
        layoutVoice.setLayoutParams(params);
        layoutVoice.setOrientation(LinearLayout.VERTICAL);
        layoutVoice.setBackgroundResource(com.dorralio.ios13keyboard.R.drawable.popup_bg);
        View voiceLayout = getLayoutInflater().inflate(com.dorralio.ios13keyboard.R.layout.layout_voice_input, (ViewGroup) null);
        ToggleButton toggle = voiceLayout.findViewById(com.dorralio.ios13keyboard.R.id.toggleButton1);
        RelativeLayout abcLayoutBtn = voiceLayout.findViewById(com.dorralio.ios13keyboard.R.id.btnVoiceAbc);
        abcLayoutBtn.setOnClickListener(new VoiceAbcListener(this));
        ((RelativeLayout) voiceLayout.findViewById(com.dorralio.ios13keyboard.R.id.btnVoiceDelete))
                .setOnClickListener(new DeleteCharClick(this));
        micButton = toggle;
        micButton.setBackgroundResource(com.dorralio.ios13keyboard.R.drawable.speak_press);
        micButton.setOnCheckedChangeListener(new VoiceToggleListener(this));
        micHint = voiceLayout.findViewById(com.dorralio.ios13keyboard.R.id.tvSpeakText);
        loadingBar = voiceLayout.findViewById(com.dorralio.ios13keyboard.R.id.progressBar);
        loadingBar.setVisibility(View.INVISIBLE);
        // A new recognizer is created each time the panel opens, and its callbacks come back to
        // onResults, onError and the other listener methods here.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        launchIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        launchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
        launchIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        launchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        launchIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        // The list is rebuilt in this exact order because onError maps error codes to positions.
        // For example, position 4 is "Network Timeout".
        suggestionList = null;
        suggestionList = new ArrayList<>();
        suggestionList.add("Audio Recording Error");
        suggestionList.add("Couldn't Connect");
        suggestionList.add("Enable Voice Permission");
        suggestionList.add("Network Error");
        suggestionList.add("Network Timeout");
        suggestionList.add("Tap Mic & Speak");
        suggestionList.add("Service Busy");
        suggestionList.add("Server Not Responding");
        suggestionList.add("No Speech Input");
        suggestionList.add("Please ! Try Again");

        layoutVoice.addView(voiceLayout);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), com.dorralio.ios13keyboard.R.anim.fadein);
        layoutVoice.setAnimation(animation);
        // The panel takes keyboardView's height. The caller has just hidden keyboardView, but no
        // layout pass has run yet, so getHeight still returns the last laid-out value.
        candidateLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
        // The layout's own background is removed, so only the panel's popup_bg shows.
        candidateLayout.setBackgroundDrawable(null);
        candidateLayout.setVisibility(View.VISIBLE);
        candidateLayout.addView(layoutVoice);
    }

    // Looks up the shared panels in a freshly inflated theme view, wires its buttons, and rebuilds
    // emojiTabs. Each theme layout must contain all these ids; a missing one makes findViewById
    // return null and the setOnClickListener call throw.
    @SuppressLint("SetTextI18n")
    public final void initViews(View view) {
        frameContainer = (FrameLayout) view.findViewById(com.dorralio.ios13keyboard.R.id.flTemplate);
        emptyPanel = (RelativeLayout) view.findViewById(com.dorralio.ios13keyboard.R.id.templateLayout);
        candidateLayout = (RelativeLayout) view.findViewById(com.dorralio.ios13keyboard.R.id.rlMenuLay);
        containerLayout = (RelativeLayout) view.findViewById(com.dorralio.ios13keyboard.R.id.customText_option_pad);
        view.findViewById(com.dorralio.ios13keyboard.R.id.closeImeButton).setOnClickListener(new CloseSearchClick(this));
        view.findViewById(com.dorralio.ios13keyboard.R.id.setKeyboardLay1Btn).setOnClickListener(new SelectLayoutZeroClick(this));
        view.findViewById(com.dorralio.ios13keyboard.R.id.setKeyboardLay2Btn).setOnClickListener(new SelectLayoutOneClick(this));
        view.findViewById(com.dorralio.ios13keyboard.R.id.btnTheme).setOnClickListener(actionClickListener);
        view.findViewById(com.dorralio.ios13keyboard.R.id.btn_theme).setOnClickListener(clickListener);
        view.findViewById(com.dorralio.ios13keyboard.R.id.btn_language).setOnClickListener(languageListener);
        view.findViewById(com.dorralio.ios13keyboard.R.id.btn_voice).setOnClickListener(voiceClickListener);
        // A new list is made on each call, so buttons from a previous inflated view are dropped.
        emojiTabs = null;
        emojiTabs = new ArrayList<>();
        bottomBar = (LinearLayout) view.findViewById(com.dorralio.ios13keyboard.R.id.hintLayout);
        suggestionList2 = (HorizontalListView) view.findViewById(com.dorralio.ios13keyboard.R.id.horizontalListView1);
        suggestionList2.setVisibility(View.VISIBLE);
        suggestionList2.setDividerWidth(2);
        // Taps on the suggestion strip go to suggestionClickListener.
        suggestionList2.setOnItemClickListener(suggestionClickListener);
        // highlightTab picks each button's icon from its numeric tag, not from its position in
        // this list.
        emojiTabs.add((ImageButton) view.findViewById(com.dorralio.ios13keyboard.R.id.emo_tab_1_people));
        emojiTabs.add((ImageButton) view.findViewById(com.dorralio.ios13keyboard.R.id.emo_tab_1_flower));
        emojiTabs.add((ImageButton) view.findViewById(com.dorralio.ios13keyboard.R.id.emo_tab_1_bell));
        emojiTabs.add((ImageButton) view.findViewById(com.dorralio.ios13keyboard.R.id.emo_tab_1_car));
        emojiTabs.add((ImageButton) view.findViewById(com.dorralio.ios13keyboard.R.id.emo_tab_1_symbol));
        // Fetched here, once per inflated view, for onPress's click sounds.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        headerLayout2 = (RelativeLayout) view.findViewById(com.dorralio.ios13keyboard.R.id.rlMenuLayout);
        view.findViewById(com.dorralio.ios13keyboard.R.id.btn_Search).setOnClickListener(new SearchClick(this));
        view.findViewById(com.dorralio.ios13keyboard.R.id.addTemplate).setOnClickListener(new AddTemplateClick(this));
        view.findViewById(com.dorralio.ios13keyboard.R.id.btn_template).setOnClickListener(new TemplateToggleClick(this));
    }

    // Indexed by tabPosition in highlightTab, so tab positions must be 0 to 4.
    public final int[] pressedTabIcons = {com.dorralio.ios13keyboard.R.drawable.emoji_presedtheme4,
            com.dorralio.ios13keyboard.R.drawable.flower_presed4,
            com.dorralio.ios13keyboard.R.drawable.bell_presed4,
            com.dorralio.ios13keyboard.R.drawable.car_presed4,
            com.dorralio.ios13keyboard.R.drawable.sign_presed4};
    // Holds the theme number read in onCreateInputView and is passed to every SuggestionAdapter.
    public int currentTabIndex = 0;
    // Indexed by each tab button's tag in highlightTab.
    public final int[] unpressedTabIcons = {com.dorralio.ios13keyboard.R.drawable.emoji_unpresedtheme4,
            com.dorralio.ios13keyboard.R.drawable.flower_unpresed4,
            com.dorralio.ios13keyboard.R.drawable.bell_unpresed4,
            com.dorralio.ios13keyboard.R.drawable.car_unpresed4,
            com.dorralio.ios13keyboard.R.drawable.sign_unpresed4};
    // A saved text that replacePendingWord writes back into the field. The first backspace after
    // typing stores the whole text before the cursor here, and a suggestion pick stores the typed
    // word. Key-up, onCreateInputView and onDestroy reset it to empty.
    public String composingText2 = "";
    // Set once a backspace has taken its snapshot, so later backspaces keep the first one. Any
    // character key and replacePendingWord clear it.
    public boolean isSpellCheckPending = false;

    public final int[] customKeyIcons = {com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key};
    public final int[] customKeyIconsAlt = {com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key};
    public boolean isPanelOpen = false;
    public final int[] customKeyIconsExtra = {com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key,
            com.dorralio.ios13keyboard.R.drawable.custom_key, com.dorralio.ios13keyboard.R.drawable.custom_key};
    // Created in showVoiceInput.
    public SpeechRecognizer speechRecognizer = null;

    public boolean keepKeyboard = true;

    // The word being typed: the last token before the cursor. A character key sets it and
    // SuggestionTask reads it. A suggestion pick sets it to the chosen word, and "Touch to add"
    // empties it.
    public String currentWord = "";
    // Set together with the backspace snapshot and cleared by a suggestion pick and by
    // replacePendingWord. In replacePendingWord, true means the text before the cursor is replaced
    // by the snapshot as a whole.
    public boolean isLayoutSwitched = false;
    // Lowercased spell-checker suggestions. onGetSuggestions replaces them, and onPostExecute
    // merges them into addedWords.
    public ArrayList<String> suggestionWords = new ArrayList<>();
    // Every onKey call clears it, and a suggestion pick that replaces a word sets it. While it is
    // set, the next pick is appended after the text instead of replacing the last word.
    public boolean isSpellChecking = false;
    // Handles a tap on the suggestion strip. Tapping "Touch to add" or a quoted word saves
    // currentWord to the user dictionary. Tapping any other word replaces the last typed word with
    // it, or appends it when a pick was just made.
    public AdapterView.OnItemClickListener suggestionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SuppressLint({"WrongConstant", "SetTextI18n"})
        public void onItemClick(AdapterView<?> adapterView, View clickedView, int pos, long id) {
            isLayoutSwitched = false;
            String selectedWord = (String) adapterView.getItemAtPosition(pos);
            // Nothing happens without a current word. For example, after "Touch to add" empties
            // currentWord, a second tap on the strip does nothing.
            if (!currentWord.equals("")) {
                composingText2 = currentWord;
                View subLayout;
                // "Touch to add" or a quoted suggestion stores the typed word in the user dictionary
                if (selectedWord.equals("Touch to add") || (selectedWord.startsWith("\"") && selectedWord.endsWith("\""))) {

                    // The try keeps a failed add to the strip's list from stopping the
                    // dictionary add below.
                    if (!KeyboardSettings.userWords.contains(currentWord.toLowerCase())) {
                        try {
                            addedWords.add(currentWord.toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The word is stored lowercased, whether or not it was already listed.
                    KeyboardSettings.userWords.add(currentWord.toLowerCase());

                    subLayout = getLayoutInflater().inflate(
                            com.dorralio.ios13keyboard.R.layout.custom_toast,
                            (ViewGroup) emojiView.findViewById(com.dorralio.ios13keyboard.R.id.custom_toast_layout));
                    TextView tv = subLayout.findViewById(com.dorralio.ios13keyboard.R.id.tvToast);
                    tv.setText("Word Added Successfully");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    TextHelpers.showToastAt(toast, Gravity.BOTTOM, 0, 150, subLayout);
                    // Clearing the word and swapping the strip back to the header ends this word's
                    // suggestions.
                    currentWord = "";
                    bottomBar.setVisibility(View.GONE);
                    headerLayout2.setVisibility(View.VISIBLE);
                    return;
                }
                // Checks addedWords for the literal label, not the picked suggestion.
                if (addedWords.contains("Touch to add")) {
                    // When the list holds that label, the word is saved to userWords as in the
                    // branch above, but nothing is added to addedWords.
                    if (!KeyboardSettings.userWords.contains(currentWord.toLowerCase())) {
                        KeyboardSettings.userWords.add(currentWord.toLowerCase());
                    }
                    subLayout = getLayoutInflater().inflate(
                            com.dorralio.ios13keyboard.R.layout.custom_toast,
                            (ViewGroup) emojiView.findViewById(com.dorralio.ios13keyboard.R.id.custom_toast_layout));
                    TextView tv = subLayout.findViewById(com.dorralio.ios13keyboard.R.id.tvToast);
                    tv.setText("Word Added Successfully");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    TextHelpers.showToastAt(toast, Gravity.BOTTOM, 0, 150, subLayout);
                    currentWord = "";
                    bottomBar.setVisibility(View.GONE);
                    headerLayout2.setVisibility(View.VISIBLE);
                    return;
                }
                // True when the previous tap already replaced a word and no key has been pressed
                // since, because onKey clears isSpellChecking.
                boolean isWordUpperCased = isSpellChecking;
                CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                String textToCommit;
                if (!isWordUpperCased) {
                    String result = ("" + textBeforeCursor).trim();
                    if (result.contains(" ")) {
                        int nextPos = result.lastIndexOf(" ");
                        CharSequence wordToDelete = result.substring(nextPos);
                        int length = wordToDelete.length();
                        getCurrentInputConnection().deleteSurroundingText(length, 0);
                        textToCommit = " " + selectedWord;
                    } else {
                        // Without a space the whole trimmed text is deleted and the word is
                        // committed capitalized with a trailing space, so "helo" with "hello"
                        // picked becomes "Hello ". selectedWord must be non-empty here, since
                        // substring(0, 1) needs one character.
                        getCurrentInputConnection().deleteSurroundingText(result.length(), 0);

                        String upperCaseFirst = selectedWord.substring(0, 1).toUpperCase();
                        String remainingWord = selectedWord.substring(1);
                        textToCommit = upperCaseFirst + remainingWord + " ";
                    }
                    getCurrentInputConnection().commitText(textToCommit, 1);
                    // Marks that a pick was made, so a second pick without typing is appended
                    // rather than replacing.
                    isSpellChecking = true;
                } else {
                    // Append branch. A space goes before the word only when the trimmed text
                    // already holds a space. So "Hi there" plus "friend" commits " friend", while
                    // "Hi" plus "friend" commits "friend" with no space.
                    String result = ("" + textBeforeCursor).trim();
                    textToCommit = selectedWord;
                    if (result.contains(" ")) {
                        textToCommit = TextHelpers.concatStrings(" ", selectedWord);
                    }
                    getCurrentInputConnection().commitText(textToCommit, 1);
                }
                currentWord = "";
                // A display word is mapped to the source word at the same position in
                // WordData.sourceWords. lastIndexOf means the last matching entry wins. Only
                // currentWord changes here; the committed text was already sent.
                if (WordData.displayWords.contains(selectedWord.trim())) {
                    int index = WordData.displayWords.lastIndexOf(selectedWord.trim());
                    selectedWord = WordData.sourceWords.get(index);
                }
                currentWord = selectedWord.trim();

                // The template filter is refreshed only when the adapter exists, its frame is
                // visible and some template text has been typed.
                if (suggestionAdapter != null && frameContainer.getVisibility() == View.VISIBLE && currentText.length() > 0) {
                    candidateListView.setVisibility(View.VISIBLE);
                    emptyPanel.setVisibility(View.GONE);
                    // The field's extracted text replaces currentText only when it is not already
                    // contained in it; an editor without extracted text keeps currentText.
                    ExtractedText extracted = inputService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
                    if (extracted != null && !currentText.contains(extracted.text)) {
                        currentText = (String) extracted.text;
                    }

                    // Filter only on the text after the last sentence end
                    String textToFilter = currentText.trim();
                    // Example: "Ok? Yes. Go" has '.' at 7 and '?' at 2, so the text after position
                    // 7, "Go", is filtered. When only '?' is present, '.' gives -1, which is
                    // smaller, so '?' is chosen.
                    if (currentText.contains(".") || currentText.contains("?")) {
                        int lastIndex;
                        if (currentText.lastIndexOf(".") > currentText.lastIndexOf("?")) {
                            lastIndex = currentText.lastIndexOf(".");
                        } else {
                            lastIndex = currentText.lastIndexOf("?");
                        }
                        textToFilter = currentText.substring(lastIndex + 1).trim();
                    }
                    suggestionAdapter.filter.filter(textToFilter.trim());
                }
            }

        }
    };

    // Created in onCreateInputView. The cursor and selection keys in onKey clear it, so it must
    // exist before they run.
    public Map<Keyboard.Key, View> keyViewMap; //Key and KEyView
    // Set to true in onCreateInputView. It gates onKeyDown's Unicode path for hardware keys and
    // the auto-capitalization after a typed '.'.
    public boolean autoSpaceAfterPeriod = true;
    // Receives the user's background picture in onCreateInputView and onEvaluateInputViewShown.
    public RelativeLayout backgroundLayout;

    // Opened in onCreateInputView when spell checking is on. It is closed and replaced on each
    // rebuild and closed in onDestroy. Its results arrive in onGetSuggestions.
    public SpellCheckerSession spellChecker;

    // Swaps between the keys and clipboardPanel. Before that, it hides the second layout button
    // for some layouts, sets the language list adapter and recomputes the caps state from the
    // character before the cursor.
    public void refreshKeyboardView() {
        int keyboardLayout = KeyboardSettings.layoutIndex;

        // Hide layout selector button for specific layouts
        boolean shouldHideLayoutButton = keyboardLayout == 3 || keyboardLayout == 13 ||
                keyboardLayout == 17 || keyboardLayout == 21 ||
                keyboardLayout == 22 || keyboardLayout == 23 ||
                keyboardLayout == 27 || keyboardLayout == 32 ||
                keyboardLayout == 37 || keyboardLayout == 41 ||
                keyboardLayout == 42 || keyboardLayout == 43 ||
                keyboardLayout == 44 || keyboardLayout == 45 ||
                this.emojiView.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == View.GONE;

        if (shouldHideLayoutButton) {
            this.emojiView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
        }

        // Initialize keyboard state
        capsLocked = false;

        // The list is looked up on every call, but it only gets an adapter when KeyboardSettings
        // already holds one.
        listView = emojiView.findViewById(R.id.lvLanguage);
        LanguageAdapter languageAdapter = KeyboardSettings.languageAdapter;
        if (languageAdapter != null) {
            listView.setAdapter(languageAdapter);
        }


        // Auto-capitalization logic
        try {
            if (flagY) {
                autoCapitalize = true;
                capsOn = true;
            } else {
                // An uppercase letter before the cursor with auto-caps on simulates a shift press.
                // With autoCapitalize just set to false, onKey(-1) flips it to true and loads the
                // setSymbolKeyboard layout with capsOn false. onKey also shows the keys and
                // removes the emoji grid. Its int array argument is not read.
                CharSequence charSeq = getCurrentInputConnection().getTextBeforeCursor(1, 0);
                char lastChar = charSeq.charAt(0);

                if (Character.isLetter(lastChar) && Character.isUpperCase(lastChar)) {
                    if (KeyboardSettings.autoCapsEnabled) {
                        capsOn = false;
                        autoCapitalize = false;
                        onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                }
            }
        } catch (Exception e) {
            // An empty field lands here because charAt(0) on an empty result throws, as does a
            // null connection. So unless flagY is set, an empty field starts with
            // auto-capitalization and the setSymbolKeyboard layout.
            if (!flagY) {
                autoCapitalize = true;
                capsOn = false;
                setSymbolKeyboard();
            }
        }

        // Hide candidate view
        if (candidateLayout.getVisibility() == View.VISIBLE) {
            candidateLayout.setVisibility(View.GONE);
        }

        // Handle clipboard panel visibility
        if (clipboardPanel.getVisibility() == View.GONE) {
            int keyboardHeight = KeyboardSettings.keyboardHeight;

            // The keys and emoji grid give way to the clipboard panel with a fade-in. The catch is
            // there for loadAnimation failing to find the animation resource.
            try {
                clipboardPanel.setVisibility(View.VISIBLE);
                frameContainer.setVisibility(View.GONE);
                clipboardPanel.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                keyboardView.setVisibility(View.GONE);
                keyboardContainer.removeView(emojiGrid);
                headerLayout.setVisibility(View.GONE);
                autoCapitalize = false;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // A visible panel is hidden again and the keys come back.
            clipboardPanel.setVisibility(View.GONE);
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    // Rebuilds the whole input view and resets per-field state. onStartInputView calls it every
    // time a field gets input, so theme, height and settings changes take effect on the next
    // field. The steps run in dependency order: settings, height, keyboard, theme, dictionary,
    // spell checker, icons, inflation, background, then attaching the keyboard.
    @SuppressLint({"InflateParams", "UseCompatLoadingForDrawables", "CommitPrefEdits"})
    @Override
    public View onCreateInputView() {
        canToggleOverlay = true;
        candidateFlag = false;
        // Settings load first because the height, layout type and index, theme and feature toggles
        // below all read them.
        KeyboardSettings.loadPreferences(getApplicationContext());

        // Calculate keyboard height based on orientation and settings
        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int orientation = getResources().getConfiguration().orientation;

        // A stored value of -1 means no height is set. For example, a 1920-pixel-tall portrait
        // display gets 1920 / 3 = 640 pixels.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            int portraitHeight = KeyboardSettings.keyboardHeight;
            if (portraitHeight == -1) { // Not set yet
                portraitHeight = (metrics.heightPixels) / 3;
            }
            keyboardHeight = portraitHeight;
        } else {
            // For example, a landscape display 1080 pixels tall gets 1080 / 2 = 540 pixels, and
            // that value is stored.
            int landscapeHeight = KeyboardSettings.landscapeHeight;
            if (landscapeHeight == -1) { // Not set yet
                landscapeHeight = (metrics.heightPixels) / 2;
                // Only the landscape default is written back to landscapeHeight; the
                // portrait default is not stored anywhere.
                KeyboardSettings.landscapeHeight = landscapeHeight;
            }
            keyboardHeight = landscapeHeight;
        }

        emojiHeightOffset = KeyboardSettings.dpToPx(getApplicationContext(), 40);
        // Resetting these flags means a new field starts with no backspace snapshot, no voice
        // mode, no pending word and no template text.
        autoSpaceAfterPeriod = true;
        isSpellChecking = false;
        flagD = false;
        isLayoutSwitched = false;
        isSpellCheckPending = false;
        composingText2 = "";
        KeyboardSettings.keyboardReady = true;
        hasPendingWord = false;
        currentText = "";

        // The preferences object is created once and reused, but a new editor is taken on every
        // call.
        if (this.preferences == null) {
            this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }

        this.prefsEditor = this.preferences.edit();

        // Create initial keyboard
        createKeyboard();

        // KEYBOARD NUMBER
        int themeNo = this.preferences.getInt("theme_no", 0);
        // The theme number goes to both currentTabIndex and KeyboardSettings.themeIndex. It also
        // indexes the icon arrays and picks the inflated layout below.
        currentTabIndex = themeNo;
        KeyboardSettings.themeIndex = themeNo;


        // The dictionary file is imported only when no words are loaded yet. The language name is
        // cut before its first "(" or, failing that, its first ".". For example, "English(UK)"
        // gives dictionaries/English.txt under filesPath. The import runs on
        // DictionaryImportTask's background thread, and any exception is only printed.
        if (KeyboardSettings.dictionaryWords.size() < 1) {
            try {
                String dictName = KeyboardSettings.languageName;
                if (dictName.contains("(")) {
                    int idx = dictName.indexOf("(");
                    dictName = dictName.substring(0, idx);
                } else if (dictName.contains(".")) {
                    int idx = dictName.indexOf(".");
                    dictName = dictName.substring(0, idx);
                }
                File dictFile = new File(KeyboardSettings.filesPath + "/dictionaries/" + dictName + ".txt");
                if (dictFile.exists()) {
                    DictionaryImportTask importTask = new DictionaryImportTask(getApplicationContext());
                    importTask.execute(new File[]{dictFile});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Initialize spell checker if enabled
        if (KeyboardSettings.spellCheckEnabled) {
            // Any previous session is closed before a new English one is opened, so one session is
            // held at a time. This object receives its results.
            try {
                TextServicesManager tsm = (TextServicesManager) getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE);
                if (spellChecker != null) {
                    spellChecker.close();
                }
                spellChecker = tsm.newSpellCheckerSession(null, Locale.ENGLISH, this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Test the spell checker; disable spell checking if it is unavailable
        try {
            if (KeyboardSettings.spellCheckEnabled) {
                int layout = KeyboardSettings.layoutIndex;
                // The probe only runs for layout indexes 0 to 2, the three eng_ entries. A missing
                // session throws here, and the catch turns spell checking off and stores
                // "isAutoSpellEnable" as false. suggestionWords is cleared right away, but the
                // probe's answer arrives later through onGetSuggestions.
                if (layout == 0 || layout == 1 || layout == 2) {
                    spellChecker.getSuggestions(new TextInfo("hello"), 5);
                    suggestionWords.clear();
                }
            }
        } catch (Exception e) {
            KeyboardSettings.spellCheckEnabled = false;
            prefsEditor.putBoolean("isAutoSpellEnable", false);
            prefsEditor.apply();
            Toast.makeText(getApplicationContext(), "Please! Enable Android Spell Checker From Android Setting", Toast.LENGTH_LONG).show();
        }

        // Set custom key icons
        this.shiftIcon = getResources().getDrawable(customKeyIcons[themeNo]);
        this.altIcon = getResources().getDrawable(customKeyIconsAlt[themeNo]);
        this.spaceIcon = getResources().getDrawable(customKeyIconsExtra[themeNo]);
        this.enterIcon = getResources().getDrawable(keyIcons[themeNo]);
        this.deleteIcon = getResources().getDrawable(keyBackgrounds[themeNo]);

        // The map must exist before any cursor or selection key clears it in onKey.
        keyViewMap = new HashMap<>();
        this.flagged = false;

        KeyboardSettings.attachService(this);
        this.capsLocked = false;

        // Each case inflates my_keyboard_NN for theme NN and finds the same ids. The cases differ
        // only in the layout resource and the index given to bindEmojiTabs. initViews and
        // bindEmojiTabs search the new emojiView, so they run after inflation. A theme outside 0
        // to 11 inflates nothing, and the view fields keep any earlier values.
        switch (themeNo) {
            case 0:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_00, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(0);
                break;
            case 1:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_01, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(1);
                break;
            case 2:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_02, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(2);
                break;
            case 3:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_03, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(3);
                break;
            case 4:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_04, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(4);
                break;
            case 5:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_05, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(5);
                break;
            case 6:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_06, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(6);
                break;
            case 7:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_07, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(7);
                break;
            case 8:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_08, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(8);
                break;
            case 9:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_09, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(9);
                break;
            case 10:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_10, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(10);
                break;
            case 11:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_11, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                this.initViews(this.emojiView);
                this.bindEmojiTabs(11);
                break;
        }


        // Load background image
        int orientationCheck = getResources().getConfiguration().orientation;
        // The background picture is read from the app's files directory, with a separate file for
        // landscape. A missing or unreadable file makes decodeFile return null, and the theme's
        // own background stays.
        if (orientationCheck == Configuration.ORIENTATION_PORTRAIT) {
            Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image.png");
            if (bitmap != null)
                backgroundLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image_land.png");
            if (bitmap != null)
                backgroundLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }

// Update key icons
        for (Keyboard.Key key : (currentKeyboard).getKeys()) {
            try {
                switch (key.codes[0]) {
                    case -5:
                        key.icon = this.deleteIcon;
                        break;
                    case -4:
                        key.icon = this.enterIcon;
                        break;
                    case -2264:
                        key.icon = this.deleteIcon;
                        break;
                    case 32:
                        key.icon = this.spaceIcon;
                        break;
                    case -978903:
                        key.icon = this.shiftIcon;
                        break;
                    case -1:
                        key.icon = this.shiftIcon;
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // An empty BitmapDrawable draws nothing, so the picture on backgroundLayout shows through
        // behind the keys.
        keyboardView.setBackgroundDrawable(new BitmapDrawable());

        // The keyboard is attached and this object is set as the listener, so onKey, onPress and
        // onRelease arrive here.
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();
// Keep a shared reference to the input view
        KeyboardSettings.inputView = emojiView;

        return emojiView;
    }


    // Stops the accelerometer listener and closes the spell-checker session when the service ends.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (SearchHelper.listening) {
            SearchHelper.stopListening();
        }
        if (spellChecker != null) {
            spellChecker.close();
        }

        composingText2 = "";
    }

    @Override
    public void onError(int errorCode) {
        // Each recognizer error code maps to a fixed index in suggestionList, and unknown codes
        // fall back to index 9. The list must therefore hold at least 10 messages before any error
        // arrives, or get() throws.
        // Every error ends listening in the UI: the mic toggle is reset to off with its idle
        // background. This comes first, as the toggle's listener shows "Please Wait".
        this.micButton.setChecked(false);
        this.micButton.setBackgroundResource(R.drawable.speak_press);
        // The codes follow SpeechRecognizer's error constants. For example, ERROR_NETWORK_TIMEOUT
        // (1) shows position 4, "Network Timeout", and ERROR_INSUFFICIENT_PERMISSIONS (9) shows
        // position 2, "Enable Voice Permission".
        switch (errorCode) {
            case 1:
                micHint.setText(suggestionList.get(4));
                break;
            case 2:
                micHint.setText(suggestionList.get(3));
                break;
            case 3:
                micHint.setText(suggestionList.get(0));
                break;
            case 4:
                micHint.setText(suggestionList.get(7));
                break;
            case 5:
                micHint.setText(suggestionList.get(1));
                break;
            case 6:
                micHint.setText(suggestionList.get(8));
                break;
            case 7:
                micHint.setText(suggestionList.get(5));
                break;
            case 8:
                micHint.setText(suggestionList.get(6));
                break;
            case 9:
                micHint.setText(suggestionList.get(2));
                break;
            default:
                micHint.setText(suggestionList.get(9));
                break;
        }
    }

    // Selection mode for the editing-pad keys, toggled by -2254. While it is set, -2257 and -2259
    // extend the selection instead of moving the cursor.
    public boolean shift = false;
    // Whether the emoji grid is open. The -5000 key flips it.
    public boolean emojiPanelOpen = false;
    // Set by -978903 and by the shift key's lock path. It keeps caps across Enter and layout
    // rebuilds, and it skips the auto-caps reset after Enter and backspace.
    public boolean shiftLocked = false;
    // Used only when auto-caps is off. It makes successive -1 presses alternate between the
    // shifted, locked layout and the unshifted one.
    public boolean shiftLongPressed = false;

    /**
     * Handle all kind of key event
     */
    @SuppressLint({"NewApi", "ResourceType", "ShowToast"})
    @Override
    public void onKey(int keyCode, int[] keyCodes) {
        // onKey first clears the pick flags and returns the view to the keys, then switches on
        // keyCode. Layout codes rebuild currentKeyboard and return, and editing codes act on the
        // InputConnection and return. -2258, and -2259 when it does not move to the end, send
        // DPAD_DOWN after the switch. Any other code is committed as a character. selectEnd starts
        // at 1 for -2259.
        int selectEnd = 1;

        // This may be null when no field is bound, and many branches call it without a check.
        InputConnection ic = getCurrentInputConnection();
        // Chooses the delay before ShowSuggestionsRunnable runs: 0 ms while true, 800 ms when set
        // to false. Only layoutType 1 without shift lock sets it to false.
        boolean doubleSpaceChangesToPeriod = true;
        // Cleared on every key, so after any key press the next suggestion pick replaces the word
        // instead of appending.
        hasPendingWord = false;
        isSpellChecking = false;

        // Any key returns to the keys: the emoji grid is removed, the keyboard shown and the emoji
        // header hidden. This also happens when refreshKeyboardView calls onKey.
        keyboardContainer.removeView(emojiGrid);
        keyboardView.setVisibility(KeyboardView.VISIBLE);

        if (headerLayout.getVisibility() == KeyboardView.VISIBLE)
            headerLayout.setVisibility(KeyboardView.GONE);
        // While a redraw is pending, the key press that finds it first repaints the keys. The flag
        // is set when a backspace fails with an exception.
        if (KeyboardSettings.needsKeyRedraw) {
            keyboardView.invalidateAllKeys();
            KeyboardSettings.needsKeyRedraw = false;
        }
        switch (keyCode) {

            // Caps-lock style shift. setShiftedKeyboard clears autoCapitalize, so it is set again
            // afterwards. capsOn true keeps the default branch from posting
            // ShowSuggestionsRunnable, so this path never turns autoCapitalize off and letters
            // stay uppercase.
            case -978903:
                KeyboardSettings.keyTyped = true;
                setShiftedKeyboard();
                autoCapitalize = true;
                capsOn = true;
                shiftLocked = true;
                return;
            // Switches to the sym_querty1 symbol layout. capsLocked keeps backspace from calling
            // reset() while symbols are shown.
            case -978902:
                KeyboardSettings.keyTyped = true;
                capsLocked = true;
                currentKeyboard = new ComposingPanel(this, R.xml.sym_querty1, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;

            // Switches to the sym_querty symbol layout.
            case -978901:
                KeyboardSettings.keyTyped = true;
                capsLocked = true;
                currentKeyboard = new ComposingPanel(this, R.xml.sym_querty, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            // Numeric layout chosen per layoutType. layoutType 1 has no branch, so the current
            // keyboard is set again unchanged.
            case -6003:

                capsLocked = true;
                KeyboardSettings.keyTyped = true;
                if (KeyboardSettings.layoutType == 0) {
                    currentKeyboard = new ComposingPanel(this, R.xml.numeric_querty, keyboardHeight, 1);
                } else if (KeyboardSettings.layoutType == 2) {
                    currentKeyboard = new ComposingPanel(this, R.xml.layout3_numeric_querty, keyboardHeight, 1);
                } else if (KeyboardSettings.layoutType == 3) {
                    currentKeyboard = new ComposingPanel(this, R.xml.right_numeric_querty, keyboardHeight, 1);
                } else if (KeyboardSettings.layoutType == 4) {
                    currentKeyboard = new ComposingPanel(this, R.xml.left_numeric_querty, keyboardHeight, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            // The num_querty layout is used for every layoutType.
            case -6002:

                KeyboardSettings.keyTyped = true;
                capsLocked = true;
                currentKeyboard = new ComposingPanel(this, R.xml.num_querty, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            // Toggles the emoji grid. Closing needs little work because the start of onKey has
            // already removed the grid and shown the keys.
            case -5000:
                canToggleOverlay = true;
                frameContainer.setVisibility(View.GONE);
                keyboardVisibleFlag = false;
                candidateFlag = false;
                if (emojiPanelOpen) {
                    if (containerLayout.getVisibility() == View.VISIBLE) {
                        containerLayout.removeAllViews();
                        containerLayout.setVisibility(View.GONE);
                    }
                    emojiPanelOpen = false;
                    hasPendingWord = false;
                    TextHelpers.applyAnimation(this, R.anim.fadein, keyboardView);
                } else {

                    // Opening hides every other panel, shows the header and builds a new grid.
                    // populateEmojiGrid runs before the keys are hidden because it sizes the grid
                    // from keyboardView.getHeight().
                    emojiPanelOpen = true;
                    hasPendingWord = true;
                    KeyboardSettings.keyTyped = true;
                    if (headerLayout2.getVisibility() == View.GONE) {
                        bottomBar.setVisibility(View.GONE);
                        headerLayout2.setVisibility(View.VISIBLE);
                    }
                    if (clipboardPanel.getVisibility() == View.VISIBLE) {
                        clipboardPanel.setVisibility(View.GONE);
                    }
                    if (candidateLayout.getVisibility() == View.VISIBLE) {
                        candidateLayout.setVisibility(View.GONE);
                    }
                    if (containerLayout.getVisibility() == View.VISIBLE) {
                        containerLayout.removeAllViews();
                        containerLayout.setVisibility(View.GONE);
                    }
                    headerLayout.setVisibility(View.VISIBLE);
                    populateEmojiGrid();
                    keyboardView.setVisibility(KeyboardView.GONE);
                    keyboardContainer.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                    keyboardContainer.addView(emojiGrid);
                }
                return;
            // Selects the whole field, from 0 to the extracted text's length.
            case -2250:
                ic.setSelection(0, ic.getExtractedText(new ExtractedTextRequest(), 1).text.length());
                return;
            // Editing-pad delete. It leaves selection mode and sends only a DEL key-down event.
            case -2264:

                if (headerLayout2.getVisibility() == View.GONE) {
                    bottomBar.setVisibility(View.GONE);
                    headerLayout2.setVisibility(View.VISIBLE);
                }
                shift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                return;
            // Leaves selection mode before selecting back to the start.
            case -2263:
                shift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                ic = getCurrentInputConnection();
                ExtractedText extractedText = ic.getExtractedText(new ExtractedTextRequest(), 0);
                // Selects from the current selection start back to 0.
                ic.setSelection(extractedText.selectionStart, 0);
                keyViewMap.clear();
                return;
            // Paste, cut and copy go through the editor's context-menu actions after selection
            // mode is cleared.
            case -2262:
                shift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                return;
            case -2261:
                shift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                return;
            case -2260:
                shift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                return;
            // Selection mode extends the selection from its start to the end of the text.
            // Otherwise, with exactly one character after the cursor, the cursor jumps past it.
            // For example, in "abc|d" the one character after plus the 3 before gives
            // setSelection(4, 4). In any other case the DPAD_DOWN after the switch is sent.
            case -2259:
                keyViewMap.clear();
                if (shift) {
                    shift = true;
                    ic = getCurrentInputConnection();
                    ExtractedText extractedText2 = ic.getExtractedText(new ExtractedTextRequest(), 1);
                    ic.setSelection(extractedText2.selectionStart, extractedText2.text.length());
                    return;
                }
                if (getCurrentInputConnection() != null) {
                    CharSequence textAfter = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                    if (!TextUtils.isEmpty(textAfter) && 1 >= textAfter.length()) {
                        if (1 > textAfter.length()) {
                            selectEnd = textAfter.length();
                        }
                        try {
                            CharSequence textBefore = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            if (!TextUtils.isEmpty(textBefore)) {
                                selectEnd += textBefore.length();
                            }
                            getCurrentInputConnection().setSelection(selectEnd, selectEnd);
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                }
                // Otherwise move the cursor down, like -2258
                break;
            // Sends DPAD_DOWN after the switch.
            case -2258:
                break;
            // In selection mode the selection runs from the cursor back to 0; the length of the
            // text before the cursor equals the cursor position. Otherwise the cursor moves to the
            // start.
            case -2257:
                if (shift) {
                    shift = true;
                    String charSequence = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if (charSequence.length() > 0) {
                        getCurrentInputConnection().setSelection(charSequence.length(), 0);
                    }
                } else {
                    getCurrentInputConnection().setSelection(0, 0);
                }
                keyViewMap.clear();
                return;

            // Closes the editing-pad panels, rebuilds the base layout with createKeyboard and
            // shows it with a fade-in.
            case -2256:
                shift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);

                candidateLayout.setVisibility(View.GONE);
                candidateLayout.removeAllViews();

                containerLayout.setVisibility(View.GONE);
                containerLayout.removeAllViews();

                clipboardPanel.setVisibility(View.GONE);
                keyboardView.setVisibility(KeyboardView.VISIBLE);

                createKeyboard();

                keyboardView.setKeyboard(currentKeyboard);
                TextHelpers.applyAnimation(this, R.anim.fadein, keyboardView);
                return;
            // The cursor moves up only when some text before it contains a line break.
            case -2251:
                if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().contains("\n")) {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                }
                return;
            // Moves right unless the cursor is at the end. For example, in "abc" with the cursor
            // at 3, both lengths are 3 and nothing is sent. Any exception, such as a null
            // connection, is swallowed.
            case -2255:
                try {
                    if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() != ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                        keyViewMap.clear();
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    return;
                }

            // Toggles selection mode. Turning it on sends SHIFT_LEFT down to the editor, and
            // turning it off clears the shift and sym meta states. A short toast reports the new
            // state.
            case -2254:

                if (!shift) {
                    shift = true;

                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                    Toast.makeText(getApplicationContext(), "Shift on", 100).show();
                } else {
                    shift = false;

                    keyViewMap.clear();
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    Toast.makeText(getApplicationContext(), "Shift off", 100).show();
                }
                return;
            // Moves left only when there is text before the cursor.
            case -2253:
                try {
                    if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() > 0) {
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        keyViewMap.clear();
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    return;
                }

            // Selects everything and commits an empty string over it, which clears the field.
            case -2252:
                shift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                ic.performContextMenuAction(android.R.id.selectAll);
                ic.commitText("", 1);
                return;
            // -2831 runs the same code as -2830: rebuild the base layout for the current type and
            // index.
            case -2831:

            case -2830:
                KeyboardSettings.keyTyped = true;
                capsLocked = false;
                if (KeyboardSettings.layoutType == 0) {
                    // layoutIndex must be a valid index into the layout array for the current
                    // layoutType. Otherwise this throws ArrayIndexOutOfBoundsException.
                    currentKeyboard = new ComposingPanel(this, layoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
                    keyboardView.setKeyboard(currentKeyboard);
                    updateKeyIcons();
                    keyboardView.invalidateAllKeys();
                    // For layoutType 0 the shift lock is reapplied, then the character before the
                    // cursor is checked as in refreshKeyboardView. An uppercase letter with
                    // auto-caps on and no lock simulates shift, which ends on the
                    // setSymbolKeyboard layout with autoCapitalize true. An empty field throws
                    // into the catch, which turns auto-caps on unless a lock is held.
                    try {
                        if (shiftLocked) {
                            setShiftedKeyboard();
                            capsOn = true;
                            autoCapitalize = true;
                        }
                        char charAt = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                        if (Character.isLetter(charAt) && Character.isUpperCase(charAt) && !shiftLocked && KeyboardSettings.autoCapsEnabled) {
                            capsOn = false;
                            autoCapitalize = false;
                            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                            return;
                        }
                        return;
                    } catch (Exception e5) {
                        if (!shiftLocked) {
                            autoCapitalize = true;
                            capsOn = false;
                            setSymbolKeyboard();
                            return;
                        }
                        return;
                    }
                }
                // The other layouts rebuild the keyboard and show it
                if (KeyboardSettings.layoutType == 1) {
                    currentKeyboard = new ComposingPanel(this, qwerty3KeyLayouts[KeyboardSettings.layoutIndex], keyboardHeight, 1);
                }
                if (KeyboardSettings.layoutType == 2) {
                    currentKeyboard = new ComposingPanel(this, alternateLayoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
                }
                if (KeyboardSettings.layoutType == 3) {
                    currentKeyboard = new ComposingPanel(this, shiftLayoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
                }
                if (KeyboardSettings.layoutType == 4) {
                    currentKeyboard = new ComposingPanel(this, extraLayoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            // The remaining codes are handled in a second switch, and its default commits a
            // character.
            default:

                switch (keyCode) {
                    // -99255 switches to sym_querty.
                    case -99255:

                        KeyboardSettings.keyTyped = true;
                        capsLocked = true;
                        currentKeyboard = new ComposingPanel(this, R.xml.sym_querty, keyboardHeight, 1);
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        return;
                    // -97890 switches to sym_querty1.
                    case -97890:
                        KeyboardSettings.keyTyped = true;
                        capsLocked = true;
                        currentKeyboard = new ComposingPanel(this, R.xml.sym_querty1, keyboardHeight, 1);
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        return;
                    // -972550 and -97255 both switch to sym_querty3.
                    case -972550:
                    case -97255:
                        KeyboardSettings.keyTyped = true;
                        capsLocked = true;
                        currentKeyboard = new ComposingPanel(this, R.xml.sym_querty3, keyboardHeight, 1);
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        return;

                    // -9789001 and -9789020 both switch to sym_querty2.
                    case -9789001:

                    case -9789020:
                        KeyboardSettings.keyTyped = true;
                        capsLocked = true;
                        currentKeyboard = new ComposingPanel(this, R.xml.sym_querty2, keyboardHeight, 1);
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        return;
                    // Shifted numeric layout per layoutType. As with -6003, layoutType 1 has no
                    // branch.
                    case -1763:
                        capsLocked = true;
                        KeyboardSettings.keyTyped = true;
                        if (KeyboardSettings.layoutType == 0) {
                            currentKeyboard = new ComposingPanel(this, R.xml.numeric_shift_querty, keyboardHeight, 1);
                        } else if (KeyboardSettings.layoutType == 2) {
                            currentKeyboard = new ComposingPanel(this, R.xml.layout3_numeric_shift_querty, keyboardHeight, 1);
                        } else if (KeyboardSettings.layoutType == 3) {
                            currentKeyboard = new ComposingPanel(this, R.xml.right_numeric_shift_querty, keyboardHeight, 1);
                        } else if (KeyboardSettings.layoutType == 4) {
                            currentKeyboard = new ComposingPanel(this, R.xml.left_numeric_shift_querty, keyboardHeight, 1);
                        }
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        autoCapitalize = false;
                        return;

                    // -1762 switches to sym_querty and turns off auto-capitalization.
                    case -1762:
                        KeyboardSettings.keyTyped = true;
                        capsLocked = true;
                        currentKeyboard = new ComposingPanel(this, R.xml.sym_querty, keyboardHeight, 1);
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        autoCapitalize = false;
                        return;
                    // Soft backspace, which hardware DEL also reaches through onKeyDown. It works
                    // only on a non-empty field. At the field's start, charAt(0) on the empty text
                    // before the cursor throws into the catch, and nothing is deleted.
                    case -5:
                        KeyboardSettings.keyTyped = true;
                        if (headerLayout2.getVisibility() == View.GONE) {
                            bottomBar.setVisibility(View.GONE);
                            headerLayout2.setVisibility(View.VISIBLE);
                        }
                        try {
                            if (ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length() >= 1) {
                                char charAt2 = ic.getTextBeforeCursor(1, 0).charAt(0);
                                // The first backspace after typing saves the whole text before the
                                // cursor for replacePendingWord. Later backspaces keep that first
                                // snapshot until a character key clears isSpellCheckPending.
                                if (!isSpellCheckPending) {
                                    isLayoutSwitched = true;
                                    composingText2 = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                                    isSpellCheckPending = true;
                                }
                                if (suggestionAdapter != null && frameContainer.getVisibility() == View.VISIBLE && currentText.length() > 0) {
                                    candidateListView.setVisibility(View.VISIBLE);
                                    emptyPanel.setVisibility(View.GONE);
                                    // The deleted character is dropped from currentText too, and
                                    // the filter is fed the shorter text.
                                    currentText = currentText.substring(0, currentText.length() - 1);
                                    suggestionAdapter.filter.filter(currentText);
                                }
                                // A letter is deleted as one character. Fields whose action is GO
                                // through DONE return at once. Otherwise, with no shift or caps
                                // lock and auto-caps on, reset() is called.
                                if (Character.isLetter(charAt2)) {
                                    ic.deleteSurroundingText(1, 0);
                                    // 1073742079 equals 0x400000FF, the same mask the Enter key
                                    // uses. It keeps the action bits and IME_FLAG_NO_ENTER_ACTION,
                                    // so a field with that flag set never matches 2 to 6.
                                    int i3 = getCurrentInputEditorInfo().imeOptions & 1073742079;
                                    if (i3 == 2 || i3 == 3 || i3 == 4 || i3 == 5 || i3 == 6) {
                                        return;
                                    }
                                    if (!shiftLocked && !capsLocked && KeyboardSettings.autoCapsEnabled) {
                                        ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                                        reset();
                                        return;
                                    }
                                    return;
                                } else if (Character.isHighSurrogate(ic.getTextBeforeCursor(2, 0).charAt(0))) {
                                    ic.deleteSurroundingText(2, 0);
                                    return;
                                } else {
                                    ic.deleteSurroundingText(1, 0);
                                    return;
                                }
                            }
                            return;
                        } catch (Exception e6) {
                            KeyboardSettings.needsKeyRedraw = true;
                            e6.printStackTrace();
                            return;
                        }
                    // Enter performs the field's editor action. Actions 2 to 6 are GO, SEARCH,
                    // SEND, NEXT and DONE. Any other value, including one with the no-enter-action
                    // flag, sends an ENTER key-down.
                    case -4:
                        KeyboardSettings.keyTyped = true;
                        if (headerLayout2.getVisibility() == View.GONE) {
                            bottomBar.setVisibility(View.GONE);
                            headerLayout2.setVisibility(View.VISIBLE);
                        }
                        int i = getCurrentInputEditorInfo().imeOptions & 0x400000FF;
                        if (i == 2) {
                            // For Go fields, while the search strip is active, the whole field text
                            // is opened as a web search in a new task instead of performing the
                            // editor action. Any open search activity is finished first.
                            if (KeyboardSettings.isSearchActive) {
                                Activity activity = SearchActivity.activeInstance;
                                if (activity != null) {
                                    activity.finish();
                                }
                                // The field text is percent-encoded with Uri.encode and appended
                                // as the search query.
                                String searchUrl = "http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=" + Uri.encode(getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString());


                                // This local intent hides the launchIntent field.
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from a service rather than an activity.
                                Intent launchIntent = new Intent("android.intent.action.VIEW");
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                launchIntent.setData(Uri.parse(searchUrl));
                                startActivity(launchIntent);
                                return;
                            }
                            ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                            return;
                        } else if (i == 3) {
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                            return;
                        } else if (i == 4) {
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                            return;
                        } else if (i == 5) {
                            ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                            return;
                        } else if (i != 6) {
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            // After a newline, auto-caps puts the caps layout back for the next
                            // line unless shift is locked. For example, a plain multi-line field
                            // starts the next line capitalized.
                            if (!shiftLocked) {
                                if (KeyboardSettings.autoCapsEnabled) {
                                    capsOn = false;
                                    autoCapitalize = true;
                                    currentWord = "";
                                    setSymbolKeyboard();
                                    return;
                                }
                                return;
                            }
                            return;
                        } else {
                            ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                            return;
                        }
                    // With auto-caps on, each shift press releases the lock and flips
                    // autoCapitalize. On loads the setSymbolKeyboard layout with capsOn false; off
                    // loads the unshifted layout with capsOn true. With auto-caps off,
                    // shiftLongPressed alternates presses: the first locks the shifted layout, the
                    // second unlocks it.
                    case -1:
                        KeyboardSettings.keyTyped = true;
                        if (KeyboardSettings.autoCapsEnabled) {
                            shiftLocked = false;
                            autoCapitalize = !autoCapitalize;
                            if (autoCapitalize) {
                                setSymbolKeyboard();
                                capsOn = false;
                                keyboardView.invalidateAllKeys();
                                return;
                            }
                            setUnshiftedKeyboard();
                            capsOn = true;
                            keyboardView.invalidateAllKeys();
                            return;
                        }
                        if (shiftLongPressed) {
                            shiftLongPressed = false;
                            setUnshiftedKeyboard();
                            autoCapitalize = false;
                            capsOn = true;
                            shiftLocked = false;
                            keyboardView.invalidateAllKeys();
                            return;
                        }
                        shiftLongPressed = true;
                        setShiftedKeyboard();
                        autoCapitalize = true;
                        capsOn = true;
                        shiftLocked = true;
                        return;
                    default:
                        // A pending candidateFlag makes this character start a new currentText.
                        if (candidateFlag) {
                            currentText = "";
                            candidateFlag = false;
                        }
                        // The cast keeps only the low 16 bits, so each code must be a single
                        // UTF-16 unit.
                        char c = (char) keyCode;
                        // Clearing this lets the next backspace take a fresh snapshot.
                        isSpellCheckPending = false;
                        // The letter is committed in upper case. If capsOn was false,
                        // ShowSuggestionsRunnable is posted after 0 ms, or after 800 ms for
                        // layoutType 1 without a lock. This path returns before the word tracking
                        // below, so currentWord and the strip are not updated for this letter.
                        if (Character.isLetter(c) && autoCapitalize) {
                            char upperCase = Character.toUpperCase(c);
                            ic.commitText(String.valueOf(upperCase), 1);

                            if (!capsOn) {
                                capsOn = true;
                                if (KeyboardSettings.layoutType == 1 && !shiftLocked) {
                                    doubleSpaceChangesToPeriod = false;
                                }
                                int i2 = doubleSpaceChangesToPeriod ? 0 : 800;
                                Handler handler = new Handler();
                                handler.postDelayed(new ShowSuggestionsRunnable(this), (long) i2);
                            }
                            if (suggestionAdapter != null && frameContainer.getVisibility() == View.VISIBLE) {
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(currentText);
                                sb2.append(upperCase);
                                currentText = sb2.toString();
                                suggestionAdapter.filter.filter(currentText);
                                return;
                            }
                            currentText = "";
                            return;
                        }

                        // Plain commit. currentText grows only while the template frame is visible
                        // and is otherwise emptied.
                        ic.commitText(String.valueOf(c), 1);
                        if (suggestionAdapter != null && frameContainer.getVisibility() == View.VISIBLE) {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(currentText);
                            sb3.append(c);
                            currentText = sb3.toString();
                            suggestionAdapter.filter.filter(currentText);
                        } else {
                            currentText = "";
                        }
                        // A typed '.' (46) in a field without an editor action turns auto-caps on,
                        // when the setting and autoSpaceAfterPeriod allow, so the next sentence
                        // starts uppercase.
                        int i3 = getCurrentInputEditorInfo().imeOptions & 0x400000FF;
                        if (i3 != 2 && i3 != 3 && i3 != 4 && i3 != 5 && i3 != 6 && keyCode == 46 && KeyboardSettings.autoCapsEnabled && autoSpaceAfterPeriod) {
                            autoCapitalize = true;
                            capsOn = false;
                            setSymbolKeyboard();
                        }
                        // currentWord is cleared, then rebuilt below from the text before the
                        // cursor.
                        currentWord = "";
                        CharSequence textBeforeCursor = ic.getTextBeforeCursor(Integer.MAX_VALUE, 0);
                        if (textBeforeCursor != null) {
                            String charSequence3 = textBeforeCursor.toString();
                            // Newline (10), '.' (46) and ',' end the word: no suggestion task runs
                            // and the header replaces the strip.
                            if (keyCode == 10 || keyCode == 46 || keyCode == ',') {
                                KeyboardSettings.keyTyped = true;
                                if (KeyboardSettings.suggestionsEnabled) {
                                    bottomBar.setVisibility(View.GONE);
                                    headerLayout2.setVisibility(View.VISIBLE);
                                }
                            } else if (keyCode == 32) {
                                if (KeyboardSettings.suggestionsEnabled) {
                                    String lowerCase = charSequence3.trim().toLowerCase();
                                    if (lowerCase.contains(" ")) {
                                        lowerCase = lowerCase.substring(lowerCase.lastIndexOf(" ") + 1);
                                    }
                                    currentWord = lowerCase;
                                    if (KeyboardSettings.shouldClearWord()) {
                                        currentWord = "";
                                    }
                                    currentWord = currentWord.trim();
                                }
                            } else {
                                KeyboardSettings.keyTyped = true;
                                if (charSequence3.contains(" ")) {
                                    charSequence3 = charSequence3.substring(charSequence3.lastIndexOf(" ") + 1);
                                }
                                currentWord = charSequence3;
                                currentWord = charSequence3.trim();
                                if (KeyboardSettings.suggestionsEnabled) {
                                    bottomBar.setVisibility(View.VISIBLE);
                                    headerLayout2.setVisibility(View.GONE);
                                }
                                if (currentWord.length() >= 1) {
                                    if (currentWord.length() <= 20) {
                                        SuggestionTask suggestionTask = new SuggestionTask();
                                        suggestionTask.execute(new Void[0]);
                                    } else {
                                        bottomBar.setVisibility(View.GONE);
                                        headerLayout2.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // A lowercase ASCII letter sets capsOn, so the next auto-capitalized
                        // letter does not post ShowSuggestionsRunnable again.
                        if (keyCode >= 'a' && keyCode <= 'z') {
                            capsOn = true;
                        }
                        return;
                }
        }

        // Only -2258, and -2259 when it did not move to the end, get here; every other case
        // returned earlier. Failures are ignored.
        try {
            getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            keyViewMap.clear();
        } catch (Exception e7) {
        }

    }

    // Stores this instance in the static inputService, which the suggestion listener reads.
    public SimpleIME() {
        inputService = this;
    }

    @Override
    public void onEvent(int i, Bundle bundle) {
    }

    @Override
    public void onBufferReceived(byte[] bArr) {
    }

    // Handles hardware keys. Back can close the keyboard view's popup, Enter is left to the app,
    // and DEL goes to the soft backspace while composingText holds text. Other keys, when
    // autoSpaceAfterPeriod is set, are turned into Unicode characters, which may combine with a
    // dead key, and sent to onKey.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first press, not auto-repeats, is offered to the view's handleBack. A
                // true result consumes the key.
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_ENTER:
                // Returning false leaves Enter unhandled, so the event goes on to the app.
                return false;
            case KeyEvent.KEYCODE_DEL:
                // Delete the last composed character if there is one
                if (composingText.length() > 0) {
                    // Keyboard.KEYCODE_DELETE is -5, so this runs the soft backspace branch.
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }

                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_SPACE:
                // Alt+Space types the word "android"

                if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    // Without Alt, or with no connection, space falls through to the Unicode path
                    // below and reaches onKey as 32.
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyPress(KeyEvent.KEYCODE_A);
                        sendKeyPress(KeyEvent.KEYCODE_N);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        sendKeyPress(KeyEvent.KEYCODE_R);
                        sendKeyPress(KeyEvent.KEYCODE_O);
                        sendKeyPress(KeyEvent.KEYCODE_I);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
        }

        if (autoSpaceAfterPeriod) {
            // handleKeyDown records shift and alt presses in the meta state, and getUnicodeChar
            // uses that state to pick the shifted character. adjustMetaAfterKeypress then drops
            // one-shot modifiers that this key used.
            lastKeyTime = MetaKeyKeyListener.handleKeyDown(lastKeyTime, keyCode, event);

            int unicodeChar = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(lastKeyTime));
            lastKeyTime = MetaKeyKeyListener.adjustMetaAfterKeypress(lastKeyTime);
            InputConnection ic = getCurrentInputConnection();
            boolean startInput = false;
            if (unicodeChar != 0 && ic != null) {
                // A dead key has the COMBINING_ACCENT bit set. Masking it leaves the accent
                // character.
                if ((unicodeChar & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    unicodeChar = unicodeChar & KeyCharacterMap.COMBINING_ACCENT_MASK;
                }

                // When the last stored character combines with this key, the pair becomes one
                // character and the stored one is dropped. For example, a combining acute accent
                // followed by e gives é.
                if (composingText.length() > 0) { // Try combining text with the previous character

                    char accent = composingText.charAt(composingText.length() - 1);
                    int composed = KeyEvent.getDeadChar(accent, unicodeChar);

                    if (composed != 0) {
                        unicodeChar = composed;
                        composingText.setLength(composingText.length() - 1);
                    }

                }

                // Keys with no Unicode value, such as arrows, skip this and go to super.
                onKey(unicodeChar, null);

                startInput = true;

            }

            if (startInput) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    // Passes a released Back key to an open SearchActivity while search is active. Once the action
    // is UP, the first test is also true, so the check comes down to a Back key-up.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (SearchActivity.activeInstance != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if ((event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0)
                         && event.getAction() == KeyEvent.ACTION_UP){
                    if (KeyboardSettings.isSearchActive)
                        SearchActivity.activeInstance.onBackPressed();
                }
            }
        }
        // Any hardware key-up stops the accelerometer listener and drops the backspace snapshot,
        // so replacePendingWord has nothing to restore afterwards.
        if (SearchHelper.listening) {
            SearchHelper.stopListening();
        }
        composingText2 = "";
        if (autoSpaceAfterPeriod) {
            // handleKeyUp releases shift and alt that were held down.
            lastKeyTime = MetaKeyKeyListener.handleKeyUp(lastKeyTime, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    // Runs on each soft key press: a hand-drawn preview, the click sound and haptic feedback, each
    // under its own setting.
    @Override
    public void onPress(int primaryCode) {
        // The preview follows keyPreview and the click sound keySound; vibration follows vibrate.
        {
            if (KeyboardSettings.keyPreview && canToggleOverlay) {
                // Previews are always turned off here; the preview is drawn by hand through
                // showKeyPreview, only for keys outside the list below.
                keyboardView.setPreviewEnabled(false);
                MyKeyboardView view = keyboardView;
                // Special keys get no preview
                if (primaryCode != -1 && primaryCode != -5 && primaryCode != -978903 && primaryCode != -4
                        && primaryCode != 32 && primaryCode != -2830 && primaryCode != -2831
                        && primaryCode != -6002 && primaryCode != -6003 && primaryCode != -1762
                        && primaryCode != -1763 && primaryCode != -1764 && primaryCode != -1765
                        && primaryCode != -97890 && primaryCode != -9789001 && primaryCode != -972550
                        && primaryCode != -978901 && primaryCode != -978902
                        && primaryCode != -9789020 && primaryCode != -99255 && primaryCode != -97255
                        && primaryCode != -2250 && primaryCode != -2251 && primaryCode != -2252
                        && primaryCode != -2264 && primaryCode != -2253 && primaryCode != -2254
                        && primaryCode != -2255 && primaryCode != -2256 && primaryCode != -2257
                        && primaryCode != -2258 && primaryCode != -2259 && primaryCode != -2260
                        && primaryCode != -2261 && primaryCode != -2262 && primaryCode != -2263) {
                    // A preview is shown for every key whose first code matches, so a code that
                    // appears on several keys previews each of them.
                    List<Keyboard.Key> keys = view.keys;
                    if (keys != null) {
                        try {
                            for (Keyboard.Key key : keys) {
                                if (key.codes[0] == primaryCode) {
                                    view.showKeyPreview(key);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                keyboardView.setPreviewEnabled(false);
            }
            if (KeyboardSettings.keySound) {
                int soundEffect;
                // A sound effect for the space, delete and return keys, and the standard click for
                // the rest.
                switch (primaryCode) {
                    case 32:
                        soundEffect = AudioManager.FX_KEYPRESS_SPACEBAR;
                        break;
                    case -5:
                        soundEffect = AudioManager.FX_KEYPRESS_DELETE;
                        break;
                    case -4:
                        soundEffect = AudioManager.FX_KEYPRESS_RETURN;
                        break;
                    default:
                        soundEffect = AudioManager.FX_KEYPRESS_STANDARD;
                        break;
                }

                // playSoundEffect takes a volume between 0 and 1 here, so soundVolume must stay in
                // that range.
                audioManager.playSoundEffect(soundEffect, KeyboardSettings.soundVolume);
            }
        }
        // FLAG_IGNORE_GLOBAL_SETTING makes the tap vibrate even when the system haptic setting is
        // off, so only the keyboard's own vibrate flag decides.
        if (KeyboardSettings.vibrate) {
            KeyboardView view = keyboardView;
            if (view != null)
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    // On each input start, the meta state is reset for new input, an accelerometer listener is
    // registered, and the whole input view is rebuilt.
    @Override
    public void onStartInputView(EditorInfo textView, boolean z) {
        super.onStartInputView(textView, z);
        if (!z) {
            lastKeyTime = 0;
        }
        SearchHelper.context = this;
        // Whether an accelerometer exists is looked up once per process and kept in the shared
        // Boolean.
        if (SearchHelper.hasAccelerometer == null) {
            try {
                SearchHelper.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                SearchHelper.hasAccelerometer = SearchHelper.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() > 0;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (SearchHelper.hasAccelerometer) {
            SearchHelper.sensorManager = (SensorManager) SearchHelper.context.getSystemService(Context.SENSOR_SERVICE);
            SensorManager sensorVar = SearchHelper.sensorManager;
            List<Sensor> sensorList = sensorVar.getSensorList(Sensor.TYPE_ACCELEROMETER);
            if (sensorList.size() > 0) {
                try {
                    Sensor sensor = sensorList.get(0);
                    // listening holds registerListener's result. onFinishInput, onKeyUp and
                    // onDestroy stop the listener when it is set.
                    SearchHelper.listening = SearchHelper.sensorManager.registerListener(SearchHelper.listener, sensor, SensorManager.SENSOR_DELAY_GAME);
                    SearchHelper.ime = this;
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
        // The view is rebuilt on every input start, so settings changes apply to the next field
        // focused.
        setInputView(onCreateInputView());
    }

    // Switches the bar from spinning to a 0 to 10 scale, which onRmsChanged fills.
    @Override
    public void onBeginningOfSpeech() {
        loadingBar.setIndeterminate(false);
        loadingBar.setMax(10);
    }

    // The bar spins while results are pending, and the mic toggle goes back to off.
    @Override
    public void onEndOfSpeech() {
        loadingBar.setIndeterminate(true);
        micButton.setChecked(false);
    }

    // Loads the capson layout for the current type and index, attaches it, and gives shift keys
    // altIcon, so a shifted keyboard shows a different shift icon. It also clears autoCapitalize,
    // so callers that want auto-caps set it afterwards. A layoutType outside 0 to 4 leaves
    // currentKeyboard as it was.
    public void setShiftedKeyboard() {
        shiftActive = true;

        autoCapitalize = false;

        if (KeyboardSettings.layoutType == 0) {
            currentKeyboard = new ComposingPanel(this, capsOnLayoutIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 1) {
            currentKeyboard = new ComposingPanel(this, capsShiftLayoutIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 2) {
            currentKeyboard = new ComposingPanel(this, capsOnLayouts[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 3) {
            currentKeyboard = new ComposingPanel(this, capsOnLayouts2[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 4) {
            currentKeyboard = new ComposingPanel(this, capsOnLayoutsAlt[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }

        List<Keyboard.Key> keys = currentKeyboard.getKeys();
        for (Keyboard.Key key : keys) {
            try {
                Drawable drawable = null;
                // Nothing here throws a NumberFormatException, so that handler never runs.
                switch (key.codes[0]) {
                    case -978903:
                        drawable = altIcon;
                        break;
                    case -2264:
                        drawable = deleteIcon;
                        break;
                    case -1:
                        shiftActive = true;
                        drawable = altIcon;
                        break;
                    case -5:
                        drawable = deleteIcon;
                        break;
                    case -4:
                        drawable = enterIcon;
                        break;
                    case 32:
                        drawable = spaceIcon;
                        break;
                    default:
                        // Keys without a theme icon keep the icon from their XML.
                        continue;
                }
                key.icon = drawable;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    // Builds the base layout for the current type and index without attaching it. The caller calls
    // keyboardView.setKeyboard.
    public void createKeyboard() {
        {
            if (KeyboardSettings.layoutType == 0) {
                currentKeyboard = new ComposingPanel(this, layoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            } else if (KeyboardSettings.layoutType == 1) {
                currentKeyboard = new ComposingPanel(this, qwerty3KeyLayouts[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            } else if (KeyboardSettings.layoutType == 2) {
                currentKeyboard = new ComposingPanel(this, alternateLayoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            } else if (KeyboardSettings.layoutType == 3) {
                currentKeyboard = new ComposingPanel(this, shiftLayoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            } else if (KeyboardSettings.layoutType == 4) {
                currentKeyboard = new ComposingPanel(this, extraLayoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            }
        }
    }

    // Loads the base layout for the current type and index and attaches it. The loop gives shift
    // keys altIcon, but updateKeyIcons then replaces it with shiftIcon, so the unshifted keyboard
    // ends with shiftIcon.
    public final void setUnshiftedKeyboard() {
        shiftActive = false;
        if (KeyboardSettings.layoutType == 0) {
            currentKeyboard = new ComposingPanel(this, layoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 1) {
            currentKeyboard = new ComposingPanel(this, qwerty3KeyLayouts[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 2) {
            currentKeyboard = new ComposingPanel(this, alternateLayoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 3) {
            currentKeyboard = new ComposingPanel(this, shiftLayoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 4) {
            currentKeyboard = new ComposingPanel(this, extraLayoutXmlIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }
        List<Keyboard.Key> keys = currentKeyboard.getKeys();
        for (Keyboard.Key key : keys) {
            try {
                Drawable drawable = null;
                switch (key.codes[0]) {
                    case -978903:
                        drawable = altIcon;
                        break;
                    case -2264:
                        drawable = deleteIcon;
                        break;
                    case -1:
                        shiftActive = false;
                        drawable = altIcon;
                        break;
                    case -5:
                        drawable = deleteIcon;
                        break;
                    case -4:
                        drawable = enterIcon;
                        break;
                    case 32:
                        drawable = spaceIcon;
                        break;
                    default:
                        continue;
                }
                key.icon = drawable;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        updateKeyIcons();
        keyboardView.invalidateAllKeys();
    }

    // Loads the caps_ layout for the current type and index. Callers pair it with autoCapitalize
    // true and capsOn false. Shift keys get altIcon, and updateKeyIcons is not called here.
    public final void setSymbolKeyboard() {
        shiftActive = false;
        if (KeyboardSettings.layoutType == 0) {
            currentKeyboard = new ComposingPanel(this, capsLayoutsCopy[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 1) {
            currentKeyboard = new ComposingPanel(this, capsLayoutIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 2) {
            currentKeyboard = new ComposingPanel(this, capsLayouts[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 3) {
            currentKeyboard = new ComposingPanel(this, capsLayouts2[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 4) {
            currentKeyboard = new ComposingPanel(this, capsLayoutsBackup[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }
        List<Keyboard.Key> keys = currentKeyboard.getKeys();
        for (Keyboard.Key key : keys) {
            try {
                Drawable drawable = null;
                switch (key.codes[0]) {
                    case -978903:
                        drawable = altIcon;
                        break;
                    case -2264:
                        drawable = deleteIcon;
                        break;
                    case -1:
                        shiftActive = false;
                        drawable = altIcon;
                        break;
                    case -5:
                        drawable = deleteIcon;
                        break;
                    case -4:
                        drawable = enterIcon;
                        break;
                    case 32:
                        drawable = spaceIcon;
                        break;
                    default:
                        continue;
                }
                key.icon = drawable;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    public final void reset() {}

    // Wires the emoji panel's category, delete and tab buttons. Each listener gets the theme
    // number. Views are looked up in emojiView, so this must run after it is inflated.
    public final void bindEmojiTabs(int idx) {
        emojiView.findViewById(R.id.btn_emo).setOnClickListener(new CategoryClick(this, idx));
        emojiView.findViewById(R.id.emo_tab_1_delete).setOnClickListener(new DeleteWordClick(this));
        emojiView.findViewById(R.id.emo_tab_1_flower).setOnClickListener(new FlGridClick(this, idx));
        emojiView.findViewById(R.id.emo_tab_1_car).setOnClickListener(new TrGridClick(this, idx));
        emojiView.findViewById(R.id.emo_tab_1_symbol).setOnClickListener(new SyGridClick(this, idx));
        emojiView.findViewById(R.id.emo_tab_1_bell).setOnClickListener(new FgGridClick(this, idx));
        emojiView.findViewById(R.id.emo_tab_1_people).setOnClickListener(new GridRefreshClick(this, idx));
    }

    // Puts the theme icons on currentKeyboard's keys by first code: shiftIcon on both shift codes,
    // deleteIcon on -5 and -2264, enterIcon on -4 and spaceIcon on 32. It does not redraw; callers
    // call invalidateAllKeys afterwards.
    public void updateKeyIcons() {
        List<Keyboard.Key> keys = currentKeyboard.getKeys();
        for (Keyboard.Key key : keys) {
            Drawable drawable = null;
            int keyCode = key.codes[0];
            switch (keyCode) {
                case -978903:
                    drawable = shiftIcon;
                    break;
                case -2264:
                case -5:
                    drawable = deleteIcon;
                    break;
                case -4:
                    drawable = enterIcon;
                    break;
                case -1:
                    drawable = shiftIcon;
                    break;
                case 32:
                    drawable = spaceIcon;
                    break;
                default:
                    continue;
            }
            key.icon = drawable;
        }
    }


    // Builds a new 8-column grid of 133 entries, which fills 17 rows with 5 in the last. It is
    // sized to the keyboard height minus emojiHeightOffset. The old grid is removed first. The
    // caller adds the new grid to keyboardContainer.
    public void populateEmojiGrid() {
        composingWords = null;
        composingWords = new ArrayList<>();

        for (int i = 1; i <= 133; i++) {
            composingWords.add("emoji" + i);
        }

        keyboardContainer.removeView(emojiGrid);
        emojiGrid = null;

        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        emojiGrid.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - emojiHeightOffset);
        emojiGrid.setLayoutParams(param);
        activeSearch = new EmojiAdapter(getApplicationContext(), composingWords, 0);
        emojiGrid.setAdapter(activeSearch);
    }

    // Sends a full press, key-down then key-up. The connection must be non-null; the Alt+Space
    // caller checks this.
    public final void sendKeyPress(int keyCode) {
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    // Replaces suggestionWords with every suggestion from every result, lowercased. For example,
    // results "Hello" and "help" give ["hello", "help"]. onPostExecute merges whatever the list
    // holds when it runs.
    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
        suggestionWords.clear();
        final StringBuilder sb = new StringBuilder();
        for (SuggestionsInfo result : results) {
            int max = result.getSuggestionsCount();
            for (int j = 0; j < max; j++) {
                sb.append(result.getSuggestionAt(j)).append(",");
                if (result.getSuggestionAt(j).length() > 0 && result.getSuggestionAt(j) != null) {
                    suggestionWords.add(result.getSuggestionAt(j).toLowerCase());
                }
            }
        }
    }

    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {

    }
    // Writes the backspace snapshot or picked word back into the field. It needs a non-empty
    // composingText2 and a field containing a space. Up to the field's length is deleted before
    // the cursor. When isLayoutSwitched is set, the snapshot replaces all of it: "good morni" with
    // snapshot "good morning" becomes "good morning". Otherwise the text up to the last space is
    // kept and the word appended.
    public void replacePendingWord(float f) {
        if (!composingText2.equals("")) {
            try {
                CharSequence fieldText = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                if (!fieldText.toString().contains(" ")) {
                    return;
                }
                CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                getCurrentInputConnection().deleteSurroundingText(fieldText.toString().length(), 0);
                String newText = textBeforeCursor.toString().contains(" ") && !isLayoutSwitched ? textBeforeCursor.toString().substring(0, textBeforeCursor.toString().lastIndexOf(" ")) + " " + composingText2 : composingText2;
                getCurrentInputConnection().commitText(newText, 1);
                isLayoutSwitched = false;
                composingText2 = "";
                isSpellCheckPending = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Every gridType gets the same work; a tab whose tag matches tabPosition gets its
    // pressed icon and the rest get unpressed ones. Tags must be numeric strings that are valid
    // indexes into both icon arrays.
    public void highlightTab(int tabPosition, int gridType) {
        try {
            int imageIcon, pos3;
            for (ImageButton btn : emojiTabs) {
                // Example: tabPosition 2 gives the button tagged "2" pressedTabIcons[2], and every
                // other button gets unpressedTabIcons at its own tag. A null or non-numeric tag
                // throws NumberFormatException, which ends the loop at that button.
                pos3 = Integer.parseInt((String) btn.getTag());
                imageIcon = pos3 == tabPosition ? pressedTabIcons[tabPosition] : unpressedTabIcons[pos3];
                btn.setBackgroundResource(imageIcon);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    // Reloads the background picture each time the framework decides whether to show the view, so
    // a newly saved picture appears without a rebuild.
    @Override
    public boolean onEvaluateInputViewShown() {
        Bitmap decodeFile;
        if (emojiView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                decodeFile = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image.png");
            } else {
                decodeFile = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image_land.png");
            }
            if (decodeFile != null) {
                backgroundLayout.setBackgroundDrawable(new BitmapDrawable(decodeFile));
            }
        }
        return super.onEvaluateInputViewShown();
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // The shake listener that onStartInputView registers stops with the input.
        if (SearchHelper.listening) {
            SearchHelper.stopListening();
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    // Fetches suggestions for currentWord. onPreExecute blanks the strip on the UI thread.
    // doInBackground asks the spell checker and the dictionary on a background thread, using
    // shared fields. onPostExecute merges the results into addedWords and shows them. execute()
    // runs tasks one after another on AsyncTask's serial executor.
    @SuppressLint("StaticFieldLeak")
    public class SuggestionTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            // A single empty entry shows a blank strip while loading.
            ArrayList<String> loadingCloud = new ArrayList<>();
            loadingCloud.add("");
            suggestionList2.setAdapter(new SuggestionAdapter(getApplicationContext(), loadingCloud, currentTabIndex, suggestionList2.getWidth()));

            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... arg0) {
            try {
                // Only English layouts 0 to 2 ask the spell checker, lowercased when
                // lowerCaseSuggestions says so. The answer arrives later through onGetSuggestions.
                if (!currentWord.equals("")) {
                    if (KeyboardSettings.lowerCaseSuggestions()) {
                        if (KeyboardSettings.layoutIndex == 0 || KeyboardSettings.layoutIndex == 1 || KeyboardSettings.layoutIndex == 2) {
                            if (KeyboardSettings.spellCheckEnabled) {
                                spellChecker.getSuggestions(new TextInfo(currentWord.trim().toLowerCase()), 5);
                            }
                        }
                    } else {
                        if (KeyboardSettings.layoutIndex == 0 || KeyboardSettings.layoutIndex == 1 || KeyboardSettings.layoutIndex == 2) {
                            if (KeyboardSettings.spellCheckEnabled) {
                                spellChecker.getSuggestions(new TextInfo(currentWord.trim()), 5);
                            }
                        }
                    }
                    // With suggestions off the word is cleared, so onPostExecute shows the blank
                    // strip.
                    if (!KeyboardSettings.suggestionsEnabled) {
                        currentWord = "";
                    }
                    // Dictionary lookup needs two or more characters. A one-character word leaves
                    // addedWords as it was.
                    if (currentWord.length() > 1) {
                        addedWords = KeyboardSettings.findWords(currentWord);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            try {
                // Three cases: no word shows a blank strip; no dictionary matches shows spell
                // suggestions or the word with "Touch to add"; otherwise the matches are merged.
                if (currentWord.equals("")) {
                    ArrayList<String> loadingCloud = new ArrayList<>();
                    loadingCloud.add("");
                    suggestionList2.setAdapter(new SuggestionAdapter(getApplicationContext(), loadingCloud, currentTabIndex, suggestionList2.getWidth()));
                    suggestionWords.clear();
                } else if (addedWords.size() < 1) {
                    addedWords = new ArrayList<>();
                    int mode = KeyboardSettings.layoutIndex;
                    // Layouts 0 and 1 qualify outright, and layout 2 only with suggestions
                    // enabled.
                    if (mode == 0 || mode == 1 || (mode == 2 && KeyboardSettings.suggestionsEnabled)) {
                        // Two or more spell suggestions are listed, the typed word is removed, and
                        // the quoted word goes first. For example, "helo" with ["hello", "help"]
                        // gives ["\"helo\"", "hello", "help"]. Tapping the quoted word saves it.
                        if (suggestionWords.size() >= 2) {
                            for (int i = 0; i < suggestionWords.size(); i++) {
                                if (suggestionWords.get(i).length() > 0) {
                                    addedWords.add(suggestionWords.get(i));
                                }
                            }
                            addedWords.remove(currentWord.toLowerCase());
                            addedWords.add(0, "\"" + currentWord.toLowerCase() + "\"");
                        } else {
                            addedWords.add(currentWord.toLowerCase());
                            addedWords.add("Touch to add");
                        }
                    } else {
                        addedWords.add(currentWord.toLowerCase());
                        addedWords.add("Touch to add");
                    }
                    suggestionList2.setAdapter(new SuggestionAdapter(getApplicationContext(), addedWords, currentTabIndex, suggestionList2.getWidth()));

                } else {
                    try {
                        // When the typed word is among the matches, duplicates are dropped through
                        // a HashSet and the rest sorted by length. For example, ["cats", "cat",
                        // "cat"] becomes ["cat", "cats"].
                        if (addedWords.contains(currentWord.toLowerCase())) {
                            HashSet hs = new HashSet(addedWords);
                            addedWords.clear();
                            addedWords.addAll(hs);
                            Collections.sort(addedWords, new LengthComparator());

                            if (KeyboardSettings.emojiSuggestionsEnabled()) {
                                // Each keyword present gets its linked entry inserted right after
                                // it, unless that entry is already listed. KeyDataHolder.keywords
                                // and linkedWords must line up by position.
                                for (int i = 0; i < KeyDataHolder.keywords.size(); i++) {
                                    String currentEmoji = KeyDataHolder.keywords.get(i);
                                    if (addedWords.contains(currentEmoji)) {
                                        int emojiIndex = addedWords.indexOf(currentEmoji);
                                        if (!addedWords.contains(KeyDataHolder.linkedWords.get(i))) {
                                            addedWords.add(emojiIndex + 1, KeyDataHolder.linkedWords.get(i));
                                        }
                                    }
                                }
                            }

                            if (KeyboardSettings.layoutIndex == 0 || KeyboardSettings.layoutIndex == 1 || KeyboardSettings.layoutIndex == 2) {
                                if (KeyboardSettings.suggestionsEnabled) {
                                    if (suggestionWords.size() >= 2) {
                                        // This removes the word as typed. A capitalized "Cat" does
                                        // not match a lowercase "cat" entry, so the entry stays.
                                        addedWords.remove(currentWord);
                                        // Suggestions are inserted from index 1 in spell-checker
                                        // order, leaving index 0 in place, or from index 0 when
                                        // the removal emptied the list.
                                        int currentPosition = Math.min(1, addedWords.size());
                                        for (int i = 0; i < suggestionWords.size(); i++) {
                                            if (suggestionWords.get(i).length() > 0) {
                                                addedWords.add(currentPosition, suggestionWords.get(i));
                                                currentPosition++;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Here the typed word is not among the matches. After deduping and
                            // sorting, spell suggestions go in from position 1 and the quoted word
                            // goes first. addedWords has at least one entry in this branch, so
                            // inserting at 1 is in range.
                            HashSet hs = new HashSet(addedWords);
                            addedWords.clear();
                            addedWords.addAll(hs);
                            Collections.sort(addedWords, new LengthComparator());
                            try {
                                if (KeyboardSettings.layoutIndex == 0 || KeyboardSettings.layoutIndex == 1 || KeyboardSettings.layoutIndex == 2) {
                                    if (KeyboardSettings.suggestionsEnabled) {
                                        if (suggestionWords.size() >= 2) {
                                            int currentPosition = 1;
                                            for (int i = 0; i < suggestionWords.size(); i++) {
                                                if (suggestionWords.get(i).length() > 0) {
                                                    addedWords.add(currentPosition, suggestionWords.get(i));
                                                    currentPosition++;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            addedWords.add(0, "\"" + currentWord.toLowerCase() + "\"");

                            suggestionList2.setAdapter(new SuggestionAdapter(getApplicationContext(), addedWords, currentTabIndex, suggestionList2.getWidth()));
                        }
                    } catch (Exception e) {
                        // A failure sets addedWords to null, so the adapter update below is
                        // skipped.
                        addedWords = null;
                    }
                    if (addedWords != null) {
                        suggestionList2.setAdapter(new SuggestionAdapter(getApplicationContext(), addedWords, currentTabIndex, suggestionList2.getWidth()));
                    }
                }

                super.onPostExecute(result);

            } catch (Exception e) {
                // Any other failure clears the word and puts the header back in place of the
                // strip.
                currentWord = "";
                bottomBar.setVisibility(View.GONE);
                headerLayout2.setVisibility(View.VISIBLE);

            }
        }
    }

    // Commits the first recognition result, or an empty string when there is none. It also resets
    // the hint and the mic background.
    @SuppressLint("SetTextI18n")
    @Override
    public void onResults(final Bundle results) {
        ArrayList<String> suggestionsByEngine = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        Iterator<String> it = suggestionsByEngine.iterator();
        String text = "";
        if (it.hasNext()) {
            text = it.next();
        }
        micHint.setText("Tap Mic & Speak");
        micButton.setBackgroundResource(R.drawable.speak_press);
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    // The level is cut to an int on the 0 to 10 bar, and the progress bar holds it within that
    // range. For example, 6.7 shows as 6.
    @Override
    public void onRmsChanged(final float rmsdB) {
        loadingBar.setProgress((int) rmsdB);
    }

    @Override
    public void onReadyForSpeech(final Bundle params) {
    }

    // Each key release schedules the shared DelayedRelease runnable 22 ms later on this thread's
    // looper.
    @Override
    public void onRelease(int primaryCode) {
        new Handler().postDelayed(DelayedRelease.INSTANCE, 22);
    }
}
