/*
 * Colour page: one unlabeled button for each entry of the text_colors palette, each painted in its
 * own colour. A tap stores that colour under "color", then redraws the preview and sets the
 * result.
 */
package com.obretia.textonphoto.ui.Fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obretia.textonphoto.R;

public class PageColorFragment extends PageFragment {

    public static PageColorFragment newInstance(String path, String text, Bundle properties) {
        return newInstance(new PageColorFragment(), path, text, null, properties);
    }

    @Override
    protected void addControl(LinearLayout control, ImageView photo) {
        TypedArray palette = getResources().obtainTypedArray(R.array.text_colors);
        for (int i = 0; i < palette.length(); i++) {
            int color = palette.getColor(i, 0);
            // The label is empty, so the background colour is the only thing that identifies the
            // choice.
            addChoice(control, "", "color", color).setBackgroundColor(color);
        }
        // The TypedArray is recycled once every colour has been read.
        palette.recycle();
    }
}
