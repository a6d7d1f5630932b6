package app.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class CheckBoxTouchListener implements View.OnTouchListener {
    public final LanguageListAdapter.ViewHolder holder;

    @Override
    public final boolean onTouch(
            final View view,
            final MotionEvent event) {
        // Touches on the check box are handled by the name view
        holder.name.onTouchEvent(event);
        // Returning true consumes the touch, so the box never toggles itself from a touch. The
        // name's click listener flips it exactly once.
        return true;
    }

    public CheckBoxTouchListener(LanguageListAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
