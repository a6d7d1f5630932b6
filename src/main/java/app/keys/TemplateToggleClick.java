/*
 * Toggles the template list in place of the keyboard, using the template frame's visibility as the
 * state. When the frame is gone, the keyboard and clipboard are hidden and the list gets a fresh
 * adapter over the saved templates. Otherwise the frame is hidden and the keyboard is shown again
 * with currentKeyboard. Both paths first clear the pending and candidate flags, remove the emoji
 * grid and hide the header and candidate layouts.
 */
package app.keys;

import android.view.View;
import android.widget.ListView;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.adapter.TemplateAdapter;
import app.settings.KeyboardSettings;

public final class TemplateToggleClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      SimpleIME.canToggleOverlay = true;
      // Clearing hasPendingWord makes the next menu tap open the menu rather than close it.
      ime.hasPendingWord = false;
      SimpleIME.candidateFlag = false;
      ime.keyboardContainer.removeView(ime.emojiGrid);
      ime.keyboardContainer.removeView(null);
      ime.keyboardContainer.removeView(null);
      ime.headerLayout.setVisibility(View.GONE);
      ime.candidateLayout.setVisibility(View.GONE);
      if (SimpleIME.frameContainer.getVisibility() == View.GONE) {
         // show the template list in place of the keyboard
         SimpleIME.frameContainer.setVisibility(View.VISIBLE);
         SimpleIME.keyboardVisibleFlag = true;
         SimpleIME.keyboardView.setVisibility(View.GONE);
         ime.clipboardPanel.setVisibility(View.GONE);
         // The list view is looked up and given a new adapter on each open, so templates added
         // since the last open appear.
         ime.candidateListView = (ListView) ime.emojiView.findViewById(R.id.listView);
         TemplateAdapter adapter = ime.suggestionAdapter =
               new TemplateAdapter(ime.getApplicationContext(), KeyboardSettings.templates);
         ime.candidateListView.setAdapter(adapter);
         ime.candidateListView.setTextFilterEnabled(true);
      } else {
         SimpleIME.frameContainer.setVisibility(View.GONE);
         // The keyboard is set again before it becomes visible, so it shows currentKeyboard's
         // keys.
         SimpleIME.keyboardView.setKeyboard(ime.currentKeyboard);
         SimpleIME.keyboardView.setVisibility(View.VISIBLE);
      }
   }

   public TemplateToggleClick(SimpleIME ime) {
      this.ime = ime;
   }
}
