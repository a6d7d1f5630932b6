/*
 * Shows a single wallpaper on its own screen and hooks up the back, share, download and set
 * buttons, each to a listener built with this activity. The drawable resource id comes from the
 * intent's "POSITION" extra. wallpaperImage, inherited from BaseWallpaperSetActivity, is assigned
 * before any listener is attached.
 */
package com.dorralio.ios13keyboard.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.ads.AdManager;
import app.click.SaveWallpaperListener;
import app.click.ShareWallpaperListener;
import app.click.WallpaperSetCloseListener;
import app.click.WallpaperSetDialogListener;

import com.dorralio.ios13keyboard.R;

/**
 * Shows one bundled wallpaper (drawable id in the "POSITION" extra) with Set, Download and Share.
 */
public class WallpaperSetActivity extends BaseWallpaperSetActivity {
    /**
     * The extra carries a drawable resource id, so this default is passed to setImageResource as
     * an id too.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_wallpaper_set);
        AdManager.getInstance().loadBanner(this, findViewById(R.id.viewAdsBg), (LinearLayout) findViewById(R.id.llAdMobBanner));

        findViewById(R.id.ivBack).setOnClickListener(new WallpaperSetCloseListener(this));

        wallpaperImage = findViewById(R.id.ivImageWallpaper);
        // getIntExtra returns DEFAULT_INDEX when the intent has no "POSITION" extra.
        wallpaperImage.setImageResource(getIntent().getIntExtra("POSITION", DEFAULT_INDEX));

        findViewById(R.id.llShare).setOnClickListener(new ShareWallpaperListener(this));
        findViewById(R.id.llDownload).setOnClickListener(new SaveWallpaperListener(this));
        findViewById(R.id.llSetWallpaper).setOnClickListener(new WallpaperSetDialogListener(this));
    }
}
