/*
 * Each click finishes the BaseWallpaperSetActivity this listener was built with, which closes the
 * wallpaper screen.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.BaseWallpaperSetActivity;

/**
 * 壁纸设置关闭按钮点击监听器
 */
public final class WallpaperSetCloseListener implements View.OnClickListener {
   public final BaseWallpaperSetActivity activity;

   public WallpaperSetCloseListener(BaseWallpaperSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.finish();
   }
}
