/*
 * Feeds a list with one row per entry of texts, each row showing the shared text rendered the way
 * style selects. getView inflates text_view_raw and fills it by style: 1 maps letters through
 * FontConstants.letterStyles[position], 2 places the text into
 * FontConstants.textTemplates[position], and 3 adds subtitles[position] on a second line.
 * setTextAndStyle swaps the shared text and style and asks the list to redraw, so each visible row
 * is rebuilt from the new values.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.data.FontConstants;
import com.dorralio.ios13keyboard.R;

public class FancyTextAdapter extends BaseAdapter {
    public Context context;
    public final String[] texts;
    public final String[] subtitles;
    public final LayoutInflater inflater;

    /**
     * Shared by all rows and read on each getView call, so changes go through setTextAndStyle to
     * trigger a redraw.
     */
    public String text;
    public int style;

    @SuppressLint("WrongConstant")
    public FancyTextAdapter(Context context, String[] texts, String[] subtitles,
                            String text, int style) {
        this.context = context;
        this.texts = texts;
        this.subtitles = subtitles;

        this.style = style;

        this.text = text;

        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );
    }

    public void setTextAndStyle(String text, int style) {
        this.text = text;
        this.style = style;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes from texts alone, so letterStyles, textTemplates or subtitles must
        // hold at least this many entries for whichever style is active.
        return texts.length;
    }

    @Override
    public Object getItem(int position) {
        return texts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        AppCompatTextViewHolder appCompatTextViewHolder = null;
        TextViewHolder textViewHolder = null;
        View view;
        // Styles 1 to 3 each inflate a new row without using convertView; any other value returns
        // convertView as given, and the second switch leaves it untouched.
        switch (style) {
            case 1: // per-letter substitution
                appCompatTextViewHolder = new AppCompatTextViewHolder();

                view = inflater.inflate(R.layout.text_view_raw,
                        null);
                appCompatTextViewHolder.textView = (AppCompatTextView)
                        view.findViewById(R.id.tvFancyText);

                view.setTag(appCompatTextViewHolder);
                break;
            case 2: // template around the text
                appCompatTextViewHolder = new AppCompatTextViewHolder();

                view = inflater.inflate(R.layout.text_view_raw,
                        null);
                appCompatTextViewHolder.textView = (AppCompatTextView)
                        view.findViewById(R.id.tvFancyText);

                view.setTag(appCompatTextViewHolder);
                break;
            case 3: // text with subtitle
                textViewHolder = new TextViewHolder();

                view = inflater.inflate(R.layout.text_view_raw,
                        null);
                textViewHolder.textView = (TextView)
                        view.findViewById(R.id.tvFancyText);

                view.setTag(textViewHolder);
                break;
            default: // unknown style keeps the recycled view
                view = convertView;
        }

        switch (style) {
            case 1: // per-letter substitution
                // Lowercasing first lets uppercase letters map too. Example: "Hi!" becomes "hi!",
                // 'h' gives index 7 and 'i' gives index 8, so alphabet[7] and alphabet[8] are
                // appended, while '!' gives a negative index and is copied.
                char[] chars = text.toLowerCase().toCharArray();
                String[] alphabet = FontConstants.letterStyles[position];
                StringBuilder builder = new StringBuilder();
                for (char c : chars) {
                    // only a-z are replaced, everything else is copied as is
                    int index = c - 'a';
                    // Characters above 'z', such as accented letters, give an index over 25 and
                    // are copied as well.
                    if (index >= 0 && index <= 25) {
                        builder.append(alphabet[index]);
                    } else {
                        builder.append(c);
                    }
                }
                appCompatTextViewHolder.textView.setText(
                        builder.toString()
                );
                break;
            case 2: // template around the text
                // String.replace swaps every occurrence of abc, so a template "[abc]" with text
                // "hey" yields "[hey]".
                appCompatTextViewHolder.textView.setText(
                        FontConstants.textTemplates[position].replace("abc", text)
                );
                break;
            case 3: // text with subtitle
                // The row's subtitle goes on its own line below the shared text.
                textViewHolder.textView.setText(
                        text + "\n" + subtitles[position]
                );
                break;
            default:
        }

        return view;
    }

    public static class AppCompatTextViewHolder {
        public AppCompatTextView textView;
    }

    public static class TextViewHolder {
        public TextView textView;
    }
}
