/*
 * Decides when to show a full-screen interstitial by counting calls in the default shared
 * preferences and comparing the count with a stored show time that grows after each shown ad.
 * getInstance returns one shared object, and initPopup must run once before counting or
 * countingAndShowing do anything. The configured network string selects AdMob or an Appodeal path.
 * With AdMob, an opened ad resets the counter and advances the show time, and a closed ad triggers
 * a request for the next one.
 */
package com.obretia.textonphoto.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obretia.textonphoto.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class CounterPopup {
    private static CounterPopup mInstance= null;
    private Context ctx = null;
    private SharedPreferences preferences = null;
    /**
     * Order of Appodeal ad types cycled by getAppodealCurrentTurn. It must be set through
     * setSequence before that path runs, and an empty list makes sequence.get(0) throw.
     */
    private ArrayList<String> sequence = null;

    private boolean initialized = false;

    private InterstitialAd admobInterstitialAd;

    private final String POPUP_COUNTER_KEY = "popup_counter";
    private final String POPUP_SHOW_TIME_KEY = "popup_show_time";
    private final String POPUP_CURRENT_TURN = "popup_current_turn";

    /**
     * The base show time, the step added after each shown ad, and the limit at which the show time
     * returns to the base. All three are read from integer resources in initPopup.
     */
    private int interstitial_show_time;
    private int interstitial_increment_time;
    private int interstitial_show_time_reset;

    private CounterPopup() {
    }

    public static CounterPopup getInstance(Context c) {
        if (mInstance == null) {
            mInstance = new CounterPopup();
        }
        // Each call swaps in the latest Context, while the preferences are fetched only on the
        // first call.
        mInstance.ctx = c;
        if (mInstance.preferences == null) {
            mInstance.preferences = PreferenceManager.getDefaultSharedPreferences(c);
        }
        return mInstance;
    }

    public void setSequence(ArrayList<String> _sequence) {
        sequence = _sequence;
    }

    public void initPopup(Bundle savedInstance) {
        // The initialized flag turns later calls into no-ops, so the resources and the ad object
        // are set up once for the shared instance.
        if (!initialized) {
            initialized = true;

            interstitial_show_time = ctx.getResources().getInteger(R.integer.interstitial_show_time);
            interstitial_increment_time = ctx.getResources().getInteger(R.integer.interstitial_increment_time);
            interstitial_show_time_reset = ctx.getResources().getInteger(R.integer.interstitial_show_time_reset);

            // Check if savedInstance == null for determine if that activity create new task or not
            if (savedInstance == null) {
                // Here is bootup of app

                int popup_counter = preferences.getInt(POPUP_COUNTER_KEY, 0);
                // On a fresh start, a counter within 5 below the show time is pulled back to show
                // time minus 5, floored at 0. With show time 10 and counter 7, diff is 3 and the
                // counter becomes 5, so five more counts are needed. A counter of 3 (diff 7) or 10
                // (diff 0) stays unchanged.
                int popup_show_time = preferences.getInt(POPUP_SHOW_TIME_KEY, interstitial_show_time);
                int diff = popup_show_time - popup_counter;
                int threshold = 5;
                int new_counter_val = 0;
                if (popup_show_time - threshold >= 0) {
                    new_counter_val = popup_show_time - threshold;
                }
                if (diff > 0 && diff < threshold) {
                    preferences.edit().putInt(POPUP_COUNTER_KEY, new_counter_val).apply();
                }
            }

            String network = ctx.getString(R.string.interstitial_network);
            // Only "admob" builds an ad object. "appodeal" and any other value leave
            // admobInterstitialAd null.
            switch (network) {
                case "appodeal":
                    initAppodealInterstitial();
                    break;
                case "admob":
                    initAdmobInterstitial();
                    break;
                default:
                    break;
            }
        }
    }

    public void countingAndShowing() {
        if (initialized) {
            // The counter is incremented first. With show time 3, the third call after a reset
            // reaches the threshold.
            counting();

            int popup_counter = preferences.getInt(POPUP_COUNTER_KEY, 0);
            int popup_show_time = preferences.getInt(POPUP_SHOW_TIME_KEY, interstitial_show_time);

            // The counter is reset only when popupShown runs on an opened AdMob ad. Until then,
            // each call at or past the threshold tries to show again.
            if (popup_counter >= popup_show_time) {
                String network = ctx.getString(R.string.interstitial_network);
                switch (network) {
                    case "appodeal":
                        // getAppodealCurrentTurn advances the stored turn on every call that
                        // reaches the threshold.
                        switch (getAppodealCurrentTurn()) {
                            case "skippable_video":
                                break;
                            case "interstitial":
                                break;
                        }
                        break;
                    case "admob":
                        admobInterstitialAd.show();
                        break;
                }
            }
        }
    }

    public void counting() {
        if (initialized) {
            // Reads, increments and writes back the persisted counter. apply() writes to disk
            // asynchronously, but the preferences object returns the new value at once.
            int popup_counter = preferences.getInt(POPUP_COUNTER_KEY, 0);
            popup_counter ++;
            preferences.edit().putInt(POPUP_COUNTER_KEY, popup_counter).apply();
            int popup_show_time = preferences.getInt(POPUP_SHOW_TIME_KEY, interstitial_show_time);
            System.out.println(popup_counter);
            System.out.println(popup_show_time);
        }
    }

    private void popupShown() {
        // Compute next show time, wrapping back once it reaches the reset value
        int popup_show_time = preferences.getInt(POPUP_SHOW_TIME_KEY, interstitial_show_time);
        // With base 3, step 2 and reset 9, the show time goes 3, 5, 7, then reaches 9 and returns
        // to 3.
        popup_show_time += interstitial_increment_time;
        if (popup_show_time >= interstitial_show_time_reset) {
            popup_show_time = interstitial_show_time;
        }

        // Reset counter
        preferences.edit().putInt(POPUP_COUNTER_KEY, 0).apply();
        // Set new show time
        preferences.edit().putInt(POPUP_SHOW_TIME_KEY, popup_show_time).apply();
    }

    /**********
     * Admob
     * ********/
    private void admobRequestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitialAd.loadAd(adRequest);
    }

    private void initAdmobInterstitial() {
        admobInterstitialAd = new InterstitialAd(ctx);
        admobInterstitialAd.setAdUnitId(ctx.getString(R.string.admob_interstitial_ads_id));
        // Ties the ad lifecycle to the counter: opening an ad records the show, and closing one
        // requests the next ad.
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                admobRequestInterstitial();
            }

            @Override
            public void onAdOpened() {
                popupShown();
                super.onAdOpened();
            }
        });

        // The first ad is requested immediately, so loading can start before the threshold is
        // reached.
        admobRequestInterstitial();
    }

    /************
     * Appodeal
     * *************/
    private void initAppodealInterstitial() {

    }

    private String getAppodealCurrentTurn() {
        String adType = null;
        // Round-robin index kept in preferences; the stored value is the next turn to use. With
        // two types, the turns go 0, 1, then 2 wraps to 0, returning sequence[0], sequence[1],
        // sequence[0].
        int current_turn = preferences.getInt(POPUP_CURRENT_TURN, 0);
        if (current_turn >= sequence.size()) {
            current_turn = 0;
        }
        adType = sequence.get(current_turn);
        System.out.println(adType);
        current_turn ++;
        preferences.edit().putInt(POPUP_CURRENT_TURN, current_turn).apply();
        return adType;
    }
}
