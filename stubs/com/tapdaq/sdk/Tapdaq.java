// Stand-in for the Tapdaq SDK: displaying an interstitial logs it and reports it displayed.
package com.tapdaq.sdk;

import android.content.Context;
import android.util.Log;

public class Tapdaq {
    private static final Tapdaq instance = new Tapdaq();

    public static Tapdaq tapdaq() {
        return instance;
    }

    public void displayInterstitial(Context context, TapdaqCallbacks callbacks) {
        Log.i("Tapdaq", "interstitial displayed");
        callbacks.didDisplayInterstitial();
    }
}
