/*
 * Wires the close icon and the open button of the phone-permission dialog to onViewClicked through
 * debouncing listeners, without storing any view in the dialog's fields. unbind detaches both
 * listeners and drops the references.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class MainfestPermissionPhoneDialog_ViewBinding implements Unbinder {
    private MainfestPermissionPhoneDialog target;
    private View openView;
    private View closeView;

    @UiThread
    public MainfestPermissionPhoneDialog_ViewBinding(final MainfestPermissionPhoneDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout, so both buttons must exist.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231006, "method 'onViewClicked'");
        openView = view;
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
        // A second unbind throws, because the target is already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners keeps taps made after unbind from reaching the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        openView.setOnClickListener(null);
        openView = null;
    }
}
