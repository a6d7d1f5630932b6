package com.keyboard.app.models;

/**
 * One entry of the online wallpaper list: the image's URL.
 */
public class WallpaperItem {
    public final String imageUrl;

    public WallpaperItem(String imageUrl) {
        // Kept as given; the adapter hands it unchanged to Glide and the set screen.
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
