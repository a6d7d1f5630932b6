/*
 * Covers the bundled wallpaper grid and the online wallpaper list end to end. That means opening
 * each from the home screen and opening the set screen for a chosen image. On the set screen it
 * covers setting the system wallpaper after a confirm dialog, saving a copy to external storage
 * and sharing through a chooser. Online data comes from a local WallpaperServer started for each
 * test; the online tests point the screens at it through the stubs.wallpaper.url system property,
 * which tearDown clears along with stopping the server. Network and image loads finish on other
 * threads, so waitFor alternates short sleeps with main-looper idling.
 */
package com.dorralio.ios13keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorralio.ios13keyboard.activities.BaseWallpaperSetActivity;
import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.OnlineWallpaperActivity;
import com.dorralio.ios13keyboard.activities.OnlineWallpaperSetActivity;
import com.dorralio.ios13keyboard.activities.WallpaperActivity;
import com.dorralio.ios13keyboard.activities.WallpaperSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.ads.InterstitialAdListener;
import app.settings.KeyboardSettings;
import wallpaperserver.WallpaperServer;

/** The bundled and the online wallpapers, set, saved, shared. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private Application app;
    private WallpaperServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdManager.interstitialAd = new c.d.b.a.a.n(app);
        KeyboardSettings.dictionaryLoaded = true;
        // Port 0 lets the system pick a free port, and the server serves files from
        // WallpaperServer.DEFAULT_FOLDER.
        server = WallpaperServer.start(0, new File(WallpaperServer.DEFAULT_FOLDER));
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so a URL set in one test never reaches the next.
        System.clearProperty("stubs.wallpaper.url");
    }

    @Test
    public void bundledWallpaperIsSetSavedSharedAndScreensClose() {
        // Storage permissions are granted up front because the shared helper's Download must write
        // a file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llIPhoneWallpaper).performClick();
        // The home click's start is read only after a 10 ms idle.
        idle();
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class, started(WallpaperActivity.class)).setup().get();
        GridView gridView = grid.findViewById(R.id.gvWallpaper);
        assertEquals(6, gridView.getAdapter().getCount());
        // Position 2 is the third cell, so the extra carries the resource id of wallpaper_03.
        // POSITION holds a drawable id, not an index.
        gridView.performItemClick(gridView.getChildAt(2), 2, 2);
        Intent toSet = started(WallpaperSetActivity.class);
        assertEquals(R.drawable.wallpaper_03, toSet.getIntExtra("POSITION", 0));
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, toSet).setup().get();
        assertEquals(R.drawable.wallpaper_03, shadowOf(set.wallpaperImage.getDrawable()).getCreatedFromResId());

        useSetSaveShareBack(set);
        grid.findViewById(R.id.ivBack).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void onlineWallpapersComeFromTheServerAndOpenTheSetScreen() {
        System.setProperty("stubs.wallpaper.url", server.listUrl());
        // The activity is only created at first, so the spinner is checked before the later
        // lifecycle steps and before the wait for the fetch.
        org.robolectric.android.controller.ActivityController<OnlineWallpaperActivity> controller = Robolectric.buildActivity(OnlineWallpaperActivity.class).create();
        OnlineWallpaperActivity online = controller.get();
        assertEquals(View.VISIBLE, online.progressBar.getVisibility());
        controller.start().resume().visible();
        waitFor(() -> online.progressBar.getVisibility() == View.GONE);
        // The server returns three images, laid out three per row.
        assertEquals(3, online.recyclerView.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) online.recyclerView.getLayoutManager()).getSpanCount());
        // One idle lets the RecyclerView lay out its holders, because
        // findViewHolderForAdapterPosition returns null for items not laid out.
        idle();
        online.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toSet = started(OnlineWallpaperSetActivity.class);
        // Item 1 maps to ocean.png, and the set screen receives an absolute URL built from the
        // server's base.
        assertEquals(server.baseUrl() + "/images/ocean.png", toSet.getStringExtra("stringImageURL"));

        org.robolectric.android.controller.ActivityController<OnlineWallpaperSetActivity> setController =
                Robolectric.buildActivity(OnlineWallpaperSetActivity.class, toSet).create();
        OnlineWallpaperSetActivity set = setController.get();
        // Until the image arrives, the set screen shows custom_place_holder. The wait ends when
        // the drawable no longer comes from that resource.
        assertEquals(R.drawable.custom_place_holder, shadowOf(set.wallpaperImage.getDrawable()).getCreatedFromResId());
        setController.start().resume().visible();
        waitFor(() -> shadowOf(set.wallpaperImage.getDrawable()).getCreatedFromResId() != R.drawable.custom_place_holder);
        Bitmap loaded = ((BitmapDrawable) set.wallpaperImage.getDrawable()).getBitmap();
        useSetSaveShareBack(set);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Width and height are compared as one string, so a failure shows both. The wallpaper must
        // have the loaded image's size.
        assertEquals(loaded.getWidth() + "x" + loaded.getHeight(), wallpaper.getWidth() + "x" + wallpaper.getHeight());
        online.findViewById(R.id.ivBack).performClick();
        assertTrue(online.isFinishing());
    }

    @Test
    public void onlineServerErrorHidesSpinnerAndTellsTheUser() {
        // A path the server lacks makes the list request fail. The screen must then hide the
        // spinner, show the toast and keep an empty list.
        System.setProperty("stubs.wallpaper.url", server.baseUrl() + "/missing");
        OnlineWallpaperActivity online = Robolectric.buildActivity(OnlineWallpaperActivity.class).setup().get();
        waitFor(() -> online.progressBar.getVisibility() == View.GONE);
        assertEquals("Something Went Wrong ! Please Try Again", toastText());
        assertEquals(0, online.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void handedInInterstitialShowsBeforeEachWallpaperStep() {
        // Each handIn before a step is expected to be used up by that step, seen as isReady
        // turning false, while the step still completes.
        KeyboardApp.prefs.edit().putInt("AdMobShowStatus", 1).commit();
        AdManager.interstitialAd.c(new InterstitialAdListener(AdManager.getInstance()));
        AdManager.getInstance().cooling = false;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdManager.interstitialAd.handIn();
        home.findViewById(R.id.llIPhoneWallpaper).performClick();
        idle();
        assertFalse(AdManager.interstitialAd.isReady());
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class, started(WallpaperActivity.class)).setup().get();
        GridView gridView = grid.findViewById(R.id.gvWallpaper);
        AdManager.interstitialAd.handIn();
        gridView.performItemClick(gridView.getChildAt(0), 0, 0);
        assertFalse(AdManager.interstitialAd.isReady());
        Intent toSet = started(WallpaperSetActivity.class);
        assertEquals(R.drawable.wallpaper_01, toSet.getIntExtra("POSITION", 0));
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, toSet).setup().get();

        AdManager.interstitialAd.handIn();
        set.findViewById(R.id.llDownload).performClick();
        assertFalse(AdManager.interstitialAd.isReady());
        // Download finishes at once and shows the same toast as it does without an ad.
        assertEquals("Wallpaper Saved in /iPhone Wallpaper Store", toastText());
        set.findViewById(R.id.llSetWallpaper).performClick();
        // The confirm dialog is read right after Set. The ad handed in next must be used up by
        // Yes, which still sets the wallpaper.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AdManager.interstitialAd.handIn();
        confirm.findViewById(R.id.tvYes).performClick();
        assertFalse(AdManager.interstitialAd.isReady());
        assertFalse(confirm.isShowing());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Set Wallpaper Successfully", toastText());
    }

    @Test
    public void shareWhenTheGalleryCannotStoreTheImageOpensNoChooser() {
        // POSITION carries the drawable id to show.
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class,
                new Intent().putExtra("POSITION", R.drawable.wallpaper_02)).setup().get();
        // the first insert of a test gets id 1; storing its image fails
        shadowOf(app.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
                new OutputStream() {
                    @Override
                    public void write(int b) {
                    }

                    @Override
                    public void close() throws IOException {
                        throw new IOException("no space left");
                    }
                });
        // With the stream failing on close, Share must stop before starting the chooser.
        set.findViewById(R.id.llShare).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Set → No, Set → Yes, Download, Share, Back on a set screen. */
    private void useSetSaveShareBack(BaseWallpaperSetActivity set) {
        // No must set nothing, so this helper expects a set screen whose test has not yet set a
        // system wallpaper.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(app);
        set.findViewById(R.id.llSetWallpaper).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvNo).performClick();
        assertFalse(confirm.isShowing());
        assertNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        set.findViewById(R.id.llSetWallpaper).performClick();
        confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvYes).performClick();
        assertFalse(confirm.isShowing());
        assertNotNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Set Wallpaper Successfully", toastText());

        set.findViewById(R.id.llDownload).performClick();
        assertEquals("Wallpaper Saved in /iPhone Wallpaper Store", toastText());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "iPhone Wallpaper Store").listFiles();
        // Exactly one file is expected, so the folder must hold nothing saved earlier in the same
        // test.
        assertEquals(1, saved.length);

        set.findViewById(R.id.llShare).performClick();
        // Share goes through a chooser that wraps an ACTION_SEND of a PNG with a stream extra.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        set.findViewById(R.id.ivBack).performClick();
        assertTrue(set.isFinishing());
    }

    private Intent started(Class<? extends Activity> screen) {
        // Takes the next recorded start and fails if it is for another screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Volley and Glide deliver on the main looper from their own threads: short sleeps, then idle. */
    private static void waitFor(BooleanSupplier condition) {
        // Polls at most 250 rounds of 20 ms, about five seconds, before the final assert fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String toastText() {
        // Unlike the theme store's helper, this has no null check, so a missing toast throws
        // NullPointerException instead of failing an assert.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }

    private static void idle() {
        // 10 ms of looper time runs tasks already due and those posted with short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
