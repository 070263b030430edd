/*
 * Stroke page: a slider from 0 to 20 stores the outline width under "stroke", then redraws and
 * sets the result on every change.
 */
package com.obretia.textonphoto.ui.Fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageStrokeFragment extends PageFragment {

    public static PageStrokeFragment newInstance(String path, String text, Bundle properties) {
        return newInstance(new PageStrokeFragment(), path, text, null, properties);
    }

    @Override
    protected void addControl(LinearLayout control, ImageView photo) {
        addSeekBar(control, "stroke", 20, 0);
    }
}
