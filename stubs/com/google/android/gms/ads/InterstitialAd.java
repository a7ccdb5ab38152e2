// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

/** A full-screen ad. It loads at once, but answers later on the main thread, as the SDK does. */
public class InterstitialAd {

    /** The unit id of the interstitial shown last, or null while none has been shown. */
    public static String lastShownAdUnitId;

    private final Handler handler;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always succeeds, with no network fetch.
     */
    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Only logs and records the id, where the SDK's show displays the ad full screen.
     */
    public void show() {
        Log.i("InterstitialAd", "shown: " + adUnitId);
        lastShownAdUnitId = adUnitId;
    }
}
