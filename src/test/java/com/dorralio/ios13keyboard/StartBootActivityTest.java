/*
 * Launches the boot screen through a real intent and checks that it loads the English word list
 * into KeyboardSettings and then finishes. The load runs off the main thread, so boot() polls
 * dictionaryLoaded, sleeping and draining the main looper until the background work and the UI
 * step it posts have both run.
 */
package com.dorralio.ios13keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorralio.ios13keyboard.activities.StartBootActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import app.settings.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
public class StartBootActivityTest {

    @Before
    public void noWords() {
        KeyboardSettings.dictionaryWords.clear();
        KeyboardSettings.userWords.clear();
        KeyboardSettings.dictionaryLoaded = false;
    }

    /** Starts the screen by an intent and waits for its thread, the UI step and the load task. */
    private StartBootActivity boot() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartBootActivity.class);
        // Resolving the intent proves the activity is declared in the manifest, not just
        // buildable.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0)); // declared
        StartBootActivity boot = Robolectric.buildActivity(StartBootActivity.class, intent).setup().get();
        // The loop runs at most 500 rounds of 10 ms, about five seconds. If the flag never turns
        // true, the loop ends and the assertions that follow fail.
        for (int i = 0; i < 500 && !KeyboardSettings.dictionaryLoaded; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return boot;
    }

    @Test
    public void loadsTheEnglishWordsForTheKeyboardAndFinishes() throws Exception {
        StartBootActivity boot = boot();
        assertTrue(boot.isFinishing());
        assertTrue(KeyboardSettings.dictionaryLoaded);
        // A prefix search for hel must return exactly these eight words. They are compared as
        // sets, so order does not matter.
        assertEquals(new HashSet<>(Arrays.asList("help", "held", "hello", "helpful", "helmet", "helicopter", "hell",
                "helper")), new HashSet<>(KeyboardSettings.findWords("hel")));
    }

    @Test
    public void wordsAlreadyLoadedStayOnceEach() throws Exception {
        // Words present before the load must not be added again, and words the dictionary lacks
        // must survive the load.
        KeyboardSettings.dictionaryWords.addAll(Arrays.asList("hello", "zebra"));
        boot();
        assertEquals(1, Collections.frequency(KeyboardSettings.dictionaryWords, "hello"));
        assertTrue(KeyboardSettings.dictionaryWords.contains("zebra"));
    }
}
