/*
 * Binds the views of an ImmersionPlayFragment's layout into that fragment's fields and wires the
 * guide layout's click to the fragment's onViewClicked. The constructor does every lookup against
 * the given root view, and unbind reverses it: it clears each field, detaches the click listener
 * and drops the fragment reference. The two must run in that order, and unbind only once, because
 * a second call finds target null and throws.
 */
package com.android.theme.xiu.app.play;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;

/**
 * 沉浸式
 */
public class ImmersionPlayFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set by the constructor and nulled by unbind, which uses the null to
     * detect a repeated unbind.
     */
    private ImmersionPlayFragment target;
    /**
     * Kept only so unbind can remove the click listener from the guide layout after the fragment's
     * own field has been cleared.
     */
    private View viewLayoutGuide;

    @UiThread
    public ImmersionPlayFragment_ViewBinding(final ImmersionPlayFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is absent from the layout or
        // the view has another type, so the layout must contain every id used here.
        target.mViewPagerPlayers = Utils.findRequiredViewAsType(source, R.id.pv_players, "field 'mViewPagerPlayers'", ViewPager2.class);
        target.mIvScrollGuide = Utils.findRequiredViewAsType(source, R.id.iv_scroll_guide, "field 'mIvScrollGuide'", LottieAnimationView.class);
        // Looked up untyped first because the same view is both the mLayoutGuide field and the
        // click source; castView then checks that it is a FrameLayout.
        View view = Utils.findRequiredView(source, R.id.ll_guide, "field 'mLayoutGuide' and method 'onViewClicked'");
        target.mLayoutGuide = Utils.castView(view, R.id.ll_guide, "field 'mLayoutGuide'", FrameLayout.class);
        this.viewLayoutGuide = view;
        // The debouncing listener drops clicks that arrive in quick succession, so rapid taps on
        // the guide reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ll_no_data_host, "field 'mLayoutDefault'", FrameLayout.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLayoutLoading'", FrameLayout.class);
        // Bound as a plain View, so no type check is made for this field.
        target.mCover = Utils.findRequiredView(source, R.id.view_cover, "field 'mCover'");
        target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_erreor_hint, "field 'mTvErrorHint'", TextView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_host, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImmersionPlayFragment target = this.target;
        if (target != null) {
            target.mViewPagerPlayers = null;
            target.mIvScrollGuide = null;
            target.mLayoutGuide = null;
            target.mLayoutDefault = null;
            target.mIvLoading = null;
            target.mLayoutLoading = null;
            target.mCover = null;
            target.mTvErrorHint = null;
            target.mCoordinatorLayout = null;
            // Uses the saved view rather than target.mLayoutGuide, which was nulled just above.
            this.viewLayoutGuide.setOnClickListener(null);
            this.viewLayoutGuide = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
