/*
 * Turns a tap on a fancy font row into a small share dialog. The row's displayed text is read once
 * and handed to the copy, WhatsApp and generic share listeners. All three receive the same dialog,
 * so any of them can close it.
 */
package app.click;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;

import java.util.Objects;

/**
 * Opens the copy / share dialog for the clicked fancy text.
 */

public final class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final FancyFontArtActivity activity;

    public FontItemClickListener(FancyFontArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The text comes from the tapped row's view, so each action works on exactly what was
        // displayed.
        TextView fontTextPreview = view.findViewById(R.id.tvFancyText);
        String fancyText = fontTextPreview.getText().toString();
        final Dialog infoDialog = new Dialog(activity);
        Window window = infoDialog.getWindow();
        // requireNonNull throws if the dialog has no window. The transparent background lets the
        // layout's own shape show through.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            // The no-title feature has to be requested before setContentView below. The catch
            // keeps the dialog usable if the request throws.
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        infoDialog.setContentView(R.layout.dialog_share_text);
        infoDialog.setCancelable(true);
        infoDialog.findViewById(R.id.llCopyText).setOnClickListener(new CopyTextListener(activity, fancyText, infoDialog));
        infoDialog.findViewById(R.id.llWhatsAppShare).setOnClickListener(new ShareWhatsAppListener(activity, fancyText, infoDialog));
        infoDialog.findViewById(R.id.llShareText).setOnClickListener(new ShareTextListener(activity, fancyText, infoDialog));
        infoDialog.show();
    }

}
