package app.keys;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

/**
 * Posted after the one capital letter that auto-capitalize gives: back to the lower page, unless
 * shift is locked.
 */
public final class ShowSuggestionsRunnable implements Runnable {
   public final SimpleIME ime;

   @Override
   public final void run() {
      // With shift locked, the capital page and autoCapitalize are left as they are.
      if (!ime.shiftLocked) {
         ime.autoCapitalize = false;
         ime.setUnshiftedKeyboard();
      }
   }

   public ShowSuggestionsRunnable(SimpleIME ime) {
      this.ime = ime;
   }
}
