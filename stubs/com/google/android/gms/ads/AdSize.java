package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's banner size: no ad is shown, so it holds nothing.
 */
public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
