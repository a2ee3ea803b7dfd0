/*
 * Dialog base with a fixed theme resource. Its onCreate sets the layout, binds views, turns off
 * dismissal by outside touch, then calls initViews, initListeners and initData in that order.
 */
package com.android.theme.xiu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

public abstract class BaseDialog2 extends Dialog {

    public BaseDialog2(@NonNull Context context) {
        super(context, 2131820548);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId(-1));
        // Binding follows setContentView, so bound views exist before initViews uses them.
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);
        initViews();
        initListeners();
        initData();
    }

    protected abstract int getLayoutId(int layoutId);

    protected abstract void initData();

    protected abstract void initListeners();

    protected abstract void initViews();

}
