/*
 * An AdManager closed-callback. Its onClosed starts WallpaperActivity.
 */
package app.click;

import android.content.Intent;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.WallpaperActivity;

/**
 * 打开壁纸活动广告监听器
 */
public final class OpenWallpaperTask implements AdManager.AdClosedCallback {
   public final HomeWallpaperPermissionListener host;

   public OpenWallpaperTask(HomeWallpaperPermissionListener host) {
      this.host = host;
   }

   @Override
   public void onClosed() {
      // The activity is reached through host.homeActivity; it is not held directly.
      host.homeActivity.startActivity(new Intent(host.homeActivity.getApplicationContext(), WallpaperActivity.class));
   }
}
