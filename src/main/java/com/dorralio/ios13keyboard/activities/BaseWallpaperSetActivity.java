package com.dorralio.ios13keyboard.activities;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What the wallpaper set screens share with their listeners (set, save, share, close): the image
 * on show and saving it to the gallery.
 */
public abstract class BaseWallpaperSetActivity extends AppCompatActivity {
    public AppCompatImageView wallpaperImage;

    /** Writes the bitmap as a PNG into "iPhone Wallpaper Store" on external storage and has the media scanner add it. */
    public void saveBitmapToGallery(Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), "iPhone Wallpaper Store");
        // The result is ignored. An existing folder is fine, and a failed create surfaces as an
        // IOException below.
        folder.mkdirs();
        // The millisecond timestamp keeps each save from overwriting an earlier one.
        File file = new File(folder, "Wallpaper_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // With a null callback, the scan's outcome is not observed.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
    }
}
