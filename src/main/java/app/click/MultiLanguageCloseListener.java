/*
 * Each click finishes the MultiLanguageActivity this listener was built with, which closes the
 * language screen.
 */
package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.MultiLanguageActivity;

/**
 * 多语言关闭按钮点击监听器
 */
public final class MultiLanguageCloseListener implements View.OnClickListener {
    public final MultiLanguageActivity activity;

    public MultiLanguageCloseListener(MultiLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
