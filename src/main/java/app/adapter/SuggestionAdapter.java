/*
 * Renders word suggestions as text rows tinted to match the keyboard theme. The constructor stores
 * the list and opens default shared preferences. getView picks a text colour from the stored
 * theme_no only when it inflates a new row. On every bind it sets the layout, padding, word and a
 * transparent background.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.adapter.EmoTextViewGreen;

import java.util.ArrayList;

public class SuggestionAdapter extends BaseAdapter {

	public Context context;

	public ArrayList<String> lst;
	public LayoutInflater inflater;
	public SharedPreferences prefs;

	@SuppressWarnings("unused")
	@SuppressLint({ "WrongConstant", "CommitPrefEdits" })
	public SuggestionAdapter(Context c, ArrayList<String> lst, int inY,
			int SpaceToGrab) {

		context = c;
		this.lst = lst;
		int Space = SpaceToGrab / 3;
		inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit();
	}

	@Override
	public int getCount() {
		return lst.size();
	}

	@Override
	public Object getItem(int pos) {
		return lst.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@SuppressLint({ "ResourceAsColor", "InflateParams" })
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hint_suggestion_item, null);
			holder = new ViewHolder();
			holder.text = (EmoTextViewGreen) convertView.findViewById(R.id.tvSuggestion);
			// The colour is set only at inflation, so recycled rows keep the colour they were
			// given; a theme_no outside 0 to 15 leaves the layout's own text colour.
			switch (prefs.getInt("theme_no", 0)) {
				case 0:
					holder.text.setTextColor(Color.parseColor("#727272"));
					break;
				case 1:
					holder.text.setTextColor(Color.parseColor("#000000"));
					break;
				case 2:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 10:
				case 11:
				case 14:
				case 15:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 3:
					holder.text.setTextColor(Color.parseColor("#010101"));
					break;
				case 9:
					holder.text.setTextColor(Color.parseColor("#FF6600"));
					break;
				case 12:
				case 13:
					holder.text.setTextColor(Color.parseColor("#FFC887"));
					break;
			}
			// The float overload of setTextSize uses scaled pixels, so 16 follows the user's
			// font-size setting.
			holder.text.setTextSize(16.0F);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// Layout params are reset on every bind so a recycled row takes the width of its new word.
		holder.text.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// Padding is in raw pixels, 18 on each side, not scaled for density.
		holder.text.setPadding(18, 0, 18, 0);
		holder.text.setText(lst.get(pos));
		convertView.setBackgroundColor(Color.TRANSPARENT);
		return convertView;
	}

	public static class ViewHolder {
		public EmoTextViewGreen text;
	}
}
