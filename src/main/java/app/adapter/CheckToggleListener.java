/*
 * Keeps the chosen keyboard languages in step with a check box the user has just clicked, which
 * has already toggled itself, so isChecked shows the new state. The row's "name.position" entry is
 * added to or removed from KeyboardSettings.selectedLanguages and language state is refreshed.
 * Then layoutIndex, selectedLanguageIndex and languageName are derived from the entry
 * TextHelpers.getFromEnd returns, and these values are written with the list, as JSON, to shared
 * preferences.
 */
package app.adapter;

import android.view.View;

import app.settings.KeyboardSettings;
import app.util.TextHelpers;

import org.json.JSONArray;

public final class CheckToggleListener implements View.OnClickListener {
    public final LanguageListAdapter adapter;
    public final LanguageListAdapter.ViewHolder holder;
    public final int position;

    @Override
    public final void onClick(final View view) {
        KeyboardSettings.layoutType = 0;
        if (holder.checkBox.isChecked())
            KeyboardSettings.selectedLanguages.add(
                    adapter.languages.get(position) + "." + position);
        else if (!holder.checkBox.isChecked()) {
            // At least one language stays selected: unchecking the only entry checks the box again
            // instead of removing it.
            if (KeyboardSettings.selectedLanguages.size() > 1)
                KeyboardSettings.selectedLanguages.remove(adapter.languages.get(position)
                        + "." + position);
            else
                holder.checkBox.setChecked(true);
        }
        KeyboardSettings.updateLanguages(adapter.context);

        if (KeyboardSettings.selectedLanguages.size() == 1)
            KeyboardSettings.layoutType = 0;

        // The digits after the last dot are the row position, e.g. "French.7" gives "7", which
        // becomes layoutIndex and the stored CurrLang; a non-numeric tail makes parseInt throw.
        String KeyContent = ((String) TextHelpers.getFromEnd(
                KeyboardSettings.selectedLanguages, 1)).substring((((String) TextHelpers
                .getFromEnd(KeyboardSettings.selectedLanguages, 1)).lastIndexOf(".") + 1));
        KeyboardSettings.layoutIndex = Integer.parseInt(KeyContent);
        KeyboardSettings.selectedLanguageIndex = KeyboardSettings.selectedLanguages.size() - 1;
        adapter.extractLanguageName((String) TextHelpers.getFromEnd(KeyboardSettings.selectedLanguages, 1));
        KeyboardSettings.layoutType = 0;
        adapter.prefsEditor.putInt("layout", 0);
        adapter.prefsEditor.putString("SelectedLanguages", new JSONArray(
                KeyboardSettings.selectedLanguages).toString());
        adapter.prefsEditor.putInt("CurrLang", Integer.parseInt(KeyContent));
        adapter.prefsEditor.putInt("SelectLang", KeyboardSettings.selectedLanguageIndex);
        // commit writes synchronously, so the preferences are saved before onClick returns.
        adapter.prefsEditor.commit();
    }

    public CheckToggleListener(LanguageListAdapter languageListAdapter, LanguageListAdapter.ViewHolder holder, int position) {
        this.adapter = languageListAdapter;
        this.holder = holder;
        this.position = position;
    }
}
