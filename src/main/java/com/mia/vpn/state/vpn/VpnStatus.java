/*
 * One static flag for the whole process; it outlives any activity, so tests must reset it before
 * each case.
 */
package com.mia.vpn.state.vpn;

/**
 * Whether the VPN is connected, as the home screen last set it.
 */
public final class VpnStatus {
    private static boolean vpnConnected;

    private VpnStatus() {
    }

    public static boolean isVpnConnected() {
        return vpnConnected;
    }

    public static void setVpnConnected(boolean connected) {
        vpnConnected = connected;
    }
}
