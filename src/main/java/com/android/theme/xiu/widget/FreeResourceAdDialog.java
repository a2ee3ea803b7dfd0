/*
 * Supplies the dialog_free_resource layout to BaseDialog; mTvTitle is package-private so
 * FreeResourceAdDialog_ViewBinding, in the same package, can assign it.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import com.android.theme.xiu.R;

/**
 * 免费获取资源，观看广告获得的弹窗
 */

public class FreeResourceAdDialog extends BaseDialog implements View.OnClickListener {

	TextView mTvTitle;

	protected FreeResourceAdDialog() {
		super(null);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.dialog_free_resource;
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
