/*
 * Robolectric tests for the settings and preview screens: toolbar titles, loading the photo passed
 * as "uriimage", finishing on Up, and one screen-view hit logged per activity creation.
 */
package com.obretia.textonphoto.ui.Activity;

import android.content.Intent;
import android.net.Uri;

import com.obretia.textonphoto.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void settingsShowsItsToolbarAsActionBar() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Settings", activity.getSupportActionBar().getTitle());
        assertEquals("Settings", activity.toolbar.getTitle());
    }

    @Test
    public void previewLoadsTheImageAndUpCloses() throws Exception {
        // The photo is written to the app's cache directory, so the activity gets a real file URI
        // to load.
        Uri photo = Uri.fromFile(Photo.write(RuntimeEnvironment.getApplication().getCacheDir()));
        Intent intent = new Intent().putExtra("uriimage", photo.toString());
        PreviewImageActivity activity = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        assertNotNull(Photo.await(activity.imagePreview));
        assertEquals("Preview", activity.toolbar.getTitle());

        // android.R.id.home is the Up button's id; clicking it must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyCreateReportsTheScreenName() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(1, screenViews("SettingActivity"));
        // recreate() runs onCreate again, so the count goes from 1 to 2.
        controller.recreate();
        assertEquals(2, screenViews("SettingActivity"));
    }

    /**
     * Counts "Tracker" log lines that hold the "screenview" hit type and end with "screen " plus
     * the name, the format Tracker.send writes.
     */
    private static long screenViews(String screen) {
        return ShadowLog.getLogsForTag("Tracker").stream()
                .filter(log -> log.msg.contains("screenview") && log.msg.endsWith("screen " + screen)).count();
    }
}
