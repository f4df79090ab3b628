/*
 * Starts the app's UI: the preferences first, then the navigation host in the content view.
 */
package com.mia.vpn.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.mia.vpn.R;

/**
 * The launcher activity: sets the preferences up and shows the navigation graph, whose start
 * destination is the home screen.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before the host is added, since commitNow below builds the home fragment during
        // this same call.
        j.c.a.a.a.init(this);
        // Only on a fresh start; after a restore the fragment manager brings the saved host back
        // itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            // commitNow rather than commit, so the home fragment exists when onCreate returns.
            getFragmentManager().beginTransaction().add(android.R.id.content, NavHostFragment.create(R.xml.nav_graph)).commitNow();
        }
    }
}
