/*
 * Connects FestivalColumnsFragment's four view fields to the inflated layout and wires the refresh
 * button to onViewClicked; unbind undoes this once. The constructor must run on the UI thread
 * after the layout exists, because every lookup is required and throws if its id is missing from
 * source.
 */
package com.android.theme.xiu.app.wallpaper.special;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;

public class FestivalColumnsFragment_ViewBinding implements Unbinder {
    private FestivalColumnsFragment target;

    /**
     * Kept only so that unbind can detach the refresh listener; the fragment has no field for this
     * view.
     */
    private View refreshView;

    @UiThread
    public FestivalColumnsFragment_ViewBinding(FestivalColumnsFragment target, View source) {
        this.target = target;

        View view;
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
        target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list_view, "field 'mTabListView'", TabHorizontalScrollView1.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
        refreshView = view;
        // Clicks are debounced, so a rapid double tap on refresh calls onViewClicked once and
        // starts one query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FestivalColumnsFragment target = this.target;
        // target also serves as the unbound flag: the first call sets it to null, which makes a
        // second unbind throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRoot = null;
        target.mTabListView = null;
        target.mLayoutDefault = null;
        target.customViewPager = null;

        // Detaching the listener drops the anonymous class's reference to the fragment, so the
        // refresh view no longer keeps the fragment reachable.
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
