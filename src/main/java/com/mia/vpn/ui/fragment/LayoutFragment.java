/*
 * Base for screens whose whole view is inflated from the layout resource id given to the
 * constructor.
 */
package com.mia.vpn.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment that shows the layout it is given.
 */
public abstract class LayoutFragment extends Fragment {
    protected LayoutFragment(int layoutId) {
        super(layoutId);
    }
}
