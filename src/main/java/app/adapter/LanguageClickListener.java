/*
 * Switches the running keyboard to the language row the user tapped in the switcher. It records
 * the row as selected and derives the layout number and display name from its "name.number" entry.
 * It then resets the input method's pending-word and caps state, hides the clipboard, emoji and
 * header panels, and reloads the key view at layout type 0. Finally it may reapply
 * auto-capitalisation, fades the keys in, persists the choice and refreshes the highlight.
 */
package app.adapter;

import android.view.View;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.settings.KeyboardSettings;
import app.util.TextHelpers;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    @Override
    public final void onClick(final View view) {
        KeyboardSettings.selectedLanguageIndex = position;
        // Entries end in ".<number>". The digits after the last dot become layoutIndex, e.g.
        // "English(US).3" gives 3, and a non-numeric tail throws NumberFormatException.
        KeyboardSettings.layoutIndex = Integer.parseInt(adapter.lang.get(position).substring(adapter.lang.get(position).lastIndexOf(".") + 1));
        // The name is cut at the first "(" if there is one, else at the first dot, e.g.
        // "English(US).3" gives "English" and "German.5" gives "German".
        KeyboardSettings.languageName = adapter.lang.get(position).substring(0,
                adapter.lang.get(position).indexOf(adapter.lang.get(position).contains("(") ? "(" : "."));
        ((SimpleIME) SimpleIME.inputService).hasPendingWord = false;
        ((SimpleIME) SimpleIME.inputService).capsLocked = false;
        ((SimpleIME) SimpleIME.inputService).clipboardPanel.setVisibility(View.GONE);
        SimpleIME.keyboardView.setVisibility(View.VISIBLE);
        ((SimpleIME) SimpleIME.inputService).keyboardContainer.removeView(((SimpleIME) SimpleIME.inputService).emojiGrid);
        ((SimpleIME) SimpleIME.inputService).headerLayout.setVisibility(View.GONE);
        ((SimpleIME) SimpleIME.inputService).prefsEditor = ((SimpleIME) SimpleIME.inputService).preferences.edit();
        // Layout type 0 is saved with apply, which writes asynchronously, while the adapter's
        // editor below uses commit.
        KeyboardSettings.layoutType = 0;
        ((SimpleIME) SimpleIME.inputService).prefsEditor.putInt("layout", 0);
        ((SimpleIME) SimpleIME.inputService).prefsEditor.apply();
        SimpleIME.keyboardView.reloadKeys();
        // capsLocked was cleared above, so this branch depends only on autoCapsEnabled; it clears
        // capsOn and autoCapitalize before passing code -1 to onKey.
        if (!((SimpleIME) SimpleIME.inputService).capsLocked)
            if (KeyboardSettings.autoCapsEnabled) {
                ((SimpleIME) SimpleIME.inputService).capsOn = false;
                ((SimpleIME) SimpleIME.inputService).autoCapitalize = false;
                ((SimpleIME) SimpleIME.inputService).onKey(-1,
                        new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                                -1, -1});
            }
        TextHelpers.applyAnimation(((SimpleIME) SimpleIME.inputService), R.anim.fadein, SimpleIME.keyboardView);
        adapter.editor.putInt("CurrLang", KeyboardSettings.layoutIndex);
        adapter.editor.putInt("SelectLang", KeyboardSettings.selectedLanguageIndex);
        adapter.editor.commit();
        // Rebinding the rows moves the selected background to the new selectedLanguageIndex.
        adapter.notifyDataSetChanged();
    }

    public LanguageClickListener(LanguageAdapter languageAdapter, int position) {
        this.adapter = languageAdapter;
        this.position = position;
    }
}
