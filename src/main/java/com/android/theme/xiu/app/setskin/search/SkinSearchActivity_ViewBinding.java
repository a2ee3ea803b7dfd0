/*
 * Binds SkinSearchActivity's annotated fields to views found under the given root, and routes
 * clicks on the back, search, cancel and category views to onViewClicked. Each clickable view is
 * also kept in a field here so unbind can remove its listener. unbind nulls the activity's fields
 * and may run only once per binding.
 */
package com.android.theme.xiu.app.setskin.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkinSearchActivity_ViewBinding implements Unbinder {
    private SkinSearchActivity target;

    private View cancelView;
    private View categoryView;
    private View backView;
    private View searchView;

    @UiThread
    public SkinSearchActivity_ViewBinding(final SkinSearchActivity target, View source) {
        this.target = target;


        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.menu_et, "field 'mEtSearch'", EditText.class);
        View iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onViewClicked'");
        target.mIvCancel = Utils.castView(iv_cancel, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        cancelView = iv_cancel;
        iv_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View searchV = Utils.findRequiredView(source, R.id.searchV, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(searchV, R.id.searchV, "field 'mTvSearch'", TextView.class);
        searchView = searchV;
        searchV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pr_videos, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source,R.id.comTimeoutOrFailPage, "field 'llEmpty'", LinearLayout.class);
        View tv_category = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
        target.tvCategory = Utils.castView(tv_category, R.id.tv_category, "field 'tvCategory'", TextView.class);
        categoryView = tv_category;
        tv_category.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The back view has no field on the activity; only its listener and the reference kept for
        // unbind are set up.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SkinSearchActivity target = this.target;
        // A second unbind throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mIvCancel = null;
        target.mTvSearch = null;
        target.rvVideos = null;
        target.refreshLayout = null;
        target.llEmpty = null;
        target.tvCategory = null;

        // Removing each listener drops the anonymous classes that hold the activity through
        // target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
