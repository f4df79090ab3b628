package com.mia.vpn.ui.viewmodel;

/**
 * State shared between the screens, kept in the home fragment's view model store. The home screen
 * holds it but reads none of it yet.
 */
public class SharedViewModel {
}
