/*
 * Each click saves the shown wallpaper to the gallery and shows a custom toast. When an
 * interstitial is ready, the work is deferred to SaveWallpaperTask, which does the same after the
 * ad.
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
 * 壁纸保存按钮点击监听器
 */
public final class SaveWallpaperListener implements View.OnClickListener {
   public final BaseWallpaperSetActivity activity;

   public SaveWallpaperListener(BaseWallpaperSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The return keeps the wallpaper from being saved twice, once here and once in the callback.
      if (AdManager.interstitialAd.isReady()) {
         AdManager.getInstance().showInterstitial(
            new SaveWallpaperTask(activity));
         return;
      }
      // The image's drawable must be a BitmapDrawable, or the cast throws.
      activity.saveBitmapToGallery(((BitmapDrawable) activity.wallpaperImage.getDrawable()).getBitmap());
      // The toast uses the custom_toast layout with fixed text. Duration 1 is Toast.LENGTH_LONG.
      View inflate = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
      ((TextView) inflate.findViewById(R.id.tvToast)).setText("Wallpaper Saved in /iPhone Wallpaper Store");
      Toast toast = new Toast(activity.getApplicationContext());
      toast.setDuration(1);
      TextHelpers.showToastAt(toast, 80, 0, 150, inflate);
   }
}
