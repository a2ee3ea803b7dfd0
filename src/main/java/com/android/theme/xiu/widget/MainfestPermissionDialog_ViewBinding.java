/*
 * Binds the permission dialog's pager, close icon and dot container into its fields, and routes
 * taps on the close icon and the open button to onViewClicked. The listeners are debouncing, so
 * rapid repeated taps are not all delivered. Both clickable views are kept so unbind can detach
 * their listeners after clearing the fields.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class MainfestPermissionDialog_ViewBinding implements Unbinder {
    private MainfestPermissionDialog target;
    private View openView;
    private View closeView;

    @UiThread
    public MainfestPermissionDialog_ViewBinding(final MainfestPermissionDialog target, View source) {
        this.target = target;

        target.vpContent = Utils.findRequiredViewAsType(source, 2131234073, "field 'vpContent'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        // The close view is both a field and a click target, so it is found once and then cast,
        // which fails if it is not an ImageView.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.dotHorizontal = Utils.findRequiredViewAsType(source, 2131231183, "field 'dotHorizontal'", LinearLayout.class);

        // The open button has no field in the dialog; only its view is kept here for unbinding.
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
        MainfestPermissionDialog target = this.target;
        // A second unbind throws instead of detaching the listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
        target.ivClose = null;
        target.dotHorizontal = null;

        closeView.setOnClickListener(null);
        closeView = null;
        openView.setOnClickListener(null);
        openView = null;
    }
}
