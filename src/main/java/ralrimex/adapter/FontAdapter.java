/*
 * Supplies rows for an adapter-backed widget, each showing the sample text "ABC" drawn in a
 * typeface loaded from the app's assets under "font/" plus the file name at that position. Rows
 * are recycled: a layout is inflated only when no convertView is passed in, and a holder kept in
 * the view's tag caches the label lookup so later binds skip findViewById.
 */
package ralrimex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.fennodex.ralrimex.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> fonts;

    public FontAdapter(Context context, ArrayList<String> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        return fonts == null ? 0 : fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes and are not
        // stable.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_font, null);
            // The holder attaches itself to the view as its tag
            new FontViewHolder(convertView);
        }
        holder = (FontViewHolder) convertView.getTag();
        holder.fontLabel.setText("ABC");
        // The path is built from the list entry, e.g. "x.ttf" becomes "font/x.ttf"; a new Typeface
        // is created on every bind, and a name with no matching asset makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fonts.get(position));
        holder.fontLabel.setTypeface(typeface);
        return convertView;
    }


    static class FontViewHolder {

        AppCompatTextView fontLabel;

        public FontViewHolder(View view) {
            fontLabel = view.findViewById(R.id.tv_font);
            // Storing the holder as the tag is what lets getView read it back from a recycled
            // view.
            view.setTag(this);
        }
    }
}
