package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.prefs.AppPreferences;

import com.dorralio.ios13keyboard.activities.SplashScreenActivity;

/**
 * 启动页重定向按钮点击监听器
 * 功能：打开配置中的重定向链接
 */
public final class SplashRedirectListener implements View.OnClickListener {
   /**
    * The splash screen, finished before the link opens.
    */
   public final SplashScreenActivity activity;
   /**
    * The prompt dialog, dismissed first.
    */
   public final Dialog dialog;

   public SplashRedirectListener(SplashScreenActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // Order: dismiss, finish, then open the AppRedirectLink preference. If the key is missing,
      // an empty string is parsed as the URI.
      // 关闭对话框
      dialog.dismiss();
      // 结束当前活动
      activity.finish();
      // 打开重定向链接
      activity.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse(AppPreferences.getPreferences().getString("AppRedirectLink", ""))));
   }
}
