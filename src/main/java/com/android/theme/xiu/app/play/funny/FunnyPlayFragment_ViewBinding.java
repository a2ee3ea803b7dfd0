/*
 * Fills FunnyPlayFragment's view fields from the source view and sends clicks on the guide layout
 * to the fragment's onViewClicked. The fields cover a ViewPager2 of players, a Lottie scroll
 * guide, and default, loading, empty and error states. The constructor must run before the
 * fragment touches these fields. unbind nulls every field and removes the guide listener, and can
 * be called only once.
 */
package com.android.theme.xiu.app.play.funny;

import com.android.theme.xiu.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class FunnyPlayFragment_ViewBinding implements Unbinder {
    private FunnyPlayFragment target;

    /**
     * The guide layout, kept so unbind can detach its click listener.
     */
    private View guideView;

    @UiThread
    public FunnyPlayFragment_ViewBinding(final FunnyPlayFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPagerPlayers = Utils.findRequiredViewAsType(source, R.id.vp_players, "field 'mViewPagerPlayers'", ViewPager2.class);
        target.mIvScrollGuide = Utils.findRequiredViewAsType(source, R.id.iv_scroll_guide, "field 'mIvScrollGuide'", LottieAnimationView.class);
        // This one lookup serves both the mLayoutGuide field and the click listener. The quoted
        // text names both uses in the error thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.layout_guide, "field 'mLayoutGuide' and method 'onViewClicked'");
        // castView checks that the view already found is a FrameLayout and throws otherwise.
        target.mLayoutGuide = Utils.castView(view, R.id.layout_guide, "field 'mLayoutGuide'", FrameLayout.class);
        guideView = view;
        // Repeat taps in quick succession are debounced before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", FrameLayout.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", FrameLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", FrameLayout.class);
        // mCover is bound as a plain View, so any view type with that id is accepted.
        target.mCover = Utils.findRequiredView(source, R.id.cover, "field 'mCover'");
        target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunnyPlayFragment target = this.target;
        // Guards against a second unbind, which would otherwise pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPagerPlayers = null;
        target.mIvScrollGuide = null;
        target.mLayoutGuide = null;
        target.mLayoutDefault = null;
        target.mIvLoading = null;
        target.mLayoutLoading = null;
        target.mLayoutEmpty = null;
        target.mCover = null;
        target.mTvErrorHint = null;

        // Removing the listener stops the guide view from keeping the fragment reachable after
        // unbind.
        guideView.setOnClickListener(null);
        guideView = null;
    }
}
