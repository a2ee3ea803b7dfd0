/*
 * Links the video picker's back image to onViewClick and removes that link on unbind. The view is
 * required, so a layout without backImg fails at bind time.
 */
package com.android.theme.xiu.app.localfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class LocalVideoSelectActivity_ViewBinding implements Unbinder {
    private LocalVideoSelectActivity target;

    private View viewBackImg;

    @UiThread
    public LocalVideoSelectActivity_ViewBinding(final LocalVideoSelectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws; dropping the listener means the view no longer holds the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
