/*
 * Each click opens the link stored under preference "MoreAppLink1" with an ACTION_VIEW intent,
 * started from HomeActivity.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.prefs.AppPreferences;

import com.dorralio.ios13keyboard.activities.HomeActivity;

/**
 * 更多应用链接1点击监听器
 */
public final class MoreAppLink1Listener implements View.OnClickListener {
   public final HomeActivity activity;

   public MoreAppLink1Listener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // If the key is unset, the empty default is parsed, so the intent carries an empty URI.
      this.activity.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse(AppPreferences.getPreferences().getString("MoreAppLink1", ""))));
   }
}
