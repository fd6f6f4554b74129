/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
 * Every load answers no fill.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
