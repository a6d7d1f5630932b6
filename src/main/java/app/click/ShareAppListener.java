/*
 * Each click sends the app's fixed promotional text and store link as a plain-text ACTION_SEND
 * intent from HomeActivity.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.dorralio.ios13keyboard.activities.HomeActivity;

/**
 * 分享行点击监听器
 */
public final class ShareAppListener implements View.OnClickListener {
   public final HomeActivity activity;

   public ShareAppListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.TEXT",
              "iPhone Keyboard : iOS Keyboard With Colorful Themes, HD Wallpapers, Multiple Languages, Fancy Font And More Setting ! https://play.google.com/store/apps/details?id=com.dorralio.ios13keyboard");
      intent.setType("text/plain");
      // The intent is started directly, with no chooser. The system picks or asks for a handler.
      this.activity.startActivity(intent);
   }
}
