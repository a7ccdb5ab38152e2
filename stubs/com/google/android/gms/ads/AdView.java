// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A banner: empty until an ad is loaded, then a plain solid block. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Paints grey at once; the SDK's AdView fetches and shows an ad asynchronously.
        setBackgroundColor(Color.DKGRAY);
    }
}
