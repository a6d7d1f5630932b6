package com.dorralio.ios13keyboard.keyboardView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.view.View;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.util.TextHelpers;
import app.adapter.EmojiAdapter;
import app.adapter.SuggestionAdapter2;
import app.ime.ImeCallback;
import app.ime.KeyboardSettings;
import app.keys.CloseMenuClick;
import app.keys.PopupMenuClick;
import app.keys.KeyClickListener;
import app.keys.ComposingPanel;
import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.common.HorizontalListView;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

/**
 * Lint is silenced for the whole service. The static view fields below would otherwise raise
 * StaticFieldLeak warnings.
 */
@SuppressLint({"NewApi", "WrongConstant", "StaticFieldLeak"})
public class SimpleIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener,
        RecognitionListener,
        ImeCallback,
        SpellCheckerSession.SpellCheckerSessionListener {

    // flagD and hasPendingWord are set together by keyboardToggleListener. flagD is true while the
    // voice panel is showing and false while the keyboard is showing.
    public boolean capsLocked = false;
    public boolean flagD = false;
    public GridView emojiGrid = null;
    public boolean hasPendingWord = false;

    // Orders strings by length, shortest first, and breaks ties of equal length with
    // String.compareTo, so two strings compare as 0 only when they are equal. It is a raw
    // Comparator, so any element that is not a String throws ClassCastException.
    public static class LengthComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            if (((String) o1).length() > ((String) o2).length()) {
                return 1;
            }
            if (((String) o1).length() < ((String) o2).length()) {
                return -1;
            }
            // Lengths are equal here, so plain lexicographic order decides. For example, "ab"
            // sorts before "ba", and both sort after "z" because "z" is shorter.
            return ((String) o1).compareTo((String) o2);
        }
    }

    // These statics are shared by every instance of the service and outlive any one of them. Code
    // reaching them through the class sees whatever the most recently assigned instance stored.
    public static FrameLayout frameContainer;
    public static InputMethodService inputService;
    public static boolean keyboardVisibleFlag;
    public static boolean canToggleOverlay = true;
    public static boolean shiftActive;
    public static String currentText = "";
    // The toggle listener below shows and hides this static view, so it must be assigned before
    // the listener first fires.
    public static MyKeyboardView keyboardView;
    public static boolean candidateFlag;
    public Drawable shiftIcon;
    public SharedPreferences.Editor prefsEditor;
    public SpellCheckerSession spellCheckerSession;
    public Drawable deleteIcon;
    public LinearLayout headerLayout;
    public LinearLayout bottomBar;
    public HorizontalListView suggestionList2;
    public ComposingPanel currentKeyboard;
    public LinearLayout clipboardPanel;
    public ListView listVoice;
    public AudioManager audioManager;
    public long lastKeyTime;
    public Map<Keyboard.Key, View> rightPopupPreviews;
    public RelativeLayout headerLayout2;
    public RelativeLayout candidateLayout;
    public SharedPreferences preferences;
    public ProgressBar progressBar;
    public RelativeLayout keyboardContainer;
    public Intent launchIntent;
    public TextView micHint;
    public ListView candidateListView;
    public RelativeLayout emptyPanel;
    public RelativeLayout containerLayout;
    public Drawable altIcon;
    public Drawable spaceIcon;
    public Drawable enterIcon;
    public SuggestionAdapter2 suggestionAdapter;
    public RelativeLayout topPanel;
    public int emojiHeightOffset;
    public ToggleButton micButton;
    public View emojiView;

    // Each listener receives this service at construction. They are built during field
    // initialisation, before onCreate, so they must not use views from their constructors.
    public View.OnClickListener actionClickListener = new PopupMenuClick(this);
    public View.OnClickListener clickListener = new KeyClickListener(this);
    public View.OnClickListener languageListener = new CloseMenuClick(this);

    // Switches between the voice input panel and the keyboard
    public View.OnClickListener keyboardToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both branches hide the clipboard panel, detach the emoji grid and hide the header,
            // frame and candidate layouts. Either direction therefore starts from the same cleared
            // state, whichever panel was open before.
            if (flagD) {
                flagD = false;
                hasPendingWord = false;
                if (clipboardPanel.getVisibility() == View.VISIBLE) {
                    clipboardPanel.setVisibility(View.GONE);
                }
                // ViewGroup.removeView ignores a view that is not a child of keyboardContainer, so
                // this is harmless when the emoji grid was never added.
                keyboardContainer.removeView(emojiGrid);
                keyboardContainer.removeView(null);
                keyboardContainer.removeView(null);
                headerLayout.setVisibility(View.GONE);
                frameContainer.setVisibility(View.GONE);
                candidateLayout.setVisibility(View.GONE);
                // The keyboard is made visible before the fade-in is applied, so the animation
                // runs on a view that is actually shown.
                keyboardView.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                TextHelpers.applyAnimation(SimpleIME.this, R.anim.fadein, keyboardView);
            } else {
                flagD = true;
                hasPendingWord = true;
                // This global flag is set only on the way into voice mode. It is not reset when
                // switching back in this listener.
                KeyboardSettings.voiceInputShown = true;
                // The keyboard is hidden first so it cannot receive touches while the voice panel
                // is being built.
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
                // containerLayout is emptied before showVoiceInput runs, so anything it held
                // before is gone when the voice panel is set up.
                containerLayout.removeAllViews();
                showVoiceInput();
            }
        }
    };

    public boolean flagged = false;
    public EmojiAdapter activeSearch = null;
    public ArrayList<ImageButton> emojiTabs = new ArrayList<>();
    public boolean autoCapitalize = false;

    // The three layout arrays are parallel and indexed by the same layout position. Entry i in
    // each array is a variant of the same language layout, for example index 3 is the Arabic
    // layout in all three. Adding or reordering a layout means changing all three arrays at the
    // same index, or the shift and caps states will load a different language.
    public int[] capsLayoutIds = {R.xml.caps_eng_default_querty3key0, R.xml.caps_eng_default_querty3key1, R.xml.caps_eng_default_querty3key2, R.xml.caps_arabic_default_querty3key7, R.xml.caps_bulgarian_default_querty3key4, R.xml.caps_catalan_default_querty3key12, R.xml.caps_croatian_default_querty3key17, R.xml.caps_czech_default_querty3key41, R.xml.caps_danish_default_querty3key13, R.xml.caps_dutch_default_querty3key23, R.xml.caps_dutch1_default_querty3key43, R.xml.caps_french_default_querty3key16, R.xml.caps_finnish_default_querty3key29, R.xml.caps_german_default_querty3key14, R.xml.caps_german_default_querty3key14, R.xml.caps_greek_default_querty3key3, R.xml.caps_hebrew_default_querty3key9, R.xml.caps_hindi_default_querty3key8, R.xml.caps_hun_default_querty3key21, R.xml.caps_indonesian_default_querty3key18, R.xml.caps_italian_default_querty3key19, R.xml.caps_japanese_default_querty3key39, R.xml.caps_korean_default_querty3key11, R.xml.caps_korean1_default_querty3key45, R.xml.caps_lithu_default_querty3key20, R.xml.caps_malay_default_querty3key22, R.xml.caps_norwe_default_querty3key24, R.xml.caps_persian_default_querty3key34, R.xml.caps_polish_default_querty3key25, R.xml.caps_portug_default_querty3key26, R.xml.caps_roman_default_querty3key27, R.xml.caps_russian_default_querty3key5, R.xml.caps_serbian_default_querty3key33, R.xml.caps_spanish_default_querty3key15, R.xml.caps_slovak_default_querty3key28, R.xml.caps_swedish_default_querty3key30, R.xml.caps_tagalog_default_querty3key31, R.xml.caps_thai_default_querty3key35, R.xml.caps_turkish_default_querty3key37, R.xml.caps_turkishfkey_default_querty3key42, R.xml.caps_ukrai_default_querty3key32, R.xml.caps_urdu_default_querty3key6, R.xml.caps_viet_default_querty3key40, R.xml.caps_chai1_default_querty3key36, R.xml.caps_chai2_default_querty3key38, R.xml.caps_chai3_default_querty3key44};

    // This array holds the "capson" variants of the "3key" layouts in capsLayoutIds, in the same
    // order.
    public int[] capsShiftLayoutIds = {R.xml.capson_eng_default_querty3key0, R.xml.capson_eng_default_querty3key1, R.xml.capson_eng_default_querty3key2, R.xml.capson_arabic_default_querty3key7, R.xml.capson_bulgarian_default_querty3key4, R.xml.capson_catalan_default_querty3key12, R.xml.capson_croatian_default_querty3key17, R.xml.capson_czech_default_querty3key41, R.xml.capson_danish_default_querty3key13, R.xml.capson_dutch_default_querty3key23, R.xml.capson_dutch1_default_querty3key43, R.xml.capson_french_default_querty3key16, R.xml.capson_finnish_default_querty3key29, R.xml.capson_german_default_querty3key14, R.xml.capson_german_default_querty3key14, R.xml.capson_greek_default_querty3key3, R.xml.capson_hebrew_default_querty3key9, R.xml.capson_hindi_default_querty3key8, R.xml.capson_hun_default_querty3key21, R.xml.capson_indonesian_default_querty3key18, R.xml.capson_italian_default_querty3key19, R.xml.capson_japanese_default_querty3key39, R.xml.capson_korean_default_querty3key11, R.xml.capson_korean1_default_querty3key45, R.xml.capson_lithu_default_querty3key20, R.xml.capson_malay_default_querty3key22, R.xml.capson_norwe_default_querty3key24, R.xml.capson_persian_default_querty3key34, R.xml.capson_polish_default_querty3key25, R.xml.capson_portug_default_querty3key26, R.xml.capson_roman_default_querty3key27, R.xml.capson_russian_default_querty3key5, R.xml.capson_serbian_default_querty3key33, R.xml.capson_spanish_default_querty3key15, R.xml.capson_slovak_default_querty3key28, R.xml.capson_swedish_default_querty3key30, R.xml.capson_tagalog_default_querty3key31, R.xml.capson_thai_default_querty3key35, R.xml.capson_turkish_default_querty3key37, R.xml.capson_turkishfkey_default_querty3key42, R.xml.capson_ukrai_default_querty3key32, R.xml.capson_urdu_default_querty3key6, R.xml.capson_viet_default_querty3key40, R.xml.capson_chai1_default_querty3key36, R.xml.capson_chai2_default_querty3key38, R.xml.capson_chai3_default_querty3key44};

    // This array holds the "capson" variants of the layouts without the "3key" suffix. It must
    // keep the same length and order as the two arrays above.
    public int[] capsOnLayoutIds = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1, R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7, R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12, R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41, R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23, R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16, R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10, R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3, R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21, R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19, R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20, R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27, R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33, R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28, R.xml.capson_swedish_default_querty30, R.xml.capson_tagalog_default_querty31, R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32, R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36, R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};
}
