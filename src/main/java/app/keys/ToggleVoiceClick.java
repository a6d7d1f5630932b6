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
      SimpleIME ime = this.ime;
      if (ime.flagD) {
         ime.flagD = false;
         ime.hasPendingWord = false;
         if (ime.clipboardPanel.getVisibility() == 0) {
            ime.clipboardPanel.setVisibility(8);
         }
         // Removing null views changes nothing; the grid is the only view actually removed.
         ime.keyboardContainer.removeView(ime.emojiGrid);
         ime.keyboardContainer.removeView(null);
         ime.keyboardContainer.removeView(null);
         ime.headerLayout.setVisibility(8);
         ime.candidateLayout.setVisibility(8);
         SimpleIME.keyboardView.setVisibility(0);
         ime.containerLayout.setVisibility(8);
         TextHelpers.applyAnimation(ime, R.anim.fadein, SimpleIME.keyboardView);
      } else {
         ime.flagD = true;
         // hasPendingWord is set here, so the popup menu will take its close branch next time.
         ime.hasPendingWord = true;
         KeyboardSettings.menuOpen = true;
         SimpleIME.keyboardView.setVisibility(8);
         if (ime.clipboardPanel.getVisibility() == 0) {
            ime.clipboardPanel.setVisibility(8);
         }
         ime.keyboardContainer.removeView(ime.emojiGrid);
         ime.keyboardContainer.removeView(null);
         ime.keyboardContainer.removeView(null);
         ime.headerLayout.setVisibility(8);
         ime.candidateLayout.setVisibility(8);
         ime.containerLayout.setVisibility(8);
         // The container is emptied before showVoiceInput adds the voice view.
         ime.containerLayout.removeAllViews();
         ime.showVoiceInput();
      }
   }

   public ToggleVoiceClick(SimpleIME ime) {
      this.ime = ime;
   }
}
