// Stand-in for the ads SDK's AdListener: C() is onAdClosed.
package com.google.android.gms.ads;

public abstract class c {
    public void C() {
    }
}
