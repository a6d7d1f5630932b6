/*
 * Home-screen click handler that asks Dexter for read and write external storage permissions; the
 * report goes to HomeWallpaperPermissionListener, which opens wallpapers or the app settings page.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.karumi.dexter.Dexter;

import java.util.Objects;

public final class HomePermissionClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(homeActivity);
        // onSameThread makes Dexter deliver the listener callbacks on the thread that called
        // check.
        Dexter.withContext(homeActivity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new HomeWallpaperPermissionListener(homeActivity)).onSameThread().check();
    }

    public HomePermissionClickListener(HomeActivity mActivity) {
        super();
        this.homeActivity = mActivity;
    }
}
