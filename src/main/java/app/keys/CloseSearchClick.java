/*
 * Leaves the search flow. It asks the system to hide the input method, clears candidateFlag,
 * closes the keyboard view, finishes any open search activity, stops speech listening if it is
 * running, and empties the second composing buffer.
 */
package app.keys;

import android.app.Activity;
import android.view.View;

import com.dorralio.ios13keyboard.activities.SearchActivity;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.settings.SearchHelper;

public final class CloseSearchClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      ime.requestHideSelf(0);
      SimpleIME.candidateFlag = false;
      SimpleIME.keyboardView.closing();
      // activeInstance is null when no search activity is open, so the finish call is guarded.
      Activity searchActivity = SearchActivity.activeInstance;
      if (searchActivity != null) {
         searchActivity.finish();
      }
      if (SearchHelper.listening) {
         SearchHelper.stopListening();
      }
      ime.composingText2 = "";
   }

   public CloseSearchClick(SimpleIME ime) {
      this.ime = ime;
   }
}
