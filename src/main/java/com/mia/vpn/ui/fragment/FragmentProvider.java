/*
 * Returns the fragment it was built with from a(); HomeFragment wraps one around itself and hands
 * it to ViewModelStoreProvider.
 */
package com.mia.vpn.ui.fragment;

import androidx.fragment.app.Fragment;

import n.x.d.j_2;

public final class FragmentProvider extends j_2 implements n.x.c.a<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment a() {
        return this.fragment;
    }
}
