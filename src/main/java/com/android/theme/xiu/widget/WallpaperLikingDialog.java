/*
 * Declares a BaseDialog subclass implementing View.OnClickListener. Its protected constructor
 * passes a null activity to the superclass, and each of its four lifecycle overrides, as well as
 * onClick, throws AbstractMethodError when called.
 */
package com.android.theme.xiu.widget;

import android.view.View;

public class WallpaperLikingDialog extends BaseDialog implements View.OnClickListener {

    protected WallpaperLikingDialog() {
        super(null);
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListener() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }

    @Override
    public void onClick(View view) {
        throw new AbstractMethodError();
    }
}
