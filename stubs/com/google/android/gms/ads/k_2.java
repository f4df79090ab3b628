// Stand-in for the ads SDK's InterstitialAd. Nothing is fetched or drawn: with an ad unit set, the
// ad counts as loaded once c(request) asks, and i() shows it, closing at once so the listener's C() runs.
package com.google.android.gms.ads;

import android.content.Context;

public final class k_2 {
    private String adUnitId;
    private boolean loaded;
    private c adListener;

    public k_2(Context context) {
    }

    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(e request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
    }

    public void d(c listener) {
        adListener = listener;
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            // Only onAdClosed fires; a real ad opens first and closes only when dismissed.
            adListener.C();
        }
    }
}
