/*
 * Drives the language-selection screen under Robolectric and checks that ticking and unticking
 * rows rewrites the JSON list stored under SelectedLanguages, along with the shared
 * KeyboardSettings state. Each test starts from cleared default preferences that are reloaded into
 * KeyboardSettings, and then builds the activity. Rows are asked of the list adapter with no view
 * to reuse, so each check reads a row built for the screen's current selection.
 */
package com.dorralio.ios13keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dorralio.ios13keyboard.activities.MultiLanguageActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.settings.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
public class MultiLanguageActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private MultiLanguageActivity screen;

    /**
     * The clear is committed synchronously before the reload, so KeyboardSettings never keeps a
     * selection left by an earlier test. With nothing saved, the screen shows its default of the
     * first three layouts, as the first test expects.
     */
    @Before
    public void nothingSelected() {
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().clear().commit();
        KeyboardSettings.loadPreferences(app);
    }

    /**
     * Passing null as the view to recycle makes the adapter build the row for its current data.
     */
    private View row(int position) {
        return screen.languageListView.getAdapter().getView(position, null, screen.languageListView);
    }

    private CheckBox box(int position) {
        return row(position).findViewById(R.id.cbSelLangForLanInflater);
    }

    private String saved() {
        return prefs.getString("SelectedLanguages", null);
    }

    @Test
    public void listsLayoutsChecksAddsUnchecksRemovesKeepsTheLast() throws Exception {
        screen = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        ListAdapter list = screen.languageListView.getAdapter();
        // The list has 46 layouts. Saved entries have the form name.index, so German at row 14 is
        // stored as German.14.
        assertEquals(46, list.getCount());
        for (int i = 0; i < 46; i++) {
            assertEquals(i < 3, box(i).isChecked());
        }
        assertEquals("German", ((TextView) row(14).findViewById(R.id.tvNameForLangItem)).getText().toString());

        // Checking a fourth layout appends it after the three defaults. It also stores its index
        // 14 as CurrLang and its list position 3 as SelectLang, and the keyboard's language
        // adapter grows to 4 items.
        box(14).performClick();
        assertTrue(box(14).isChecked());
        assertEquals("[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\",\"German.14\"]", saved());
        assertEquals(14, prefs.getInt("CurrLang", -1));
        assertEquals(3, prefs.getInt("SelectLang", -1));
        assertEquals(4, KeyboardSettings.languageAdapter.getCount());
        assertEquals("German.14", KeyboardSettings.languageAdapter.getItem(3));

        box(14).performClick();
        assertFalse(box(14).isChecked());
        assertEquals("[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\"]", saved());
        assertEquals(3, KeyboardSettings.languageAdapter.getCount());

        // Unchecking the first two leaves one. A click on the last checked box is expected to
        // leave it checked, so the selection never becomes empty.
        box(0).performClick();
        box(1).performClick();
        CheckBox last = box(2);
        last.performClick();
        assertTrue(last.isChecked());
        assertEquals("[\"English(QWERTZ).2\"]", saved());
        assertEquals(Arrays.asList("English(QWERTZ).2"), KeyboardSettings.selectedLanguages);
    }

    @Test
    public void savedSelectionIsShownAndANameTapFlipsItsBox() throws Exception {
        // Saving before loadPreferences and before the screen is built is what lets the stored
        // French.11 replace the three defaults.
        prefs.edit().putString("SelectedLanguages", "[\"French.11\"]").commit();
        KeyboardSettings.loadPreferences(app);
        screen = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        assertFalse(box(0).isChecked());
        assertTrue(box(11).isChecked());

        View italian = row(20);
        // Tapping the name text toggles the checkbox just as tapping the box does, and the tapped
        // language becomes KeyboardSettings.languageName.
        italian.findViewById(R.id.tvNameForLangItem).performClick();
        assertTrue(((CheckBox) italian.findViewById(R.id.cbSelLangForLanInflater)).isChecked());
        assertEquals("[\"French.11\",\"Italian.20\"]", saved());
        assertEquals("Italian", KeyboardSettings.languageName);

        italian.findViewById(R.id.tvNameForLangItem).performClick();
        assertFalse(box(20).isChecked());
        // The expected value goes through JSONArray.toString, so the check follows org.json's own
        // output for a one-element array.
        assertEquals(new JSONArray("[\"French.11\"]").toString(), saved());
    }
}
