/*
 * Supplies layout_hd_res_select_dialog to BaseDialog2 for any type, since getLayoutId ignores its
 * argument; HdResSelectDialog_ViewBinding sets mTvTitle.
 */
package com.android.theme.xiu.widget;

import android.widget.TextView;

import com.android.theme.xiu.R;

/**
 * 选择高清下载资源方式
 */

public class HdResSelectDialog extends BaseDialog2 {

	TextView mTvTitle;

	@Override
	protected int getLayoutId(int type) {
		return R.layout.layout_hd_res_select_dialog;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initListeners() {
	}

	protected HdResSelectDialog() {
		super(null);
	}
}
