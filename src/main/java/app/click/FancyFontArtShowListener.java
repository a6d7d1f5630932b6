/*
 * Each click switches the font screen to style 2. It swaps which press icon is visible, records
 * the index and re-renders the adapter's previews in that style.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;

/**
 * 字体菜单显示点击监听器
 */
public final class FancyFontArtShowListener implements View.OnClickListener {
   public final FancyFontArtActivity activity;

   public FancyFontArtShowListener(FancyFontArtActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.fancyPressIcon.setVisibility(View.GONE);
      activity.decorativePressIcon.setVisibility(View.VISIBLE);
      // The index and the style passed to the adapter below are both 2. Keep them equal, or the
      // stored style and the shown previews will disagree.
      activity.fontStyleIndex = 2;
      activity.fontAdapter.setTextAndStyle(activity.fontPreviewText, 2);
   }
}
