/*
 * Shares one static flag across the whole process, so it outlives activities and has to be reset
 * between tests, as the test's setup does.
 */
package com.mia.vpn.state.ads;

/**
 * Whether ads are disabled. The purchase that disables them is not part of this code, so this
 * answers false until a call sets it.
 */
public final class AdPolicy {
    private static boolean adsDisabled;

    private AdPolicy() {
    }

    public static boolean isAdsDisabled() {
        return adsDisabled;
    }

    public static void setAdsDisabled(boolean disabled) {
        adsDisabled = disabled;
    }
}
