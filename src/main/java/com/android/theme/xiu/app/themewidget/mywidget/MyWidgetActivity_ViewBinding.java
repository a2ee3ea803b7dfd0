/*
 * Connects MyWidgetActivity's annotated fields and its back-button click to the matching views,
 * and removes those connections again on unbind. The constructor stores the views in the
 * activity's fields and attaches a debouncing click listener that calls onViewClicked.
 */
package com.android.theme.xiu.app.themewidget.mywidget;

import com.android.theme.xiu.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class MyWidgetActivity_ViewBinding implements Unbinder {
    private MyWidgetActivity target;
    
    private View viewClicked;
    
    @UiThread
    public MyWidgetActivity_ViewBinding(MyWidgetActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this is called.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public MyWidgetActivity_ViewBinding(final MyWidgetActivity target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the ID is missing or the view has a different type, so
        // a layout change shows up here right away.
        target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        viewClicked = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewClicked.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        MyWidgetActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mLayoutTab = null;
        target.mViewPager = null;
        
        // Clearing the click listener stops the stored view from calling back into an activity
        // that is already unbound.
        viewClicked.setOnClickListener(null);
        viewClicked = null;
    }
}
