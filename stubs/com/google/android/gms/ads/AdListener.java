// Stand-in for the AdMob SDK's ad listener: the callbacks that the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
