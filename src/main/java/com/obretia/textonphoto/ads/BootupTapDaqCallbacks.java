/*
 * Tapdaq callbacks that show one interstitial when the SDK reports one ready for the orientation
 * the default display currently has. A portrait offer is acted on only at rotation 0 or 180, and a
 * landscape offer only at 90 or 270. A shared flag limits each instance to a single display
 * request.
 */
package com.obretia.textonphoto.ads;

import android.content.Context;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqCallbacks;

public class BootupTapDaqCallbacks extends TapdaqCallbacks {

        /**
         * Set just before the display call and again in didDisplayInterstitial. Nothing in this
         * class clears it, so an instance requests at most one interstitial.
         */
        private boolean hasDisplayedInterstitial;
        private final Context context;

        public BootupTapDaqCallbacks(Context ctx) {
            this.context = ctx;

            hasDisplayedInterstitial = false;
        }

        @Override
        public void hasPortraitInterstitialAvailable() {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int rotation = display.getRotation();

            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180 ) {

                if (!hasDisplayedInterstitial) {
                    hasDisplayedInterstitial = true;
                    Tapdaq.tapdaq().displayInterstitial(context, this);
                }
            }
        }

    @Override
    public void hasLandscapeInterstitialAvailable() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int rotation = display.getRotation();

        // A landscape offer that arrives while the device is in portrait leaves the flag unset, so
        // a later offer matching the orientation can still be shown.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ) {

            if (!hasDisplayedInterstitial) {
                hasDisplayedInterstitial = true;
                Tapdaq.tapdaq().displayInterstitial(context, this);
            }
        }
    }

    @Override
    public void didDisplayInterstitial() {
        hasDisplayedInterstitial = true;
    }
}
