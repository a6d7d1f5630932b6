/*
 * Click handler that opens this app's store page with a VIEW intent, started from the HomeActivity
 * it was given.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorralio.ios13keyboard.activities.HomeActivity;

/**
 * Rate-us button of the home screen: opens the app's store page.
 */
public final class RateUsClickListener implements View.OnClickListener {
   public final HomeActivity activity;

   public RateUsClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // If no installed app can open the link, startActivity throws and nothing here catches it.
      this.activity.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse("https://play.google.com/store/apps/details?id=com.dorralio.ios13keyboard")));
   }
}
