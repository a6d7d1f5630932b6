/*
 * Exercises the theme store from its entry points on the home screen and keyboard, through the
 * rewarded-ad gate that unlocks a theme, to applying a theme and the keyboard built next drawing
 * with it. State is shared through preferences: themeLockedArray holds unlocked positions,
 * rewardWorkingBoolean and rewardWorkingTime hold a cooldown, and theme_no holds the applied
 * theme. Setup gives each test its own interstitial and a 30-second reward timer. Helpers open the
 * store, tap grid cells, unlock through an ad placed on the store and read the custom toast.
 */
package com.dorralio.ios13keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.ads.AdManager;
import app.ads.InterstitialAdListener;
import app.settings.KeyboardSettings;

/** The theme store, its reward gate and the keyboard built with the applied theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A new interstitial for each test keeps ad state from one test out of the next.
        AdManager.interstitialAd = new c.d.b.a.a.n(app);
        KeyboardSettings.dictionaryLoaded = true;
        // AdMobAdRewardTimer 30 is the cooldown length in seconds. The cooldown test expects an
        // end time of now plus 30 000 ms and a reset after about 30 seconds of idling.
        KeyboardApp.prefs.edit().putInt("AdMobShowStatus", 1).putInt("AdMobAdRewardTimer", 30).commit();
    }

    @Test
    public void opensFromHomeAndKeyboardThenRevealsTwelveThemesAndBackCloses() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llIPhoneTheme).performClick();
        assertEquals(ThemeStoreActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SimpleIME ime = keyboardOn(home);
        ime.emojiView.findViewById(R.id.btn_theme).performClick();
        Intent fromToolbar = shadowOf(app).getNextStartedActivity();
        ime.emojiView.findViewById(R.id.btnTheme).performClick();
        ime.candidateLayout.findViewById(R.id.btnTheme).performClick();
        Intent fromMenu = shadowOf(app).getNextStartedActivity();
        for (Intent intent : new Intent[]{fromToolbar, fromMenu}) {
            assertEquals(ThemeStoreActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }

        // Right after creation, the loader covers a disabled grid. One simulated second of
        // main-looper time ends the loading and enables the grid with 12 themes.
        ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class, fromMenu).setup().get();
        assertEquals(View.VISIBLE, store.loaderLayout.getVisibility());
        assertFalse(store.themeGrid.isEnabled());
        idle(Duration.ofSeconds(1));
        assertEquals(View.GONE, store.loaderLayout.getVisibility());
        assertTrue(store.themeGrid.isEnabled());
        assertEquals(12, store.themeGrid.getAdapter().getCount());
        store.findViewById(R.id.ivBack).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void appliedThemeIsSavedAndTheNextKeyboardUsesIt() throws Exception {
        // Theme 5 is unlocked in one store, which is then finished, so the second store must read
        // the unlock back from preferences.
        unlockThroughAd(openStore(), 5).finish();

        ThemeStoreActivity store = openStore();
        // Only position 5 loses its lock overlay; its neighbour at position 4 stays locked.
        assertEquals(View.GONE, store.themeGrid.getChildAt(5).findViewById(R.id.lavThemeLock).getVisibility());
        assertEquals(View.VISIBLE, store.themeGrid.getChildAt(4).findViewById(R.id.lavThemeLock).getVisibility());
        tap(store, 5);
        assertEquals(View.VISIBLE, store.dialog.findViewById(R.id.tvApply).getVisibility());
        store.dialog.findViewById(R.id.tvApply).performClick();
        // Apply works off the main thread, so awaitApplied polls for the success toast and then
        // checks theme_no.
        awaitApplied(5);
        // The store also returns the chosen position as the selected extra in its result.
        assertEquals(5, shadowOf(store).getResultIntent().getIntExtra("selected", -1));
        assertFalse(store.dialog.isShowing());

        ShadowBitmapFactory.setAllowInvalidImageData(false); // no keyboard_image.png: no picture background
        SimpleIME ime = keyboardOn(store);
        // my_keyboard_05's background, theme 5's key label colour and key art
        assertEquals(0xFF2B1B3F, ((ColorDrawable) ime.emojiView.getBackground()).getColor());
        assertEquals(Color.parseColor(KeyboardSettings.keyTextColors[5]), SimpleIME.keyboardView.textPaint.getColor());
        // An 8x8 canvas is enough, because the shadow canvas records draw calls by resource name,
        // and that record is what the assertions search.
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        SimpleIME.keyboardView.onDraw(canvas);
        String drawn = shadowOf(canvas).getDescription();
        assertTrue(drawn, drawn.contains("key_unpresed5"));
        assertFalse(drawn, drawn.contains("key_unpresed0"));
    }

    @Test
    public void handedInInterstitialShowsBeforeTheStoreOpensAndBeforeApply() throws Exception {
        // With cooling cleared, a handed-in interstitial is expected to be used up by the next
        // guarded step, seen as isLoaded turning false, while that step still goes ahead.
        AdManager.interstitialAd.c(new InterstitialAdListener(AdManager.getInstance()));
        AdManager.getInstance().cooling = false;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdManager.interstitialAd.handIn();
        home.findViewById(R.id.llIPhoneTheme).performClick();
        assertFalse(AdManager.interstitialAd.isLoaded());
        assertEquals(ThemeStoreActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ThemeStoreActivity store = unlockThroughAd(openStore(), 7);
        tap(store, 7);
        AdManager.interstitialAd.handIn();
        store.dialog.findViewById(R.id.tvApply).performClick();
        assertFalse(AdManager.interstitialAd.isLoaded());
        awaitApplied(7);
    }

    @Test
    public void lockedThemeWithoutAdSaysNotReadyAndStaysLocked() {
        ThemeStoreActivity store = openStore();
        // Cancel hides the dialog and a second tap reopens it. A locked theme offers Watch Ad but
        // no Apply.
        tap(store, 3);
        store.dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(store.dialog.isShowing());
        tap(store, 3);
        assertTrue(store.dialog.isShowing());
        assertEquals(View.GONE, store.dialog.findViewById(R.id.tvApply).getVisibility());
        // With no rewardedAd set, Watch Ad only shows a toast and unlocks nothing, so the
        // preference stays absent.
        store.dialog.findViewById(R.id.tvWatchAd).performClick();
        assertEquals("New ad is not ready", toastText());
        assertFalse(store.dialog.isShowing());
        assertTrue(store.unlockedThemes.isEmpty());
        assertFalse(KeyboardApp.prefs.contains("themeLockedArray"));
    }

    @Test
    public void handedInAdUnlocksThemeAndStartsCooldown() throws Exception {
        ThemeStoreActivity store = openStore();
        RewardedAd ad = new RewardedAd();
        // The ad is put on the store's field directly, and shownIn tells which activity showed it.
        store.rewardedAd = ad;
        tap(store, 3);
        store.dialog.findViewById(R.id.tvWatchAd).performClick();
        // Showing the ad unlocks nothing by itself; the unlock waits for the ad's callback.
        assertSame(store, ad.shownIn);
        assertFalse(KeyboardApp.prefs.contains("themeLockedArray"));

        // now is taken before the callback, so the stored end time must lie within 2 s of now + 30
        // 000 ms.
        long now = System.currentTimeMillis();
        ad.callback.a();
        assertEquals("[\"3\"]", KeyboardApp.prefs.getString("themeLockedArray", null));
        assertEquals("Themes Unlock Successfully", toastText());
        assertNull(store.rewardedAd);
        assertTrue(KeyboardApp.prefs.getBoolean("rewardWorkingBoolean", false));
        long end = format().parse(KeyboardApp.prefs.getString("rewardWorkingTime", "")).getTime();
        assertTrue(Math.abs(end - now - 30_000) < 2_000);

        RewardedAd second = new RewardedAd();
        store.rewardedAd = second;
        // During the cooldown, a second ad is refused with the not-ready toast and never shown,
        // even though one is set.
        tap(store, 4);
        store.dialog.findViewById(R.id.tvWatchAd).performClick();
        assertEquals("New ad is not ready", toastText());
        assertNull(second.shownIn);

        // the countdown started by the new ad request clears the cooldown after AdMobAdRewardTimer seconds
        idle(Duration.ofSeconds(28));
        assertTrue(KeyboardApp.prefs.getBoolean("rewardWorkingBoolean", false));
        // 28 s falls short of the 30 s timer and 32 s passes it, leaving two seconds of slack on
        // either side.
        idle(Duration.ofSeconds(4));
        assertFalse(KeyboardApp.prefs.getBoolean("rewardWorkingBoolean", false));
        // After the reset, the still-open dialog's Watch Ad shows the waiting ad.
        store.dialog.findViewById(R.id.tvWatchAd).performClick();
        assertSame(store, second.shownIn);
    }

    @Test
    public void runningCooldownIsRestoredOnOpenAndAPastOneCleared() {
        long now = System.currentTimeMillis();
        // A cooldown ending 60 s ahead is restored when the store opens and blocks the ad. Idling
        // 62 s lets its countdown clear the flag.
        KeyboardApp.prefs.edit().putBoolean("rewardWorkingBoolean", true)
                .putString("rewardWorkingTime", format().format(new Date(now + 60_000))).commit();
        ThemeStoreActivity store = openStore();
        RewardedAd ad = new RewardedAd();
        store.rewardedAd = ad;
        tap(store, 2);
        store.dialog.findViewById(R.id.tvWatchAd).performClick();
        assertEquals("New ad is not ready", toastText());
        assertNull(ad.shownIn);
        idle(Duration.ofSeconds(62));
        assertFalse(KeyboardApp.prefs.getBoolean("rewardWorkingBoolean", false));

        // An end time 10 s in the past is cleared as soon as the store opens, with no idling.
        KeyboardApp.prefs.edit().putBoolean("rewardWorkingBoolean", true)
                .putString("rewardWorkingTime", format().format(new Date(now - 10_000))).commit();
        openStore();
        assertFalse(KeyboardApp.prefs.getBoolean("rewardWorkingBoolean", false));
    }

    private ThemeStoreActivity openStore() {
        // The one-second idle lets the loader finish, so the grid is enabled and has laid-out
        // children for tap.
        ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        return store;
    }

    private static ThemeStoreActivity unlockThroughAd(ThemeStoreActivity store, int position) {
        RewardedAd ad = new RewardedAd();
        store.rewardedAd = ad;
        tap(store, position);
        store.dialog.findViewById(R.id.tvWatchAd).performClick();
        // Leaves the 30 s cooldown running, so a second unlock through an ad in the same test
        // would be refused.
        ad.callback.a();
        return store;
    }

    private void awaitApplied(int theme) throws InterruptedException {
        // Polls up to 500 rounds of 10 ms. Idling for zero runs only tasks already due, so the
        // background apply gets real time to post its toast.
        for (int i = 0; i < 500 && !"Theme Apply Successfully".equals(toastText()); i++) {
            Thread.sleep(10);
            idle(Duration.ZERO);
        }
        assertEquals("Theme Apply Successfully", toastText());
        assertEquals(theme, PreferenceManager.getDefaultSharedPreferences(app).getInt("theme_no", 0));
    }

    private static void tap(ThemeStoreActivity store, int position) {
        // Uses the child at that position as the clicked view and passes the position as both
        // position and id.
        store.themeGrid.performItemClick(store.themeGrid.getChildAt(position), position, position);
    }

    /**
     * Focuses a new field on the given activity and starts the keyboard on it, so each call builds
     * a keyboard from the settings saved so far.
     */
    private static SimpleIME keyboardOn(android.app.Activity activity) throws Exception {
        EditText field = new EditText(activity);
        activity.addContentView(field, new android.view.ViewGroup.LayoutParams(-1, -2));
        field.requestFocus();
        return AppLauncher.startKeyboard(field);
    }

    private static String toastText() {
        // The toast uses a custom view, so its text is read from tvToast. Returns null when no
        // toast has shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }

    private static SimpleDateFormat format() {
        // This must match the pattern used for rewardWorkingTime, or the parse and the restore
        // checks disagree with the stored value.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private static void idle(Duration duration) {
        // Advances the main looper's clock, running delayed posts such as the loader and the
        // cooldown countdown.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
