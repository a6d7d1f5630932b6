/*
 * Opens the theme store screen from the menu, then clears the candidate layout that held the menu.
 */
package app.keys;

import android.content.Intent;
import android.view.View;

import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

public final class ThemeStoreClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(ime.getApplicationContext(), ThemeStoreActivity.class);
      // An input method service has no task of its own, so an activity started from it needs
      // FLAG_ACTIVITY_NEW_TASK.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ime.startActivity(intent);
      ime.candidateLayout.removeAllViews();
   }

   public ThemeStoreClick(SimpleIME ime) {
      this.ime = ime;
   }
}
