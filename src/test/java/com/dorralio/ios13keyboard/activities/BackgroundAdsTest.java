/*
 * Drives the app from the splash screen through the keyboard-enable, home, keyboard-height and
 * language screens, then brings the process to the foreground, checking what ad code does when
 * AdMobShowStatus is 1 and when it is 0. walk writes the status into a temporary database copy
 * through SplashScreenActivityTest.database and marks SimpleIME as enabled and default, so the
 * enable screen goes straight home. It then opens each later screen with open. tearDown stops the
 * process lifecycle if a test left it started and clears the database property, so the next test
 * starts in the background with the default database.
 */
package com.dorralio.ios13keyboard.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.adplacement.AppOpenManager;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackgroundAdsTest {
    /**
     * Holds the modified database JSON that database() writes; JUnit deletes the folder after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();

    @After
    public void tearDown() {
        System.clearProperty("stubs.database.json");
        // Only a started lifecycle gets ON_STOP; if walk failed before sending ON_START, there is
        // nothing to undo.
        if (process.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * setup() runs create, start and resume; idling the main looper then runs tasks posted during
     * those steps, such as failed ad loads, before any assertion.
     */
    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Splash with the given ad status → enable screen → home → a banner screen → a native banner screen → app start. */
    void walk(int status) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs AsyncTask work on the calling thread, so background loading finishes before the
        // next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashScreenActivityTest.database(tmp, "AdMobShowStatus", status);
        Activity splash = SplashScreenActivityTest.splash();
        // The splash hands off after three seconds of main-looper time, so idling exactly three
        // makes it start the next screen.
        SplashScreenActivityTest.idleFor(3);
        assertEquals(KeyboardEnableSwitchActivity.class, SplashScreenActivityTest.next(splash));
        // Writing this id as both enabled and default makes the enable screen treat the keyboard
        // as ready and open home at once.
        String ime = new ComponentName(app, SimpleIME.class).flattenToShortString();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, ime);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);

        Activity enable = open(KeyboardEnableSwitchActivity.class);
        assertEquals(0, ((ViewGroup) enable.findViewById(R.id.flAdMobNative)).getChildCount());
        assertEquals(HomeActivity.class, SplashScreenActivityTest.next(enable));

        HomeActivity home = open(HomeActivity.class);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.flAdMobNative)).getChildCount());
        // Only checks that the tile still navigates; the keyboard-height screen is then opened
        // directly.
        assertEquals(FancyFontArtActivity.class.getName(), HomeActivityTest.click(home, R.id.llFancyFont).getComponent().getClassName());

        Activity height = open(KeyboardHeightActivity.class);
        ViewGroup banner = height.findViewById(R.id.llAdMobBanner);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, height.findViewById(R.id.viewAdsBg).getVisibility());
        // With ads on the banner view is placed (and stays hidden); with ads off none is made.
        assertEquals(status, banner.getChildCount());
        Activity languages = open(MultiLanguageActivity.class);
        assertEquals(0, ((ViewGroup) languages.findViewById(R.id.flAdMobNativeBanner)).getChildCount());

        // Reads the Application's private callback list to find the registered AppOpenManager;
        // get() throws if none was registered.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        AppOpenManager appOpen = (AppOpenManager) callbacks.stream().filter(c -> c instanceof AppOpenManager).findFirst().get();
        // AppOpenManager tracks the last resumed activity, which must be the language screen
        // opened just above.
        assertSame(languages, appOpen.currentActivity);
        // Simulates the whole app coming to the foreground.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // With ads on the start asks for an app-open ad (its failed load is queued); with ads off nothing runs.
        assertEquals(status == 0, shadowOf(Looper.getMainLooper()).isIdle());
        // Runs the queued failed load; afterwards no ad is held, none is showing and no activity
        // was started, so the language screen stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(appOpen.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(shadowOf(languages).getNextStartedActivity());
        assertFalse(languages.isFinishing());
    }

    @Test
    public void adsOnEveryCallRunsAndFindsNoAd() throws Exception {
        // Status 1: the banner count must be 1 and ON_START must leave work queued.
        walk(1);
    }

    @Test
    public void adsOffRunNoAdCode() throws Exception {
        // Status 0: no banner child and nothing queued after ON_START.
        walk(0);
    }
}
