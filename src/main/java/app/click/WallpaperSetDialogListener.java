/*
 * Each click builds and shows a new non-cancelable confirmation dialog. Its No button gets a
 * DismissDialogListener, and its Yes button gets a SetWallpaperConfirmListener bound to this
 * activity and this dialog.
 */
package app.click;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.BaseWallpaperSetActivity;

import java.util.Objects;

/**
 * 壁纸设置对话框监听器
 */
public final class WallpaperSetDialogListener implements View.OnClickListener {
   public final BaseWallpaperSetActivity activity;

   public WallpaperSetDialogListener(BaseWallpaperSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Dialog dialog = new Dialog(this.activity);
      Window window = dialog.getWindow();
      Objects.requireNonNull(window);
      // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
      window.setBackgroundDrawable(new ColorDrawable(0));
      try {
         // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView below,
         // and a failure is only logged.
         dialog.requestWindowFeature(1);
      } catch (Exception e) {
         e.printStackTrace();
      }
      dialog.setContentView(R.layout.dialog_set_wallpaper);
      // Back and outside touches do not close the dialog, so it closes only through the two
      // buttons' listeners.
      dialog.setCancelable(false);
      dialog.findViewById(R.id.tvNo).setOnClickListener(new DismissDialogListener(dialog));
      // The dialog is passed along so the confirm path, or its ad task, can dismiss it afterward.
      dialog.findViewById(R.id.tvYes).setOnClickListener(new SetWallpaperConfirmListener(this.activity, dialog));
      dialog.show();
   }
}
