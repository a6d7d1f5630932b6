/*
 * Hides the template frame, sets canToggleOverlay and clears keyboardVisibleFlag, then opens the
 * search screen unless a search is already active.
 */
package app.keys;

import android.content.Intent;
import android.view.View;

import com.dorralio.ios13keyboard.activities.SearchActivity;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.settings.KeyboardSettings;

public final class SearchClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      SimpleIME.canToggleOverlay = true;
      SimpleIME.frameContainer.setVisibility(View.GONE);
      SimpleIME.keyboardVisibleFlag = false;
      // When isSearchActive is true, only the state changes above take place.
      if (!KeyboardSettings.isSearchActive) {
         Intent intent = new Intent(ime.getApplicationContext(), SearchActivity.class);
         // The search activity starts as a fresh task.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         intent.putExtra("fontflg", true);
         ime.startActivity(intent);
      }
   }

   public SearchClick(SimpleIME ime) {
      this.ime = ime;
   }
}
