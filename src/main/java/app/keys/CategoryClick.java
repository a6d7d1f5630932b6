/*
 * Handles a category tab. It hides the clipboard panel and the template frame, highlights this
 * listener's tab index with 0 as the first argument, passes key code -5000 to onKey, and then
 * turns auto-capitalisation off.
 */
package app.keys;

import android.view.View;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

public final class CategoryClick implements View.OnClickListener {
   public final int index;
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      ime.clipboardPanel.setVisibility(View.GONE);
      SimpleIME.frameContainer.setVisibility(View.GONE);
      ime.highlightTab(0, index);
      // The array of twelve -1 values goes in as onKey's key-codes argument.
      ime.onKey(-5000, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
      // This is set after onKey, so it overrides any value that onKey left.
      ime.autoCapitalize = false;
   }

   public CategoryClick(SimpleIME ime, int index) {
      this.ime = ime;
      this.index = index;
   }
}
