/*
 * Gives the home screen's view ids, and those of its disconnect and exit dialogs, short names in
 * one class; the test finds, clicks and checks the home screen's views through these constants.
 */
package com.mia.vpn;

/**
 * The view ids that HomeFragment and its dialogs look up.
 */
public final class ViewIds {
    /**
     * Each constant holds the same int as the R.id field it copies, so a view found by either name
     * is the same view; if an id is renamed in a layout, the matching line here stops compiling.
     */
    public static final int drawerLayout = R.id.drawer_layout;
    public static final int navView = R.id.nav_view;
    public static final int buttonOpenDrawer = R.id.button_open_drawer;
    public static final int buttonCloseDrawer = R.id.button_close_drawer;
    public static final int layoutDrawerPremium = R.id.layout_drawer_premium;
    public static final int layoutDrawerUpgrade = R.id.layout_drawer_upgrade;
    public static final int layoutCheckConnection = R.id.layout_check_connection;
    public static final int layoutSelectServer = R.id.layout_select_server;
    public static final int layoutFaq = R.id.layout_faq;
    public static final int layoutRateUs = R.id.layout_rate_us;
    public static final int layoutAbout = R.id.layout_about;
    public static final int layoutPrivacyPolicy = R.id.layout_privacy_policy;
    public static final int layoutShareApp = R.id.layout_share_app;
    public static final int layoutConnect = R.id.layout_connect;
    public static final int statusText = R.id.status_text;
    public static final int serverName = R.id.server_name;
    public static final int vpnIdleState = R.id.vpn_idle_state;
    public static final int vpnConnectingState = R.id.vpn_connecting_state;
    public static final int vpnConnectedState = R.id.vpn_connected_state;
    public static final int homeUploadSpeed = R.id.home_upload_speed;
    public static final int homeDownloadSpeed = R.id.home_download_speed;
    /**
     * The four dialog button ids belong to the dialogs' own views, so they must be looked up in
     * the dialog that is showing, not in the fragment's view.
     */
    public static final int buttonDisconnectConfirm = R.id.button_disconnect_confirm;
    public static final int buttonDisconnectCancel = R.id.button_disconnect_cancel;
    public static final int buttonExitConfirm = R.id.button_exit_confirm;
    public static final int buttonExitCancel = R.id.button_exit_cancel;

    /**
     * Holds constants only; nothing creates an instance.
     */
    private ViewIds() {
    }
}
