/*
 * Binds FunnyHomeFragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view and casts it into the fragment's field, and for
 * clickable views it installs a debouncing listener that forwards to onViewClicked. Clickable
 * views are also kept in this object's fields so unbind can remove their listeners. unbind may be
 * called once, and afterwards the fragment's view fields are null.
 */
package com.android.theme.xiu.app.funny;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class FunnyHomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private FunnyHomeFragment target;

    /**
     * Each of these fields holds the view whose listener was set for the id in its name, kept only
     * so unbind can clear that listener.
     */
    private View view2131233005;
    private View view2131233006;
    private View view2131232886;
    private View view2131232885;
    private View view2131231003;
    private View view2131232460;

    @UiThread
    public FunnyHomeFragment_ViewBinding(final FunnyHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is absent or the view
        // has another type, so every id here must stay in the layout.
        target.mTvFunny = Utils.findRequiredViewAsType(source, R.id.tv_funny, "field 'mTvFunny'", TextView.class);
        target.mTvTopLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_left_title, "field 'mTvTopLeftTitle'", TextView.class);
        target.mTvTopLeftSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_left_sub_title, "field 'mTvTopLeftSubTitle'", TextView.class);
        target.mTvTopRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'mTvTopRightTitle'", TextView.class);
        target.mTvTopRightSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_right_sub_title, "field 'mTvTopRightSubTitle'", TextView.class);
        // A view that is both a field and a click target is found once, cast for the field, kept
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_funny_recommend, "field 'mRlFunnyRecommend' and method 'onViewClicked'");
        target.mRlFunnyRecommend = Utils.castView(view, R.id.rl_funny_recommend, "field 'mRlFunnyRecommend'", RelativeLayout.class);
        view2131232886 = view;
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvFunnyRecommend = Utils.findRequiredViewAsType(source, R.id.tv_funny_recommend, "field 'mTvFunnyRecommend'", TextView.class);
        target.mIvFunnyRecommend = Utils.findRequiredViewAsType(source, R.id.iv_funny_recommend, "field 'mIvFunnyRecommend'", ImageView.class);
        target.mTvFunnyRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_funny_recommend_title, "field 'mTvFunnyRecommendTitle'", TextView.class);
        target.mTvFunnyRecommendSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_funny_recommend_sub_title, "field 'mTvFunnyRecommendSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_funny_newest, "field 'mRlFunnyNewest' and method 'onViewClicked'");
        target.mRlFunnyNewest = Utils.castView(view, R.id.rl_funny_newest, "field 'mRlFunnyNewest'", RelativeLayout.class);
        view2131232885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvFunnyNewest = Utils.findRequiredViewAsType(source, R.id.tv_funny_newest, "field 'mTvFunnyNewest'", TextView.class);
        target.mIvFunnyNewest = Utils.findRequiredViewAsType(source, R.id.iv_funny_newest, "field 'mIvFunnyNewest'", ImageView.class);
        target.mTvFunnyNewestTitle = Utils.findRequiredViewAsType(source, R.id.tv_funny_newest_title, "field 'mTvFunnyNewestTitle'", TextView.class);
        target.mTvFunnyNewestSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_funny_newest_sub_title, "field 'mTvFunnyNewestSubTitle'", TextView.class);
        target.rvFunnyMore = Utils.findRequiredViewAsType(source, R.id.rv_funny_more, "field 'rvFunnyMore'", RecyclerView.class);
        target.rvFunnyBottom = Utils.findRequiredViewAsType(source, R.id.rv_funny_bottom, "field 'rvFunnyBottom'", RecyclerView.class);
        // ll_default is bound both as a field and as a click target.
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        view2131232460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // These two ids are wired for clicks only, with no field, and must match the literal
        // numbers in onViewClicked.
        view = Utils.findRequiredView(source, 2131233005, "method 'onViewClicked'");
        view2131233005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131233006, "method 'onViewClicked'");
        view2131233006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The retry button is also click-only; its clicks reach the tv_retry case in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
        view2131231003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FunnyHomeFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call is detected by the check above.
        this.target = null;

        // Nulling the fields drops the fragment's references to the bound views.
        target.mTvFunny = null;
        target.mTvTopLeftTitle = null;
        target.mTvTopLeftSubTitle = null;
        target.mTvTopRightTitle = null;
        target.mTvTopRightSubTitle = null;
        target.mRlFunnyRecommend = null;
        target.mTvFunnyRecommend = null;
        target.mIvFunnyRecommend = null;
        target.mTvFunnyRecommendTitle = null;
        target.mTvFunnyRecommendSubTitle = null;
        target.mRlFunnyNewest = null;
        target.mTvFunnyNewest = null;
        target.mIvFunnyNewest = null;
        target.mTvFunnyNewestTitle = null;
        target.mTvFunnyNewestSubTitle = null;
        target.rvFunnyMore = null;
        target.rvFunnyBottom = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the fragment.
        view2131232886.setOnClickListener(null);
        view2131232886 = null;
        view2131232885.setOnClickListener(null);
        view2131232885 = null;
        view2131232460.setOnClickListener(null);
        view2131232460 = null;
        view2131233005.setOnClickListener(null);
        view2131233005 = null;
        view2131233006.setOnClickListener(null);
        view2131233006 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
    }
}
