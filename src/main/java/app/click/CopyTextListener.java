/*
 * Copies a fancy text string to the system clipboard when its dialog row is tapped, then shows a
 * custom toast and closes the dialog. The activity, text and dialog are fixed at construction, so
 * each dialog gets its own listener bound to the text that was shown when the dialog opened.
 */
package app.click;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextHelpers;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;

public final class CopyTextListener implements View.OnClickListener {

    public final FancyFontArtActivity activity;
    public final String text;
    public final Dialog dialog;

    public CopyTextListener(FancyFontArtActivity activity, String text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The clipboard comes from the application context. The clip label only describes the
        // clip; the text is what gets pasted.
        ClipboardManager clipboard = (ClipboardManager) activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, v.findViewById(R.id.custom_toast_layout));
        TextView textView = layout.findViewById(R.id.tvToast);
        textView.setText("Text Copied");

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        // The toast sits at the bottom of the screen, offset 0 horizontally and 150 vertically,
        // and uses the inflated custom view.
        TextHelpers.showToastAt(toast, Gravity.BOTTOM, 0, 150, layout);
        dialog.dismiss();
    }
}
