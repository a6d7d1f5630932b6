package app.click;

import android.view.View;

import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;

public final class FancyFontTabListener implements View.OnClickListener {

    public final FancyFontArtActivity activity;

    public FancyFontTabListener(FancyFontArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //VISIBLE fancy Font icon and HIDE decorative font icon case be clicked fancy font
        activity.fancyPressIcon.setVisibility(View.VISIBLE);
        activity.decorativePressIcon.setVisibility(View.GONE);
        // Style index 1 is the fancy style; the list is rebuilt with the current preview text.
        activity.fontStyleIndex = 1;
        activity.fontAdapter.setTextAndStyle(activity.fontPreviewText, activity.fontStyleIndex);
    }
}
