package com.mia.vpn.ui.fragment;

import androidx.lifecycle.c0;
import androidx.lifecycle.d0;

import n.x.d.i_2;
import n.x.d.j_2;

/**
 * Fetches the store on every a() call. The owner is cast to d0, which throws ClassCastException
 * for any other type.
 */
public final class ViewModelStoreProvider extends j_2 implements n.x.c.a<c0> {
    final n.x.c.a ownerProducer;

    public ViewModelStoreProvider(n.x.c.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final c0 a() {
        c0 viewModelStore = ((d0) this.ownerProducer.a()).i();
        i_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
