/*
 * Lists font files as rows that each render the same sample text in the typeface read directly
 * from that File, and marks one selected position with a check icon. Selection, row recycling and
 * text trimming work as in FontAdapter; only the typeface source differs, coming from a file path
 * rather than the app's assets.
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

import java.io.File;
import java.util.List;

public class FontAdapterMyFont extends ArrayAdapter<File> {
    private Context context;
    private String textRes;
    private int resource;
    /**
     * Starts at 0, so row 0 is marked until this is set. Changing it does not redraw any rows by
     * itself.
     */
    private int selectedIndex;

    public FontAdapterMyFont(Context context, int resource, List<File> items, String txt) {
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

        File rowItem = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // Views are inflated and looked up only for a fresh row; recycled rows bring their
        // ViewHolder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dp_item_layout_font, null);
            holder = new ViewHolder();
            holder.txtFont = convertView.findViewById(R.id.dp_text_font);
            holder.selectedIv = convertView.findViewById(R.id.dp_icon_selected);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // Typeface.createFromFile reads the font from the row's File each time the row is bound.
        Typeface type = Typeface.createFromFile(rowItem);
        holder.txtFont.setTypeface(type);
        // Both branches set visibility because a reused row may still show another row's icon.
        if (position == selectedIndex) {
            holder.selectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIv.setVisibility(View.INVISIBLE);
        }

        // Text shorter than 15 characters stays whole. From 15 characters on, only the first 10
        // are shown.
        if(textRes.length() < 15)
            holder.txtFont.setText(textRes);
        else
            holder.txtFont.setText(textRes.substring(0, 10));

        return convertView;
    }
}
