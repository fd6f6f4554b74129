/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
 * Every load answers no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner slot that shows nothing. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No fill: the slot stays empty. */
    public void loadAd(AdRequest adRequest) {
    }

    /** With no ad it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
