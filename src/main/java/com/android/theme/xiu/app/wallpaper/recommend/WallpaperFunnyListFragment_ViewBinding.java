/*
 * Fills the fragment's view fields from the inflated layout and routes taps on ll_default and
 * btn_retry to onViewClicked through debouncing listeners. unbind reverses all of this: it nulls
 * the fields, removes both listeners and refuses a second call.
 */
package com.android.theme.xiu.app.wallpaper.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WallpaperFunnyListFragment_ViewBinding implements Unbinder {
    private WallpaperFunnyListFragment target;

    private View retryView;
    private View llDefaultView;

    @UiThread
    public WallpaperFunnyListFragment_ViewBinding(WallpaperFunnyListFragment target, View source) {
        this.target = target;

        // The same local is reused for each view that carries a click binding, so its reference
        // can be kept for unbind.
        View view;
        // Each required lookup throws if the id is missing from the layout or has the wrong type,
        // so a layout change fails here and not later.
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // ll_default is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        llDefaultView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);

        // btn_retry has no field; its view is kept only so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        retryView = view;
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
        WallpaperFunnyListFragment target = this.target;
        // target is nulled below, so a second unbind lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvVideos = null;
        target.refreshLayout = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        // Removing the listeners drops the views' reference to the fragment through the anonymous
        // listeners.
        llDefaultView.setOnClickListener(null);
        llDefaultView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
