/*
 * Connects StickerActivity's view fields and click handling to the inflated layout. The
 * constructor looks up the list, the two column labels and the two image containers by id, and
 * routes clicks from the two labels, the exit icon and the add-widget button to
 * target.onViewClick. unbind can run only once; it clears those fields and removes the listeners.
 */
package com.android.theme.xiu.app.themewidget.sticker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.theme.xiu.R;

public class StickerActivity_ViewBinding implements Unbinder {
    private StickerActivity target;

    /**
     * Views that received a click listener are kept here so that unbind can detach those listeners
     * later.
     */
    private View view2131233459;
    private View view2131233458;
    private View view2131231433;
    private View view2131233724;

    @UiThread
    public StickerActivity_ViewBinding(StickerActivity target) {
        // Without an explicit root, lookups search the window's decor view, so this must run after
        // the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StickerActivity_ViewBinding(final StickerActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if an id is missing or its view has the wrong type, so a
        // layout that drops one of these views fails at bind time with the quoted field
        // description.
        target.mRvWidget = Utils.findRequiredViewAsType(source, R.id.rv_widget, "field 'mRvWidget'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_column1, "field 'mtvColumn1' and method 'onViewClick'");
        target.mtvColumn1 = Utils.castView(view, R.id.tv_column1, "field 'mtvColumn1'", TextView.class);
        view2131233459 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has
        // finished being handled, so a fast double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_column2, "field 'mtvColumn2' and method 'onViewClick'");
        target.mtvColumn2 = Utils.castView(view, R.id.tv_column2, "field 'mtvColumn2'", TextView.class);
        view2131233458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.ivContainerSmall = Utils.findRequiredViewAsType(source, R.id.iv_container_small, "field 'ivContainerSmall'", ImageView.class);
        target.ivContainerMiddle = Utils.findRequiredViewAsType(source, R.id.iv_container_middle, "field 'ivContainerMiddle'", ImageView.class);
        // The exit icon and the add-widget button have no fields on the activity; only their click
        // listeners are bound.
        view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onViewClick'");
        view2131231433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_widget_button, "method 'onViewClick'");
        view2131233724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvWidget = null;
        target.mtvColumn1 = null;
        target.mtvColumn2 = null;
        target.ivContainerSmall = null;
        target.ivContainerMiddle = null;

        // Removing the listeners stops these views from holding anonymous classes that reference
        // the activity.
        view2131233459.setOnClickListener(null);
        view2131233459 = null;
        view2131233458.setOnClickListener(null);
        view2131233458 = null;
        view2131231433.setOnClickListener(null);
        view2131231433 = null;
        view2131233724.setOnClickListener(null);
        view2131233724 = null;
    }
}
