/*
 * Each click finishes the FancyFontArtActivity this listener was built with, which closes the font
 * screen.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;

/**
 * 字体菜单关闭按钮点击监听器
 */
public final class FancyFontArtCloseListener implements View.OnClickListener {
    public final FancyFontArtActivity activity;

    public FancyFontArtCloseListener(FancyFontArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
