/*
 * Replaces the word being typed with a tapped suggestion. Bound to one TemplateAdapter row, it
 * reads the word at its position from the adapter's filtered list and swaps it in with a trailing
 * space. It then clears the current-word state and returns from the suggestion frame to the key
 * view.
 */
package app.adapter;

import android.view.View;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.settings.KeyboardSettings;

public final class SuggestionClickListener implements View.OnClickListener {
    public final TemplateAdapter adapter;
    public final int position;

    @Override
    public final void onClick(final View view) {
        SimpleIME ime = (SimpleIME) SimpleIME.inputService;
        String wordClicked = adapter.filtered.get(position);
        SimpleIME.candidateFlag = true;
        // Replace the typed prefix with the chosen word
        SimpleIME.inputService.getCurrentInputConnection().deleteSurroundingText(KeyboardSettings.currentWord.length(), 0);
        // The trailing space ends the word, and 1 leaves the cursor after that space.
        SimpleIME.inputService.getCurrentInputConnection().commitText(wordClicked + " ", 1);
        KeyboardSettings.currentWord = "";
        SimpleIME.currentText = "";
        SimpleIME.frameContainer.setVisibility(View.GONE);
        SimpleIME.keyboardVisibleFlag = false;
        SimpleIME.keyboardView.setVisibility(View.VISIBLE);
    }

    public SuggestionClickListener(TemplateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
