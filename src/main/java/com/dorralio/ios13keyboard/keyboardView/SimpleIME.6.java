package com.dorralio.ios13keyboard.keyboardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dorralio.ios13keyboard.R;

import app.ime.core.adapter.LanguageAdapter;
import app.keys.ComposingPanel;
import app.keys.KeyClickListener;
import app.ime.core.settings.ImeCallback;
import app.ime.core.settings.KeyboardSettings;
import app.ime.core.settings.SearchHelper;
import app.ime.core.tasks.DictionaryImportTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint({"NewApi", "WrongConstant", "StaticFieldLeak"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeCallback, SpellCheckerSession.SpellCheckerSessionListener {
    public static boolean canToggleOverlay = true;
    public static FrameLayout frameContainer;

    public static MyKeyboardView keyboardView;
    public static boolean candidateFlag;
    public static String currentText = "";
    public Map<Keyboard.Key, View> keyViewMap; //Key and KEyView
    public View.OnClickListener clickListener = new KeyClickListener(this);
    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;

    public boolean flagged = false;
    public boolean autoCapitalize = false;
    public boolean capsOn = false;
    public boolean capsLocked = false;
    public boolean flagD = false;
    public int currentTabIndex = 0;
    public GridView emojiGrid = null;
    public ArrayList<String> suggestionList = null;
    public int keyboardHeight = 0;
    public boolean flagY = false;
    public boolean hasPendingWord = false;
    public String composingText2 = "";
    public boolean isSpellCheckPending = false;
    public boolean autoSpaceAfterPeriod = true;
    public boolean isLayoutSwitched = false;
    public Drawable shiftIcon;
    public Drawable altIcon;
    public Drawable spaceIcon;
    public Drawable enterIcon;
    public Drawable deleteIcon;

    public View emojiView;
    public RelativeLayout backgroundLayout;
    public int emojiHeightOffset;
    public ToggleButton micButton;
    public TextView micHint;
    public LinearLayout headerLayout;
    public LinearLayout clipboardPanel;
    public ComposingPanel currentKeyboard;
    public RelativeLayout candidateLayout;
    public RelativeLayout keyboardContainer;
    public ListView listView;

    public SpellCheckerSession spellChecker;
    public ArrayList<String> suggestionWords = new ArrayList<>();
    public boolean isSpellChecking = false;

    // Orders strings by length, then alphabetically
    public static class LengthComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            String sa = (String) a;
            String sb = (String) b;
            return sa.length() > sb.length() ? 1 : sa.length() < sb.length() ? -1 : sa.compareTo(sb);
        }
    }

    public void refreshKeyboardView() {
        int keyboardLayout = KeyboardSettings.layoutType;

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
                // A caret at the start of the field returns an empty sequence, so charAt(0)
                // throws; the catch below then treats that as start of input and turns
                // auto-capitalization on.
                CharSequence charSeq = getCurrentInputConnection().getTextBeforeCursor(1, 0);
                char lastChar = charSeq.charAt(0);

                if (Character.isLetter(lastChar) && Character.isUpperCase(lastChar)) {
                    if (KeyboardSettings.autoCapEnabled) {
                        capsOn = false;
                        autoCapitalize = false;
                        // Key code -1 is the shift code used by the icon loop in
                        // onCreateInputView; caps flags are cleared first, so this simulated press
                        // starts from a known unshifted state.
                        onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                }
            }
        } catch (Exception e) {
            // Reached when there is no connection or no character before the cursor; flagY already
            // forced caps on above, so only the non-flagY path needs the start-of-input state.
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
            // This local hides the keyboardHeight field and is not read again in this block.
            int keyboardHeight = KeyboardSettings.savedHeight;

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
            clipboardPanel.setVisibility(View.GONE);
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint({"InflateParams", "UseCompatLoadingForDrawables", "CommitPrefEdits"})
    @Override
    public View onCreateInputView() {
        new ArrayList<>();
        // These static and instance flags are reset on every view creation, because the service
        // can outlive a view and build a new one.
        canToggleOverlay = true;
        candidateFlag = false;

        // Calculate keyboard height based on orientation and settings
        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int orientation = getResources().getConfiguration().orientation;

        // A saved height of -1 means none is stored. The default is a third of the screen height
        // in portrait and half in landscape, so a 1920 px tall portrait display gives 640 px.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            int portraitHeight = KeyboardSettings.portraitHeight;
            if (portraitHeight == -1) { // Not set yet
                portraitHeight = (metrics.heightPixels) / 3;
            }
            keyboardHeight = portraitHeight;
        } else {
            int landscapeHeight = KeyboardSettings.landscapeHeight;
            if (landscapeHeight == -1) { // Not set yet
                landscapeHeight = (metrics.heightPixels) / 2;
                // Only the landscape default is written back to keyboardHeightSetting; the
                // portrait default is not stored anywhere.
                KeyboardSettings.keyboardHeightSetting = landscapeHeight;
            }
            keyboardHeight = landscapeHeight;
        }

        emojiHeightOffset = KeyboardSettings.toPixels(getApplicationContext(), 40);
        autoSpaceAfterPeriod = true;
        isSpellChecking = false;
        flagD = false;
        isLayoutSwitched = false;
        isSpellCheckPending = false;
        composingText2 = "";
        KeyboardSettings.keyboardReady = true;
        hasPendingWord = false;
        currentText = "";

        if (this.preferences == null) {
            this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }

        // A fresh editor is created each time; edits made through it take effect only when apply
        // or commit is called, as in the spell checker fallback below.
        this.prefsEditor = this.preferences.edit();

        // Create initial keyboard
        createKeyboard();

        // KEYBOARD NUMBER
        int themeNo = this.preferences.getInt("theme_no", 0);
        // Preferences are loaded after theme_no is read, so themeNo is taken from
        // SharedPreferences directly, not from KeyboardSettings.
        KeyboardSettings.loadPreferences(getApplicationContext());
        currentTabIndex = themeNo;
        KeyboardSettings.themeNo = themeNo;


        // The dictionary is imported only when no words are loaded yet. Its file name drops
        // everything from the first "(" or, failing that, the first "." onward, so "English(US)"
        // and "English.txt" both resolve to dictionaries/English.txt.
        if (KeyboardSettings.dictionaryWords.size() < 1) {
            try {
                String dictName = KeyboardSettings.dictionaryName;
                if (dictName.contains("(")) {
                    int idx = dictName.indexOf("(");
                    dictName = dictName.substring(0, idx);
                } else if (dictName.contains(".")) {
                    int idx = dictName.indexOf(".");
                    dictName = dictName.substring(0, idx);
                }
                File dictFile = new File(KeyboardSettings.dataDir + "/dictionaries/" + dictName + ".txt");
                if (dictFile.exists()) {
                    DictionaryImportTask importTask = new DictionaryImportTask(getApplicationContext());
                    // The import runs as an async task, so the word list can still be empty while
                    // this method finishes.
                    importTask.execute(new File[]{dictFile});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Initialize spell checker if enabled
        if (KeyboardSettings.spellCheckEnabled) {
            try {
                TextServicesManager tsm = (TextServicesManager) getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE);
                spellChecker = tsm.newSpellCheckerSession(null, Locale.ENGLISH, this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Test the spell checker; disable spell checking if it is unavailable
        try {
            if (KeyboardSettings.spellCheckEnabled) {
                int layout = KeyboardSettings.layoutType;
                if (layout == 0 || layout == 1 || layout == 2) {
                    spellChecker.getSuggestions(new TextInfo("hello"), 5);
                    // The list is cleared right after the request, so the answer to the probe does
                    // not stay as a suggestion.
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

        keyViewMap = new HashMap<>();
        this.flagged = false;

        KeyboardSettings.attachService(this);
        this.capsLocked = false;

        // Every case does the same wiring with a different layout. A themeNo outside 0 to 11
        // leaves emojiView and the layout fields unset, and later steps then fail on null.
        switch (themeNo) {
            case 0:
                autoCapitalize = false;
                emojiView = this.getLayoutInflater().inflate(R.layout.my_keyboard_00, null);

                headerLayout = this.emojiView.findViewById(R.id.rlHeaderText);
                backgroundLayout = this.emojiView.findViewById(R.id.contents);
                keyboardContainer = this.emojiView.findViewById(R.id.contents1);
                clipboardPanel = this.emojiView.findViewById(R.id.keyboardLayout);
                keyboardView = (MyKeyboardView) this.emojiView.findViewById(R.id.keyboard);
                // initViews and bindEmojiTabs run after the container fields are assigned, since
                // they may use them.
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
                // Only the first code of each key picks its icon. Both -5 and -2264 get the delete
                // icon, and both -1 and -978903 get the shift icon.
                switch (Integer.parseInt(String.valueOf(key.codes[0]))) {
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

        // An empty BitmapDrawable makes the key area transparent, so the image set on
        // backgroundLayout shows through.
        keyboardView.setBackgroundDrawable(new BitmapDrawable());

        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();
// Keep a shared reference to the input view
        KeyboardSettings.inputView = emojiView;

        return emojiView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any open search helper is closed when the service is destroyed.
        if (SearchHelper.isActive) {
            SearchHelper.close();
        }

        composingText2 = "";
    }

    @Override
    public void onError(int errorCode) {
        // Each recognizer error code maps to a fixed index in suggestionList, and unknown codes
        // fall back to index 9. The list must therefore hold at least 10 messages before any error
        // arrives, or get() throws.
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
        // Every error ends listening in the UI: the mic toggle is reset to off with its idle
        // background.
        this.micButton.setChecked(false);
        this.micButton.setBackgroundResource(R.drawable.speak_press);
    }

}
