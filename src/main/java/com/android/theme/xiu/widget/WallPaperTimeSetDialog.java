/*
 * Declares a BaseDialog2 subclass whose protected constructor passes a null activity to the
 * superclass; each of its four overridden lifecycle methods throws AbstractMethodError when
 * called.
 */
package com.android.theme.xiu.widget;

public class WallPaperTimeSetDialog extends BaseDialog2 {

    protected WallPaperTimeSetDialog() {
        super(null);
    }

    @Override
    protected int getLayoutId(int layoutType) {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListeners() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }
}
