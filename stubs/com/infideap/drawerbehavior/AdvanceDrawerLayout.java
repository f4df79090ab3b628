// Stand-in for a drawer layout: the child with a horizontal layout_gravity is the drawer, hidden
// until I(gravity) opens it. h() closes every drawer and close() the start one; d0 and e0 set
// the drawer's elevation and padding in dp.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows and hides drawers by visibility alone, with no slide, scrim or swipe gesture, unlike a
 * DrawerLayout.
 */
public class AdvanceDrawerLayout extends FrameLayout {
    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        h();
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private static boolean isDrawer(View child) {
        return ((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY;
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(((LayoutParams) child.getLayoutParams()).gravity) == side(gravity)) {
                return child;
            }
        }
        return null;
    }

    public void I(int gravity) {
        View drawer = drawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(VISIBLE);
        }
    }

    public void h() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                // Hidden at once, with no closing animation.
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void close() {
        View drawer = drawer(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    public void d0(int gravity, float elevationDp) {
        View drawer = drawer(gravity);
        if (drawer != null) {
            drawer.setElevation(elevationDp * getResources().getDisplayMetrics().density);
        }
    }

    public void e0(int gravity, float paddingDp) {
        View drawer = drawer(gravity);
        if (drawer != null) {
            int padding = Math.round(paddingDp * getResources().getDisplayMetrics().density);
            drawer.setPadding(padding, padding, padding, padding);
        }
    }
}
