/*
 * Binds WidgetCourseDialog's views from a source view, wires its clicks, and undoes that wiring on
 * unbind. Each required lookup throws if its id is missing from the source. The three click
 * targets forward to onViewClicked through DebouncingOnClickListener, which drops repeat clicks
 * that come in quick succession. unbind works once, and a second call throws.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WidgetCourseDialog_ViewBinding implements Unbinder {
	private WidgetCourseDialog target;

	private View viewSure;
	private View viewNeverShow;
	/**
	 * This is kept only so unbind can clear the close icon's listener; the target has no field for
	 * that view.
	 */
	private View viewClose;

	@UiThread public WidgetCourseDialog_ViewBinding(WidgetCourseDialog target,
			View source) {
		this.target = target;

		View view;
		target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
		// The description string names the field and method and appears in the error if the view
		// is missing.
		view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
		target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
		viewSure = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_neverShow, "field 'mTvNeverShow' and method 'onViewClicked'");
		target.mTvNeverShow = Utils.castView(view, R.id.tv_neverShow, "field 'mTvNeverShow'", TextView.class);
		viewNeverShow = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
		viewClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override @CallSuper public void unbind() {
		WidgetCourseDialog target = this.target;
		// target doubles as the bound flag: null means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvImage = null;
		target.mTvSure = null;
		target.mTvNeverShow = null;

		// Clearing the listeners drops their references to the dialog, so the views no longer call
		// onViewClicked after unbinding.
		viewSure.setOnClickListener(null);
		viewSure = null;
		viewNeverShow.setOnClickListener(null);
		viewNeverShow = null;
		viewClose.setOnClickListener(null);
		viewClose = null;
	}
}
