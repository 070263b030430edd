/*
 * Rotation page: a slider from 0 to 360 stores the text's angle under "rotate", then redraws and
 * sets the result on every change.
 */
package com.obretia.textonphoto.ui.Fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageRotateFragment extends PageFragment {

    public static PageRotateFragment newInstance(String path, String text, Bundle properties) {
        return newInstance(new PageRotateFragment(), path, text, null, properties);
    }

    @Override
    protected void addControl(LinearLayout control, ImageView photo) {
        addSeekBar(control, "rotate", 360, 0);
    }
}
