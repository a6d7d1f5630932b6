/*
 * An AdManager closed-callback. Its onClosed starts KeyboardHeightActivity from the stored
 * HomeActivity, using the application context for the intent.
 */
package app.click;

import android.content.Intent;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.KeyboardHeightActivity;

/**
 * 打开键盘高度设置活动广告监听器
 */
public final class OpenKeyboardHeightTask implements AdManager.AdClosedCallback {
   /**
    * The activity is held so that onClosed, which runs later, can still start the next screen.
    */
   public final HomeActivity activity;

   public OpenKeyboardHeightTask(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClosed() {
      activity.startActivity(new Intent(activity.getApplicationContext(), KeyboardHeightActivity.class));
   }
}
