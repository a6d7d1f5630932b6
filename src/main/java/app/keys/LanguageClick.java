package app.keys;

import android.view.View;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

/**
 * The language button only dismisses the menu; it does not switch languages.
 */
public final class LanguageClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      this.ime.dismissMenuFromUI();
   }

   public LanguageClick(SimpleIME ime) {
      this.ime = ime;
   }
}
