/*
 * Back button handler for the wallpaper screen. Finishing the activity returns the user to the
 * previous screen in the task.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.WallpaperActivity;

public final class WallpaperBackListener implements View.OnClickListener {
    public final WallpaperActivity activity;

    public WallpaperBackListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
