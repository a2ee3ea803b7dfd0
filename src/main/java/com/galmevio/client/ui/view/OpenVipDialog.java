/*
 * Declares a BaseDialog2 dialog whose protected constructor passes null to the base and whose four
 * overridden hooks each throw AbstractMethodError when called.
 */
package com.galmevio.client.ui.view;

import com.android.theme.xiu.widget.BaseDialog2;

public class OpenVipDialog extends BaseDialog2 {

    protected OpenVipDialog() {
        super(null);
    }

    @Override
    protected int getLayoutId(int type) {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListeners() {
        throw new AbstractMethodError();
    }

}
