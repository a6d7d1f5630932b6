package com.dorralio.ios13keyboard.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import b.b.c.j;

import c.c.a.h;

import com.dorralio.ios13keyboard.R;
import com.keyboard.app.ads.AdsManager;
import com.keyboard.app.listeners.SetWallpaperClickListener;
import com.keyboard.app.listeners.WallpaperDownloadClickListener;
import com.keyboard.app.listeners.WallpaperSetBackClickListener;
import com.keyboard.app.listeners.WallpaperShareClickListener;

public class OnlineWallpaperSetActivity extends j {
    public static final int defaultValue = 0;
    public AppCompatImageView wallpaperImage;
    public String imageUrl;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_wallpaper_set);

        LinearLayout llAdContainer = (LinearLayout) findViewById(R.id.llAdMobBanner);
        // The banner goes into llAdContainer, with the viewAdsBg view passed alongside it.
        AdsManager.getInstance().showBanner(OnlineWallpaperSetActivity.this,findViewById(R.id.viewAdsBg),llAdContainer);


        findViewById(R.id.ivBack).setOnClickListener(new WallpaperSetBackClickListener(this));

        wallpaperImage = (AppCompatImageView) findViewById(R.id.ivImageWallpaper);

        Bundle b = getIntent().getExtras();
        // The extras bundle must carry "stringImageURL"; with no extras this line throws, and a
        // missing key leaves imageUrl null.
        imageUrl = (String) b.get("stringImageURL");

        // The placeholder drawable shows until the image at imageUrl has loaded into the view.
        h requestBuilder = (h) c.c.a.b_2.d(getApplicationContext()).j(this.imageUrl).j(R.drawable.custom_place_holder);
        requestBuilder.y(wallpaperImage);

        // Share, download and set-wallpaper listeners get this activity, so they can read imageUrl
        // and wallpaperImage from it.
        findViewById(R.id.llShare).setOnClickListener(new WallpaperShareClickListener(this));
        findViewById(R.id.llDownload).setOnClickListener(new WallpaperDownloadClickListener(this));
        findViewById(R.id.llSetWallpaper).setOnClickListener(new SetWallpaperClickListener(this));
    }
}
