package com.dorralio.ios13keyboard.keyboardView;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.TextInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import app.adapter.EmojiAdapter;
import app.adapter.SuggestionAdapter;
import app.core.ImeCallback;
import app.core.KeyDataHolder;
import app.core.KeyboardSettings;
import app.keys.DelayedRelease;
import app.keys.KeyClickListener;
import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.common.HorizontalListView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;

@SuppressLint({"NewApi", "WrongConstant","StaticFieldLeak"})
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeCallback,
        SpellCheckerSession.SpellCheckerSessionListener {

    public View.OnClickListener clickListener = new KeyClickListener(this);

    public RelativeLayout headerLayout2;
    public LinearLayout bottomBar;
    public ProgressBar loadingBar;
    public TextView micHint;
    public ToggleButton micButton;
    public EmojiAdapter activeSearch = null;
    public int currentTabIndex = 0;
    public SpellCheckerSession spellChecker;
    public String currentWord = "";
    public ArrayList<String> addedWords = null;
    public ArrayList<String> suggestionWords = new ArrayList<>();
    public HorizontalListView suggestionList2;
    public ListView listView;

    @Override
    public void onText(CharSequence text) {
    }

    // Rebuilds the suggestion strip for currentWord. It works on the service's shared fields with
    // no locking, so currentWord, addedWords and suggestionWords may change while a task is
    // running.
    @SuppressLint("StaticFieldLeak")
    public class SuggestionTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            // A single empty entry acts as a placeholder that clears the strip while lookup runs.
            ArrayList<String> loadingCloud = new ArrayList<>();
            loadingCloud.add("");
            suggestionList2.setAdapter(new SuggestionAdapter(getApplicationContext(), loadingCloud, currentTabIndex, suggestionList2.getWidth()));

            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... arg0) {
            try {
                if (!currentWord.equals("")) {
                    if (KeyboardSettings.lowerCaseSuggestions()) {
                        // Spell-checker lookup happens only in language modes 0, 1 and 2.
                        if (KeyboardSettings.languageMode == 0 || KeyboardSettings.languageMode == 1 || KeyboardSettings.languageMode == 2) {
                            if (KeyboardSettings.suggestionsEnabled) {
                                // Spell-checker results come back asynchronously through the
                                // session listener, so suggestionWords may not reflect this
                                // request by the time onPostExecute runs.
                                spellChecker.getSuggestions(new TextInfo(currentWord.trim().toLowerCase()), 5);
                            }
                        }
                    } else {
                        if (KeyboardSettings.languageMode == 0 || KeyboardSettings.languageMode == 1 || KeyboardSettings.languageMode == 2) {
                            if (KeyboardSettings.suggestionsEnabled) {
                                spellChecker.getSuggestions(new TextInfo(currentWord.trim()), 5);
                            }
                        }
                    }
                    if (!KeyboardSettings.suggestionsEnabled) {
                        currentWord = "";
                    }
                    // Dictionary lookup needs at least two characters; shorter words leave
                    // addedWords unchanged from the previous run.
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
                // Reached when doInBackground found no word, or cleared it because suggestions are
                // off; the strip then shows one blank entry and stale spell-checker results are
                // dropped.
                if (currentWord.equals("")) {
                    ArrayList<String> loadingCloud = new ArrayList<>();
                    loadingCloud.add("");
                    suggestionList2.setAdapter(new SuggestionAdapter(getApplicationContext(), loadingCloud, currentTabIndex, suggestionList2.getWidth()));
                    suggestionWords.clear();
                } else if (addedWords.size() < 1) {
                    addedWords.size();
                    addedWords = null;
                    addedWords = new ArrayList<>();
                    int mode = KeyboardSettings.languageMode;
                    if (mode == 0 || mode == 1 || (mode == 2 && KeyboardSettings.suggestionsEnabled)) {
                        if (suggestionWords.size() >= 2) {
                            for (int i = 0; i < suggestionWords.size(); i++) {
                                if (suggestionWords.get(i).length() > 0) {
                                    addedWords.add(suggestionWords.get(i));
                                }
                            }
                            // The bare lowercase word is removed so it appears only once, as the
                            // quoted entry put at index 0.
                            addedWords.remove(currentWord.toLowerCase());
                            addedWords.add(0, "\"" + currentWord.toLowerCase() + "\"");
                        } else {
                            // With fewer than two spell-checker suggestions the strip shows the
                            // typed word followed by a prompt entry.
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
                        if (addedWords.contains(currentWord.toLowerCase())) {
                            // Copying through a HashSet removes duplicates but loses order, so the
                            // sort right after is what makes the list order deterministic.
                            HashSet hs = new HashSet(addedWords);
                            addedWords.clear();
                            addedWords.addAll(hs);
                            // Shortest words come first, ties broken alphabetically; for example
                            // "to", "the", "tea" sorts to "to", "tea", "the".
                            Collections.sort(addedWords, new LengthComparator());

                            if (KeyboardSettings.emojiSuggestionsEnabled()) {
                                // keywords and linkedWords are read with the same index, so the
                                // two lists must stay parallel and equally long.
                                for (int i = 0; i < KeyDataHolder.keywords.size(); i++) {
                                    String currentEmoji = KeyDataHolder.keywords.get(i);
                                    if (addedWords.contains(currentEmoji)) {
                                        int emojiIndex = addedWords.indexOf(currentEmoji);
                                        // Each linked word goes directly after its keyword and
                                        // only if absent, so a word is never listed twice.
                                        if (!addedWords.contains(KeyDataHolder.linkedWords.get(i))) {
                                            addedWords.add(emojiIndex + 1, KeyDataHolder.linkedWords.get(i));
                                        }
                                    }
                                }
                            }

                            if (KeyboardSettings.languageMode == 0 || KeyboardSettings.languageMode == 1 || KeyboardSettings.languageMode == 2) {
                                if (KeyboardSettings.suggestionsEnabled) {
                                    if (suggestionWords.size() >= 2) {
                                        // Only the exact-case word is removed here, unlike the
                                        // lowercase removal in the empty-list branch.
                                        addedWords.remove(currentWord);
                                        // Suggestions are inserted from index 1 in spell-checker
                                        // order, leaving index 0 in place; this needs addedWords
                                        // to hold at least one entry.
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
                        } else {
                            HashSet hs = new HashSet(addedWords);
                            addedWords.clear();
                            addedWords.addAll(hs);
                            Collections.sort(addedWords, new LengthComparator());
                            try {
                                if (KeyboardSettings.languageMode == 0 || KeyboardSettings.languageMode == 1 || KeyboardSettings.languageMode == 2) {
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
                            // The quoted typed word is added last so it ends up at index 0, before
                            // the inserted suggestions.
                            addedWords.add(0, "\"" + currentWord.toLowerCase() + "\"");

                            suggestionList2.setAdapter(new SuggestionAdapter(getApplicationContext(), addedWords, currentTabIndex, suggestionList2.getWidth()));
                        }
                    } catch (Exception e) {
                        // A failure in either branch discards the list, and the check below then
                        // skips the second adapter refresh.
                        addedWords = null;
                    }
                    if (addedWords != null) {
                        // In the branch that does not contain the word, this sets the same adapter
                        // a second time.
                        suggestionList2.setAdapter(new SuggestionAdapter(getApplicationContext(), addedWords, currentTabIndex, suggestionList2.getWidth()));
                    }
                }

                super.onPostExecute(result);

            } catch (Exception e) {
                // Any failure resets the word and switches the header back into view so the bar is
                // not left half updated.
                currentWord = "";
                bottomBar.setVisibility(View.GONE);
                headerLayout2.setVisibility(View.VISIBLE);

            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResults(final Bundle results) {
        // Only the first, highest-ranked recognition result is committed; an empty list commits an
        // empty string.
        ArrayList<String> suggestionsByEngine = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        Iterator<String> it = suggestionsByEngine.iterator();
        String text = "";
        if (it.hasNext()) {
            text = it.next();
        }
        micHint.setText("Tap Mic & Speak");
        micButton.setBackgroundResource(R.drawable.speak_press);
        // newCursorPosition 1 places the cursor just after the inserted text.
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

    @Override
    public void onRmsChanged(final float rmsdB) {
        // The RMS level is truncated to an int to drive the progress bar, so fractional dB values
        // are dropped.
        loadingBar.setProgress((int) rmsdB);
    }

    @Override
    public void onReadyForSpeech(final Bundle params) {
    }

    @Override
    public void onRelease(int primaryCode) {
        // The release action runs 22 ms after the key goes up, through a Handler bound to the
        // calling thread's looper.
        new Handler().postDelayed(DelayedRelease.INSTANCE, 22);
    }

    /** Orders words by length, then alphabetically. */
    public static class LengthComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            String s1 = (String) o1;
            String s2 = (String) o2;
            // Length is compared first; compareTo only breaks ties between words of equal length.
            // Any non-String element throws ClassCastException.
            if (s1.length() > s2.length()) return 1;
            if (s1.length() < s2.length()) return -1;
            return s1.compareTo(s2);
        }
    }

}
