// Stand-in for the OpenVPN engine's stop call: d() stops the VPN and reports DISCONNECTED.
package de.blinkt.openvpn.core;

/**
 * Stops no tunnel and only reports DISCONNECTED.
 */
public final class m_2 {
    private m_2() {
    }

    public static void d() {
        OpenVPNService.report(null, "DISCONNECTED");
    }
}
