/*
 * Shows a list of strings that narrows as the user types, through its SuggestionFilter.
 * performFiltering keeps the items whose lowercase form starts with the typed prefix and stores
 * that prefix as KeyboardSettings.currentWord. publishResults swaps in the filtered list and, when
 * nothing matches, shows the input method's empty panel instead of the candidate list. Each row's
 * label gets a SuggestionClickListener that reads filtered by position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.settings.KeyboardSettings;

import java.util.ArrayList;
import java.util.Locale;

public class TemplateAdapter extends BaseAdapter implements Filterable {

	public Context context;

	public ArrayList<String> items;
	public ArrayList<String> filtered;

	public final LayoutInflater inflater;

	public SuggestionFilter filter;

	public class SuggestionFilter extends Filter {
		@Override
		public void publishResults(CharSequence prefix, FilterResults results) {

			// filtered is replaced by a new list rather than edited, so items keeps the full set;
			// the constructor makes both refer to one list until the first filter run.
			filtered = (ArrayList<String>) results.values;

			// The empty panel is shown only when suggestionAdapter exists, the frame is visible
			// and the panel is still hidden.
			if (filtered.size() == 0)
				if (((SimpleIME) SimpleIME.inputService).suggestionAdapter != null)
					if (SimpleIME.frameContainer.getVisibility() == View.VISIBLE)
						if (((SimpleIME) SimpleIME.inputService).emptyPanel.getVisibility() == View.GONE) {
							((SimpleIME) SimpleIME.inputService).emptyPanel.setVisibility(View.VISIBLE);
							((SimpleIME) SimpleIME.inputService).candidateListView.setVisibility(View.GONE);
						}

			notifyDataSetChanged();
		}

		@Override
		public FilterResults performFiltering(CharSequence prefix) {
			// Matching ignores case using the US locale, and one leading space is dropped, e.g. "
			// Hel" becomes "hel" and matches "Hello there".
			String str = prefix.toString().toLowerCase(Locale.US);
			if (str.startsWith(" "))
				str = str.substring(1);
			// currentWord is set here, on the filter's worker thread; SuggestionClickListener
			// later deletes that many characters before committing.
			KeyboardSettings.currentWord = str;

			FilterResults results = new FilterResults();

			// Each run reads from items, not filtered, so a shorter prefix after a backspace
			// widens the results again.
			final ArrayList<String> arlist = items;
			int count = arlist.size();

			final ArrayList<String> filteredSuggestionList = new ArrayList<>(
					count);

			String filterableStr;

			for (int i = 0; i < count; i++) {
				filterableStr = arlist.get(i);
				if (filterableStr.toLowerCase(Locale.US).startsWith(str))
					filteredSuggestionList.add(filterableStr);
			}
			results.values = filteredSuggestionList;
			results.count = filteredSuggestionList.size();
			return results;
		}
	}

	@SuppressLint("WrongConstant")
	public TemplateAdapter(Context newContext, ArrayList<String> filteredItems) {
		context = newContext;
		items = filteredItems;
		filtered = filteredItems;
		inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		filter = new SuggestionFilter();

	}

	@Override
	public int getCount() {
		return filtered.size();
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public Object getItem(int pos) {
		return filtered.get(pos);
	}

	@Override
	public long getItemId(int pos) {

		return pos;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.template_item, null);
			holder.label = (TextView) convertView
					.findViewById(R.id.textView1);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.llItem);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		holder.label.setText(filtered.get(pos));

		// Even rows get the custom_key4 drawable and odd rows white, which gives alternating
		// stripes.
		if (pos % 2 == 0)
			holder.container.setBackgroundResource(R.drawable.custom_key4);
		else
			holder.container.setBackgroundColor(Color.WHITE);

		holder.label.setOnClickListener(new SuggestionClickListener(this, pos));
		return convertView;
	}

	public static class ViewHolder {

		public LinearLayout container;
		public TextView label;
	}
}
