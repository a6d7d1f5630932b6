/*
 * Saves the text being composed as a new template. It trims one leading space, adds the text to
 * the shared template list and saves the whole list to preferences. It then hides the template
 * frame and shows the candidate list with a fresh adapter. Finally a space is committed to the
 * editor and a toast confirms the save.
 */
package app.keys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.adapter.TemplateAdapter;
import app.settings.KeyboardSettings;
import app.util.TextHelpers;

import java.util.HashSet;

public final class AddTemplateClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      // Only one leading space is removed, so "  hi" is saved as " hi".
      if (SimpleIME.currentText.startsWith(" ")) {
         SimpleIME.currentText = SimpleIME.currentText.substring(1);
      }
      // A new editor is taken from preferences before this write and kept on ime.
      ime.prefsEditor = ime.preferences.edit();
      KeyboardSettings.templates.add(SimpleIME.currentText);
      SimpleIME.currentText = "";
      SimpleIME.candidateFlag = true;
      SimpleIME.canToggleOverlay = true;
      ime.emptyPanel.setVisibility(View.GONE);
      SimpleIME.frameContainer.setVisibility(View.GONE);
      SimpleIME.keyboardVisibleFlag = false;
      ime.candidateListView.setVisibility(View.VISIBLE);
      // Preferences store string sets, so the list is copied into a HashSet; duplicate templates
      // collapse to one in the saved copy, and their order is not kept.
      HashSet<String> templateSet = new HashSet<>(KeyboardSettings.templates);
      ime.prefsEditor.putStringSet("templates", templateSet);
      ime.prefsEditor.apply();
      // The adapter is rebuilt so the list includes the template just added.
      TemplateAdapter adapter = ime.suggestionAdapter =
            new TemplateAdapter(ime.getApplicationContext(), KeyboardSettings.templates);
      ime.candidateListView.setAdapter(adapter);
      ime.candidateListView.setTextFilterEnabled(true);
      // With a position of 1, the cursor ends up just after the inserted space.
      ime.getCurrentInputConnection().commitText(" ", 1);
      View toastView = ime.getLayoutInflater()
            .inflate(R.layout.custom_toast, (ViewGroup) ime.emojiView.findViewById(R.id.custom_toast_layout));
      ((TextView) toastView.findViewById(R.id.tvToast)).setText("Template Added Successfully");
      Toast toast = new Toast(ime.getApplicationContext());
      toast.setDuration(1);
      TextHelpers.showToastAt(toast, 80, 0, 150, toastView);
   }

   public AddTemplateClick(SimpleIME ime) {
      this.ime = ime;
   }
}
