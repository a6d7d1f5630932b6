/*
 * After the interstitial, opens WallpaperSetActivity for the tapped item. It repeats the direct
 * path of WallpaperItemClickListener.
 */
package app.click;

import android.content.Intent;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.WallpaperActivity;
import com.dorralio.ios13keyboard.activities.WallpaperSetActivity;

/**
 * 壁纸设置任务监听器（广告关闭回调）
 */
public final class WallpaperSetTask implements AdManager.AdClosedCallback {
   public final WallpaperActivity activity;
   /**
    * This is the tapped list index. It is looked up in wallpaperIds only when onClosed runs.
    */
   public final int i;

   public WallpaperSetTask(WallpaperActivity activity, int i) {
      this.activity = activity;
      this.i = i;
   }

   @Override
   public void onClosed() {
      Intent intent = new Intent(activity, WallpaperSetActivity.class);
      intent.putExtra("POSITION", activity.wallpaperIds[i]);
      activity.startActivity(intent);
   }
}
