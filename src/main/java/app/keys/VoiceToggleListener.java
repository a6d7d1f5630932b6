/*
 * Drives speech recognition from the mic toggle. Checking it starts listening with launchIntent,
 * shows "Listening ..." and an indeterminate progress bar. Unchecking it stops listening, shows
 * "Please Wait", hides the bar and clears hasPendingWord. Both paths end by setting the pressed or
 * unpressed mic background.
 */
package app.keys;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

public final class VoiceToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final SimpleIME ime;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      ToggleButton micButton;
      int background;
      if (isChecked) {
         ime.micHint.setText("Listening ...");
         ime.loadingBar.setVisibility(View.VISIBLE);
         ime.loadingBar.setIndeterminate(true);
         // Listening starts only after the hint and progress bar are updated.
         ime.speechRecognizer.startListening(ime.launchIntent);
         micButton = ime.micButton;
         background = R.drawable.speak_presed;
      } else {
         ime.hasPendingWord = false;
         ime.micHint.setText("Please Wait");
         ime.loadingBar.setIndeterminate(false);
         // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
         ime.loadingBar.setVisibility(View.INVISIBLE);
         ime.speechRecognizer.stopListening();
         micButton = ime.micButton;
         background = R.drawable.speak_unpresed;
      }
      // Each branch sets micButton and background, so this single call applies the matching
      // drawable.
      micButton.setBackgroundResource(background);
   }

   public VoiceToggleListener(SimpleIME ime) {
      this.ime = ime;
   }
}
