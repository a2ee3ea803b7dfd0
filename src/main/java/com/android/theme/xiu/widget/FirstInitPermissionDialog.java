package com.android.theme.xiu.widget;

public class FirstInitPermissionDialog extends BaseDialog {
    /**
     * Passes a null Activity to BaseDialog. Only subclasses and this package can call this
     * protected constructor.
     */
    protected FirstInitPermissionDialog()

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
