/*
 * Connects GestureLockConfigActivity to its inflated layout. It looks up the ImageView field and
 * five clickable views by id, and wires each click to the activity's onClick. Each clickable view
 * is kept in a field so unbind can later detach its listener. Lookups are required, so a missing
 * id fails at construction instead of leaving a null field. The object is single-use: once unbind
 * clears the target, a second unbind throws.
 */
package com.android.theme.xiu.app.gesturelock;

import com.android.theme.xiu.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GestureLockConfigActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private GestureLockConfigActivity target;

    /**
     * Kept only so unbind can remove the listener, with one field per clickable id.
     */
    private android.view.View view2131232889;
    private android.view.View view2131232959;
    private android.view.View view2131232841;
    private android.view.View view2131232884;
    private android.view.View view2131231433;

    @UiThread
    public GestureLockConfigActivity_ViewBinding(GestureLockConfigActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error thrown if the view is missing or is not an
        // ImageView.
        target.mIvGestureLock = Utils.findRequiredViewAsType(source, 2131233227, "field 'mIvGestureLock'", ImageView.class);
        view = Utils.findRequiredView(source, 2131232889, "method 'onClick'");
        view2131232889 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131232959, "method 'onClick'");
        view2131232959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131232841, "method 'onClick'");
        view2131232841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131232884, "method 'onClick'");
        view2131232884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The iv_back view uses the same onClick and is kept in view2131231433.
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
        GestureLockConfigActivity target = this.target;
        // Guards against a second unbind. The target is copied to a local before the field is
        // cleared, so its view field can still be nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGestureLock = null;

        // Removing the listeners stops the views from holding the activity through their click
        // callbacks.
        view2131232889.setOnClickListener(null);
        view2131232889 = null;
        view2131232959.setOnClickListener(null);
        view2131232959 = null;
        view2131232841.setOnClickListener(null);
        view2131232841 = null;
        view2131232884.setOnClickListener(null);
        view2131232884 = null;
        view2131231433.setOnClickListener(null);
        view2131231433 = null;
    }
}
