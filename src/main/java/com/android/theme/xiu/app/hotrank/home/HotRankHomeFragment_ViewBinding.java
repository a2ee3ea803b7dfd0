/*
 * Connects the fragment's annotated fields and click handler to views in its inflated layout. The
 * constructor looks up four required views by id, casting each one to its field type, and sends
 * taps on the retry button to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and can run only once: a second call throws because target is already
 * null.
 */
package com.android.theme.xiu.app.hotrank.home;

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

public class HotRankHomeFragment_ViewBinding implements Unbinder {
    private HotRankHomeFragment target;

    private View refreshView;

    @UiThread
    public HotRankHomeFragment_ViewBinding(final HotRankHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // puts the quoted field name in the message.
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.mRvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvVideos'", RecyclerView.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        refreshView = view;
        // DebouncingOnClickListener ignores taps that follow too closely, so a quick double tap
        // sends one request.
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
        HotRankHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLottie = null;
        target.mLayoutRefresh = null;
        target.mRvVideos = null;
        target.mLayoutDefault = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
