/*
 * Dexter result handler for the storage permissions requested from the home screen. When every
 * permission is granted it either shows an interstitial, with OpenWallpaperTask as the follow-up,
 * or opens WallpaperActivity directly; if any permission is permanently denied it sends the user
 * to this app's system details page, where the permissions can be granted by hand.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.WallpaperActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import java.util.Objects;

public class HomeWallpaperPermissionListener implements MultiplePermissionsListener {
    public final HomeActivity homeActivity;

    public HomeWallpaperPermissionListener(HomeActivity activity) {
        super();
        this.homeActivity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The two checks are separate ifs; a report with all permissions granted has none
        // permanently denied, so at most one branch acts, and a plain, non-permanent denial
        // triggers neither.
        if (report.areAllPermissionsGranted()) {
            if (AdManager.interstitialAd.isLoaded()) {
                // OpenWallpaperTask receives this listener rather than the activity, and reaches
                // the home activity through its public field.
                AdManager.getInstance().showInterstitial(new OpenWallpaperTask(this));
            } else {
                this.homeActivity.startActivity(new Intent(homeActivity.getApplicationContext(), WallpaperActivity.class));
            }
        }

        if (report.isAnyPermissionPermanentlyDenied()) {
            HomeActivity activity = this.homeActivity;
            Objects.requireNonNull(activity);
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A package URI built from this app's own package name makes the settings action open
            // the details page of this app.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        // Continuing straight away re-shows the system prompt without any rationale screen of its
        // own.
        token.continuePermissionRequest();
    }
}
