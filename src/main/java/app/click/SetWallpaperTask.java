/*
 * After the interstitial, applies the shown image as the system wallpaper, reports the result in a
 * custom toast and dismisses the dialog. It repeats the direct path of
 * SetWallpaperConfirmListener.
 */
package app.click;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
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
 * 设置壁纸任务监听器（广告关闭回调）
 */
public final class SetWallpaperTask implements AdManager.AdClosedCallback {
   public final BaseWallpaperSetActivity activity;
   /**
    * This is the Yes/No dialog passed in by SetWallpaperConfirmListener. The task must dismiss it
    * because the listener returned early.
    */
   public final Dialog dialog;

   public SetWallpaperTask(BaseWallpaperSetActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClosed() {
      // The bitmap is read when the ad closes. The drawable must still be a BitmapDrawable.
      Bitmap bitmap = ((BitmapDrawable) activity.wallpaperImage.getDrawable()).getBitmap();
      // The default is the success text. The catch below swaps it for the failure text.
      String message = "Set Wallpaper Successfully";
      try {
         // A failure is caught and logged. The toast, which then tells of the failure, and the
         // dismissal still run.
         WallpaperManager.getInstance(activity).setBitmap(bitmap);
      } catch (Exception e) {
         e.printStackTrace();
         message = "Failed To Set Wallpaper";
      }
      View inflate = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
      ((TextView) inflate.findViewById(R.id.tvToast)).setText(message);
      Toast toast = new Toast(activity.getApplicationContext());
      toast.setDuration(1);
      TextHelpers.showToastAt(toast, 80, 0, 150, inflate);
      // This runs whether or not setBitmap threw. It is the only way this path closes the
      // non-cancelable dialog.
      dialog.dismiss();
   }
}
