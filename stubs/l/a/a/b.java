// Stand-in for the OpenVPN engine's start call, a device-level host not rebuilt here: with an
// inline .ovpn config it reports CONNECTED; an empty config throws RemoteException. It connects to no address.
package l.a.a;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

public final class b {
    private b() {
    }

    public static void a(Context context, String config, String country, String user, String password) throws RemoteException {
        if (config == null || config.isEmpty()) {
            throw new RemoteException("No VPN config");
        }
        // Ignores country, user and password, and opens no tunnel.
        OpenVPNService.report(context, "CONNECTED");
    }
}
