/*
 * Each click finishes the MoreSettingActivity this listener was built with, which closes the
 * settings screen.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.MoreSettingActivity;

/**
 * 更多设置关闭按钮点击监听器
 */
public final class MoreSettingCloseListener implements View.OnClickListener {
   public final MoreSettingActivity activity;

   public MoreSettingCloseListener(MoreSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.finish();
   }
}
