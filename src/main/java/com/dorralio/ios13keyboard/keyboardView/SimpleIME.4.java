package com.dorralio.ios13keyboard.keyboardView;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.view.textservice.SpellCheckerSession;
import android.widget.GridView;
import app.keyboard.core.callbacks.ImeCallback;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Turns off the lint checks for newer API calls, wrong constants and static field leaks across the
 * whole class. Those checks will not flag new code added here either.
 */
@SuppressLint({"NewApi", "WrongConstant", "StaticFieldLeak"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeCallback, SpellCheckerSession.SpellCheckerSessionListener {

    // Orders strings by length, then alphabetically.
    public static class LengthComparator implements Comparator {
        /**
         * The result is never positive for both (a, b) and (b, a), because length decides first
         * and compareTo decides only between strings of equal length. That keeps the ordering
         * consistent for sorting and for sorted sets.
         */
        @Override
        public int compare(Object arg0, Object arg1) {
            // Both arguments are cast to String without a check, so this comparator only works on
            // collections that hold strings alone.
            String str1 = (String) arg0;
            String str2 = (String) arg1;
            // Sorts shorter strings first and breaks ties with String.compareTo, so two strings
            // compare as 0 only when they are equal. For example, "ab" sorts before "abc", and
            // "ab" sorts before "ac". The comparator is raw, so a non-String element throws
            // ClassCastException at the cast, and a null element throws NullPointerException on
            // length().
            return str1.length() > str2.length() ? 1 : str1.length() < str2.length() ? -1 : str1.compareTo(str2);
        }
    }

    // One entry per keyboard layout: 46 XML resource IDs, three English ones first and then the
    // other languages. The arrays alternateLayoutXmlIds, shiftLayoutXmlIds and
    // secondaryLayoutXmlIds list the same IDs in the same order. Code that picks a layout by one
    // position and reads it from any of these arrays depends on that match, so an entry added,
    // removed or moved here must be changed in all four arrays at the same index.
    public int[] capsOnLayoutIds = new int[]{com.dorralio.ios13keyboard.R.xml.eng_default_querty0,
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
    // Holds 21 entries, all the same drawable, so any index from 0 to 20 gives the same key
    // background. This array is shorter than the 46 layout arrays, so an index that is valid for a
    // layout is not always valid here. Indexes 21 to 45 would throw
    // ArrayIndexOutOfBoundsException.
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

    public boolean flagD = false;

    // Null until a grid is assigned, so any use of it must be guarded against null before that
    // happens.
    public GridView emojiGrid
            = null;
    // Same length and contents as keyBackgrounds: 21 copies of one drawable, with valid indexes 0
    // to 20. This is fewer than the 46 layout entries, so an index taken from a layout position
    // has to be kept within this length.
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

    // Starts as null, unlike composingWords, so readers must check for null before using it until
    // a list is assigned.
    public ArrayList<String> suggestionList = null;

    // Starts empty rather than null, so it can be read or appended to before any words are added.
    public ArrayList<String> composingWords = new ArrayList<>();
    // Starts at 0 until a height is measured or assigned, so any size calculated from it before
    // then comes out as zero.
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
    // Stays parallel to the other layout arrays, with 46 entries in the same order. It is not
    // final, so another array can replace it at runtime, and the replacement must keep the same
    // length for index-based lookups to stay in range.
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
    // Also parallel and not final, with 46 entries. Because it is a separate array object from the
    // other layout arrays, writing to one array's elements leaves the others unchanged.
    public int[] secondaryLayoutXmlIds = new int[]{com.dorralio.ios13keyboard.R.xml.eng_default_querty0,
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

    // Final, so the builder itself is never swapped out. It is reused across input by clearing or
    // editing it in place, and everyone who holds this reference always sees the same buffer.
    public final StringBuilder composingText = new StringBuilder();

    public boolean flagY = false;
}
