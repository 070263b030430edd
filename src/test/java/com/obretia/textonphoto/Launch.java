/*
 * Builds the activity named by the screen property and fills its intent with string extras taken
 * from system properties, plus an empty properties bundle. It then runs the main looper until idle
 * and prints the toolbar title and, for the detail screen, the hosted page class. Last comes a
 * depth-first walk of the views that prints photos and visible text.
 */
package com.obretia.textonphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretia.textonphoto.ui.Activity.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs one screen with the extras given as system properties and prints what it shows,
 * for example: mvn -B test -Dtest=Launch -Dscreen=Detail -DpageStatus=Size -Dpath=/some/photo.png -Dtext=Hello
 * Surefire's default run skips this class.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // The class name is put together from the property, and a name with no matching activity
        // throws ClassNotFoundException.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
                "com.obretia.textonphoto.ui.Activity." + System.getProperty("screen", "Detail") + "Activity");
        Intent intent = new Intent();
        // Each key is copied as a string extra, and a property that isn't set becomes a null
        // extra.
        for (String key : new String[] {"pageStatus", "path", "text", "uriimage"}) {
            intent.putExtra(key, System.getProperty(key));
        }
        // Parsed so the activity receives a float extra. A non-numeric value throws
        // NumberFormatException.
        if (System.getProperty("imagerotate") != null) {
            intent.putExtra("imagerotate", Float.parseFloat(System.getProperty("imagerotate")));
        }
        // An empty bundle is always supplied, since pages are not created when properties are
        // missing.
        intent.putExtra("properties", new Bundle());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets posted work, such as fragment commits, run before any view is read.
        shadowOf(getMainLooper()).idle();
        System.out.println("title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        if (activity instanceof DetailActivity) {
            Fragment page = ((DetailActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_fragment);
            System.out.println("page: " + (page == null ? "none" : page.getClass().getSimpleName()));
        }
        print(activity.findViewById(R.id.toolbar).getRootView());
    }

    private static void print(View view) throws InterruptedException {
        // Photo views are awaited before printing. The line shows the drawable's size and
        // rotation, or "none" if nothing loaded within the wait.
        if (view.getId() == R.id.imageView || view.getId() == R.id.page_photo) {
            ImageView photo = (ImageView) view;
            System.out.println("photo: " + (Photo.await(photo) == null ? "none" : photo.getDrawable().getIntrinsicWidth()
                    + "x" + photo.getDrawable().getIntrinsicHeight() + ", turned " + photo.getRotation()));
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Recurses through the children in order, giving a depth-first listing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
