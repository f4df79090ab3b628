/*
 * Drives the main VPN screen: it shows the chosen server and connection state, starts and stops
 * the VPN, and routes drawer items to other screens. Server details come from saved preferences at
 * start-up or from the "sserver" bundle handed back by the server list, and are written back to
 * those preferences. State strings come from OpenVPNService.K8() at start-up and from
 * "connectionState" broadcasts, and updateVpnState maps them onto three panels, a status text and
 * the shared VpnStatus flag. The connect button weighs that flag, serverSelected and an optional
 * interstitial to choose between asking VPN permission, opening the server list, or a disconnect
 * confirmation. o0 must have stored mContext before Q0 runs, and y0 undoes Q0's receiver
 * registration and clears the view cache.
 */
package com.mia.vpn.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.a0;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.t;
import androidx.lifecycle.w;
import androidx.navigation.NavController;

import com.google.android.gms.ads.c;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.k_2;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.mia.vpn.R;
import com.mia.vpn.ViewIds;
import com.mia.vpn.state.ads.AdPolicy;
import com.mia.vpn.state.vpn.VpnStatus;
import com.mia.vpn.utils.OvpnUtils;
import com.mia.vpn.utils.ToastUtils;
import com.mia.vpn.ui.viewmodel.SharedViewModel;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.m_2;

import java.util.HashMap;

import n.x.d.r;

public final class HomeFragment extends LayoutFragment {
    /**
     * Built in the constructor from SharedViewModel's class, with a ViewModelStoreProvider that
     * wraps a FragmentProvider returning this fragment.
     */
    private final n.f sharedViewModel;
    private Context mContext;
    private BroadcastReceiver vpnStateReceiver;
    private NavController navController;
    /**
     * Stays null unless canShowAds() was true when Q0 ran, so every use checks for null first.
     */
    private k_2 interstitialAd;
    private com.google.android.gms.ads.formats.k_2 nativeAd;
    /**
     * Filled by loadSavedServer from preferences, or by the "sserver" observer in Q0; serverConfig
     * and serverCountry are what startVpnService passes on.
     */
    private String serverIp, serverCountry, serverPing, serverConfig, serverProtocol, serverSpeed, serverName;
    private View rootView;
    /**
     * Created on first use by findCachedView and emptied by clearFindViewByIdCache.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Decides whether the connect button starts the VPN or opens the server list; showServerName
     * sets it to true.
     */
    private boolean serverSelected;


    public HomeFragment() {
        super(R.layout.fragment_home);
        // Passes the FragmentProvider inside ViewModelStoreProvider, so the view model store comes
        // from this fragment itself.
        sharedViewModel = a0.a(this, r.a(SharedViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
        // Created once per fragment instance; Q0 registers this same object and y0 unregisters it.
        vpnStateReceiver = new BroadcastReceiver() {


            public void onReceive(Context context, Intent intent) {

                // Declared outside the try so a missing or unexpected intent only logs a stack
                // trace here.
                String state = null;
                try {
                    state = intent.getStringExtra("state");
                    updateVpnState(state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A separate try, so a failure while showing the state still lets the traffic
                // figures update, and the reverse.
                try {
                    String duration = intent.getStringExtra("duration");
                    String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                    String byteIn = intent.getStringExtra("byteIn");
                    String byteOut = intent.getStringExtra("byteOut");
                    // Missing extras are replaced with placeholders so setText is never given
                    // null; a broadcast with only "state" clears both speed texts to a single
                    // space.
                    if (duration == null)
                        duration = "00:00:00";
                    if (lastPacketReceive == null)
                        lastPacketReceive = "0";
                    if (byteIn == null)
                        byteIn = " ";
                    if (byteOut == null)
                        byteOut = " ";
                    updateTrafficStats(duration, lastPacketReceive, byteIn, byteOut);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * Also sets serverSelected to true whatever text is shown, including the "No Server Selected"
     * placeholder, so callers that mean "none" must reset the flag afterwards.
     */
    private void showServerName(String serverName) {
        serverSelected = true;

        TextView serverNameText = (TextView) findCachedView(ViewIds.serverName);
        serverNameText.setText(serverName);

    }

    /**
     * Wires the screen once its view exists: it stores the root, takes the NavController, listens
     * for a server chosen on the list screen, hooks the back action and the state receiver, then
     * fills the UI. navController is set before setupDrawer and the click listeners, which both
     * use it.
     */
    @Override
    public void Q0(View mView, Bundle savedInstanceState) {
        super.Q0(mView, savedInstanceState);
        rootView = mView;
        navController = androidx.navigation.fragment.a.a(this);

        // When there is no current back-stack entry or saved-state handle, no "sserver" observer
        // is attached and the saved server from preferences is used.
        androidx.navigation.e backStackEntry = navController.g();
        if (backStackEntry != null) {
            w savedStateHandle = backStackEntry.f();
            if (savedStateHandle != null) {
                // Server picked on the server list screen
                LiveData liveData = savedStateHandle.b("sserver");
                if (liveData != null) {
                    // Observes with V() as the owner; each new bundle replaces all seven server
                    // fields at once.
                    liveData.e(V(), new t<Bundle>() {
                        @Override
                        public void a(Bundle mServerData) {
                            serverIp = mServerData.getString("ip_address");
                            serverCountry = mServerData.getString("country");
                            serverPing = mServerData.getString("ping");
                            serverConfig = mServerData.getString("configdata");
                            serverProtocol = mServerData.getString("protocol");
                            // The raw "sspeed" long is formatted with
                            // OvpnUtils.humanReadableCount, with true as the second argument,
                            // before being stored as text.
                            serverSpeed = OvpnUtils.humanReadableCount(mServerData.getLong("sspeed"), true);
                            serverName = mServerData.getString("name");
                            // Persists the new choice and updates the server label, which also
                            // marks a server as selected.
                            saveServerPrefs();
                        }
                    });
                }
            }
        }

        // Created with true, and b() opens the exit confirmation instead of leaving the screen
        // directly.
        androidx.activity.b callback = new androidx.activity.b(true) {
            @Override
            public void b() {
                showExitDialog();
            }
        };
        // Registered with V() as the owner, tying the back handling to that owner rather than to
        // the fragment instance.
        q1().c().a(V(), callback);

        // Only intents with the "connectionState" action reach vpnStateReceiver; this needs
        // mContext from o0.
        i.r.a.a.b.b(mContext).c(vpnStateReceiver, new IntentFilter("connectionState"));

        setupDrawer();
        setupClickListeners();
        // Shows the service's last known state before any broadcast arrives, and sets VpnStatus to
        // match for "CONNECTED" or "DISCONNECTED".
        checkVpnStatus();
        loadSavedServer();
        // Runs after checkVpnStatus, so an already connected VPN means no interstitial is created
        // for this view.
        if (canShowAds())
            initInterstitialAd();
    }

    /**
     * True only when the VPN is not connected and ads are not disabled; read both in Q0 and on
     * each connect click.
     */
    private boolean canShowAds() {
        return !VpnStatus.isVpnConnected() && !AdPolicy.isAdsDisabled();
    }

    // Asks for the VPN permission first; the answer comes back in m0
    private void prepareVpn() {
        // VpnService.prepare returns null when permission is already granted, so the service
        // starts at once without leaving the screen.
        Intent intent = VpnService.prepare(t());
        if (intent != null) {
            // Request code 1 is sent, but m0 only looks at resultCode.
            I1(intent, 1);
        } else {
            startVpnService();
        }
    }

    /**
     * Configures the drawer and links the navigation view to navController, so it must run after
     * navController is set.
     */
    private void setupDrawer() {
        ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).d0(Gravity.START, 20);
        ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).e0(Gravity.START, 8);
        androidx.navigation.x.b.a((NavigationView) findCachedView(ViewIds.navView), navController);
    }

    private void setupClickListeners() {
        // This listener and the premium, upgrade and select-server ones below open another screen
        // only while the VPN is not connected; otherwise they show the check_connection toast.
        findCachedView(ViewIds.layoutCheckConnection).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (!VpnStatus.isVpnConnected())
                    navController.o(R.id.action_homeFragment_to_adSubscriptionFragment);
                else {
                    ToastUtils.showToast(mContext, R(R.string.check_connection));
                }
            }
        });

        findCachedView(ViewIds.layoutDrawerPremium).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (!VpnStatus.isVpnConnected()) {
                    navController.o(R.id.action_homeFragment_to_adSubscriptionFragment);
                    ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).close();
                } else {
                    ToastUtils.showToast(mContext, R(R.string.check_connection));
                }
            }
        });
        findCachedView(ViewIds.layoutDrawerUpgrade).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (!VpnStatus.isVpnConnected()) {
                    navController.o(R.id.action_homeFragment_to_adSubscriptionFragment);
                    ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).close();
                } else {
                    ToastUtils.showToast(mContext, R(R.string.check_connection));
                }
            }
        });
        // Opens the drawer from the left edge, matching the START gravity used in setupDrawer on
        // left-to-right layouts.
        findCachedView(ViewIds.buttonOpenDrawer).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).I(Gravity.LEFT);
            }
        });

        findCachedView(ViewIds.layoutSelectServer).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (!VpnStatus.isVpnConnected()) {
                    navController.o(R.id.action_homeFragment_to_serv);
                } else {
                    ToastUtils.showToast(mContext, R(R.string.check_connection));
                }
            }
        });

        findCachedView(ViewIds.buttonCloseDrawer).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).close();
            }
        });

        findCachedView(ViewIds.layoutPrivacyPolicy).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // An empty or missing link string ends in a toast inside openUrl rather than an
                // exception.
                openUrl(R(R.string.privacy_policy_link));
                ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).h();
            }

        });

        findCachedView(ViewIds.layoutRateUs).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                navController.o(R.id.action_homeFragment_to_rateus_dialog);
                ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).h();

            }

        });

        findCachedView(ViewIds.layoutShareApp).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                shareApp();
                ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).h();
            }

        });
        findCachedView(ViewIds.layoutFaq).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                navController.o(R.id.action_homeFragment_to_faqFragment);
                ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).close();
            }
        });
        findCachedView(ViewIds.layoutAbout).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                navController.o(R.id.action_homeFragment_to_about_dialog);
                ((AdvanceDrawerLayout) findCachedView(ViewIds.drawerLayout)).h();
            }
        });

        // Decision table: not connected with a server goes to prepareVpn, not connected without
        // one opens the server list, and connected always asks to disconnect. With ads allowed and
        // an interstitial that reports b() as true, i() is called and this click does nothing
        // else. For example, connected with ads disabled shows the disconnect dialog.
        findCachedView(ViewIds.layoutConnect).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // canShowAds is checked again because the connection state or ad setting may have
                // changed since Q0.
                if (canShowAds() && interstitialAd != null) {
                    if (interstitialAd.b()) {
                        interstitialAd.i();
                    } else {
                        // Same branching as the no-ad path below, used when the interstitial
                        // exists but b() is false.
                        if (serverSelected) {
                            if (!VpnStatus.isVpnConnected()) {
                                prepareVpn();
                            } else {
                                showDisconnectDialog();
                            }
                        } else {
                            if (!VpnStatus.isVpnConnected()) {
                                androidx.navigation.fragment.a.a(HomeFragment.this).o(R.id.action_homeFragment_to_serv);
                            } else {
                                showDisconnectDialog();
                            }
                        }
                    }
                } else {
                    if (serverSelected) {
                        if (!VpnStatus.isVpnConnected()) {
                            prepareVpn();
                        } else {
                            showDisconnectDialog();
                        }
                    } else {
                        if (!VpnStatus.isVpnConnected()) {
                            androidx.navigation.fragment.a.a(HomeFragment.this).o(R.id.action_homeFragment_to_serv);
                        } else {
                            showDisconnectDialog();
                        }
                    }
                }
            }
        });
    }


    /**
     * Reads the state string from OpenVPNService.K8() and applies it through the same path as the
     * broadcasts.
     */
    private void checkVpnStatus() {
        updateVpnState(OpenVPNService.K8());
    }


    /**
     * Uses mContext, so it needs o0 to have run; the ad unit id comes from the
     * admob_interstitial_id string.
     */
    private void initInterstitialAd() {
        interstitialAd = new k_2(mContext);
        interstitialAd.f(R(R.string.admob_interstitial_id));
        interstitialAd.c(new e.a().d());
        interstitialAd.d(new c() {
            @Override
            public void C() {
                super.C();

                // The C() callback repeats the connect decision, so the user's action still goes
                // ahead after the ad.
                ToastUtils.showToast(mContext, "Please wait");

                // When no server is chosen, this opens the server list without checking the
                // connection, unlike the click handler.
                if (serverSelected) {
                    if (!VpnStatus.isVpnConnected()) {
                        prepareVpn();
                    } else {
                        showDisconnectDialog();
                    }
                } else {
                    androidx.navigation.fragment.a.a(HomeFragment.this).o(R.id.action_homeFragment_to_serv);

                }
            }
        });
    }

    private void openUrl(String url) {
        // TextUtils.isEmpty also treats null as empty, so a null url shows the
        // privacy_policy_error toast.
        if (TextUtils.isEmpty(url)) {

            ToastUtils.showToast(mContext, R(R.string.privacy_policy_error));

        } else {
            try {
                Uri uriUrl = Uri.parse(url);
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                G1(launchBrowser);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every field defaults to "" when its key is missing; the "name" key alone decides whether a
     * server counts as selected. Any exception leaves the fields read so far and the previous
     * serverSelected value.
     */
    private void loadSavedServer() {
        try {
            serverIp = j.c.a.a.a.d("ip_address", "");
            serverCountry = j.c.a.a.a.d("country", "");
            serverPing = j.c.a.a.a.d("ping", "");
            serverConfig = j.c.a.a.a.d("configdata", "");
            serverProtocol = j.c.a.a.a.d("protocol", "");
            serverName = j.c.a.a.a.d("name", "");
            if (j.c.a.a.a.b("name")) {

                showServerName(j.c.a.a.a.d("name", ""));
                serverSelected = true;
            } else {
                // serverSelected is set to false after showServerName because that method always
                // sets it to true; swapping these two lines would make the connect button try to
                // start with no server.
                showServerName("No Server Selected");
                serverSelected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Writes the same six keys that loadSavedServer reads, so the choice survives a new view or
     * process.
     */
    private void saveServerPrefs() {
        j.c.a.a.a.f("ip_address", serverIp);
        j.c.a.a.a.f("country", serverCountry);
        j.c.a.a.a.f("ping", serverPing);
        j.c.a.a.a.f("configdata", serverConfig);
        j.c.a.a.a.f("protocol", serverProtocol);
        j.c.a.a.a.f("name", serverName);

        // Updating the label here also sets serverSelected, so a pick from the list enables
        // connecting.
        showServerName(serverName);
    }

    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, R(R.string.share_app_subject));
            // The package name is appended directly after the share_app_desp text with no
            // separator added.
            shareIntent.putExtra(Intent.EXTRA_TEXT, R(R.string.share_app_desp) + mContext.getApplicationContext().getPackageName());
            G1(Intent.createChooser(shareIntent, R(R.string.share_app_title)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The VpnStatus flag is set to true as soon as the start call returns, before any "CONNECTED"
     * broadcast; a RemoteException sets it back to false.
     */
    private void startVpnService() {
        try {
            l.a.a.b.a(mContext, serverConfig, serverCountry, "vpn", "vpn");
            VpnStatus.setVpnConnected(true);
        } catch (RemoteException e) {
            e.printStackTrace();
            VpnStatus.setVpnConnected(false);
        }
    }

    /**
     * Method will reset all states to default
     */
    private void hideVpnStates() {
        // The connecting panel becomes INVISIBLE and keeps its layout space, while the idle and
        // connected panels become GONE; each caller then makes exactly one panel visible.
        findCachedView(ViewIds.vpnIdleState).setVisibility(RelativeLayout.GONE);
        findCachedView(ViewIds.vpnConnectingState).setVisibility(RelativeLayout.INVISIBLE);
        findCachedView(ViewIds.vpnConnectedState).setVisibility(RelativeLayout.GONE);
    }

    /**
     * The dialog cannot be closed by back or an outside tap, so its two buttons are the only way
     * out.
     */
    private void showDisconnectDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.disconnect_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the disconnect_dialog layout's own shape show
        // without the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnDisconnectDialogOkay = dialog.findViewById(ViewIds.buttonDisconnectConfirm);
        btnDisconnectDialogOkay.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                stopVpnService();
                // The VPN is stopped before the dialog closes; the panels change only when a
                // "DISCONNECTED" state later arrives.
                dialog.dismiss();

            }
        });

        Button btnDisconnectDialogCancel = dialog.findViewById(ViewIds.buttonDisconnectCancel);
        btnDisconnectDialogCancel.setOnClickListener(new DisconnectDialogDismissListener(dialog));

        dialog.show();
    }

    /**
     * Built like the disconnect dialog: not cancelable, transparent background, and two buttons as
     * the only exits.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnExitDialogOkay = dialog.findViewById(ViewIds.buttonExitConfirm);
        btnExitDialogOkay.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // m() may return null once the fragment is detached, and then the tap does
                // nothing.
                Activity activity = m();
                if (activity != null) {
                    activity.finish();
                }

            }
        });

        Button btnExitDialogCancel = dialog.findViewById(ViewIds.buttonExitCancel);
        btnExitDialogCancel.setOnClickListener(new ExitDialogDismissListener(dialog));

        dialog.show();
    }

    /**
     * Clears the VpnStatus flag only when m_2.d() returns normally; any exception leaves the flag
     * unchanged.
     */
    private void stopVpnService() {
        try {

            m_2.d();
            VpnStatus.setVpnConnected(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a state string onto the panels, status text and VpnStatus flag; null and unknown
     * strings change nothing.
     */
    public final void updateVpnState(String state) {
        if (state != null) {
            switch (state) {
                case "CONNECTED":
                    hideVpnStates();
                    findCachedView(ViewIds.vpnConnectedState).setVisibility(RelativeLayout.VISIBLE);
                    VpnStatus.setVpnConnected(true);
                    TextView titleConnected = (TextView) findCachedView(ViewIds.statusText);
                    titleConnected.setText("Connected");
                    break;
                case "DISCONNECTED":
                    hideVpnStates();
                    findCachedView(ViewIds.vpnIdleState).setVisibility(RelativeLayout.VISIBLE);
                    TextView titleDisconnected = (TextView) findCachedView(ViewIds.statusText);
                    titleDisconnected.setText("Disconnected");
                    VpnStatus.setVpnConnected(false);
                    OpenVPNService.b9();
                    break;
                // "NONETWORK" and "AUTH" only change the text and leave whichever panel was
                // visible, so "AUTH" after "WAIT" keeps the connecting panel with
                // "Authenticating".
                case "NONETWORK":
                    TextView titleNoNetwork = (TextView) findCachedView(ViewIds.statusText);
                    titleNoNetwork.setText("No network Connection");
                    break;
                case "WAIT":
                    hideVpnStates();
                    findCachedView(ViewIds.vpnConnectingState).setVisibility(RelativeLayout.VISIBLE);
                    TextView titleWaitingServer = (TextView) findCachedView(ViewIds.statusText);
                    titleWaitingServer.setText("Waiting for Server Connection");
                    break;
                case "AUTH":
                    TextView titleAuth = (TextView) findCachedView(ViewIds.statusText);
                    titleAuth.setText("Authenticating");
                    break;
                case "RECONNECTING":
                    hideVpnStates();
                    findCachedView(ViewIds.vpnConnectingState).setVisibility(RelativeLayout.VISIBLE);
                    TextView titleReconnecting = (TextView) findCachedView(ViewIds.statusText);
                    titleReconnecting.setText("Reconnecting...");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * byteOut goes to the upload text and byteIn to the download text; both are shown exactly as
     * received.
     */
    public final void updateTrafficStats(String duration, String lastPacketReceive, String byteIn, String byteOut) {

        TextView uploadSpeed = (TextView) findCachedView(ViewIds.homeUploadSpeed);
        uploadSpeed.setText(byteOut);

        TextView downloadSpeed = (TextView) findCachedView(ViewIds.homeDownloadSpeed);
        downloadSpeed.setText(byteIn);

    }

    /**
     * The map itself is kept so findCachedView can refill it later.
     */
    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks views up once per view hierarchy and keeps them by id
    public View findCachedView(int id) {
        // The map is created lazily, so calls before any lookup and after clearFindViewByIdCache
        // both work.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = U();
            // With no root view, null is returned and nothing is cached, so a later call searches
            // again; callers cast and dereference the result, so they need the view to exist.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored too, but a null from get means the next call searches the
            // root again.
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Any result other than RESULT_OK counts as a refusal and only shows the
     * vpn_permission_decline toast.
     */
    @Override
    public void m0(int requestCode, int resultCode, Intent data) {
        super.m0(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            startVpnService();
        } else {
            ToastUtils.showToast(mContext, R(R.string.vpn_permission_decline));
        }
    }

    /**
     * Keeps the context used for toasts, dialogs, the ad and receiver registration, so it must run
     * before Q0.
     */
    @Override
    public void o0(Context context) {
        super.o0(context);
        mContext = context;
    }

    @Override
    public void w0() {
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.w0();
    }

    /**
     * The receiver registered in Q0 stops here. Cached views belong to the old hierarchy. Clearing
     * the cache makes later lookups search the current root.
     */
    @Override
    public void y0() {
        super.y0();
        // The same i.r.a.a.b.b(mContext) lookup as in Q0 is used, so each registration made there
        // is paired with one removal here.
        i.r.a.a.b.b(mContext).e(vpnStateReceiver);
        clearFindViewByIdCache();
    }

}
