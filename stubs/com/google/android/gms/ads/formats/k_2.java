// Stand-in for the ads SDK's UnifiedNativeAd: a() is destroy.
package com.google.android.gms.ads.formats;

public abstract class k_2 {
    public abstract void a();
}
