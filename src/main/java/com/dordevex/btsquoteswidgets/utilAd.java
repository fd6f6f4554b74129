/*
 * Shows ads from Google Mobile Ads. loadBanner creates an AdView with the banner unit id and adds
 * it to the given layout. It then sizes the AdView as an anchored adaptive banner as wide as the
 * screen in dp and requests an ad. displayInterstitialR2 loads an interstitial, shows it as soon
 * as it arrives, and starts the supplied intent when the ad is dismissed, fails to show or fails
 * to load. Both paths cast the Context to Activity.
 */
package com.dordevex.btsquoteswidgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Static holders for a single banner and a single interstitial. A new call replaces the previous
 * view and ad; each interstitial's callbacks keep their own activity.
 */
public class utilAd {
    /**
     * Each public loadBanner call overwrites this view, and the private loadBanner reads it, so it
     * must be set before that runs.
     */
    private static AdView adView;
    private static InterstitialAd mInterstitialAd;

    private static void loadBanner(Context mCont) {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size has to be on the view before loadAd is called.
        AdSize adSize = getAdSize(mCont);
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private static AdSize getAdSize(Context mCont) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) mCont).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive size API takes its width in dp, so pixels are divided by density. For
        // example, 1080 px at density 2.75 gives 392.7, which is truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mCont, adWidth);
    }

    public static void loadBanner(Context mCont, LinearLayout linAdView) {

        // Any exception, including a ClassCastException from getAdSize's Activity cast, is printed
        // and swallowed. Because addView has already run, the AdView can stay in the layout
        // without an ad.
        try {
            adView = new AdView(mCont);
            adView.setAdUnitId(mCont.getString(R.string.BANNER_AD_PUB_ID));
            linAdView.addView(adView);
            loadBanner(mCont);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void displayInterstitialR2(Context mCont, final Intent inte) {
        // An Activity is needed both to show the ad and to start the intent from the callbacks.
        final Activity mainCont = (Activity) mCont;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mainCont, mainCont.getString(R.string.INTRESTITIAL_AD_PUB_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The ad is shown as soon as it loads rather than kept for later.
                        mInterstitialAd.show(mainCont);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Navigation waits until the user closes the ad.
                                mainCont.startActivity(inte);
                                Log.d("AD_TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("AD_TAG", "The ad failed to show.");
                                mainCont.startActivity(inte);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Only the static reference is cleared. This callback still holds
                                // mainCont and inte, so a later dismissal still navigates.
                                mInterstitialAd = null;
                                Log.d("AD_TAG", "The ad was shown.");
                            }
                        });
                        Log.i("AD_TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("AD_TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                        // A failed load still starts the intent, so the caller moves on even when
                        // no ad is available.
                        mainCont.startActivity(inte);
                    }
                });
    }
}
