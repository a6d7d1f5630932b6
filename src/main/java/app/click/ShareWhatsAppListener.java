/*
 * Builds a plain-text ACTION_SEND intent pinned to one package and starts it from the activity. A
 * failed launch is the only error case handled, and the dialog passed in at construction is closed
 * afterwards either way.
 */
package app.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextHelpers;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;

/**
 * Shares the text through WhatsApp, or shows a toast when WhatsApp is missing.
 */

public final class ShareWhatsAppListener implements View.OnClickListener {

    public final FancyFontArtActivity activity;
    public final String shareText;
    public final Dialog dialog;

    public ShareWhatsAppListener(FancyFontArtActivity activity, String shareText, Dialog dialog) {
        this.activity = activity;
        this.shareText = shareText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // setPackage limits resolution to that package. When it is not installed, startActivity
        // throws ActivityNotFoundException instead of offering a chooser.
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            activity.startActivity(share);
        } catch (ActivityNotFoundException e) {
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, v.findViewById(R.id.custom_toast_layout));
            TextView textView = layout.findViewById(R.id.tvToast);
            textView.setText("WhatsApp have not been installed");
            // Unlike the copy listener, this toast uses the activity as its context.
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            TextHelpers.showToastAt(toast, Gravity.BOTTOM, 0, 150, layout);
        }
        // This call sits after the try/catch, so the dialog closes both on success and on the
        // missing-app path.
        dialog.dismiss();
    }
}
