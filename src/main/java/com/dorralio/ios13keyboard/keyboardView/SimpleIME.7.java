package com.dorralio.ios13keyboard.keyboardView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.util.TextHelpers;
import app.adapter.EmojiAdapter;
import app.adapter.SuggestionAdapter2;
import app.settings.ImeCallback;
import app.settings.KeyboardSettings;
import app.keys.ShowSuggestionsRunnable;
import app.keys.KeyClickListener;
import app.keys.ComposingPanel;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.SearchActivity;
import java.util.Comparator;
import java.util.Map;

@SuppressLint({"NewApi", "WrongConstant", "StaticFieldLeak"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeCallback, SpellCheckerSession.SpellCheckerSessionListener {

    public static MyKeyboardView keyboardView;
    public static FrameLayout frameContainer;
    public static boolean keyboardVisibleFlag = false;
    public static String currentText= "";
    public static boolean canToggleOverlay = true;
    public static boolean candidateFlag = false;
    public int keyboardHeight = 0;
    public ListView listView;
    public RelativeLayout keyboardContainer;
    public ListView candidateListView;
    public SuggestionAdapter2 suggestionAdapter;
    public RelativeLayout emptyPanel;
    public LinearLayout clipboardPanel;
    public RelativeLayout containerLayout;
    public RelativeLayout headerLayout2;
    public LinearLayout headerLayout;
    public LinearLayout bottomBar;
    public View.OnClickListener onClickListener = new KeyClickListener(this);
    public RelativeLayout candidateLayout;
    public ComposingPanel currentKeyboard;
    public boolean shift = false;
    public Map<Keyboard.Key, View> keyViewMap;

    public EmojiAdapter activeSearch = null;
    public boolean autoCapitalize = false;
    public boolean capsOn = false;
    public boolean capsLocked = false;
    public boolean emojiPanelOpen = false;
    public GridView emojiGrid = null;
    public boolean shiftLocked = false;
    public boolean hasPendingWord = false;
    public String composingText2 = "";
    public boolean isSpellCheckPending = false;
    public boolean shiftLongPressed = false;
    public boolean autoSpaceAfterPeriod = true;
    public String currentWord = "";
    public boolean isLayoutSwitched = false;
    public boolean isSpellChecking = false;


    // Orders strings by length first, shorter before longer; only strings of equal length fall
    // back to natural String order. For example "ab" sorts before "abc", and "ab" sorts before
    // "ac". Both arguments are cast to String, so any other element type throws
    // ClassCastException.
    public static class LengthComparator implements Comparator {
        @Override
        public int compare(Object o, Object o2) {
            String str = (String) o;
            String str2 = (String) o2;
            if (str.length() > str2.length()) {
                return 1;
            }
            return str.length() < str2.length() ? -1 : str.compareTo(str2);
        }
    }

    /**
     * Handle all kind of key event
     */
    @SuppressLint({"NewApi", "ResourceType", "ShowToast"})
    @Override
    public void onKey(int keyCode, int[] keyCodes) {
        // Default offset for moving the cursor to the end in the -2259 branch. It becomes the
        // length of the text before the cursor plus one, or plus the length of the text after the
        // cursor when that text is empty.
        int selectEnd = 1;

        InputConnection ic = getCurrentInputConnection();
        boolean doubleSpaceChangesToPeriod = true;
        // Every key press starts with these two flags cleared. Only the branches that need them
        // set them again, such as the emoji toggle setting hasPendingWord.
        hasPendingWord = false;
        isSpellChecking = false;

        // Any key press closes the emoji grid and shows the key view again, so typing always
        // returns to the normal keyboard surface.
        keyboardContainer.removeView(emojiGrid);
        keyboardView.setVisibility(KeyboardView.VISIBLE);

        if (headerLayout.getVisibility() == KeyboardView.VISIBLE)
            headerLayout.setVisibility(KeyboardView.GONE);
        // While a redraw is pending, the key press that finds it is used only to repaint the keys
        // and is otherwise dropped. The flag is set when a backspace fails with an exception.
        if (KeyboardSettings.needsKeyRedraw) {
            keyboardView.invalidateAllKeys();
            KeyboardSettings.needsKeyRedraw = false;
            return;
        }
        switch (keyCode) {

            // Turns on locked shift. After this, the other branches see shiftLocked and do not
            // auto-uncapitalize.
            case -978903:
                KeyboardSettings.keyTyped = true;
                setShiftedKeyboard();
                autoCapitalize = true;
                capsOn = true;
                shiftLocked = true;
                return;
            case -978902:
                KeyboardSettings.keyTyped = true;
                capsLocked = true;
                // Symbol and number pages set capsLocked so that backspace does not trigger
                // auto-caps reset() while they are shown.
                currentKeyboard = new ComposingPanel(this, R.xml.sym_querty1, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;

            case -978901:
                KeyboardSettings.keyTyped = true;
                capsLocked = true;
                currentKeyboard = new ComposingPanel(this, R.xml.sym_querty, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -6003:

                capsLocked = true;
                KeyboardSettings.keyTyped = true;
                // Layout type 1 has no numeric page here. For that layout currentKeyboard stays
                // unchanged and is set again as it is.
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
            case -6002:

                KeyboardSettings.keyTyped = true;
                capsLocked = true;
                currentKeyboard = new ComposingPanel(this, R.xml.num_querty, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            // Toggles the emoji panel. Both paths hide the suggestion frame and reset the overlay
            // and candidate flags first.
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
                    int emojiTab = KeyboardSettings.activeTab;
                    // The grid must be populated before it is added to keyboardContainer. The key
                    // view is hidden so that the grid takes its place.
                    populateEmojiGrid();
                    keyboardView.setVisibility(KeyboardView.GONE);
                    keyboardContainer.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                    keyboardContainer.addView(emojiGrid);
                }
                return;
            case -2250:
                // Selects all text in the field. getExtractedText can return null when the editor
                // does not support extraction, and that would throw here.
                ic.setSelection(0, ic.getExtractedText(new ExtractedTextRequest(), 1).text.length());
                return;
            case -2264:

                if (headerLayout2.getVisibility() == View.GONE) {
                    bottomBar.setVisibility(View.GONE);
                    headerLayout2.setVisibility(View.VISIBLE);
                }
                shift = false;
                // Clipboard and editing actions clear shift and sym meta state first, so a held
                // selection-shift does not carry into the action.
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                return;
            case -2263:
                shift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                ic = getCurrentInputConnection();
                ExtractedText extractedText = ic.getExtractedText(new ExtractedTextRequest(), 0);
                // Sets the selection from five characters past the current selection start back to
                // 0.
                ic.setSelection(extractedText.selectionStart + 5, 0);
                keyViewMap.clear();
                return;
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
            case -2259:
                keyViewMap.clear();
                // With selection-shift on, the selection is extended from its current start to the
                // end of the text.
                if (shift) {
                    shift = true;
                    ic = getCurrentInputConnection();
                    ExtractedText extractedText2 = ic.getExtractedText(new ExtractedTextRequest(), 1);
                    ic.setSelection(extractedText2.selectionStart, extractedText2.text.length());
                    return;
                }
                if (getCurrentInputConnection() != null) {
                    CharSequence textAfter = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                    // This only acts when one character or fewer follows the cursor. In that case
                    // the cursor is jumped to the end of the text. In every other case control
                    // falls through to the DPAD_DOWN sent after the switch.
                    if (!TextUtils.isEmpty(textAfter) && 1 >= textAfter.length()) {
                        if (1 > textAfter.length()) {
                            // This is never reached: the outer check already guarantees the length
                            // is 1, so selectEnd stays 1. For example, with 10 characters before
                            // the cursor and 1 after, the cursor goes to offset 11.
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
            // Shares the DPAD_DOWN send at the end of onKey.
            case -2258:
                break;
            case -2257:
                if (shift) {
                    shift = true;
                    // Selection-shift selects from the cursor back to the start of the text.
                    // Without shift, the cursor jumps to offset 0. This throws if there is no
                    // input connection or the text before the cursor is null.
                    String charSequence = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if (charSequence.length() > 0) {
                        getCurrentInputConnection().setSelection(charSequence.length(), 0);
                    }
                } else {
                    getCurrentInputConnection().setSelection(0, 0);
                }
                keyViewMap.clear();
                return;

            // Closes every panel, rebuilds the keyboard and shows it again. Panels are hidden
            // before their children are removed.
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
            case -2251:
                // DPAD_UP is sent only when an earlier line exists, that is, when a newline
                // appears before the cursor.
                if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().contains("\n")) {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                }
                return;
            case -2255:
                try {
                    // The cursor is moved right only when it is not already at the end of the
                    // text. Any failure, such as a null extraction, is ignored.
                    if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() != ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                        keyViewMap.clear();
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    return;
                }

            case -2254:

                if (!shift) {
                    shift = true;

                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                    // Sends a shift-down so the editor extends the selection with later DPAD
                    // moves.
                    Toast.makeText(getApplicationContext(), "Shift on", 100).show();
                } else {
                    shift = false;

                    keyViewMap.clear();
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    Toast.makeText(getApplicationContext(), "Shift off", 100).show();
                }
                return;
            case -2253:
                try {
                    // Moving left is skipped when the cursor is already at the start.
                    if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() > 0) {
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        keyViewMap.clear();
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    return;
                }

            case -2252:
                shift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                // Clears the field by selecting everything and replacing it with an empty commit.
                ic.performContextMenuAction(android.R.id.selectAll);
                ic.commitText("", 1);
                return;
            // Falls through to -2830, so both codes go back to the letter keyboard.
            case -2831:

            case -2830:
                KeyboardSettings.keyTyped = true;
                capsLocked = false;
                if (KeyboardSettings.layoutType == 0) {
                    // keyboardIndex must be a valid index into the layout array for the current
                    // layoutType. Otherwise this throws ArrayIndexOutOfBoundsException.
                    currentKeyboard = new ComposingPanel(this, layoutXmlIds[KeyboardSettings.keyboardIndex], keyboardHeight, 1);
                    keyboardView.setKeyboard(currentKeyboard);
                    updateKeyIcons();
                    keyboardView.invalidateAllKeys();
                    try {
                        if (shiftLocked) {
                            setShiftedKeyboard();
                            capsOn = true;
                            autoCapitalize = true;
                        }
                        // If the character before the cursor is an uppercase letter and shift is
                        // not locked, this re-enters onKey with the shift code (-1). That toggles
                        // auto-caps back off for mid-word typing.
                        char charAt = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                        if (Character.isLetter(charAt) && Character.isUpperCase(charAt) && !shiftLocked && KeyboardSettings.autoCapsEnabled) {
                            capsOn = false;
                            autoCapitalize = false;
                            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                            return;
                        }
                        return;
                    } catch (Exception e5) {
                        // An exception here, for example an empty field where charAt(0) fails,
                        // means the cursor is at the start of the text. Auto-capitalization is
                        // then turned on unless shift is locked.
                        if (!shiftLocked) {
                            autoCapitalize = true;
                            capsOn = false;
                            setSymbolKeyboard();
                            return;
                        }
                        return;
                    }
                }
                // The other layouts only rebuild the keyboard here
                if (KeyboardSettings.layoutType == 1) {
                    currentKeyboard = new ComposingPanel(this, qwerty3KeyLayouts[KeyboardSettings.keyboardIndex], keyboardHeight, 1);
                }
                if (KeyboardSettings.layoutType == 2) {
                    currentKeyboard = new ComposingPanel(this, alternateLayoutXmlIds[KeyboardSettings.keyboardIndex], keyboardHeight, 1);
                }
                if (KeyboardSettings.layoutType == 3) {
                    currentKeyboard = new ComposingPanel(this, shiftLayoutXmlIds[KeyboardSettings.keyboardIndex], keyboardHeight, 1);
                }
                if (KeyboardSettings.layoutType == 4) {
                    currentKeyboard = new ComposingPanel(this, extraLayoutXmlIds[KeyboardSettings.keyboardIndex], keyboardHeight, 1);
                    return;
                }
                return;
            default:

                // A second switch holds the remaining key codes. Codes not listed here are typed
                // as characters.
                switch (keyCode) {
                    case -99255:

                        KeyboardSettings.keyTyped = true;
                        capsLocked = true;
                        currentKeyboard = new ComposingPanel(this, R.xml.sym_querty, keyboardHeight, 1);
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        return;
                    case -97890:
                        KeyboardSettings.keyTyped = true;
                        capsLocked = true;
                        currentKeyboard = new ComposingPanel(this, R.xml.sym_querty1, keyboardHeight, 1);
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        return;
                    case -972550:
                    case -97255:
                        KeyboardSettings.keyTyped = true;
                        capsLocked = true;
                        currentKeyboard = new ComposingPanel(this, R.xml.sym_querty3, keyboardHeight, 1);
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        return;

                    case -9789001:

                    case -9789020:
                        KeyboardSettings.keyTyped = true;
                        capsLocked = true;
                        currentKeyboard = new ComposingPanel(this, R.xml.sym_querty2, keyboardHeight, 1);
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        return;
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

                    case -1762:
                        KeyboardSettings.keyTyped = true;
                        capsLocked = true;
                        currentKeyboard = new ComposingPanel(this, R.xml.sym_querty, keyboardHeight, 1);
                        keyboardView.setKeyboard(currentKeyboard);
                        updateKeyIcons();
                        keyboardView.invalidateAllKeys();
                        autoCapitalize = false;
                        return;
                    case 66:
                        // Key code 66 is handled like backspace
                    case -5:
                        KeyboardSettings.keyTyped = true;
                        if (headerLayout2.getVisibility() == View.GONE) {
                            bottomBar.setVisibility(View.GONE);
                            headerLayout2.setVisibility(View.VISIBLE);
                        }
                        try {
                            // Deleting on an empty field does nothing. Reading char 0 before the
                            // cursor throws when the cursor is at the start of the text, and the
                            // catch then schedules a key redraw.
                            if (ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length() >= 1) {
                                char charAt2 = ic.getTextBeforeCursor(1, 0).charAt(0);
                                // Saves the text before the cursor once per run of backspaces.
                                // typing any character clears isSpellCheckPending again.
                                if (!isSpellCheckPending) {
                                    isLayoutSwitched = true;
                                    composingText2 = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                                    isSpellCheckPending = true;
                                }
                                if (suggestionAdapter != null && frameContainer.getVisibility() == View.VISIBLE && currentText.length() > 0) {
                                    listView.setVisibility(View.VISIBLE);
                                    emptyPanel.setVisibility(View.GONE);
                                    // The result of replace is discarded, so currentText is
                                    // unchanged and the filter is fed the same text again.
                                    currentText.replace(String.valueOf(charAt2), "");
                                    suggestionAdapter.suggestionFilter.filter(currentText);
                                }
                                if (Character.isLetter(charAt2)) {
                                    ic.deleteSurroundingText(1, 0);
                                    // The mask keeps the editor action bits plus the
                                    // IME_FLAG_NO_ENTER_ACTION bit. Fields that have Go, Search,
                                    // Send, Next or Done actions skip the auto-caps reset.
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
                    case -4:
                        KeyboardSettings.keyTyped = true;
                        if (headerLayout2.getVisibility() == View.GONE) {
                            bottomBar.setVisibility(View.GONE);
                            headerLayout2.setVisibility(View.VISIBLE);
                        }
                        // The result is the same value as the mask on backspace. Values 2 to 6 map
                        // to the IME action of the field. Any other value, including an action
                        // with the no-enter flag, sends a plain Enter.
                        int i = getCurrentInputEditorInfo().imeOptions & 0x400000FF;
                        if (i == 2) {
                            // For Go fields, when this setting is on, the whole field text is
                            // opened as a web search in a new task instead of performing the
                            // editor action. Any open search activity is finished first.
                            if (KeyboardSettings.googleSearchOnGo) {
                                Activity activity = SearchActivity.activeInstance;
                                if (activity != null) {
                                    activity.finish();
                                }
                                String sb = "http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=" + Uri.encode(getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString());


                                Intent launchIntent = new Intent("android.intent.action.VIEW");
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                launchIntent.setData(Uri.parse(sb));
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
                            // After a newline, auto-caps is turned back on unless shift is locked,
                            // so the next line starts with a capital.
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
                    case -1:
                        KeyboardSettings.keyTyped = true;
                        // With auto-caps enabled, shift toggles between auto-capitalize and
                        // lowercase. Otherwise every second press toggles locked shift through
                        // shiftLongPressed.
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
                        // After a candidate is chosen, the suggestion text starts fresh with the
                        // next key.
                        if (candidateFlag) {
                            currentText = "";
                            candidateFlag = false;
                        }
                        // The key code is treated directly as a UTF-16 char. Codes above 0xFFFF
                        // would be truncated.
                        char c = (char) keyCode;
                        isSpellCheckPending = false;
                        // Auto-capitalization uppercases only one letter. capsOn then stays true
                        // until something resets it.
                        if (Character.isLetter(c) && autoCapitalize) {
                            char upperCase = Character.toUpperCase(c);
                            ic.commitText(String.valueOf(upperCase), 1);

                            if (!capsOn) {
                                capsOn = true;
                                if (KeyboardSettings.layoutType == 1 && !shiftLocked) {
                                    doubleSpaceChangesToPeriod = false;
                                }
                                // Suggestions show right away, except with layout type 1 when
                                // shift is not locked, where they wait 800 ms.
                                int i2 = doubleSpaceChangesToPeriod ? 0 : 800;
                                Handler handler = new Handler();
                                handler.postDelayed(new ShowSuggestionsRunnable(this), (long) i2);
                            }
                            if (suggestionAdapter != null && frameContainer.getVisibility() == View.VISIBLE) {
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(currentText);
                                sb2.append(upperCase);
                                currentText = sb2.toString();
                                suggestionAdapter.suggestionFilter.filter(currentText);
                                return;
                            }
                            currentText = "";
                            return;
                        }

                        ic.commitText(String.valueOf(c), 1);
                        if (suggestionAdapter != null && frameContainer.getVisibility() == View.VISIBLE) {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(currentText);
                            sb3.append(c);
                            currentText = sb3.toString();
                            suggestionAdapter.suggestionFilter.filter(currentText);
                        } else {
                            currentText = "";
                        }
                        int i3 = getCurrentInputEditorInfo().imeOptions & 0x400000FF;
                        // A period (46) in a field with no editor action turns auto-caps on for
                        // the next sentence.
                        if (i3 != 2 && i3 != 3 && i3 != 4 && i3 != 5 && i3 != 6 && keyCode == 46 && KeyboardSettings.autoCapsEnabled && autoSpaceAfterPeriod) {
                            autoCapitalize = true;
                            capsOn = false;
                            setSymbolKeyboard();
                        }
                        currentWord = "";
                        CharSequence textBeforeCursor = ic.getTextBeforeCursor(Integer.MAX_VALUE, 0);
                        if (textBeforeCursor != null) {
                            String charSequence3 = textBeforeCursor.toString();
                            // Newline, period and comma end the word and hide the suggestion bar.
                            if (keyCode == 10 || keyCode == 46 || keyCode == ',') {
                                KeyboardSettings.keyTyped = true;
                                if (KeyboardSettings.suggestionsEnabled) {
                                    bottomBar.setVisibility(View.GONE);
                                    headerLayout2.setVisibility(View.VISIBLE);
                                }
                            } else if (keyCode == 32) {
                                if (KeyboardSettings.suggestionsEnabled) {
                                    // After a space, the last word typed, in lowercase, becomes
                                    // currentWord. shouldClearWord() can blank it out.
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
                                // Suggestions are looked up only for words of 1 to 20 characters.
                                // Longer text hides the suggestion bar.
                                if (currentWord.length() >= 1) {
                                    if (currentWord.length() <= 20) {
                                        SuggestionTask suggestionTask = new SuggestionTask();
                                        int currentTab = KeyboardSettings.activeTab;
                                        suggestionTask.execute(new Void[0]);
                                    } else {
                                        bottomBar.setVisibility(View.GONE);
                                        headerLayout2.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // A lowercase ASCII letter marks caps as already consumed.
                        if (keyCode >= 'a' && keyCode <= 'z') {
                            capsOn = true;
                        }
                        return;
                }
        }

        // Reached only from -2258 and the fall-through of -2259. Failures, such as having no input
        // connection, are ignored.
        try {
            getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            keyViewMap.clear();
        } catch (Exception e7) {
        }

    }

}
