/*
 * A tap on a wallpaper in the list opens WallpaperSetActivity for that item. When an interstitial
 * is ready, it opens through WallpaperSetTask once the ad closes.
 */
package app.click;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.WallpaperActivity;
import com.dorralio.ios13keyboard.activities.WallpaperSetActivity;

/**
 * 壁纸列表项点击监听器
 */
public final class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
   public final WallpaperActivity activity;

   public WallpaperItemClickListener(WallpaperActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView adapterView, View view, int i, long j) {
      // The return keeps the screen from being opened twice.
      if (AdManager.interstitialAd.isReady()) {
         AdManager.getInstance().showInterstitial(
            new WallpaperSetTask(activity, i));
         return;
      }
      Intent intent = new Intent(activity, WallpaperSetActivity.class);
      // The "POSITION" extra holds the id from wallpaperIds, not the list index. For example, a
      // tap at i = 3 sends wallpaperIds[3]. An index past the array's end throws.
      intent.putExtra("POSITION", activity.wallpaperIds[i]);
      activity.startActivity(intent);
   }
}
