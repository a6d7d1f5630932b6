/*
 * Deletes the single char just before the cursor; deleteSurroundingText(1, 0) leaves the text
 * after the cursor untouched.
 */
package app.keys;

import android.view.View;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

public final class DeleteCharClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      this.ime.getCurrentInputConnection().deleteSurroundingText(1, 0);
   }

   public DeleteCharClick(SimpleIME ime) {
      this.ime = ime;
   }
}
