// Stand-in for AndroidX's Fragment, under the minified member names that the app calls, built on
// the platform's android.app.Fragment so that the platform's fragment manager runs its lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.c0;
import androidx.lifecycle.d0;

public class Fragment extends android.app.Fragment implements d0 {
    private final int layoutId;
    /**
     * Never cleared here; AndroidX clears a fragment's store when it is destroyed for good.
     */
    private final c0 viewModelStore = new c0();

    public Fragment() {
        this(0);
    }

    public Fragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        o0(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Q0(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        m0(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y0();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        w0();
    }

    public void o0(Context context) {
    }

    public void Q0(View view, Bundle savedInstanceState) {
    }

    public void m0(int requestCode, int resultCode, Intent data) {
    }

    public void y0() {
    }

    public void w0() {
    }

    public View U() {
        return getView();
    }

    /** The view's lifecycle owner; here the fragment itself. */
    public Fragment V() {
        return this;
    }

    public final String R(int resId) {
        return getString(resId);
    }

    public Context t() {
        return getContext();
    }

    public Activity m() {
        return getActivity();
    }

    public FragmentActivity q1() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) getActivity();
    }

    public void I1(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void G1(Intent intent) {
        startActivity(intent);
    }

    @Override
    public c0 i() {
        return viewModelStore;
    }
}
