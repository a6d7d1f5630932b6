/*
 * Backspace that deletes one char, or two when the text before the cursor ends in a surrogate
 * pair, so an emoji goes in one press. A letter is always deleted alone.
 */
package app.keys;

import android.view.View;
import android.view.inputmethod.InputConnection;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

public final class DeleteWordClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      try {
         InputConnection inputConnection = ime.getCurrentInputConnection();
         int count = 1;
         // When nothing precedes the cursor, this read fails on an empty or null text and lands in
         // the catch below, so nothing is deleted.
         char lastChar = inputConnection.getTextBeforeCursor(1, 0).charAt(0);
         if (!Character.isLetter(lastChar)) {
            InputConnection connection = ime.getCurrentInputConnection();
            // a surrogate pair (e.g. an emoji) takes two chars
            if (Character.isHighSurrogate(connection.getTextBeforeCursor(2, 0).charAt(0))) {
               count = 2;
            }
         }
         ime.getCurrentInputConnection().deleteSurroundingText(count, 0);
      } catch (Exception e) {
         // Any failure, including an empty field, is logged and the tap is otherwise ignored.
         e.printStackTrace();
      }
   }

   public DeleteWordClick(SimpleIME ime) {
      this.ime = ime;
   }
}
