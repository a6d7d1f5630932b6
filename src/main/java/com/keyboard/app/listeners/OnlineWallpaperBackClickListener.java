/*
 * Click listener that finishes the online wallpaper activity it was built with, taking the user
 * back to the previous screen.
 */
package com.keyboard.app.listeners;

import android.view.View;

import com.dorralio.ios13keyboard.activities.OnlineWallpaperActivity;

/**
 * Closes the online wallpaper screen.
 */
public final class OnlineWallpaperBackClickListener implements View.OnClickListener {
    public final OnlineWallpaperActivity activity;

    public OnlineWallpaperBackClickListener(OnlineWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
