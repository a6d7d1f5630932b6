/*
 * This is the "Yes" handler of the set-wallpaper dialog. It applies the shown image as the system
 * wallpaper, reports success or failure in a custom toast, then dismisses the dialog. When an
 * interstitial is ready, the same steps move to SetWallpaperTask.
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
 * 壁纸设置确认按钮点击监听器
 */
public final class SetWallpaperConfirmListener implements View.OnClickListener {
   public final BaseWallpaperSetActivity activity;
   /**
    * This is the dialog that holds the Yes button. It is kept so it can be dismissed after the
    * wallpaper is applied.
    */
   public final Dialog dialog;

   public SetWallpaperConfirmListener(BaseWallpaperSetActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // The same dialog goes to the task, so it closes after the ad as well. The return keeps the
      // wallpaper from being set twice.
      if (AdManager.interstitialAd.isReady()) {
         AdManager.getInstance().showInterstitial(
            new SetWallpaperTask(this.activity, this.dialog));
         return;
      }
      // The drawable must be a BitmapDrawable, or the cast throws before the try block.
      Bitmap bitmap = ((BitmapDrawable) activity.wallpaperImage.getDrawable()).getBitmap();
      // The message starts as success and is replaced only when setBitmap throws.
      String message = "Set Wallpaper Successfully";
      try {
         // A failure is caught and logged. Execution carries on to the toast, which then tells of
         // the failure, and the dismissal.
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
      // Dismissal runs on both success and failure. The dialog is not cancelable, so this is how
      // Yes closes it.
      dialog.dismiss();
   }
}
