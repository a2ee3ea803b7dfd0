/*
 * Connects the fragment's bound view fields and its click method to views in the inflated layout.
 * The constructor looks up each required view and casts it into the fragment, keeps the three
 * clickable views, and attaches debouncing listeners that all call onViewClicked. unbind reverses
 * this by nulling the fields and removing the listeners.
 */
package com.android.theme.xiu.app.history;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryVideoFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null between construction and unbind; unbind uses null to detect a second call.
	 */
	private HistoryVideoFragment target;

	private View defaultLayoutView;

	private View goMainView;

	private View retryView;

	@UiThread
	public HistoryVideoFragment_ViewBinding(HistoryVideoFragment target, View source) {
		this.target = target;

		target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		// ll_default is both a field and a click source, so the raw view is cast and also kept for
		// unbind.
		View view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
		target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
		defaultLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
		target.tvEmptySub = Utils.findRequiredViewAsType(source, R.id.tv_empty_sub, "field 'tvEmptySub'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_go_main, "field 'mGoMainBtn' and method 'onViewClicked'");
		target.mGoMainBtn = Utils.castView(view, R.id.btn_go_main, "field 'mGoMainBtn'", Button.class);
		goMainView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mRgHistory = Utils.findRequiredViewAsType(source, R.id.rg_history, "field 'mRgHistory'", RadioGroup.class);
		target.mRbPanorama = Utils.findRequiredViewAsType(source, R.id.rb_panorama, "field 'mRbPanorama'", RadioButton.class);
		target.mRbOtherLike = Utils.findRequiredViewAsType(source, R.id.rb_other_like, "field 'mRbOtherLike'", RadioButton.class);
		// btn_retry is bound only for clicks and has no field on the fragment.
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
		HistoryVideoFragment target = this.target;
		// A second unbind throws instead of touching views that are already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvVideos = null;
		target.refreshLayout = null;
		target.llDefault = null;
		target.llEmpty = null;
		target.tvEmpty = null;
		target.tvEmptySub = null;
		target.mGoMainBtn = null;
		target.mRgHistory = null;
		target.mRbPanorama = null;
		target.mRbOtherLike = null;

		// Listeners are removed so the views no longer hold the fragment.
		defaultLayoutView.setOnClickListener(null);
		defaultLayoutView = null;
		goMainView.setOnClickListener(null);
		goMainView = null;
		retryView.setOnClickListener(null);
		retryView = null;
	}
}
