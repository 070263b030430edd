/*
 * Builds two lists in the control, each with an adapter that marks one selected row. The starting
 * marks come from the "font" and "fontFile" keys. A tap writes one key and removes the other, then
 * moves both marks through select and redraws the preview. Both adapters are held in fields so
 * that select can reach them from either list's click.
 */
package com.obretia.textonphoto.ui.Fragment;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obretia.textonphoto.R;
import com.obretia.textonphoto.adapter.FontAdapter;
import com.obretia.textonphoto.adapter.FontAdapterMyFont;
import com.obretia.textonphoto.model.FontViewItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the built-in fonts (assets/fonts/) and my fonts (.ttf and .otf files in the external files
 * folder "fonts"); the tapped row becomes the choice, and the other list loses its selection.
 */
public class PageFontFragment extends PageFragment {
    private FontAdapter fontAdapter;
    private FontAdapterMyFont myFontAdapter;

    public static PageFontFragment newInstance(String path, String text, Menu menu, Bundle properties) {
        return newInstance(new PageFontFragment(), path, text, menu, properties);
    }

    @Override
    protected void addControl(LinearLayout control, ImageView photo) {
        final List<FontViewItem> fonts = new ArrayList<>();
        // -1 means no built-in row is marked. It stays -1 when no font is stored or the stored
        // name is not among the assets.
        int selected = -1;
        try {
            for (String name : getContext().getAssets().list("fonts")) {
                // selected takes the list size before the add, which is the index the matching
                // name is about to get.
                if (name.equals(properties.getString("font"))) {
                    selected = fonts.size();
                }
                fonts.add(new FontViewItem(name));
            }
        } catch (IOException e) {
            // Without readable assets only my fonts are listed.
        }
        fontAdapter = new FontAdapter(getContext(), R.layout.dp_item_layout_font, fonts, text);
        fontAdapter.setSelectedIndex(selected);

        final List<File> myFonts = new ArrayList<>();
        File dir = getContext().getExternalFilesDir("fonts");
        // getExternalFilesDir can return null when storage is unavailable, and listFiles returns
        // null when the folder can't be read. Both cases leave My Fonts empty.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The name is lower-cased so that .TTF and .OTF match too. Any other file, such as
                // notes.txt, is skipped.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                    myFonts.add(file);
                }
            }
        }
        myFontAdapter = new FontAdapterMyFont(getContext(), R.layout.dp_item_layout_font, myFonts, text);
        String fontFile = properties.getString("fontFile");
        // indexOf compares by File.equals, that is, by path. A stored file that is no longer in
        // the folder gives -1.
        myFontAdapter.setSelectedIndex(fontFile == null ? -1 : myFonts.indexOf(new File(fontFile)));

        addList(control, "Fonts", fontAdapter).setOnItemClickListener((parent, view, position, id) -> {
            // Positions index the same lists the adapters were given, so a position maps straight
            // to its item.
            properties.putString("font", fonts.get(position).getFont());
            properties.remove("fontFile");
            select(position, -1);
        });
        addList(control, "My Fonts", myFontAdapter).setOnItemClickListener((parent, view, position, id) -> {
            properties.putString("fontFile", myFonts.get(position).getPath());
            properties.remove("font");
            select(-1, position);
        });
    }

    /**
     * A heading comes before its list, so the lists end up as the second and fourth children of
     * control.
     */
    private ListView addList(LinearLayout control, String title, ListAdapter adapter) {
        TextView heading = new TextView(getContext());
        heading.setText(title);
        control.addView(heading);
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        control.addView(list);
        return list;
    }

    /**
     * -1 clears a list's mark. Both adapters are notified so both lists redraw, and then the
     * preview shows the new typeface. The choice reaches the activity only through onDone.
     */
    private void select(int font, int myFont) {
        fontAdapter.setSelectedIndex(font);
        myFontAdapter.setSelectedIndex(myFont);
        fontAdapter.notifyDataSetChanged();
        myFontAdapter.notifyDataSetChanged();
        showText();
    }
}
