/*
 * Stand-in for Facebook Audience Network's InterstitialAd, which can't run here, with only the
 * members that AdsManager calls. There is no ad network, so an ad never loads and nothing shows.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("InterstitialAd", "No ad network: placement " + placementId + " loads nothing");
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
