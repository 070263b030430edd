/*
 * Wraps one analytics tracker per process and reports screen views through it. getInstance builds
 * the tracker on first call under a class-wide lock, and sendScreenName sets the screen name on
 * that tracker before sending a screen-view hit.
 */
package com.obretia.textonphoto.stats;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.obretia.textonphoto.R;

/**
 * One per process: reports screen views through a tracker made from the app's tracking id.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics mInstance = null;
    private final Tracker tracker;

    private GoogleAnalytics(Context c) {
        tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(c)
                .newTracker(c.getString(R.string.ga_tracking_id));
    }

    public static synchronized GoogleAnalytics getInstance(Context c) {
        if (mInstance == null) {
            // The application context is kept rather than the caller's, because the single
            // instance lives as long as the process.
            mInstance = new GoogleAnalytics(c.getApplicationContext());
        }
        return mInstance;
    }

    public void sendScreenName(String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
