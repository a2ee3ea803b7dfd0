/*
 * Wires OperatorHomeActivity to its views. The constructor looks up tv_title as a TextView and
 * sends clicks on iv_back to onViewClicked through a DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind clears the title field and the click listener and may run only once.
 */
package com.android.ring.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class OperatorHomeActivity_ViewBinding implements Unbinder {
    private OperatorHomeActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backView;

    @UiThread
    public OperatorHomeActivity_ViewBinding(final OperatorHomeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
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
        OperatorHomeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
