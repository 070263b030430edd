/*
 * Alignment page: three equal buttons in one row store Gravity.LEFT, CENTER or RIGHT under "align"
 * in the shared properties. The page has no menu, so each tap redraws the preview and sets the
 * activity result at once.
 */
package com.obretia.textonphoto.ui.Fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageAlignmentFragment extends PageFragment {

    public static PageAlignmentFragment newInstance(String path, String text, Bundle properties) {
        return newInstance(new PageAlignmentFragment(), path, text, null, properties);
    }

    @Override
    protected void addControl(LinearLayout control, ImageView photo) {
        addChoice(control, "Left", "align", Gravity.LEFT);
        addChoice(control, "Center", "align", Gravity.CENTER);
        addChoice(control, "Right", "align", Gravity.RIGHT);
    }
}
