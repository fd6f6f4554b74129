/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
 * Every load answers no fill.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** Reports no fill to the callback on the main thread, as a failed load does. */
    public static <T> void noFill(AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError("No fill.")));
    }
}
