/*
 * Connects CallShowRestoreActivity's fields to views found by resource id in the source view, and
 * routes clicks on the button row and the close view to onViewClicked. unbind undoes both, and it
 * works only once.
 */
package com.android.theme.xiu.app.callshow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CallShowRestoreActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which also marks the bindings as cleared.
     */
    private CallShowRestoreActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View llBtnView;
    private View closeView;

    @UiThread
    public CallShowRestoreActivity_ViewBinding(final CallShowRestoreActivity target, View source) {
        this.target = target;

        View view;

        // Butter Knife's required lookups throw if a view is missing or has the wrong type, so the
        // layout must already hold these ids.
        target.imgCheckProgress = Utils.findRequiredViewAsType(source, 2131231395, "field 'imgCheckProgress'", ImageView.class);
        target.tvCheckTitle = Utils.findRequiredViewAsType(source, 2131233447, "field 'tvCheckTitle'", TextView.class);
        target.tvCheckDesc = Utils.findRequiredViewAsType(source, 2131233446, "field 'tvCheckDesc'", TextView.class);
        // The button row is both a field and a click target, so a single lookup is cast into the
        // field and also given the listener.
        view = Utils.findRequiredView(source, 2131232437, "field 'llBtn' and method 'onViewClicked'");
        target.llBtn = Utils.castView(view, 2131232437, "field 'llBtn'", LinearLayout.class);
        llBtnView = view;
        // A debouncing listener ignores repeat clicks that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvBtnTxt = Utils.findRequiredViewAsType(source, 2131233418, "field 'tvBtnTxt'", TextView.class);
        // The close view has only a method binding, so no activity field is set for it.
        view = Utils.findRequiredView(source, 2131231393, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CallShowRestoreActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners drops the references between the views and the
        // activity.
        target.imgCheckProgress = null;
        target.tvCheckTitle = null;
        target.tvCheckDesc = null;
        target.llBtn = null;
        target.tvBtnTxt = null;

        llBtnView.setOnClickListener(null);
        llBtnView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
