/*
 * Connects a HotSearchActivity to the views of its inflated layout. The constructor looks up
 * twelve required views and stores them in the activity's fields. It also wires six views to the
 * activity's single onViewClicked(View) handler through debouncing listeners. Two of the clickable
 * views also back fields; the other four are click sources only. The six clickable views are kept
 * in this object's own fields so unbind can remove their listeners. unbind may run only once, and
 * afterwards every bound field on the activity is null.
 */
package com.android.theme.xiu.app.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.AutoPollRecyclerView;
import com.google.android.material.tabs.TabLayout;

public class HotSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; unbind treats null here as proof that the
     * bindings were already cleared.
     */
    private HotSearchActivity target;
    /**
     * Each of these six fields keeps one clickable view, assigned once in the constructor, only so
     * that unbind can detach its listener.
     */
    private View view2131231656;
    private View view2131233729;
    private View view2131231719;
    private View view2131231433;
    private View view2131231730;
    private View view2131233711;

    @UiThread
    public HotSearchActivity_ViewBinding(final HotSearchActivity target, View source) {
        this.target = target;

        // Reused temporary for every view that needs a listener, whether or not it also fills a
        // field.
        View view;
        target.mNestLayout = Utils.findRequiredViewAsType(source, R.id.nest_layout, "field 'mNestLayout'", NestedScrollView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mLlHeadSearch = Utils.findRequiredViewAsType(source, R.id.ll_head_search, "field 'mLlHeadSearch'", LinearLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // Looked up and cast in two steps because the same view is also stored for unbind and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onViewClicked'");
        target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        view2131231656 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a double tap reaches onViewClicked once; the handler has to tell
        // views apart by the id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        view2131233729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvEveryOneSearch = Utils.findRequiredViewAsType(source, R.id.tv_every_one_search, "field 'mTvEveryOneSearch'", TextView.class);
        target.mRvHotWords = Utils.findRequiredViewAsType(source, R.id.rv_hot_words, "field 'mRvHotWords'", RecyclerView.class);
        target.mRvWidgetRecommend = Utils.findRequiredViewAsType(source, R.id.rv_widget_recommend, "field 'mRvWidgetRecommend'", AutoPollRecyclerView.class);
        target.mTabHotSearch = Utils.findRequiredViewAsType(source, R.id.tab_hot_search, "field 'mTabHotSearch'", TabLayout.class);
        target.mVpHotSearch = Utils.findRequiredViewAsType(source, R.id.vp_hot_search, "field 'mVpHotSearch'", ViewPager2.class);
        target.mImgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.img_place_holder, "field 'mImgPlaceHolder'", ImageView.class);
        // From here on the clickable views have no activity field, which is why the quoted text
        // names only the method.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131231719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view2131231730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        view2131233711 = view;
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
        // The target is read into a local before the field is cleared, so a second call fails fast
        // with IllegalStateException instead of touching a null activity.
        HotSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views so those fields no longer hold the view
        // tree after unbinding.
        target.mNestLayout = null;
        target.mRlTitle = null;
        target.mLlHeadSearch = null;
        target.mEtSearch = null;
        target.mIvCancel = null;
        target.mTvSearch = null;
        target.mTvEveryOneSearch = null;
        target.mRvHotWords = null;
        target.mRvWidgetRecommend = null;
        target.mTabHotSearch = null;
        target.mVpHotSearch = null;
        target.mImgPlaceHolder = null;

        // Each listener is removed before its view is released, because the anonymous listener
        // captures the target activity and would keep it reachable from any view that outlives the
        // binding.
        this.view2131231656.setOnClickListener(null);
        this.view2131231656 = null;
        this.view2131233729.setOnClickListener(null);
        this.view2131233729 = null;
        this.view2131231719.setOnClickListener(null);
        this.view2131231719 = null;
        this.view2131231433.setOnClickListener(null);
        this.view2131231433 = null;
        this.view2131231730.setOnClickListener(null);
        this.view2131231730 = null;
        this.view2131233711.setOnClickListener(null);
        this.view2131233711 = null;
    }
}
