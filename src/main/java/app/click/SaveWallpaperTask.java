/*
 * After the interstitial, saves the shown wallpaper to the gallery and shows the same custom toast
 * that SaveWallpaperListener shows on its direct path.
 */
package app.click;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import app.util.TextHelpers;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.BaseWallpaperSetActivity;

/**
 * 保存壁纸任务监听器（广告关闭回调）
 */
public final class SaveWallpaperTask implements AdManager.AdClosedCallback {
   public final BaseWallpaperSetActivity activity;

   public SaveWallpaperTask(BaseWallpaperSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClosed() {
      // The drawable is read when the callback runs, not when the task is built. The image must
      // still hold a BitmapDrawable, or the cast throws.
      activity.saveBitmapToGallery(((BitmapDrawable) activity.wallpaperImage.getDrawable()).getBitmap());
      View inflate = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
      ((TextView) inflate.findViewById(R.id.tvToast)).setText("Wallpaper Saved in /iPhone Wallpaper Store");
      Toast toast = new Toast(activity.getApplicationContext());
      // Duration 1 is Toast.LENGTH_LONG. The toast layout and text match SaveWallpaperListener.
      toast.setDuration(1);
      TextHelpers.showToastAt(toast, 80, 0, 150, inflate);
   }
}
