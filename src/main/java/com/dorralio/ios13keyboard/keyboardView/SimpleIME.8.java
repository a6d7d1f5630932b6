package com.dorralio.ios13keyboard.keyboardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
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
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.text.method.MetaKeyKeyListener;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;
import app.adapter.EmojiAdapter;
import app.util.ImeCallback;
import app.util.KeyboardSettings;
import app.util.SearchHelper;
import app.keys.CategoryClick;
import app.keys.FlGridClick;
import app.keys.TrGridClick;
import app.keys.GridRefreshClick;
import app.keys.SyGridClick;
import app.keys.DeleteWordClick;
import app.keys.FgGridClick;
import app.keys.KeyClickListener;
import app.keys.ComposingPanel;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.SearchActivity;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@SuppressLint({"NewApi", "WrongConstant", "StaticFieldLeak"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeCallback, SpellCheckerSession.SpellCheckerSessionListener {

    public static boolean canToggleOverlay = true;

    public static MyKeyboardView keyboardView;

    public View emojiView;

    public GridView emojiGrid;

    public ListView listView;

    public RelativeLayout containerLayout, backgroundLayout,keyboardContainer;

    public AudioManager audioManager;

    public ProgressBar loadingBar;

    public ToggleButton micButton;

    public ComposingPanel currentKeyboard;

    public static InputMethodService inputService;

    public static boolean shiftActive;

    public EmojiAdapter activeSearch = null;

    public ArrayList<ImageButton> emojiTabs = new ArrayList<>();

    public boolean autoCapitalize = false, capsOn = false;
    public Drawable shiftIcon, deleteIcon, enterIcon, altIcon, spaceIcon;

    public ArrayList<String> composingWords = new ArrayList<>();
    
    public int keyboardHeight = 0;

    public final StringBuilder composingText = new StringBuilder();

    public SimpleIME() {
        inputService = this;
    }

    public int emojiHeightOffset;
    
    public long lastKeyTime;

    public String composingText2 = "";

    public ArrayList<String> suggestionWords = new ArrayList<>();

    public boolean isSpellCheckPending = false, autoSpaceAfterPeriod = true, isLayoutSwitched = false;

    public View.OnClickListener clickListener = new KeyClickListener(this);

    @Override
    public void onEvent(int i, Bundle bundle) {
    }

    @Override
    public void onBufferReceived(byte[] bArr) {
    }

    public static class LengthComparator implements Comparator {

        @Override
        public int compare(Object o, Object o2) {
            String str = (String) o;
            String str2 = (String) o2;
            if (str.length() > str2.length()) {
                return 1;
            }
            if (str.length() < str2.length()) {
                return -1;
            }
            return str.compareTo(str2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_ENTER is not consumed, so the editor or framework sees it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first Back event is offered to the keyboard view, so a held Back key
                // does not close popups again on each repeat.
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_ENTER:
                return false;
            case KeyEvent.KEYCODE_DEL:
                // Delete the last composed character if there is one
                if (composingText.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }

                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_SPACE:
                // Alt+Space types the word "android"

                if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    // The word is sent only when an input connection exists; without one the event
                    // falls through to the code below.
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

        // This flag gates dead-key handling: when false, every key other than the special cases
        // goes straight to the framework.
        if (autoSpaceAfterPeriod) {
            // The meta state is threaded through lastKeyTime; each down, up and adjust call
            // returns the new state, so dropping one assignment desyncs Shift and Alt tracking.
            lastKeyTime = MetaKeyKeyListener.handleKeyDown(lastKeyTime, keyCode, event);

            // A zero result means the key produces no character, and the event is passed on
            // unchanged.
            int unicodeChar = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(lastKeyTime));
            lastKeyTime = MetaKeyKeyListener.adjustMetaAfterKeypress(lastKeyTime);
            InputConnection ic = getCurrentInputConnection();
            boolean startInput = false;
            if (unicodeChar != 0 && ic != null) {
                // A dead key sets the COMBINING_ACCENT bit; masking leaves the accent itself,
                // which is composed and kept in the buffer until the next key.
                if ((unicodeChar & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    unicodeChar = unicodeChar & KeyCharacterMap.COMBINING_ACCENT_MASK;
                }

                // If the last buffered character is an accent and getDeadChar can merge it with
                // this one, the pair becomes one character; when it returns 0 the new character is
                // added after the accent.
                if (composingText.length() > 0) { // Try combining text with the previous character

                    char accent = composingText.charAt(composingText.length() - 1);
                    int composed = KeyEvent.getDeadChar(accent, unicodeChar);

                    if (composed != 0) {
                        unicodeChar = composed;
                        // The accent is dropped here only because the composed character replaces
                        // it; onKey then adds that character.
                        composingText.setLength(composingText.length() - 1);
                    }

                }

                onKey(unicodeChar, null);

                startInput = true;

            }

            if (startInput) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (SearchActivity.activeInstance != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // In effect this matches any ACTION_UP for Back; ACTION_UP already fails the first
                // test, so the repeat count does not matter.
                if ((event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0)
                         && event.getAction() == KeyEvent.ACTION_UP){
                    if (KeyboardSettings.searchVisible)
                        SearchActivity.activeInstance.onBackPressed();
                }
            }
        }
        // Any key release stops the sensor listener that onStartInputView registers.
        if (SearchHelper.listening) {
            SearchHelper.stopListening();
        }
        // Releasing a key drops any pending replacement word, so replacePendingWord only acts
        // between a press and its release.
        composingText2 = "";
        if (autoSpaceAfterPeriod) {
            lastKeyTime = MetaKeyKeyListener.handleKeyUp(lastKeyTime, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPress(int primaryCode) {
        // Preview and sound both require keySound; with it off, only vibration below can apply.
        if (KeyboardSettings.keySound) {
            if (KeyboardSettings.keyPreview && canToggleOverlay) {
                // Previews are always turned off here; the preview is drawn by hand through
                // showPreview, only for keys outside the list below.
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
                    List<Keyboard.Key> keys = view.keys;
                    if (keys != null) {
                        try {
                            for (Keyboard.Key key : keys) {
                                // If several keys share the pressed code, each one is previewed.
                                if (key.codes[0] == primaryCode) {
                                    view.showPreview(key);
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
            // This repeats the enclosing test and is always true here.
            if (KeyboardSettings.keySound) {
                int keyCode;
                // The values passed are AudioManager sound effect ids: standard click, spacebar,
                // delete and return, in that order.
                switch (primaryCode) {
                    case 32:
                        keyCode = 6;
                        break;
                    case -5:
                        keyCode = 7;
                        break;
                    case -4:
                        keyCode = 8;
                        break;
                    default:
                        keyCode = 5;
                        break;
                }

                // The volume is passed to the AudioManager sound effect call; the range the
                // setting must keep is not set here.
                audioManager.playSoundEffect(keyCode, KeyboardSettings.soundVolume);
            }
        }
        if (KeyboardSettings.vibrate) {
            KeyboardView view = keyboardView;
            if (view != null)
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    @Override
    public void onStartInputView(EditorInfo textView, boolean z) {
        super.onStartInputView(textView, z);
        // z is false when a new field starts rather than the same one restarting, so only then is
        // the stored meta state cleared.
        if (!z) {
            lastKeyTime = 0;
        }
        SearchHelper.context = this;
        // Whether an accelerometer exists is checked once per process and cached in a static
        // field.
        if (SearchHelper.hasAccelerometer == null) {
            try {
                SearchHelper.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                SearchHelper.hasAccelerometer = SearchHelper.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() > 0;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        // If the lookup above threw, hasAccelerometer stays null and unboxing it here throws a
        // NullPointerException.
        if (SearchHelper.hasAccelerometer) {
            SearchHelper.sensorManager = (SensorManager) SearchHelper.context.getSystemService(Context.SENSOR_SERVICE);
            SensorManager sensorVar = SearchHelper.sensorManager;
            List<Sensor> sensorList = sensorVar.getSensorList(Sensor.TYPE_ACCELEROMETER);
            if (sensorList.size() > 0) {
                try {
                    Sensor sensor = sensorList.get(0);
                    // listening records whether registration worked; onKeyUp reads it to decide
                    // whether to unregister.
                    SearchHelper.listening = SearchHelper.sensorManager.registerListener(SearchHelper.listener, sensor, SensorManager.SENSOR_DELAY_GAME);
                    SearchHelper.ime = this;
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
        // The input view is rebuilt on every start, so layout and setting changes show without
        // restarting the service.
        setInputView(onCreateInputView());
    }

    @Override
    public void onBeginningOfSpeech() {
        // Once speech starts, the bar switches from spinner to a determinate bar of 10 steps;
        // onEndOfSpeech switches it back.
        loadingBar.setIndeterminate(false);
        loadingBar.setMax(10);
    }

    @Override
    public void onEndOfSpeech() {
        loadingBar.setIndeterminate(true);
        micButton.setChecked(false);
    }

    // Shows the shifted layout for the current layoutType and layoutIndex; layoutType outside 0 to
    // 4 keeps the previous keyboard object, and layoutIndex must be in range for every array used.
    public void setShiftedKeyboard() {
        shiftActive = true;

        // Manual shift turns off the auto-capitalize state so it cannot override this choice.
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
                // The parse of a number's own string cannot fail, so the NumberFormatException
                // handler never runs.
                switch (Integer.parseInt(String.valueOf(key.codes[0]))) {
                    case -978903:
                        drawable = altIcon;
                        break;
                    case -2264:
                        drawable = deleteIcon;
                        break;
                    case -1:
                        // On this layout the shift key sets shiftActive true again, matching the
                        // state set at the top.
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
                        // Keys without a special code keep the icon from their layout XML.
                        continue;
                }
                key.icon = drawable;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    // Builds the unshifted keyboard without attaching it or setting icons; the caller must pass it
    // to the view.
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

    // Unlike the shifted and symbol paths, this one also runs updateKeyIcons, so the shift key
    // ends with shiftIcon rather than altIcon.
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
                switch (Integer.parseInt(String.valueOf(key.codes[0]))) {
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

    // The symbol layout is not shifted, so shiftActive is cleared even though the arrays are named
    // caps.
    public final void setSymbolKeyboard() {
        shiftActive = false;
        if (KeyboardSettings.layoutType == 0) {
            currentKeyboard = new ComposingPanel(this, capsLayoutIds[KeyboardSettings.layoutIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (KeyboardSettings.layoutType == 1) {
            currentKeyboard = new ComposingPanel(this, capsLayoutsCopy[KeyboardSettings.layoutIndex], keyboardHeight, 1);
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
                switch (Integer.parseInt(String.valueOf(key.codes[0]))) {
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

    public final void bindEmojiTabs(int idx) {
        emojiView.findViewById(R.id.btn_emo).setOnClickListener(new CategoryClick(this, idx));
        emojiView.findViewById(R.id.emo_tab_1_delete).setOnClickListener(new DeleteWordClick(this));
        emojiView.findViewById(R.id.emo_tab_1_flower).setOnClickListener(new FlGridClick(this, idx));
        emojiView.findViewById(R.id.emo_tab_1_car).setOnClickListener(new TrGridClick(this, idx));
        emojiView.findViewById(R.id.emo_tab_1_symbol).setOnClickListener(new SyGridClick(this, idx));
        emojiView.findViewById(R.id.emo_tab_1_bell).setOnClickListener(new FgGridClick(this, idx));
        emojiView.findViewById(R.id.emo_tab_1_people).setOnClickListener(new GridRefreshClick(this, idx));
    }

    // Sets icons on the current keyboard only; callers must invalidate the view to redraw.
    public void updateKeyIcons() {
        List<Keyboard.Key> keys = currentKeyboard.getKeys();
        for (Keyboard.Key key : keys) {
            Drawable drawable = null;
            int keyCode = Integer.parseInt(String.valueOf(key.codes[0]));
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


    // The list holds names emoji1 to emoji133 for the adapter; the grid is rebuilt each time, and
    // the old grid is removed first so no two stay in the container.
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
        // Height is the keyboard view's current height less emojiHeightOffset; for example 800 px
        // less 120 gives a 680 px grid. Before layout the view's height is 0, which yields a
        // negative value.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - emojiHeightOffset);
        emojiGrid.setLayoutParams(param);
        activeSearch = new EmojiAdapter(getApplicationContext(), composingWords, 0);
        emojiGrid.setAdapter(activeSearch);
    }

    // Sends a full down and up pair so the editor sees a complete key press; there is no null
    // check on the connection.
    public final void sendKeyPress(int keyCode) {
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
        // Each reply replaces the previous list rather than adding to it.
        suggestionWords.clear();
        final StringBuilder sb = new StringBuilder();
        for (SuggestionsInfo result : results) {
            int max = result.getSuggestionsCount();
            for (int j = 0; j < max; j++) {
                sb.append(result.getSuggestionAt(j)).append(",");
                // length() is called before the null check, so a null suggestion would throw
                // before that check runs.
                if (result.getSuggestionAt(j).length() > 0 && result.getSuggestionAt(j) != null) {
                    // Suggestions are kept in lower case; case is not restored here.
                    suggestionWords.add(result.getSuggestionAt(j).toLowerCase());
                }
            }
        }
    }

    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {

    }
    public void replacePendingWord(float f) {
        // Does nothing unless a replacement word is pending; the float argument is not used.
        if (!composingText2.equals("")) {
            try {
                CharSequence inputConnection = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                // With no space in the field there is no earlier word to keep, so nothing is
                // replaced.
                if (!inputConnection.toString().contains(" ")) {
                    return;
                }
                CharSequence inputConnection2 = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                // The delete count is the extracted text length, taken as the whole field up to
                // the cursor; it is then rewritten in full.
                getCurrentInputConnection().deleteSurroundingText(inputConnection.toString().length(), 0);
                // Keeps everything up to the last space before the cursor and appends the new
                // word; for "hello wrld" with pending "world" the result is "hello world". After a
                // layout switch only the word is committed.
                String str = inputConnection2.toString().contains(" ") && !isLayoutSwitched ? inputConnection2.toString().substring(0, inputConnection2.toString().lastIndexOf(" ")) + " " + composingText2 : composingText2;
                getCurrentInputConnection().commitText(str, 0);
                isLayoutSwitched = false;
                composingText2 = "";
                // Clearing these prevents the same word being applied twice.
                isSpellCheckPending = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Every gridType branch does the same work; a tab whose tag matches tabPosition gets its
    // pressed icon and the rest get unpressed ones. Tags must be numeric strings that are valid
    // indexes into both icon arrays.
    public void highlightTab(int tabPosition, int gridType) {
        try {
            int imageIcon, pos3;
            if (gridType == 0) {
                for (ImageButton btn : emojiTabs) {
                    pos3 = Integer.parseInt((String) btn.getTag());
                    imageIcon = pos3 == tabPosition ? pressedTabIcons[tabPosition] : unpressedTabIcons[pos3];
                    btn.setBackgroundResource(imageIcon);
                }
            } else if (gridType == 1) {
                for (ImageButton btn : emojiTabs) {
                    pos3 = Integer.parseInt((String) btn.getTag());
                    imageIcon = pos3 == tabPosition ? pressedTabIcons[tabPosition] : unpressedTabIcons[pos3];
                    btn.setBackgroundResource(imageIcon);
                }
            } else if (gridType == 2) {
                for (ImageButton btn : emojiTabs) {
                    pos3 = Integer.parseInt((String) btn.getTag());
                    imageIcon = pos3 == tabPosition ? pressedTabIcons[tabPosition] : unpressedTabIcons[pos3];
                    btn.setBackgroundResource(imageIcon);
                }
            } else if (gridType == 3) {
                for (ImageButton btn : emojiTabs) {
                    pos3 = Integer.parseInt((String) btn.getTag());
                    imageIcon = pos3 == tabPosition ? pressedTabIcons[tabPosition] : unpressedTabIcons[pos3];
                    btn.setBackgroundResource(imageIcon);
                }
            } else if (gridType == 4) {
                for (ImageButton btn : emojiTabs) {
                    pos3 = Integer.parseInt((String) btn.getTag());
                    imageIcon = pos3 == tabPosition ? pressedTabIcons[tabPosition] : unpressedTabIcons[pos3];
                    btn.setBackgroundResource(imageIcon);
                }
            } else if (gridType == 5) {
                for (ImageButton btn : emojiTabs) {
                    pos3 = Integer.parseInt((String) btn.getTag());
                    imageIcon = pos3 == tabPosition ? pressedTabIcons[tabPosition] : unpressedTabIcons[pos3];
                    btn.setBackgroundResource(imageIcon);
                }
            } else if (gridType == 6) {
                for (ImageButton btn : emojiTabs) {
                    pos3 = Integer.parseInt((String) btn.getTag());
                    imageIcon = pos3 == tabPosition ? pressedTabIcons[tabPosition] : unpressedTabIcons[pos3];
                    btn.setBackgroundResource(imageIcon);
                }
            } else if (gridType == 7) {
                for (ImageButton btn : emojiTabs) {
                    pos3 = Integer.parseInt((String) btn.getTag());
                    imageIcon = pos3 == tabPosition ? pressedTabIcons[tabPosition] : unpressedTabIcons[pos3];
                    btn.setBackgroundResource(imageIcon);
                }
            } else if (gridType == 8) {
                for (ImageButton btn : emojiTabs) {
                    pos3 = Integer.parseInt((String) btn.getTag());
                    imageIcon = pos3 == tabPosition ? pressedTabIcons[tabPosition] : unpressedTabIcons[pos3];
                    btn.setBackgroundResource(imageIcon);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public boolean onEvaluateInputViewShown() {
        Bitmap decodeFile;
        // The background image is loaded only after the emoji view exists, as a sign that the
        // layout is built.
        if (emojiView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Separate images for portrait and landscape; if a file is missing or cannot be
                // decoded, the current background is kept.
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
    }

}
