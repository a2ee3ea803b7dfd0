/*
 * Binds DiyRecommendFragment to its inflated view. The constructor finds the app bar, top bar, tab
 * strip, pager and default page by id and stores them in the fragment's fields. It also sends taps
 * on the add icon to onClick. unbind sets those fields to null and removes the icon's listener; a
 * second unbind throws.
 */
package com.android.theme.xiu.app.create.recommend.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.beizi.ad.R;
import com.google.android.material.appbar.AppBarLayout;

public class DiyRecommendFragment_ViewBinding implements Unbinder {
    private DiyRecommendFragment target;

    private View view2131231731;

    @UiThread
    public DiyRecommendFragment_ViewBinding(final DiyRecommendFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing from the source view or the view has another
        // class, and the quoted field name appears in the error.
        target.mLayoutAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mLayoutAppBar'", AppBarLayout.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tv_title_list, "field 'mTabListView'", TabHorizontalScrollView1.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'customViewPager'", CustomViewPager.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'mLayoutDefault'", LinearLayout.class);
        // The add icon is found only as a View, since the fragment has no field for it; keeping it
        // here lets unbind remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view2131231731 = view;
        // The debouncing listener ignores a repeated tap that arrives in quick succession, so
        // onClick does not open the creation screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiyRecommendFragment target = this.target;
        // target is null only after an earlier unbind, so a repeated call throws here instead of
        // working on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutAppBar = null;
        target.mLlTop = null;
        target.mTabListView = null;
        target.customViewPager = null;
        target.mLayoutDefault = null;

        // Removing the listener drops the fragment reference held by the anonymous listener.
        view2131231731.setOnClickListener(null);
        view2131231731 = null;
    }
}
