/*
 * Size page: a slider from 0 to 100 sp stores "size", starting at the default 30, then redraws and
 * sets the result on every change.
 */
package com.obretia.textonphoto.ui.Fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageSizeFragment extends PageFragment {

    public static PageSizeFragment newInstance(String path, String text, Bundle properties) {
        return newInstance(new PageSizeFragment(), path, text, null, properties);
    }

    @Override
    protected void addControl(LinearLayout control, ImageView photo) {
        addSeekBar(control, "size", 100, DEFAULT_SIZE);
    }
}
