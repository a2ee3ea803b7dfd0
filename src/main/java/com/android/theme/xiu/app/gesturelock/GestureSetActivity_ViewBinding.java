/*
 * Binds GestureSetActivity's GestureLockViewGroup, its state TextView and mTvSetLockScreen, and
 * sends clicks on mTvSetLockScreen and iv_back to its onClick. Lookups are required and typed, so
 * a missing view fails in the constructor. unbind clears the three fields and both listeners, and
 * may run only once.
 */
package com.android.theme.xiu.app.gesturelock;

import com.android.theme.xiu.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.gesturelock.view.GestureLockViewGroup;

public class GestureSetActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second call is detected.
     */
    private GestureSetActivity target;

    private android.view.View view2131233632;
    private android.view.View view2131231433;

    @UiThread
    public GestureSetActivity_ViewBinding(GestureSetActivity target, View source) {
        this.target = target;

        View view;
        target.mGestureLockViewGroup = Utils.findRequiredViewAsType(source, R.id.layout_gesture_lock, "field 'mGestureLockViewGroup'", GestureLockViewGroup.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        // The same view becomes mTvSetLockScreen and also gets the click listener.
        view = Utils.findRequiredView(source, 2131233632, "field 'mTvSetLockScreen' and method 'onClick'");
        target.mTvSetLockScreen = Utils.castView(view, 2131233632, "field 'mTvSetLockScreen'", TextView.class);
        view2131233632 = view;
        // Debounced, so quick repeat taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131231433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GestureSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGestureLockViewGroup = null;
        target.mTvState = null;
        target.mTvSetLockScreen = null;

        // Listeners are detached before the view references are dropped.
        view2131233632.setOnClickListener(null);
        view2131233632 = null;
        view2131231433.setOnClickListener(null);
        view2131231433 = null;
    }
}
