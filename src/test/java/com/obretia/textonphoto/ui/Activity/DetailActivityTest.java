/*
 * Drives DetailActivity under Robolectric with a small PNG written to the cache folder, one test
 * per page. The tests check the title and preview styling, what each control writes into the
 * returned properties, and whether the activity finishes. The helpers start or recreate the
 * activity, idling the main looper so posted work has run. They also reach the control container
 * and trigger Done through the toolbar menu.
 */
package com.obretia.textonphoto.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obretia.textonphoto.Photo;
import com.obretia.textonphoto.R;
import com.obretia.textonphoto.adapter.FontAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String path;
    private ActivityController<DetailActivity> controller;

    @Before
    public void writePhoto() throws Exception {
        path = Photo.write(context.getCacheDir()).getPath();
    }

    private DetailActivity start(Intent intent) {
        // Every start adds the photo path. The controller is kept so that recreate can rebuild the
        // same activity.
        controller = Robolectric.buildActivity(DetailActivity.class, intent.putExtra("path", path)).setup();
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private DetailActivity recreate() {
        // Recreation goes through saved state, which checks what survives a configuration change.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private DetailActivity start(String page, Bundle properties) {
        return start(new Intent().putExtra("pageStatus", page).putExtra("text", "Hello").putExtra("properties", properties));
    }

    private static ViewGroup control(DetailActivity activity) {
        return activity.findViewById(R.id.page_control);
    }

    private static Bundle result(DetailActivity activity) {
        // RESULT_OK is asserted first, so a page that never set its result fails here rather than
        // on a null intent.
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getBundleExtra("properties");
    }

    private static void done(DetailActivity activity) {
        // Follows the same path as tapping Done and reaches the listener set in
        // PageFragment.setMenu.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
    }

    @Test
    public void alignPageShowsThePhotoWithTheTextStyledByAllProperties() throws Exception {
        Bundle properties = new Bundle();
        properties.putString("font", "DejaVuSerif.ttf");
        properties.putFloat("size", 40);
        properties.putInt("align", Gravity.RIGHT);
        properties.putInt("color", Color.RED);
        properties.putFloat("shadow", 5);
        properties.putFloat("rotate", 30);
        properties.putFloat("stroke", 2);
        DetailActivity activity = start("Align", properties);
        assertEquals("Align", activity.toolbar.getTitle());
        assertNotNull(Photo.await(activity.findViewById(R.id.page_photo)));
        TextView preview = activity.findViewById(R.id.page_text);
        assertEquals("Hello", preview.getText().toString());
        assertNotEquals(Typeface.DEFAULT, preview.getTypeface());
        // Expects 40 sp to come out as 40 pixels at the test's display density.
        assertEquals(40, preview.getTextSize(), 0);
        // Only the horizontal bits are compared, since the view's gravity may also carry vertical
        // bits.
        assertEquals(Gravity.RIGHT, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Color.RED, preview.getCurrentTextColor());
        assertEquals(5, preview.getShadowRadius(), 0);
        assertEquals(30, preview.getRotation(), 0);
        assertEquals(2, preview.getPaint().getStrokeWidth(), 0);

        // Child 1 of the button row is Center, so align changes from RIGHT to CENTER.
        control(activity).getChildAt(1).performClick();
        assertEquals(Gravity.CENTER, result(activity).getInt("align"));
    }

    @Test
    public void addTextReturnsTheTextOnDoneButNotAnEmptyOne() {
        DetailActivity activity = start("Add Text", new Bundle());
        EditText field = (EditText) control(activity).getChildAt(0);
        field.setText("");
        // With an empty field, Done must show an error, keep the activity open and leave the
        // result cancelled.
        done(activity);
        assertNotNull(field.getError());
        assertFalse(activity.isFinishing());
        assertEquals(RESULT_CANCELED, shadowOf(activity).getResultCode());

        field.setText("World");
        // The typed text survives recreation, so Done returns "World".
        activity = recreate();
        done(activity);
        assertTrue(activity.isFinishing());
        result(activity);
        assertEquals("World", shadowOf(activity).getResultIntent().getStringExtra("text"));
    }

    @Test
    public void fontPageChoosesMyFontOrABuiltInOne() throws Exception {
        File dir = context.getExternalFilesDir("fonts");
        File mine = new File(dir, "Mine.ttf");
        try (InputStream in = context.getAssets().open("fonts/DejaVuSerif.ttf")) {
            Files.copy(in, mine.toPath());
        }
        // A non-font file that My Fonts has to leave out.
        new File(dir, "notes.txt").createNewFile();
        DetailActivity activity = start("Font", new Bundle());
        // Children alternate between heading and list, so children 1 and 3 are the two lists.
        ListView fonts = (ListView) control(activity).getChildAt(1);
        ListView myFonts = (ListView) control(activity).getChildAt(3);
        // The assets hold two fonts, and the folder has one font file among its two files.
        assertEquals(2, fonts.getCount());
        assertEquals(1, myFonts.getCount());

        // Choosing my font stores fontFile and clears the built-in mark.
        myFonts.performItemClick(null, 0, 0);
        done(activity);
        assertEquals(mine.getPath(), result(activity).getString("fontFile"));
        FontAdapter builtIn = (FontAdapter) fonts.getAdapter();
        assertEquals(-1, builtIn.getSelectedIndex());

        // Choosing built-in row 1 then stores its name, drops fontFile and moves the mark.
        fonts.performItemClick(null, 1, 1);
        done(activity);
        assertEquals(builtIn.getItem(1).getFont(), result(activity).getString("font"));
        assertNull(result(activity).getString("fontFile"));
        assertEquals(1, builtIn.getSelectedIndex());
    }

    @Test
    public void sliderPagesSetTheirPropertyOnEveryChange() {
        // Listed in the same order as the shown array below, so index i pairs each page with its
        // own effect.
        String[][] pages = {{"Size", "size"}, {"Shadow", "shadow"}, {"Rotate", "rotate"}, {"Stroke", "stroke"}};
        for (int i = 0; i < pages.length; i++) {
            DetailActivity activity = start(pages[i][0], new Bundle());
            ((SeekBar) control(activity).getChildAt(0)).setProgress(12);
            assertEquals(12, result(activity).getFloat(pages[i][1]), 0);
            TextView preview = activity.findViewById(R.id.page_text);
            float[] shown = {preview.getTextSize(), preview.getShadowRadius(), preview.getRotation(), preview.getPaint().getStrokeWidth()};
            assertEquals(pages[i][0], 12, shown[i], 0);
        }
    }

    @Test
    public void colorPageSetsAColorFromThePalette() {
        DetailActivity activity = start("Color", new Bundle());
        // Child 2 holds the third palette colour, so it is compared with palette entry 2 read the
        // same way.
        control(activity).getChildAt(2).performClick();
        int color = context.getResources().obtainTypedArray(R.array.text_colors).getColor(2, 0);
        assertEquals(color, result(activity).getInt("color"));
        assertEquals(color, ((TextView) activity.findViewById(R.id.page_text)).getCurrentTextColor());
    }

    @Test
    public void tapToRotateTurnsThePhotoAndWrapsAt360() {
        // This page takes the rotation extra instead of text and properties.
        DetailActivity activity = start(new Intent().putExtra("pageStatus", "Tap To Rotate").putExtra("imagerotate", 270f));
        assertEquals("Tap To Rotate", activity.toolbar.getTitle());
        ImageView photo = activity.findViewById(R.id.page_photo);
        assertEquals(270, photo.getRotation(), 0);
        // 270 wraps to 0 on the first tap and becomes 90 on the second.
        photo.performClick();
        photo.performClick();
        assertEquals(90, photo.getRotation(), 0);
        // Kept in the fragment arguments, the angle survives recreation and is the extra that Done
        // returns.
        activity = recreate();
        done(activity);
        assertTrue(activity.isFinishing());
        assertEquals(90, shadowOf(activity).getResultIntent().getFloatExtra("imagerotate", -1), 0);
    }

    @Test
    public void noPageForAnUnknownNameOrMissingProperties() {
        // An unknown page name, or a known one without a properties bundle, hosts no fragment.
        assertNull(start("Blur", new Bundle()).getSupportFragmentManager().findFragmentById(R.id.main_fragment));
        assertNull(start("Size", null).getSupportFragmentManager().findFragmentById(R.id.main_fragment));
    }
}
