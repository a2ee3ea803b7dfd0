/*
 * Binds AvatarFragment's views from the inflated layout and sends taps on the default layout and
 * on the retry button to onViewClicked. The constructor finds each view by id, assigns it to the
 * fragment's fields and keeps the two clickable views so that unbind can detach their listeners.
 * unbind clears those fields and listeners, and a second call throws IllegalStateException.
 */
package com.android.theme.xiu.app.wallpaper.avatar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AvatarFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private AvatarFragment target;

    private View layoutDefaultView;
    private View refreshView;

    @UiThread
    public AvatarFragment_ViewBinding(final AvatarFragment target, View source) {
        this.target = target;

        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mRvWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvWallpapers'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The default layout is both a bound field and a click source, so it is found once and
        // then cast to LinearLayout.
        View view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
        target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
        layoutDefaultView = view;
        // Forwards each debounced click to onViewClicked, which tells the two sources apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The retry button gets only a click handler and no field.
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be nulled before the views are cleared.
        AvatarFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mLoadingLottie = null;
            target.mRvWallpapers = null;
            target.mRefreshLayout = null;
            target.mLayoutDefault = null;
            layoutDefaultView.setOnClickListener(null);
            layoutDefaultView = null;
            refreshView.setOnClickListener(null);
            refreshView = null;
        }
    }

}
