/*
 * Switches to layout type 0. It closes the clipboard and emoji views and clears the pending and
 * caps-lock flags. It stores type 0 both in KeyboardSettings and in preferences under "layout",
 * then reloads the keys. When auto caps is on, it resets the caps state and sends key code -1
 * before fading the keyboard in.
 */
package app.keys;

import android.content.SharedPreferences;
import android.view.View;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.settings.KeyboardSettings;
import app.util.TextHelpers;

public final class SelectLayoutZeroClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      ime.hasPendingWord = false;
      ime.capsLocked = false;
      ime.clipboardPanel.setVisibility(View.GONE);
      SimpleIME.keyboardView.setVisibility(View.VISIBLE);
      ime.keyboardContainer.removeView(ime.emojiGrid);
      ime.headerLayout.setVisibility(View.GONE);
      // The same editor is kept in ime.prefsEditor, so both names refer to one editor at apply.
      SharedPreferences.Editor editor = ime.prefsEditor = ime.preferences.edit();
      KeyboardSettings.layoutType = 0;
      editor.putInt("layout", 0);
      // apply saves in the background; reloadKeys follows the in-memory layoutType, which is
      // already set.
      ime.prefsEditor.apply();
      // The keys are rebuilt for the layout just set.
      SimpleIME.keyboardView.reloadKeys();
      // capsLocked was just cleared, so only autoCapsEnabled decides this branch.
      if (!ime.capsLocked && KeyboardSettings.autoCapsEnabled) {
         ime.capsOn = false;
         ime.autoCapitalize = false;
         // capsOn and autoCapitalize are cleared first, so the -1 key is handled from an unshifted
         // state.
         ime.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
      }
      TextHelpers.applyAnimation(ime, R.anim.fadein, SimpleIME.keyboardView);
   }

   public SelectLayoutZeroClick(SimpleIME ime) {
      this.ime = ime;
   }
}
