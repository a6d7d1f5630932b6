/*
 * Backs the settings list where the user picks which keyboard languages to enable. Each row shows
 * a flag, the language name and a check box, and it counts as selected when
 * KeyboardSettings.selectedLanguages holds "name.position" for it. The row listeners update that
 * shared list and commit it through this adapter's prefsEditor. extractLanguageName turns a chosen
 * entry into KeyboardSettings.languageName.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorralio.ios13keyboard.R;

import app.settings.KeyboardSettings;

import java.util.ArrayList;

public class LanguageListAdapter extends BaseAdapter {

	public Context context;

	public ArrayList<String> languages;

	public SharedPreferences prefs;
	public LayoutInflater inflater;
    public SharedPreferences.Editor prefsEditor;

	/**
	 * Flags are picked by row position, row 0 showing language_img_1; with more than 46 languages,
	 * getView throws ArrayIndexOutOfBoundsException.
	 */
	public final Integer[] flagIds = { R.drawable.language_img_1,
			R.drawable.language_img_2, R.drawable.language_img_3,
			R.drawable.language_img_4, R.drawable.language_img_5,
			R.drawable.language_img_6, R.drawable.language_img_7,
			R.drawable.language_img_8, R.drawable.language_img_9,
			R.drawable.language_img_10, R.drawable.language_img_11,
			R.drawable.language_img_12, R.drawable.language_img_13,
			R.drawable.language_img_14, R.drawable.language_img_15,
			R.drawable.language_img_16, R.drawable.language_img_17,
			R.drawable.language_img_18, R.drawable.language_img_19,
			R.drawable.language_img_20, R.drawable.language_img_21,
			R.drawable.language_img_22, R.drawable.language_img_23,
			R.drawable.language_img_24, R.drawable.language_img_25,
			R.drawable.language_img_26, R.drawable.language_img_27,
			R.drawable.language_img_28, R.drawable.language_img_29,
			R.drawable.language_img_30, R.drawable.language_img_31,
			R.drawable.language_img_32, R.drawable.language_img_33,
			R.drawable.language_img_34, R.drawable.language_img_35,
			R.drawable.language_img_36, R.drawable.language_img_37,
			R.drawable.language_img_38, R.drawable.language_img_39,
			R.drawable.language_img_40, R.drawable.language_img_41,
			R.drawable.language_img_42, R.drawable.language_img_43,
			R.drawable.language_img_44, R.drawable.language_img_45,
			R.drawable.language_img_46 };

	@SuppressLint({ "WrongConstant", "CommitPrefEdits" })
	public LanguageListAdapter(Context context, ArrayList<String> lstOfLanguage) {

		this.context = context;
		this.languages = lstOfLanguage;
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		// One editor is kept for the adapter's lifetime and shared by the row listeners, which
		// commit through it.
		prefsEditor = prefs.edit();
		inflater = (LayoutInflater) this.context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return languages.size();
	}

	@Override
	public Object getItem(int position) {
		return languages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ClickableViewAccessibility", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_multi_language,
					null);
			holder = new ViewHolder();
			holder.flag = (AppCompatImageView) convertView
					.findViewById(R.id.ivLanguageFlag);
			holder.name = (AppCompatTextView) convertView
					.findViewById(R.id.tvNameForLangItem);
			holder.checkBox = (AppCompatCheckBox) convertView
					.findViewById(R.id.cbSelLangForLanInflater);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// The holder carries the position because a recycled view keeps its holder while the row
		// it shows changes.
		holder.position = position;
		holder.flag.setImageResource(flagIds[position]);
		holder.name.setText(languages.get(holder.position));
		// The tick is rebuilt from the shared list on every bind, so recycled rows keep no stale
		// state; e.g. "Spanish" at row 4 is checked when "Spanish.4" is present.
		holder.checkBox.setChecked(KeyboardSettings.selectedLanguages
				.contains(languages.get(position) + "." + holder.position));
		// The box's touch listener consumes each event and hands it to the name view, so a touch
		// tap on the box runs LanguageCheckClickListener, bypassing the box's own touch handling.
		holder.checkBox.setOnTouchListener(new CheckBoxTouchListener(holder));
		holder.name.setOnClickListener(new LanguageCheckClickListener(this, holder, position));
		holder.checkBox.setOnClickListener(new CheckToggleListener(this, holder, position));
		return convertView;
	}

	/**
	 * Cuts the entry at its first "(" if there is one, else at its first dot, e.g. "Hindi.9" gives
	 * "Hindi"; if the entry has neither character, indexOf returns -1 and substring throws.
	 */
	public void extractLanguageName(String SelLang) {
		KeyboardSettings.languageName = SelLang.substring(0,
				SelLang.indexOf(!SelLang.contains("(") ? "." : "("));
	}

	public static class ViewHolder {
		public AppCompatImageView flag;
		public AppCompatTextView name;
		public AppCompatCheckBox checkBox;
		public int position;
	}
}
