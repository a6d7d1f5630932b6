/*
 * Fills the keyboard's language switcher with entries of the form "name.number". Each row shows
 * the text before the last dot, and the row at KeyboardSettings.selectedLanguageIndex gets the
 * selected background. Clicking a row's label runs a LanguageClickListener, which switches the
 * keyboard and then calls notifyDataSetChanged so the highlight moves.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorralio.ios13keyboard.R;

import app.settings.KeyboardSettings;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

	public Context context;
	public ArrayList<String> lang;
	public LayoutInflater li;

	@SuppressLint({ "WrongConstant", "CommitPrefEdits" })
	public LanguageAdapter(Context c, ArrayList<String> list) {
		super();

		context = c;
		lang = list;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// One editor is created here and shared by every LanguageClickListener this adapter makes;
		// they write CurrLang and SelectLang through it.
		editor = prefs.edit();

		li = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return lang.size();
	}

	@Override
	public Object getItem(int position) {
		return lang.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ResourceAsColor", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = li.inflate(R.layout.keypad_language_item, null);
			holder = new ViewHolder();
			holder.language = (AppCompatTextView) convertView.findViewById(R.id.tvLangForKeypadLangItem);			convertView.setTag(holder);
		} else 
			holder = (ViewHolder) convertView.getTag();
		// Only the text before the last dot is shown, e.g. "English(US).3" shows "English(US)"; an
		// entry with no dot makes substring throw, because lastIndexOf returns -1.
		holder.language.setText(lang.get(position).substring(0, lang.get(position).lastIndexOf(".")));
		// Rows are compared by list position, so the highlight follows selectedLanguageIndex even
		// on recycled views.
		convertView.setBackgroundResource(KeyboardSettings.selectedLanguageIndex == position ? R.drawable.patti_bg_selected: R.drawable.patti_bg_unselected);
		holder.language.setOnClickListener(new LanguageClickListener(this, position));
		return convertView;
	}

	public static class ViewHolder {
		public AppCompatTextView language;
	}
}
