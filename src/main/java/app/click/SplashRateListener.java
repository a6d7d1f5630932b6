package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorralio.ios13keyboard.activities.SplashScreenActivity;

/**
 * 启动页商店按钮点击监听器
 * 功能：打开 Google Play Store 应用页面
 */
public final class SplashRateListener implements View.OnClickListener {
   /**
    * The splash screen, finished before the store page opens.
    */
   public final SplashScreenActivity activity;
   /**
    * The prompt dialog, dismissed first.
    */
   public final Dialog dialog;

   public SplashRateListener(SplashScreenActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // Order: dismiss the dialog, finish the activity, then start the store page. startActivity
      // still works after finish() on the same activity.
      // 关闭对话框
      dialog.dismiss();
      // 结束当前活动
      activity.finish();
      // 打开 Google Play Store
      activity.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse("https://play.google.com/store/apps/details?id=com.dorralio.ios13keyboard")));
   }
}
