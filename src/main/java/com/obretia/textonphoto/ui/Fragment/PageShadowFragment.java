/*
 * Shadow page: a slider from 0 to 25 stores the shadow radius under "shadow", then redraws and
 * sets the result on every change.
 */
package com.obretia.textonphoto.ui.Fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageShadowFragment extends PageFragment {

    public static PageShadowFragment newInstance(String path, String text, Bundle properties) {
        return newInstance(new PageShadowFragment(), path, text, null, properties);
    }

    @Override
    protected void addControl(LinearLayout control, ImageView photo) {
        addSeekBar(control, "shadow", 25, 0);
    }
}
