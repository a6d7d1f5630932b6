/*
 * Each click opens the link stored under preference "MoreAppLink2" with an ACTION_VIEW intent,
 * started from the more-settings screen.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.prefs.AppPreferences;

import com.dorralio.ios13keyboard.activities.MoreSettingActivity;

/**
 * 更多设置链接点击监听器
 */
public final class MoreSettingLinkListener implements View.OnClickListener {
   public final MoreSettingActivity activity;

   public MoreSettingLinkListener(MoreSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // This reads "MoreAppLink2", not "MoreAppLink1". An unset key yields an empty string, which
      // is parsed as the URI.
      activity.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse(AppPreferences.getPreferences().getString("MoreAppLink2", ""))));
   }
}
