/*
 * Closes the menu: the keyboard view is refreshed, then every view in the candidate layout, which
 * holds the menu, is removed.
 */
package app.keys;

import android.view.View;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

public final class CloseMenuClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      ime.refreshKeyboardView();
      ime.candidateLayout.removeAllViews();
   }

   public CloseMenuClick(SimpleIME ime) {
      this.ime = ime;
   }
}
