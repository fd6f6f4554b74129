/*
 * Loads an app-open ad whenever the whole app comes to the foreground, and shows it over whichever
 * activity is in front. It listens on two channels. The process lifecycle's start event triggers
 * the load. The activity callbacks keep currentActivity pointing at the activity in front. That
 * field is the only state shared between them, and the asynchronous load callback reads it. A load
 * failure is logged under LOG_TAG and nothing else happens until the next foreground start.
 */
package com.dordevex.btsquoteswidgets;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad each time the app comes to the foreground and shows it over the activity
 * in front. Like every other ad in the app it waits for AppUtil.isCheckDate().
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private final Application myApplication;
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        // Both registrations happen in the constructor, so merely creating the object wires it up
        // and no caller has to keep a reference.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * ProcessLifecycleOwner sends ON_START once when the app's first activity becomes visible, not
     * for every activity, so switching between activities loads no new ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!AppUtil.isCheckDate())
            return;
        AppOpenAd.load(myApplication, myApplication.getString(R.string.APP_OPEN_AD_PUB_ID), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        // The ad arrives asynchronously, and the activity may have been destroyed
                        // by then, which clears currentActivity; the null check skips showing in
                        // that case.
                        if (currentActivity != null)
                            appOpenAd.show(currentActivity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // There is no retry; the next attempt comes only with the next foreground
                        // start.
                        Log.i(LOG_TAG, loadAdError.getMessage());
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Recording the activity on resume as well as on start keeps the field on the activity
        // most recently brought to the front.
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the destroyed activity is the recorded one, so destroying
        // an activity in the background keeps the front one.
        if (currentActivity == activity)
            currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
