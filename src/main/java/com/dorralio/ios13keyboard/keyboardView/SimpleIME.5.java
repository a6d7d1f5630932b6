package com.dorralio.ios13keyboard.keyboardView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.textservice.SpellCheckerSession;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.util.TextHelpers;
import app.adapter.EmojiAdapter;
import app.adapter.SuggestionAdapter;
import app.data.ImeCallback;
import app.data.KeyboardSettings;
import app.data.WordData;
import app.keys.AddTemplateClick;
import app.keys.CloseImeClick;
import app.keys.DeleteCharClick;
import app.keys.CloseMenuClick;
import app.keys.PopupMenuClick;
import app.keys.SearchClick;
import app.keys.SelectLayoutZeroClick;
import app.keys.VoiceAbcListener;
import app.keys.KeyClickListener;
import app.keys.VoiceToggleListener;
import app.keys.SelectLayoutOneClick;
import app.keys.TemplateToggleClick;
import com.dorralio.ios13keyboard.common.HorizontalListView;
import java.util.ArrayList;
import java.util.Comparator;

@SuppressLint({"NewApi", "WrongConstant", "StaticFieldLeak"})
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeCallback, SpellCheckerSession.SpellCheckerSessionListener {


    // Static so other classes can reach the running service; it holds the last instance that set
    // it.
    public static InputMethodService inputService;
    public static MyKeyboardView keyboardView;
    public static FrameLayout frameContainer;
    // Last known text of the edited field, used to filter templates.
    public static String currentText = "";

    public ListView listView;
    public ArrayList<String> suggestionList = null;
    public RelativeLayout containerLayout;
    public RelativeLayout candidateLayout;
    public ListView candidateListView;
    public View.OnClickListener actionClickListener = new PopupMenuClick(this);
    public View.OnClickListener clickListener = new KeyClickListener(this);
    public View.OnClickListener languageListener = new CloseMenuClick(this);
    public View inputView;
    public Intent launchIntent;
    public LinearLayout bottomBar;
    public HorizontalListView suggestionList2;
    public ProgressBar loadingBar;
    public RelativeLayout headerLayout2;
    public EmojiAdapter activeSearch = null;
    public ArrayList<ImageButton> emojiTabs = new ArrayList<>();
    public RelativeLayout emptyPanel;
    public TextView micHint;
    public ToggleButton micButton;
    public SuggestionAdapter suggestionAdapter;

    public ArrayList<String> addedWords = null;

    // Orders strings by length, then alphabetically
    public static class LengthComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            String first = (String) lhs;
            String second = (String) rhs;
            // Shorter strings come first; strings of equal length use String.compareTo, so the
            // order is case-sensitive, e.g. "b" < "ab" < "Ab"? No: "Ab" < "ab" since uppercase
            // sorts first, giving "b", "Ab", "ab".
            return first.length() > second.length() ? 1 : first.length() < second.length() ? -1 : first.compareTo(second);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showVoiceInput() {


        candidateLayout.removeAllViews();
        LinearLayout layoutVoice = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);

        // 17 is Gravity.CENTER.
        layoutVoice.setGravity(17);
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
        // The recognizer reports to this service, so the RecognitionListener callbacks must handle
        // results and errors.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        launchIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        launchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
        launchIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        launchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        // At most three recognition results are requested.
        launchIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        suggestionList = null;
        // The voice status messages live in suggestionList, replacing any suggestions held there
        // before.
        suggestionList = new ArrayList<>();
        suggestionList.add("Audio Recording Error");
        suggestionList.add("Couldn't Connect");
        suggestionList.add("Enable Voice Permission");
        suggestionList.add("Network Error");
        suggestionList.add("Network Timeout");
        suggestionList.add("Tap Mic & Speak");
        suggestionList.add("Service Nusy");
        suggestionList.add("Server Not Responding");
        suggestionList.add("No Speech Input");
        suggestionList.add("Please ! Try Again");

        layoutVoice.addView(voiceLayout);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), com.dorralio.ios13keyboard.R.anim.fadein);
        layoutVoice.setAnimation(animation);
        // The panel takes the keyboard's current height, which is 0 if the keyboard has not been
        // laid out yet.
        candidateLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
        candidateLayout.setBackgroundDrawable(null);
        candidateLayout.setVisibility(View.VISIBLE);
        candidateLayout.addView(layoutVoice);
    }

    @SuppressLint("SetTextI18n")
    public final void initViews(View view) {
        frameContainer = (FrameLayout) inputView.findViewById(com.dorralio.ios13keyboard.R.id.flTemplate);
        emptyPanel = (RelativeLayout) inputView.findViewById(com.dorralio.ios13keyboard.R.id.templateLayout);
        candidateLayout = (RelativeLayout) inputView.findViewById(com.dorralio.ios13keyboard.R.id.rlMenuLay);
        containerLayout = (RelativeLayout) inputView.findViewById(com.dorralio.ios13keyboard.R.id.customText_option_pad);
        inputView.findViewById(com.dorralio.ios13keyboard.R.id.closeImeButton).setOnClickListener(new CloseImeClick(this));
        inputView.findViewById(com.dorralio.ios13keyboard.R.id.setKeyboardLay1Btn).setOnClickListener(new SelectLayoutZeroClick(this));
        inputView.findViewById(com.dorralio.ios13keyboard.R.id.setKeyboardLay2Btn).setOnClickListener(new SelectLayoutOneClick(this));
        inputView.findViewById(com.dorralio.ios13keyboard.R.id.btnTheme).setOnClickListener(actionClickListener);
        inputView.findViewById(com.dorralio.ios13keyboard.R.id.btn_theme).setOnClickListener(clickListener);
        inputView.findViewById(com.dorralio.ios13keyboard.R.id.btn_language).setOnClickListener(languageListener);
        inputView.findViewById(com.dorralio.ios13keyboard.R.id.btn_voice).setOnClickListener(voiceClickListener);
        // The tab list is rebuilt each call so repeated setup does not add the same tabs twice.
        emojiTabs = null;
        emojiTabs = new ArrayList<>();
        bottomBar = (LinearLayout) inputView.findViewById(com.dorralio.ios13keyboard.R.id.hintLayout);
        suggestionList2 = (HorizontalListView) inputView.findViewById(com.dorralio.ios13keyboard.R.id.horizontalListView1);
        suggestionList2.setVisibility(View.VISIBLE);
        getResources().getDrawable(com.dorralio.ios13keyboard.R.drawable.divider);
        int selectedIndex = KeyboardSettings.selectedIndex;
        suggestionList2.setDividerWidth(2);
        suggestionList2.setOnItemClickListener(suggestionClickListener);
        // Tab order must match pressedTabIcons and unpressedTabIcons, which are read by the same
        // index.
        emojiTabs.add((ImageButton) view.findViewById(com.dorralio.ios13keyboard.R.id.emo_tab_1_people));
        emojiTabs.add((ImageButton) view.findViewById(com.dorralio.ios13keyboard.R.id.emo_tab_1_flower));
        emojiTabs.add((ImageButton) view.findViewById(com.dorralio.ios13keyboard.R.id.emo_tab_1_bell));
        emojiTabs.add((ImageButton) view.findViewById(com.dorralio.ios13keyboard.R.id.emo_tab_1_car));
        emojiTabs.add((ImageButton) view.findViewById(com.dorralio.ios13keyboard.R.id.emo_tab_1_symbol));
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        headerLayout2 = (RelativeLayout) inputView.findViewById(com.dorralio.ios13keyboard.R.id.rlMenuLayout);
        inputView.findViewById(com.dorralio.ios13keyboard.R.id.btn_Search).setOnClickListener(new SearchClick(this));
        inputView.findViewById(com.dorralio.ios13keyboard.R.id.addTemplate).setOnClickListener(new AddTemplateClick(this));
        inputView.findViewById(com.dorralio.ios13keyboard.R.id.btn_template).setOnClickListener(new TemplateToggleClick(this));
    }

    public final int[] pressedTabIcons = {com.dorralio.ios13keyboard.R.drawable.emoji_presedtheme4,
            com.dorralio.ios13keyboard.R.drawable.flower_presed4,
            com.dorralio.ios13keyboard.R.drawable.bell_presed4,
            com.dorralio.ios13keyboard.R.drawable.car_presed4,
            com.dorralio.ios13keyboard.R.drawable.sign_presed4};
    // Index into emojiTabs and the two tab icon arrays, range 0 to 4.
    public int currentTabIndex = 0;
    public final int[] unpressedTabIcons = {com.dorralio.ios13keyboard.R.drawable.emoji_unpresedtheme4,
            com.dorralio.ios13keyboard.R.drawable.flower_unpresed4,
            com.dorralio.ios13keyboard.R.drawable.bell_unpresed4,
            com.dorralio.ios13keyboard.R.drawable.car_unpresed4,
            com.dorralio.ios13keyboard.R.drawable.sign_unpresed4};


    public boolean hasPendingWord = false;
    public String composingText2 = "";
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


    public AudioManager audioManager;
    public SpeechRecognizer speechRecognizer = null;

    public boolean keepKeyboard = true;

    public String currentWord = "";
    public boolean isLayoutSwitched = false;
    public ArrayList<String> suggestionWords = new ArrayList<>();
    public boolean isSpellChecking = false;
    public AdapterView.OnItemClickListener suggestionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SuppressLint({"WrongConstant", "SetTextI18n"})
        public void onItemClick(AdapterView<?> adapterView, View clickedView, int pos, long id) {
            isLayoutSwitched = false;
            String selectedWord = (String) adapterView.getItemAtPosition(pos);
            // Nothing happens when no word is being typed.
            if (!currentWord.equals("")) {
                composingText2 = currentWord;
                View subLayout;
                // "Touch to add" or a quoted suggestion stores the typed word in the user dictionary
                if (selectedWord.equals("Touch to add") || (selectedWord.startsWith("\"") && selectedWord.endsWith("\""))) {

                    // addedWords is null until set elsewhere; the try keeps a null list from
                    // stopping the dictionary add below.
                    if (!KeyboardSettings.userWords.contains(currentWord.toLowerCase())) {
                        try {
                            addedWords.add(currentWord.toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This add runs even when the word is already in userWords, so duplicates can
                    // build up unless userWords rejects them.
                    KeyboardSettings.userWords.add(currentWord.toLowerCase());

                    subLayout = getLayoutInflater().inflate(
                            com.dorralio.ios13keyboard.R.layout.custom_toast,
                            (ViewGroup) inputView.findViewById(com.dorralio.ios13keyboard.R.id.custom_toast_layout));
                    TextView tv = subLayout.findViewById(com.dorralio.ios13keyboard.R.id.tvToast);
                    tv.setText("Word Added Successfully");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    // The toast is placed 150 px above the bottom edge.
                    TextHelpers.showToastAt(toast, Gravity.BOTTOM, 0, 150, subLayout);
                    currentWord = "";
                    // After an add, the hint bar is hidden and the menu header is shown again, and
                    // the word being typed is cleared.
                    bottomBar.setVisibility(View.GONE);
                    headerLayout2.setVisibility(View.VISIBLE);
                    return;
                }
                // Checks addedWords for the literal label, not the picked suggestion; a null
                // addedWords throws here.
                if (addedWords.contains("Touch to add")) {
                    if (!KeyboardSettings.userWords.contains(currentWord.toLowerCase())) {
                        KeyboardSettings.userWords.add(currentWord.toLowerCase());
                    }
                    subLayout = getLayoutInflater().inflate(
                            com.dorralio.ios13keyboard.R.layout.custom_toast,
                            (ViewGroup) inputView.findViewById(com.dorralio.ios13keyboard.R.id.custom_toast_layout));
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
                // isSpellChecking selects the branch: false means the typed word is replaced by
                // the suggestion, true means the suggestion is appended; the first replacement
                // sets it to true, so later picks append until something else resets it.
                boolean isWordUpperCased = isSpellChecking;
                // With Integer.MAX_VALUE the whole text before the cursor is requested, so the
                // last word can be found however long the field is.
                CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                String textToCommit;
                if (!isWordUpperCased) {
                    // trim() drops trailing spaces, so a word followed by a space is still found
                    // as the last word; null becomes "null" through the string concatenation.
                    String result = ("" + textBeforeCursor).trim();
                    if (result.contains(" ")) {
                        int nextPos = result.lastIndexOf(" ");
                        // The substring keeps the leading space, so length counts the space as
                        // well; for "hello wrld" the cut is " wrld", length 5, and the space goes
                        // with the word, which is why the committed text starts with " ".
                        CharSequence wordToDelete = result.substring(nextPos);
                        int length = wordToDelete.length();
                        // The second argument also removes one character after the cursor.
                        getCurrentInputConnection().deleteSurroundingText(length, 1);
                        textToCommit = " " + selectedWord;
                    } else {
                        // With no space the whole trimmed text is taken as the word being
                        // replaced, so everything before the cursor is deleted, not only the last
                        // word.
                        getCurrentInputConnection().deleteSurroundingText(result.length(), 1);

                        // substring(0, 1) throws on an empty suggestion; only non-empty suggestion
                        // strings are safe here.
                        String upperCaseFirst = selectedWord.substring(0, 1).toUpperCase();
                        String remainingWord = selectedWord.substring(1);
                        // A suggestion that replaces the only word is capitalised and followed by
                        // a space, while one after a space gets a leading space and no trailing
                        // one.
                        textToCommit = upperCaseFirst + remainingWord + " ";
                    }
                    getCurrentInputConnection().commitText(textToCommit, 1);
                    isSpellChecking = true;
                } else {
                    String result = ("" + textBeforeCursor).trim();
                    textToCommit = selectedWord;
                    if (result.contains(" ")) {
                        textToCommit = TextHelpers.concatStrings(" ", selectedWord);
                    }
                    getCurrentInputConnection().commitText(textToCommit, 1);
                }
                currentWord = "";
                // lastIndexOf picks the last matching display word, and the source word at the
                // same index replaces it; displayWords and sourceWords must stay index-aligned.
                if (WordData.displayWords.contains(selectedWord.trim())) {
                    int index = WordData.displayWords.lastIndexOf(selectedWord.trim());
                    selectedWord = WordData.sourceWords.get(index);
                }
                // currentWord is set to the picked word rather than left empty, so a later tap
                // works on this word.
                currentWord = selectedWord.trim();

                // The template list is filtered only while the template frame is shown and there
                // is saved text; suggestionAdapter must be set first.
                if (suggestionAdapter != null && frameContainer.getVisibility() == View.VISIBLE && currentText.length() > 0) {
                    candidateListView.setVisibility(View.VISIBLE);
                    emptyPanel.setVisibility(View.GONE);
                    // The field's extracted text replaces currentText only when it is not already
                    // contained in it; getExtractedText can return null, which fails on .text.
                    if (!currentText.contains(inputService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text)) {
                        currentText = (String) inputService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                    }

                    // Filter only on the text after the last sentence end
                    String textToFilter = currentText.trim();
                    // Only '.' and '?' end a sentence here; '!' does not split the text. For "Hi.
                    // How ar" the filter gets "How ar".
                    if (currentText.contains(".") || currentText.contains("?")) {
                        int lastIndex;
                        if (currentText.lastIndexOf(".") > currentText.lastIndexOf("?")) {
                            lastIndex = currentText.lastIndexOf(".");
                        } else {
                            lastIndex = currentText.lastIndexOf("?");
                        }
                        // If the text ends with '.' or '?', the substring is empty and the filter
                        // gets an empty string.
                        textToFilter = currentText.substring(lastIndex + 1).trim();
                    }
                    suggestionAdapter.filter.filter(textToFilter.trim());
                }
            }

        }
    };


}
