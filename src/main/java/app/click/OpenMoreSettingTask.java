/*
 * An AdManager closed-callback. Its onClosed starts MoreSettingActivity from the stored
 * HomeActivity, using the application context for the intent.
 */
package app.click;

import android.content.Intent;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.MoreSettingActivity;

/**
 * 打开更多设置活动广告监听器
 */
public final class OpenMoreSettingTask implements AdManager.AdClosedCallback {
   /**
    * The activity is held so that onClosed, which runs later, can still start the next screen.
    */
   public final HomeActivity activity;

   public OpenMoreSettingTask(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClosed() {
      activity.startActivity(new Intent(activity.getApplicationContext(), MoreSettingActivity.class));
   }
}
