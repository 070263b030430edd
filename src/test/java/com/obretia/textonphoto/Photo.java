/*
 * Supplies a real PNG for the screens to load, and waits for an ImageView to get its drawable.
 * Glide loads asynchronously, so tests call await after setup.
 */
package com.obretia.textonphoto;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * A real PNG photo for the screens to load, and a bounded wait for Glide to show it.
 */
public class Photo {
    public static File write(File dir) throws IOException {
        File file = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×30 ARGB bitmap is encoded as PNG. PNG is lossless, so the quality value of 100
            // is ignored.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static Drawable await(ImageView view) throws InterruptedException {
        // Runs up to 500 rounds of idling the looper followed by a 10 ms sleep, so about 5 seconds
        // at most. It returns null if no drawable arrives in that time.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        return view.getDrawable();
    }
}
