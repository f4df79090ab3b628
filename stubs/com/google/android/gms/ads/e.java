// Stand-in for the ads SDK's AdRequest; e.a is its Builder and d() build.
package com.google.android.gms.ads;

public final class e {
    private e() {
    }

    public static final class a {
        public e d() {
            return new e();
        }
    }
}
