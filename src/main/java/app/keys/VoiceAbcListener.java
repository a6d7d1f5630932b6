package app.keys;

import android.view.View;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

/**
 * The voice panel's ABC button: back to the keyboard through the voice button's listener, which
 * takes its closing branch while the voice panel shows.
 */
public final class VoiceAbcListener implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      // voiceClickListener is read at click time, so whichever listener ime holds then is used.
      this.ime.voiceClickListener.onClick(view);
   }

   public VoiceAbcListener(SimpleIME ime) {
      this.ime = ime;
   }
}
