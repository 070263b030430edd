/*
 * Fills a list with one row per FontViewItem. Each row shows the same sample text drawn in that
 * item's font, loaded from the app assets under "fonts/". One selected position, set from outside
 * through setSelectedIndex, decides which row shows the check icon. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.obretia.textonphoto.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obretia.textonphoto.R;
import com.obretia.textonphoto.model.FontViewItem;

import java.util.List;

public class FontAdapter extends ArrayAdapter<FontViewItem> {
    private Context context;
    private String textRes;
    private int resource;
    /**
     * Defaults to 0, so the first row shows the selected icon until setSelectedIndex is called.
     * The setter does not redraw the list by itself.
     */
    private int selectedIndex;

    public FontAdapter(Context context, int resource, List<FontViewItem> items, String txt) {
        super(context, resource, items);
        this.context = context;
        this.textRes = txt;
        this.resource = resource;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public class ViewHolder {
        TextView txtFont;
        ImageButton selectedIv;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        FontViewItem rowItem = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // A fresh row is inflated and its two child views are looked up once. A recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dp_item_layout_font, null);
            holder = new ViewHolder();
            holder.txtFont = convertView.findViewById(R.id.dp_text_font);
            holder.selectedIv = convertView.findViewById(R.id.dp_icon_selected);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // The Typeface is created from assets on every bind, using the path "fonts/" followed by
        // the item's font name.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/" + rowItem.getFont());

        holder.txtFont.setTypeface(type);
        // Visibility is set in both branches because a recycled row may still carry the icon state
        // of another position.
        if (position == selectedIndex) {
            holder.selectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIv.setVisibility(View.INVISIBLE);
        }

        // Sample text under 15 characters is shown whole. Longer text is cut to its first 10
        // characters, so a 20-character string shows characters 0 to 9.
        if(textRes.length() < 15)
            holder.txtFont.setText(textRes);
        else
            holder.txtFont.setText(textRes.substring(0, 10));

        return convertView;
    }
}
