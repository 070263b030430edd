/*
 * Checks the ad timing rules through shared preferences and callback overrides. The popup counter
 * is pulled back at bootup, counts up to the show time, then resets while the show time moves on.
 * The bootup callbacks display at most one interstitial, and only for the screen's current
 * orientation.
 */
package com.obretia.textonphoto.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void counterIsPulledBackAtBootupAndAnOpenedAdMovesTheShowTime() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Show time 8: with 2 counts left at bootup the counter is pulled back to 8 - 5.
        preferences.edit().putInt("popup_counter", 6).apply();
        CounterPopup popup = CounterPopup.getInstance(context);
        popup.initPopup(null);
        assertEquals(3, preferences.getInt("popup_counter", -1));

        // Starting from 3, four counts reach 7. The fifth reaches the show time of 8, which resets
        // the counter to 0 and moves the show time by 2 to 10.
        for (int i = 0; i < 4; i++) {
            popup.countingAndShowing();
        }
        assertEquals(7, preferences.getInt("popup_counter", -1));
        popup.countingAndShowing();
        assertEquals(0, preferences.getInt("popup_counter", -1));
        assertEquals(10, preferences.getInt("popup_show_time", -1));

        // 12 + 2 reaches the reset value 14, so the show time wraps back to 8.
        preferences.edit().putInt("popup_counter", 11).putInt("popup_show_time", 12).apply();
        // The counter goes from 11 to 12, which reaches the show time of 12, so it resets to 0.
        popup.countingAndShowing();
        assertEquals(0, preferences.getInt("popup_counter", -1));
        assertEquals(8, preferences.getInt("popup_show_time", -1));
    }

    /**
     * Sets the orientation qualifier, reports an interstitial of one orientation as available
     * twice and counts the displays. The subclass counts first and then passes the call on to the
     * real callback.
     */
    private int displays(String qualifiers, boolean portraitAvailable) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        final int[] displayed = {0};
        BootupTapDaqCallbacks callbacks = new BootupTapDaqCallbacks(context) {
            @Override
            public void didDisplayInterstitial() {
                displayed[0]++;
                super.didDisplayInterstitial();
            }
        };
        // The second report checks that no further interstitial is displayed after the first.
        for (int i = 0; i < 2; i++) {
            if (portraitAvailable) {
                callbacks.hasPortraitInterstitialAvailable();
            } else {
                callbacks.hasLandscapeInterstitialAvailable();
            }
        }
        return displayed[0];
    }

    @Test
    public void bootupDisplaysOneInterstitialOnlyInTheDisplaysOrientation() {
        // Only a report that matches the orientation displays, and only once.
        assertEquals(1, displays("+port", true));
        assertEquals(0, displays("+port", false));
        assertEquals(1, displays("+land", false));
        assertEquals(0, displays("+land", true));
    }
}
