/*
 * Switches to layout type 1. It closes the clipboard and emoji views and clears the pending and
 * caps-lock flags. It stores type 1 both in KeyboardSettings and in preferences under "layout",
 * then passes key code -2830 to onKey. When auto caps is on, it resets the caps state and sends
 * key code -1 before fading the keyboard in.
 */
package app.keys;

import android.content.SharedPreferences;
import android.view.View;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.settings.KeyboardSettings;
import app.util.TextHelpers;

public final class SelectLayoutOneClick implements View.OnClickListener {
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
      KeyboardSettings.layoutType = 1;
      editor.putInt("layout", 1);
      // apply saves in the background; onKey reads the in-memory layoutType, which is already set.
      ime.prefsEditor.apply();
      // A key code of -2830 goes through the normal key handler once the layout is set.
      ime.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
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

   public SelectLayoutOneClick(SimpleIME ime) {
      this.ime = ime;
   }
}
