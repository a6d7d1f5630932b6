/*
 * Shows one online wallpaper full size with a banner ad, and offers share, download and
 * set-as-wallpaper actions. The image URL arrives as the "stringImageURL" intent extra. Glide
 * loads that URL into wallpaperImage, a field of the parent class that this class fills and that
 * the action listeners read.
 */
package com.dorralio.ios13keyboard.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.AdManager;
import app.click.SaveWallpaperListener;
import app.click.ShareWallpaperListener;
import app.click.WallpaperSetCloseListener;
import app.click.WallpaperSetDialogListener;

import com.bumptech.glide.Glide;
import com.dorralio.ios13keyboard.R;

public class OnlineWallpaperSetActivity extends BaseWallpaperSetActivity {
    public static final int defaultValue = 0;
    public String imageUrl;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_wallpaper_set);

        LinearLayout llAdContainer = (LinearLayout) findViewById(R.id.llAdMobBanner);
        AdManager.getInstance().loadBanner(OnlineWallpaperSetActivity.this,findViewById(R.id.viewAdsBg),llAdContainer);


        findViewById(R.id.ivBack).setOnClickListener(new WallpaperSetCloseListener(this));

        wallpaperImage = (AppCompatImageView) findViewById(R.id.ivImageWallpaper);

        Bundle b = getIntent().getExtras();
        // Assumes the launching intent carries extras; if it has none, b is null and this line
        // throws.
        imageUrl = (String) b.get("stringImageURL");

        // Uses the application context, so the load is not tied to this activity's lifecycle; the
        // placeholder stays until the image arrives.
        Glide.with(getApplicationContext()).load(this.imageUrl).placeholder(R.drawable.custom_place_holder).into(wallpaperImage);

        // Share, download and set-wallpaper listeners get this activity, so they can read
        // wallpaperImage from it.
        findViewById(R.id.llShare).setOnClickListener(new ShareWallpaperListener(this));
        findViewById(R.id.llDownload).setOnClickListener(new SaveWallpaperListener(this));
        findViewById(R.id.llSetWallpaper).setOnClickListener(new WallpaperSetDialogListener(this));
    }
}
