/*
 * Drives the launcher activity under Robolectric and checks the home screen through its views,
 * toasts, dialogs, started intents and navigation state. start() builds a fresh activity and
 * stores it and its HomeFragment in the two fields every helper reads, so each test calls it first
 * and again whenever it needs a new screen. Input arrives as clicks, broadcasts, a server bundle
 * set on the current back stack entry, and faked permission results; the helpers idle the main
 * looper afterwards so queued work has run before an assert. Static flags outlive activities, so a
 * step before every test clears them.
 */
package com.mia.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.mia.vpn.R;
import com.mia.vpn.ViewIds;
import com.mia.vpn.state.ads.AdPolicy;
import com.mia.vpn.state.vpn.VpnStatus;
import com.mia.vpn.ui.fragment.FragmentProvider;
import com.mia.vpn.ui.fragment.HomeFragment;
import com.mia.vpn.ui.fragment.ViewModelStoreProvider;
import com.mia.vpn.ui.viewmodel.SharedViewModel;
import com.mia.vpn.utils.OvpnUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both fields are overwritten by every start(), so helpers always act on the newest activity
     * and fragment.
     */
    private MainActivity activity;
    private HomeFragment home;

    /**
     * Runs before every test, because these flags are static and otherwise keep whatever the
     * previous test left behind.
     */
    @Before
    public void resetAppState() {
        VpnStatus.setVpnConnected(false);
        de.blinkt.openvpn.core.OpenVPNService.b9();
        AdPolicy.setAdsDisabled(false);
    }

    /** Starts the launcher activity as the system would. */
    private void start() {
        // setup() takes the activity through create, start, resume and visible; since MainActivity
        // commits its host with commitNow, the home fragment already exists when this returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The host sits in android.R.id.content and adds its start fragment into its frame with id
        // widget_frame; the cast fails if the graph's start destination is not HomeFragment.
        home = (HomeFragment) activity.getFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentById(android.R.id.widget_frame);
    }

    private View view(int id) {
        // Searches only the fragment's view tree, so dialog buttons go through clickDialog
        // instead.
        return home.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        // performClick runs the listener at once; idle() then runs anything it queued on the main
        // looper before the caller asserts.
        view(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NavController nav() {
        // Climbs from the home fragment to its NavHostFragment and returns that host's controller.
        return androidx.navigation.fragment.a.a(home);
    }

    /** The server list screen hands a server back through the home entry's saved state. */
    private void pickServer(String config) {
        Bundle server = new Bundle();
        // The same "Tokyo" goes into four keys, so the later name check passes whichever of them
        // the screen shows; only country and config differ.
        for (String key : new String[] {"ip_address", "ping", "protocol", "name"}) {
            server.putString(key, "Tokyo");
        }
        server.putString("country", "Japan");
        server.putString("configdata", config);
        // g() is the top back stack entry, which is home's own entry while nothing has navigated;
        // the stub LiveData calls observers inside set(), so the screen updates before this
        // returns.
        nav().g().f().set("sserver", server);
    }

    private void broadcast(Intent intent) {
        i.r.a.a.b.b(activity).sendBroadcast(intent);
        // Idles after sending so delivery and any view updates have run before the asserts.
        idle();
    }

    /** Connect, then answer the VPN permission request that it starts. */
    private void connect(int permissionResult) {
        click(ViewIds.layoutConnect);
        // The click must start an activity for a result, otherwise this gives null and the line
        // throws; that is why connect() picks a server first.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Delivers the chosen result for that same request, as if the user had answered the system
        // dialog.
        shadowOf(activity).receiveResult(request, permissionResult, null);
        idle();
    }

    private void connect() {
        // Only a non-empty config followed by an accepted permission ends connected; with an empty
        // config the same steps leave the VPN off.
        pickServer("client");
        connect(Activity.RESULT_OK);
    }

    private void clickDialog(int id) {
        // Dialogs are separate windows, so their buttons are found in the latest dialog rather
        // than through view().
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * NATIVE graphics mode makes draw() produce real pixels, so the saved picture shows the actual
     * layout.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsIdleStateAndNoServer() throws Exception {
        start();
        assertEquals("No Server Selected", text(ViewIds.serverName));
        assertEquals("Disconnected", text(ViewIds.statusText));
        assertEquals(View.VISIBLE, view(ViewIds.vpnIdleState).getVisibility());
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this also fails if the window was
        // never laid out.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(picture));
        // FileOutputStream throws if the target directory does not exist, which fails the test.
        try (FileOutputStream out = new FileOutputStream(new File("target/home.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void pickedServerIsSavedAndShownAfterRestart() {
        start();
        pickServer("config");
        assertEquals("Tokyo", text(ViewIds.serverName));
        assertEquals("Japan", j.c.a.a.a.d("country", ""));
        assertEquals("config", j.c.a.a.a.d("configdata", ""));
        assertTrue(j.c.a.a.a.b("ip_address") && j.c.a.a.a.b("ping") && j.c.a.a.a.b("protocol"));
        // A second start() builds a new activity, host and back stack, so the name shown now
        // cannot come from the earlier entry's saved state; it must have been stored when picked.
        start();
        assertEquals("Tokyo", text(ViewIds.serverName));
    }

    @Test
    public void connectAsksPermissionThenStartsOrShowsDecline() {
        start();
        // An empty config passes the permission step yet leaves the VPN off, and a declined
        // permission only shows a toast.
        pickServer("");
        connect(Activity.RESULT_OK);
        assertFalse(VpnStatus.isVpnConnected());
        connect(Activity.RESULT_CANCELED);
        assertEquals(activity.getString(R.string.vpn_permission_decline), ShadowToast.getTextOfLatestToast());

        connect();
        assertTrue(VpnStatus.isVpnConnected());
        assertEquals("Connected", text(ViewIds.statusText));
        assertEquals(View.VISIBLE, view(ViewIds.vpnConnectedState).getVisibility());
        // The new screen shows Connected without any new broadcast or click, so the state outlives
        // the old activity.
        start();
        assertEquals("Connected", text(ViewIds.statusText));
    }

    @Test
    public void connectWithNoServerOpensServerList() {
        start();
        // With no server picked, connect goes to the server list instead of asking for permission.
        click(ViewIds.layoutConnect);
        assertEquals(R.id.serv, nav().g().destinationId);
    }

    @Test
    public void disconnectDialogConfirmStopsAndCancelKeeps() {
        start();
        // connect() leaves the VPN on, so the next click opens the disconnect dialog rather than a
        // permission request.
        connect();
        click(ViewIds.layoutConnect);
        // Kept before the click, because after dismissal isShowing is the only way to see it
        // closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickDialog(ViewIds.buttonDisconnectCancel);
        assertFalse(dialog.isShowing());
        assertTrue(VpnStatus.isVpnConnected());

        click(ViewIds.layoutConnect);
        clickDialog(ViewIds.buttonDisconnectConfirm);
        assertFalse(VpnStatus.isVpnConnected());
        assertEquals("Disconnected", text(ViewIds.statusText));
        assertEquals(View.VISIBLE, view(ViewIds.vpnIdleState).getVisibility());
    }

    @Test
    public void stateBroadcastsSetPanelsAndTraffic() {
        start();
        // The state extra picks the status text and panel; byteIn fills the download figure and
        // byteOut the upload one, shown as given.
        broadcast(new Intent("connectionState").putExtra("state", "WAIT").putExtra("byteIn", "5 kB").putExtra("byteOut", "7 kB"));
        assertEquals("Waiting for Server Connection", text(ViewIds.statusText));
        assertEquals(View.VISIBLE, view(ViewIds.vpnConnectingState).getVisibility());
        assertEquals(View.GONE, view(ViewIds.vpnIdleState).getVisibility());
        assertEquals("5 kB", text(ViewIds.homeDownloadSpeed));
        assertEquals("7 kB", text(ViewIds.homeUploadSpeed));

        broadcast(new Intent("connectionState").putExtra("state", "AUTH"));
        assertEquals("Authenticating", text(ViewIds.statusText));
        assertEquals(View.VISIBLE, view(ViewIds.vpnConnectingState).getVisibility());
        // A state broadcast without byte extras blanks the figures to a single space rather than
        // keeping 5 kB.
        assertEquals(" ", text(ViewIds.homeDownloadSpeed));
        broadcast(new Intent("connectionState").putExtra("state", "NONETWORK"));
        assertEquals("No network Connection", text(ViewIds.statusText));
        broadcast(new Intent("connectionState").putExtra("state", "RECONNECTING"));
        assertEquals("Reconnecting...", text(ViewIds.statusText));
        assertEquals(View.VISIBLE, view(ViewIds.vpnConnectingState).getVisibility());

        // Once the fragment is left, broadcasts no longer reach it, so none fails on its destroyed view.
        home.getFragmentManager().beginTransaction().remove(home).commitNow();
        // Anything printed to standard error during this broadcast, such as a logged exception,
        // fails the final assert; err is restored in finally so later tests still print.
        PrintStream err = System.err;
        ByteArrayOutputStream failures = new ByteArrayOutputStream();
        System.setErr(new PrintStream(failures));
        try {
            broadcast(new Intent("connectionState").putExtra("state", "AUTH"));
        } finally {
            System.setErr(err);
        }
        assertEquals("", failures.toString());
    }

    @Test
    public void interstitialShowsFirstUnlessAdsDisabled() {
        start();
        // With ads on and no server, the click first shows the interstitial, which toasts Please
        // wait; the stub ad closes at once, so the same idle already reaches the server list.
        click(ViewIds.layoutConnect);
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.serv, nav().g().destinationId);

        AdPolicy.setAdsDisabled(true);
        start();
        // Counted after start() so only the click's toasts are compared; an unchanged count means
        // no ad step ran.
        int toasts = ShadowToast.shownToastCount();
        click(ViewIds.layoutConnect);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(R.id.serv, nav().g().destinationId);
    }

    @Test
    public void drawerOpensAndCloses() {
        start();
        assertEquals(View.GONE, view(ViewIds.navView).getVisibility());
        click(ViewIds.buttonOpenDrawer);
        assertEquals(View.VISIBLE, view(ViewIds.navView).getVisibility());
        click(ViewIds.buttonCloseDrawer);
        assertEquals(View.GONE, view(ViewIds.navView).getVisibility());
    }

    @Test
    public void drawerRowsNavigateWhileDisconnected() {
        // Each row is the clicked view, the destination expected after it, and the panel's
        // visibility afterwards: Check Connection and Select Server leave it open, the rest close
        // it.
        int[][] rows = {
                {ViewIds.layoutDrawerPremium, R.id.adSubscriptionFragment, View.GONE},
                {ViewIds.layoutDrawerUpgrade, R.id.adSubscriptionFragment, View.GONE},
                {ViewIds.layoutCheckConnection, R.id.adSubscriptionFragment, View.VISIBLE},
                {ViewIds.layoutSelectServer, R.id.serv, View.VISIBLE},
                {ViewIds.layoutFaq, R.id.faqFragment, View.GONE},
                {ViewIds.layoutRateUs, R.id.rateus_dialog, View.GONE},
                {ViewIds.layoutAbout, R.id.about_dialog, View.GONE}};
        for (int[] row : rows) {
            // A new start() per row puts home back on top, since the stub controller looks up
            // actions only from the current destination and every click here pushes a new one.
            start();
            click(ViewIds.buttonOpenDrawer);
            click(row[0]);
            // The home view is still reachable after navigating because the stub controller only
            // pushes entries and never replaces the home fragment.
            assertEquals(row[1], nav().g().destinationId);
            assertEquals(row[2], view(ViewIds.navView).getVisibility());
        }
        start();
        connect();
        int at = nav().g().destinationId;
        // Clicked without opening the panel; performClick calls the listener even on a GONE view.
        click(ViewIds.layoutDrawerPremium);
        click(ViewIds.layoutSelectServer);
        // While connected neither row navigates: the destination stays where connect() left it and
        // a check-connection toast shows instead.
        assertEquals(at, nav().g().destinationId);
        assertEquals(activity.getString(R.string.check_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndShareRowsStartIntents() {
        start();
        click(ViewIds.layoutPrivacyPolicy);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_link), browser.getDataString());

        click(ViewIds.layoutShareApp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT; its text must end with a link
        // carrying this package id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.mia.vpn"));
    }

    @Test
    public void backOpensExitDialog() {
        start();
        // The stub FragmentActivity offers back to its dispatcher first, so the home fragment's
        // callback shows the exit dialog instead of the activity finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickDialog(ViewIds.buttonExitCancel);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        clickDialog(ViewIds.buttonExitConfirm);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewModelStoreIsTheFragmentsOwn() throws Exception {
        start();
        // The provider chain must return the very store the fragment owns.
        assertSame(home.i(), new ViewModelStoreProvider(new FragmentProvider(home)).a());
        // The lazy is reached by field name, so renaming sharedViewModel in HomeFragment breaks
        // this test with NoSuchFieldException.
        java.lang.reflect.Field lazy = HomeFragment.class.getDeclaredField("sharedViewModel");
        lazy.setAccessible(true);
        // getValue() creates the view model on first use and stores it under its class name, the
        // key checked next.
        Object viewModel = ((n.f<?>) lazy.get(home)).getValue();
        assertTrue(viewModel instanceof SharedViewModel);
        assertSame(viewModel, home.i().get(SharedViewModel.class.getName()));
        try {
            // A provider whose object is not a store owner must throw ClassCastException from a();
            // the AssertionError runs only if it returned.
            new ViewModelStoreProvider(() -> "not an owner").a();
            throw new AssertionError("expected ClassCastException");
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void humanReadableCountUnitsAndBoundaries() {
        // Each pair sits on either side of a unit: 999 and 1023 stay in bytes, while 1000 and 1024
        // become 1.0 of the first prefix.
        assertEquals("999 B", OvpnUtils.humanReadableCount(999, true));
        assertEquals("1.0 kB", OvpnUtils.humanReadableCount(1000, true));
        assertEquals("1023 B", OvpnUtils.humanReadableCount(1023, false));
        assertEquals("1.0 KiB", OvpnUtils.humanReadableCount(1024, false));
        assertEquals("1.5 MB", OvpnUtils.humanReadableCount(1_500_000, true));
        // 1L << 30 is 1024 cubed: three divisions give 1.0 with exp 3, so the letter is G and the
        // i suffix is added.
        assertEquals("1.0 GiB", OvpnUtils.humanReadableCount(1L << 30, false));
    }
}
