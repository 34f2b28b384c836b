/*
 * A CoordinatorLayout behavior for a FloatingActionButton. It accepts vertical nested scrolls,
 * then shows or hides the button depending on which way the content scrolled.
 */
package com.mitano.shiboat.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * The constructor takes a Context and an AttributeSet, the form CoordinatorLayout requires to
     * create a behavior named in layout XML. Both arguments are unused.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed);
        // Positive dyConsumed, with the content scrolled toward its end, shows a hidden button.
        // Negative dyConsumed hides a visible one. The visibility checks keep each scroll step
        // from calling show or hide again.
        if (dyConsumed > 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        } else if (dyConsumed < 0 && child.getVisibility() == View.VISIBLE) {
            child.hide();
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // The equality test matches only when vertical is the sole scroll axis. Any other
        // combination of axes falls back to the base class's answer.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
}
