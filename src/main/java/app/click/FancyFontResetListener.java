package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;

public final class FancyFontResetListener implements View.OnClickListener {

    public final FancyFontArtActivity activity;

    public FancyFontResetListener(FancyFontArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clears the input, then restores the default preview text (after the clear, whose text
        // watcher takes the empty input) before rebuilding the list.
        activity.areaTypeEditText.setText(null);
        activity.fontPreviewText = "Fancy Font";
        activity.fontAdapter.notifyDataSetChanged();
        // Rebuilds the list with the default text in the current style.
        activity.fontAdapter.setTextAndStyle(this.activity.fontPreviewText, this.activity.fontStyleIndex);
    }
}
