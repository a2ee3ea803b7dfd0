/*
 * Declares a BaseDialog dialog whose protected constructor passes null to the base and whose four
 * overridden hooks each throw AbstractMethodError when called.
 */
package com.galmevio.client.ui.view;

import com.android.theme.xiu.widget.BaseDialog;

public class OpenVipErrorDialog extends BaseDialog {

    protected OpenVipErrorDialog() {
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
    protected void initData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void setListener() {
        throw new AbstractMethodError();
    }

}
