/*
 * A BaseDialog subclass whose protected constructor passes a null Activity to the base class and
 * whose four lifecycle hooks each throw AbstractMethodError when called.
 */
package com.android.theme.xiu.widget;

public class DetailDescribeDialog extends BaseDialog {
    protected DetailDescribeDialog()

    {
        super((android.app.Activity)null);
    }

    @Override
    protected int getLayoutId() {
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
