/*
 * Checks how the keyboard's search key opens the search screen, and how that screen keeps the
 * static KeyboardSettings.isSearchActive flag and SearchActivity.activeInstance in step with its
 * lifetime. Setup resets both statics, puts a focused EditText into a plain host activity and
 * starts the keyboard on it. The tests then press the key and build the recorded intent into a
 * SearchActivity by hand, because Robolectric only records the start.
 */
package com.dorralio.ios13keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;

import com.dorralio.ios13keyboard.activities.SearchActivity;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.settings.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SimpleIME ime;

    /**
     * Both statics are reset first, because a screen left active by another test would make the
     * search key open nothing.
     */
    @Before
    public void keyboardOnAField() throws Exception {
        KeyboardSettings.isSearchActive = false;
        SearchActivity.activeInstance = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(host);
        host.addContentView(field, new android.view.ViewGroup.LayoutParams(-1, -2));
        field.requestFocus();
        ime = AppLauncher.startKeyboard(field);
    }

    /** The keyboard's search key; returns the activity it asked for, or null. */
    private Intent pressSearchKey() {
        // The key is read from KeyboardSettings.inputView, so the keyboard started in setup must
        // be running.
        KeyboardSettings.inputView.findViewById(R.id.btn_Search).performClick();
        // getNextStartedActivity takes the recorded intent off the list, so a later call returns
        // null unless another start happened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void searchKeyOpensItAtTheTopActiveForTheKeyboardBackCloses() {
        Intent intent = pressSearchKey();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // NEW_TASK is required because the start comes from the input method's context, not from
        // an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        WindowManager.LayoutParams window = search.getWindow().getAttributes();
        assertEquals(Gravity.TOP, window.gravity);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.width);
        assertTrue(KeyboardSettings.isSearchActive);
        assertEquals(search, SearchActivity.activeInstance);

        // Back delivered to the keyboard, not to the activity, must finish the search screen and
        // clear both statics.
        ime.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(search.isFinishing());
        assertFalse(KeyboardSettings.isSearchActive);
        assertNull(SearchActivity.activeInstance);
    }

    @Test
    public void whileActiveTheKeyOpensNoSecondLeavingEndsIt() {
        ActivityController<SearchActivity> controller =
                Robolectric.buildActivity(SearchActivity.class, pressSearchKey()).setup();
        // While the first screen is active, the key starts nothing, so no second search screen
        // stacks up.
        assertNull(pressSearchKey());

        // Pausing alone clears the flag. Losing window focus afterwards finishes the screen.
        controller.pause();
        assertFalse(KeyboardSettings.isSearchActive);
        controller.get().onWindowFocusChanged(false);
        assertTrue(controller.get().isFinishing());
    }
}
