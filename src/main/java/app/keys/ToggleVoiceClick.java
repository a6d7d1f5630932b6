/*
 * Both branches remove the emoji grid and hide the clipboard panel, header, candidate and
 * container layouts. Opening sets flagD, hasPendingWord and menuOpen, hides the keyboard, empties
 * the container and calls showVoiceInput last. Closing clears flagD and hasPendingWord and fades
 * the keyboard back in.
 */
package app.keys;

import android.view.View;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.settings.KeyboardSettings;
import app.util.TextHelpers;

/**
 * Switches between the voice input panel and the keyboard, with flagD as the toggle state.
 */
public final class ToggleVoiceClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      if (ime.flagD) {
         ime.flagD = false;
         // hasPendingWord is also the menu's open flag, so clearing it makes the next menu tap
         // open the menu.
         ime.hasPendingWord = false;
         if (ime.clipboardPanel.getVisibility() == View.VISIBLE) {
            ime.clipboardPanel.setVisibility(View.GONE);
         }
         ime.keyboardContainer.removeView(ime.emojiGrid);
         ime.keyboardContainer.removeView(null);
         ime.keyboardContainer.removeView(null);
         ime.headerLayout.setVisibility(View.GONE);
         ime.candidateLayout.setVisibility(View.GONE);
         SimpleIME.keyboardView.setVisibility(View.VISIBLE);
         ime.containerLayout.setVisibility(View.GONE);
         TextHelpers.applyAnimation(ime, R.anim.fadein, SimpleIME.keyboardView);
      } else {
         ime.flagD = true;
         // Setting hasPendingWord means a menu tap while voice is showing takes the menu's closing
         // branch.
         ime.hasPendingWord = true;
         KeyboardSettings.menuOpen = true;
         SimpleIME.keyboardView.setVisibility(View.GONE);
         if (ime.clipboardPanel.getVisibility() == View.VISIBLE) {
            ime.clipboardPanel.setVisibility(View.GONE);
         }
         ime.keyboardContainer.removeView(ime.emojiGrid);
         ime.keyboardContainer.removeView(null);
         ime.keyboardContainer.removeView(null);
         ime.headerLayout.setVisibility(View.GONE);
         ime.candidateLayout.setVisibility(View.GONE);
         ime.containerLayout.setVisibility(View.GONE);
         ime.containerLayout.removeAllViews();
         // This is called only after every other panel is hidden and the container is emptied.
         ime.showVoiceInput();
      }
   }

   public ToggleVoiceClick(SimpleIME ime) {
      this.ime = ime;
   }
}
