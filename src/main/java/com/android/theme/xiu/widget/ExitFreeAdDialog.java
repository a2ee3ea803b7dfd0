/*
 * A clickable BaseDialog whose protected constructor hands a null Activity to the base class.
 * getLayoutId, the three init hooks and onClick all throw AbstractMethodError when called.
 */
package com.android.theme.xiu.widget;

import android.view.View;

public class ExitFreeAdDialog extends BaseDialog implements View.OnClickListener {
    protected ExitFreeAdDialog()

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

    @Override
    public void onClick(View view) {
        throw new AbstractMethodError();
    }
}
