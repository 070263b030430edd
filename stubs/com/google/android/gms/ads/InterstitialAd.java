// Stand-in for the AdMob SDK's interstitial: loadAd makes an ad ready; show() on a ready ad opens
// and closes it at once, with none ready it does nothing. It logs what it does.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        ready = true;
        Log.i("InterstitialAd", "loaded " + adUnitId);
    }

    public void show() {
        if (!ready) {
            Log.i("InterstitialAd", "none ready");
            return;
        }
        ready = false;
        Log.i("InterstitialAd", "shown " + adUnitId);
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
