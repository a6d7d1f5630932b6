/*
 * Commits one emoji to the active input field when a grid cell is released. Each instance is tied
 * to one cell's position and to the EmojiAdapter that made it. On ACTION_UP it reads the adapter's
 * status to choose one of five EmojiTables pages, indexes that page with the position, and commits
 * the entry through the input method's current connection.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.data.EmojiTables;

public final class CandidateTouchListener implements View.OnTouchListener {
    public final EmojiAdapter adapter;
    public final int position;

    @Override
    public final boolean onTouch(
            final View view,
            final MotionEvent event) {
        // Every event returns true, including ACTION_DOWN, which keeps the rest of the gesture
        // coming to this listener; only the release commits text.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                ;
            return true;
        }
        // The adapter's status selects the emoji page to commit from
        int status = adapter.status;
        // In each branch, commitText with 1 puts the cursor just after the inserted emoji, and
        // position must be a valid index into the chosen page or an ArrayIndexOutOfBoundsException
        // is thrown.
        if (status == 0) {
            ((SimpleIME) SimpleIME.inputService).getCurrentInputConnection()
                    .commitText(EmojiTables.firstPage[position], 1);
            return true;
        }
        if (status == 1) {
            ((SimpleIME) SimpleIME.inputService).getCurrentInputConnection()
                    .commitText(EmojiTables.secondPage[position], 1);
            return true;
        }
        if (status == 2) {
            ((SimpleIME) SimpleIME.inputService).getCurrentInputConnection()
                    .commitText(EmojiTables.thirdPage[position], 1);
            return true;
        }
        if (status == 3) {
            ((SimpleIME) SimpleIME.inputService).getCurrentInputConnection()
                    .commitText(EmojiTables.fourthPage[position], 1);
            return true;
        }
        if (status == 4) {
            ((SimpleIME) SimpleIME.inputService).getCurrentInputConnection()
                    .commitText(EmojiTables.fifthPage[position], 1);
            return true;
        }
        // A status other than 0 to 4 falls through here and commits nothing.
        return true;
    }

    public CandidateTouchListener(EmojiAdapter emojiAdapter, int position) {
        this.adapter = emojiAdapter;
        this.position = position;
    }
}
