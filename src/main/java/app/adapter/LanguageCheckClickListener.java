/*
 * Lets a tap on a language row's name toggle that row's check box. The box is flipped first, then
 * the same selection update as in CheckToggleListener runs: the "name.position" entry is added or
 * removed and KeyboardSettings is refreshed. The current layout and language are derived from the
 * entry TextHelpers.getFromEnd returns, and the JSON list, CurrLang and SelectLang are committed.
 */
package app.adapter;

import android.view.View;

import app.settings.KeyboardSettings;
import app.util.TextHelpers;

import org.json.JSONArray;

public final class LanguageCheckClickListener implements View.OnClickListener {
    public final LanguageListAdapter adapter;
    public final LanguageListAdapter.ViewHolder holder;
    public final int position;

    @Override
    public final void onClick(final View view) {
        // The box is flipped by hand because this click lands on the name view; the branches below
        // read the new state.
        holder.checkBox.setChecked(!holder.checkBox.isChecked());

        KeyboardSettings.layoutType = 0;
        if (holder.checkBox.isChecked())
            KeyboardSettings.selectedLanguages.add(
                    adapter.languages.get(position) + "." + position);
        else if (!holder.checkBox.isChecked()) {
            // Removing the last remaining language is refused and the box is checked again, so
            // this path never empties the list.
            if (KeyboardSettings.selectedLanguages.size() > 1)
                KeyboardSettings.selectedLanguages.remove(adapter.languages.get(position)
                        + "." + position);
            else
                holder.checkBox.setChecked(true);
        }
        KeyboardSettings.updateLanguages(adapter.context);

        if (KeyboardSettings.selectedLanguages.size() == 1)
            KeyboardSettings.layoutType = 0;

        String KeyContent = ((String) TextHelpers.getFromEnd(
                KeyboardSettings.selectedLanguages, 1)).substring((((String) TextHelpers
                .getFromEnd(KeyboardSettings.selectedLanguages, 1)).lastIndexOf(".") + 1));
        KeyboardSettings.layoutIndex = Integer.parseInt(KeyContent);
        // selectedLanguageIndex points at the final list slot, e.g. three selected entries give 2.
        KeyboardSettings.selectedLanguageIndex = KeyboardSettings.selectedLanguages.size() - 1;
        adapter.extractLanguageName((String) TextHelpers.getFromEnd(KeyboardSettings.selectedLanguages, 1));
        KeyboardSettings.layoutType = 0;
        adapter.prefsEditor.putInt("layout", 0);
        adapter.prefsEditor.putString("SelectedLanguages", new JSONArray(
                KeyboardSettings.selectedLanguages).toString());
        adapter.prefsEditor.putInt("CurrLang", Integer.parseInt(KeyContent));
        adapter.prefsEditor.putInt("SelectLang", KeyboardSettings.selectedLanguageIndex);
        adapter.prefsEditor.commit();
    }

    public LanguageCheckClickListener(LanguageListAdapter languageListAdapter, LanguageListAdapter.ViewHolder holder, int position) {
        this.adapter = languageListAdapter;
        this.holder = holder;
        this.position = position;
    }
}
