/*
 * Each click shares the given text through a "Share via" chooser, then dismisses the dialog this
 * listener was built with.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;

/**
 * 分享文本点击监听器（分享后关闭对话框）
 */
public final class ShareTextListener implements View.OnClickListener {
    public final FancyFontArtActivity activity;
    /**
     * This is the text captured when the listener was built. Later edits to the source are not
     * seen.
     */
    public final String text;
    public final Dialog dialog;

    public ShareTextListener(FancyFontArtActivity activity, String text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
        // The dismissal comes after the chooser is started, so the dialog closes whether or not
        // the user completes the share.
        dialog.dismiss();
    }
}
