package app.keys;

import android.view.View;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

/**
 * The language button opens the language panel; it does not switch languages itself.
 */
public final class LanguageClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      this.ime.refreshKeyboardView();
   }

   public LanguageClick(SimpleIME ime) {
      this.ime = ime;
   }
}
