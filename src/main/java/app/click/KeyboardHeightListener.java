/*
 * Each click opens KeyboardHeightActivity. When an interstitial is ready, the opening is deferred
 * to OpenKeyboardHeightTask, whose onClosed starts the same activity.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.dorralio.ios13keyboard.activities.HomeActivity;
import com.dorralio.ios13keyboard.activities.KeyboardHeightActivity;

/**
 * 键盘高度设置入口点击监听器
 */
public final class KeyboardHeightListener implements View.OnClickListener {
   public final HomeActivity activity;

   public KeyboardHeightListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The return after handing off to the ad keeps the activity from being started twice, once
      // here and once from the callback.
      if (AdManager.interstitialAd.isReady()) {
         AdManager.getInstance().showInterstitial(
            new OpenKeyboardHeightTask(activity));
         return;
      }
      activity.startActivity(new Intent(activity.getApplicationContext(), KeyboardHeightActivity.class));
   }
}
