/*
 * Photo-rotation page: the angle travels in the fragment arguments instead of the properties. Taps
 * turn the image view, and result() returns only that angle, which the menu's Done item hands back
 * through onDone.
 */
package com.obretia.textonphoto.ui.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Turns the photo itself: each tap on it adds 90 degrees, wrapping at 360.
 */
public class PageRotateImageFragment extends PageFragment {

    public static PageRotateImageFragment newInstance(String path, Float rotate, Menu menu) {
        // The text is empty and the bundle is fresh, because this page neither shows nor returns
        // text properties.
        PageRotateImageFragment page = newInstance(new PageRotateImageFragment(), path, "", menu, new Bundle());
        page.getArguments().putFloat("imagerotate", rotate);
        return page;
    }

    @Override
    protected void addControl(LinearLayout control, final ImageView photo) {
        photo.setRotation(getArguments().getFloat("imagerotate"));
        photo.setOnClickListener(v -> {
            // Adds 90 and wraps with %. For example, 270 + 90 = 360 becomes 0.
            float rotate = (getArguments().getFloat("imagerotate") + 90) % 360;
            // Writing the angle back into the arguments keeps it across fragment recreation, and
            // result() reads it from there.
            getArguments().putFloat("imagerotate", rotate);
            photo.setRotation(rotate);
        });
    }

    @Override
    protected Intent result() {
        return new Intent().putExtra("imagerotate", getArguments().getFloat("imagerotate"));
    }
}
