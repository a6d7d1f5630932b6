/*
 * Checks the launch screen: it copies the remote-config database into app preferences, checks the
 * network, may show a redirect or update prompt, and opens the keyboard-enable screen after three
 * seconds. The database is read from the file named by the system property stubs.database.json;
 * tests that set nothing expect the values in stubs/database.json. database() writes a changed
 * copy to a temp file and points the property at it, and clearDatabase removes the property after
 * each test. splash, next, idleFor and database are static so BackgroundAdsTest can reuse them.
 */
package com.dorralio.ios13keyboard.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dorralio.ios13keyboard.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearDatabase() {
        System.clearProperty("stubs.database.json");
    }

    /**
     * A relative path, so the tests must run from the directory that holds stubs/.
     */
    static JSONObject defaultDatabase() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/database.json")), "UTF-8"));
    }

    /** Points the database stand-in at a copy of the default JSON with the given keys changed. */
    static void database(TemporaryFolder tmp, Object... keyValues) throws Exception {
        // keyValues alternate key and value, and values keep their JSON type, so "true" stays a
        // string and 7 a number; an odd count throws ArrayIndexOutOfBoundsException and a
        // non-String key throws ClassCastException.
        JSONObject root = defaultDatabase();
        for (int i = 0; i < keyValues.length; i += 2) {
            root.put((String) keyValues[i], keyValues[i + 1]);
        }
        // newFile picks a fresh name, so calling database twice in one test writes two separate
        // files.
        File file = tmp.newFile();
        Files.write(file.toPath(), root.toString().getBytes("UTF-8"));
        System.setProperty("stubs.database.json", file.getPath());
    }

    /**
     * idle() runs only tasks due now, so the three-second hand-off stays pending until idleFor
     * moves the clock.
     */
    static Activity splash() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * Returns null when nothing was started; Class.forName throws if the started class cannot be
     * loaded.
     */
    static Class<?> next(Activity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startStoresRemoteConfigAndOpensEnableScreenAfterThreeSeconds() throws Exception {
        Activity splash = splash();
        SharedPreferences prefs = AppPreferences.getPreferences();
        JSONObject root = defaultDatabase();
        // _about is left out; each of the other 20 keys must appear in preferences.
        root.remove("_about");
        // Pins the key count, so a key added to the JSON must also show up in preferences.
        assertEquals(20, root.length());
        for (java.util.Iterator<String> keys = root.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Comparing string forms lets numbers, booleans and strings be checked in one loop.
            assertEquals(key, String.valueOf(root.get(key)), String.valueOf(prefs.getAll().get(key)));
        }
        assertEquals(0, prefs.getInt("AdMobShowStatus", -1));
        assertEquals("More App One", prefs.getString("MoreAppName1", ""));

        // At two seconds nothing has started; the third second triggers the hand-off and finishes
        // the splash.
        idleFor(2);
        assertNull(next(splash));
        idleFor(1);
        assertEquals(KeyboardEnableSwitchActivity.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsNetworkDialogRetryRechecksCancelCloses() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the test can go back online later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the splash treat the device as offline and show the network
        // dialog.
        shadowOf(cm).setActiveNetworkInfo(null);

        Activity splash = splash();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Retry while still offline closes this dialog and shows a new one.
        first.findViewById(R.id.tvRetry).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Retry once online closes the dialog and resumes the normal start, including the
        // three-second wait.
        second.findViewById(R.id.tvRetry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        idleFor(3);
        assertEquals(KeyboardEnableSwitchActivity.class, next(splash));

        shadowOf(cm).setActiveNetworkInfo(null);
        Activity other = splash();
        // Cancel finishes the splash, and no screen is opened even after the delay.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(other.isFinishing());
        idleFor(3);
        assertNull(next(other));
    }

    @Test
    public void redirectDialogOpensLinkAndUpdateDialogCancelGoesOn() throws Exception {
        // The redirect dialog's Download opens the given link and finishes the splash.
        database(tmp, "AppRedirectStatus", "true", "AppRedirectLink", "https://example.com/new-app");
        Activity splash = splash();
        Dialog redirect = ShadowDialog.getLatestDialog();
        assertTrue(redirect.isShowing());
        redirect.findViewById(R.id.tvDownload).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/new-app", view.getDataString());
        assertTrue(splash.isFinishing());

        // With version code 7 the update dialog shows; its Cancel closes it and opens the next
        // screen without the three-second wait.
        database(tmp, "AppUpdateStatus", "true", "AppVersionCode", 7);
        splash = splash();
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotSame(redirect, update);
        assertNotNull(update.findViewById(R.id.tvUpdate));
        update.findViewById(R.id.tvCancel).performClick();
        assertFalse(update.isShowing());
        assertEquals(KeyboardEnableSwitchActivity.class, next(splash));
    }

    @Test
    public void promptRules() throws Exception {
        // Redirect wins over update; its Cancel closes the splash and goes nowhere.
        database(tmp, "AppRedirectStatus", "TRUE", "AppUpdateStatus", "true", "AppVersionCode", 7);
        // The uppercase "TRUE" must also count as on, and the redirect dialog must be the one
        // shown.
        Activity splash = splash();
        Dialog redirect = ShadowDialog.getLatestDialog();
        assertNotNull(redirect.findViewById(R.id.tvDownload));
        redirect.findViewById(R.id.tvCancel).performClick();
        assertTrue(splash.isFinishing());
        idleFor(3);
        assertNull(next(splash));

        // The update prompt needs a code above 6; its Update opens the store page.
        database(tmp, "AppUpdateStatus", "true", "AppVersionCode", 6);
        splash = splash();
        // The latest dialog is still the earlier redirect, so code 6 showed no prompt and the
        // start goes on after three seconds.
        assertSame(redirect, ShadowDialog.getLatestDialog());
        idleFor(3);
        assertEquals(KeyboardEnableSwitchActivity.class, next(splash));

        database(tmp, "AppUpdateStatus", "true", "AppVersionCode", 8);
        splash = splash();
        // With code 8 the update prompt shows, and Update must open the store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.dorralio.ios13keyboard",
                shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void unreadableDatabaseShowsFailureToastAndGoesOn() throws Exception {
        // Points the property at a file that does not exist, so reading the database fails; the
        // splash shows its custom toast and still moves on after three seconds.
        System.setProperty("stubs.database.json", new File(tmp.getRoot(), "missing.json").getPath());
        Activity splash = splash();
        assertTrue(ShadowToast.showedCustomToast("Something Went Wrong ! Please Try Again", R.id.tvToast));
        idleFor(3);
        assertEquals(KeyboardEnableSwitchActivity.class, next(splash));
        assertTrue(splash.isFinishing());
    }
}
