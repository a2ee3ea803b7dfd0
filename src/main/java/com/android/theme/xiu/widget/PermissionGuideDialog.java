/*
 * A BaseDialog subclass whose protected constructor passes null to the base. Each of its four hook
 * methods, the layout id included, throws AbstractMethodError when called.
 */
package com.android.theme.xiu.widget;

public class PermissionGuideDialog extends BaseDialog {
    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListener() {
        throw new AbstractMethodError();
    }

    protected PermissionGuideDialog() {
        super(null);
    }
}
