/*
 * Binds the dialog's message text and wires its two buttons to onViewClicked through debouncing
 * listeners, so rapid repeated taps are not all delivered. The button views are kept so unbind can
 * detach their listeners and drop every reference.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogoutConfirmDialog_ViewBinding implements Unbinder {
    private LogoutConfirmDialog target;

    private View cancelView;
    private View confirmView;

    @UiThread
    public LogoutConfirmDialog_ViewBinding(final LogoutConfirmDialog target, View source) {
        this.target = target;

        target.mTvMessage = Utils.findRequiredViewAsType(source, 2131233608, "field 'mTvMessage'", TextView.class);

        View view;
        // Both buttons route to the same handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, 2131230978, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, 2131231012, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LogoutConfirmDialog target = this.target;
        // Throws if unbind runs twice; the target is cleared right after this check, so any later
        // call fails the same way.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMessage = null;

        // Detaching the listeners stops later taps from reaching a dialog whose fields are already
        // null.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
