// Stand-in for the Tapdaq SDK's callbacks: the three that the app overrides.
package com.tapdaq.sdk;

public abstract class TapdaqCallbacks {
    public void hasPortraitInterstitialAvailable() {
    }

    public void hasLandscapeInterstitialAvailable() {
    }

    public void didDisplayInterstitial() {
    }
}
