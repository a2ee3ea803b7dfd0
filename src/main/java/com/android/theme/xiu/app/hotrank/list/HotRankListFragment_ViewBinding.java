/*
 * Connects HotRankListFragment to its inflated layout. The constructor assigns the animation, the
 * two lists, the heading and the default layout, and sends clicks on layout_default and
 * retry_button to onViewClicked; unbind clears every field and both listeners.
 * Utils.findRequiredView fails when a view is missing, so the layout must contain all six ids.
 */
package com.android.theme.xiu.app.hotrank.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;

public class HotRankListFragment_ViewBinding implements Unbinder
{
    private HotRankListFragment target;
    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View layoutDefaultView;
    private View retryButtonView;

    @UiThread
    public HotRankListFragment_ViewBinding(final HotRankListFragment target, View source)
    {
        this.target = target;

        View view;
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mRvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvVideos'", RecyclerView.class);
        target.mTvRelativeTopic = Utils.findRequiredViewAsType(source, R.id.tv_relative_topic, "field 'mTvRelativeTopic'", TextView.class);
        target.mRvRelativeList = Utils.findRequiredViewAsType(source, R.id.rv_relative_list, "field 'mRvRelativeList'", RecyclerView.class);
        // layout_default is looked up once and used both as the mLayoutDefault field, after a cast
        // to LinearLayout, and as a click target.
        view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
        target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
        layoutDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onViewClicked'");
        retryButtonView = view;
        // Both click targets use debouncing listeners and reach the same onViewClicked, which
        // tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind()
    {
        HotRankListFragment target = this.target;
        // Throws on a second call, since the first call sets target to null.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLoadingLottie = null;
        target.mRvVideos = null;
        target.mTvRelativeTopic = null;
        target.mRvRelativeList = null;
        target.mLayoutDefault = null;

        // Listeners are removed as well, so the views no longer refer back to the fragment.
        layoutDefaultView.setOnClickListener(null);
        layoutDefaultView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
