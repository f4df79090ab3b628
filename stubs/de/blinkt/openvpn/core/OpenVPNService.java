// Stand-in for the OpenVPN engine's service, a device-level host not rebuilt here: it keeps the
// state last reported and reports each new one as a "connectionState" broadcast. It connects to no address.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

/**
 * Unlike the engine's service, a VpnService subclass, this is a static holder that opens no
 * tunnel.
 */
public final class OpenVPNService {
    private static final String DEFAULT_STATE = "DISCONNECTED";
    private static String state = DEFAULT_STATE;
    private static Context context;

    private OpenVPNService() {
    }

    /** The state last reported. */
    public static String K8() {
        return state;
    }

    /** Back to the default state. */
    public static void b9() {
        state = DEFAULT_STATE;
    }

    public static void report(Context reporter, String newState) {
        if (reporter != null) {
            context = reporter.getApplicationContext();
        }
        state = newState;
        if (context != null) {
            i.r.a.a.b.b(context).sendBroadcast(new Intent("connectionState").putExtra("state", newState));
        }
    }
}
