/*
 * Supplies the dialog_interaction_ad layout to BaseDialog; mLayoutAdContainer is package-private
 * so InteractionAdDialog_ViewBinding, in the same package, can assign it.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.FrameLayout;

import com.android.theme.xiu.R;

/**
 * 插屏广告
 */

public class InteractionAdDialog extends BaseDialog implements View.OnClickListener {

	FrameLayout mLayoutAdContainer;

	protected InteractionAdDialog() {
		super(null);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_interaction_ad;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onClick(View v) {
	}

}
