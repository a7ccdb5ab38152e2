// Stand-in for the Google Mobile Ads SDK, which is not served here: only what the app calls.
package com.google.android.gms.ads;

/** Hears of an ad's loading; does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
