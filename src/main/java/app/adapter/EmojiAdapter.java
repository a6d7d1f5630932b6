/*
 * Backs the emoji grid. Each data entry is the name of a drawable resource, which is looked up
 * when a cell is bound and set as the cell image's background. status records which emoji page the
 * grid shows, and each bound cell gets a CandidateTouchListener with this adapter and the cell's
 * position, so a tap commits from the matching EmojiTables page.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorralio.ios13keyboard.R;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter {
	public Context context;
	public ArrayList<String> data;
	public final LayoutInflater inflater;
	public int status;

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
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
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.emo_item, null);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// EmoImage is one adapter-wide field reassigned on every bind, so after getView returns it
		// refers to the most recently bound cell's image.
		EmoImage = (AppCompatImageView) convertView
				.findViewById(R.id.ivItemForEmo);
		holder.background = (RelativeLayout) convertView
				.findViewById(R.id.rlBgForEmo);
		holder.background.setBackgroundColor(Color.TRANSPARENT);
		// getIdentifier returns 0 when no drawable has that name, and setBackgroundResource with 0
		// removes the background.
		EmoImage.setBackgroundResource(context.getResources().getIdentifier(
				(String) data.get(position), "drawable",
				context.getPackageName()));
		// A fresh listener is attached on every bind, so a recycled view commits from the position
		// it now shows.
		convertView.setOnTouchListener(new CandidateTouchListener(this, position));
		return convertView;
	}

	@SuppressLint("WrongConstant")
	public EmojiAdapter(Context c, ArrayList<String> data2, int status) {
		super();
		context = c;
		this.data = data2;
		this.status = status;
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public static class ViewHolder {
		public RelativeLayout background;
	}

	public AppCompatImageView EmoImage;
}
