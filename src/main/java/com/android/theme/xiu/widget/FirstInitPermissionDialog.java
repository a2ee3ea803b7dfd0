/*
 * A BaseDialog subclass whose protected constructor hands a null Activity to the base class, and
 * whose four lifecycle hooks each throw AbstractMethodError when called; the package-private
 * ViewPager field starts out null.
 */
package com.android.theme.xiu.widget;

import androidx.viewpager.widget.ViewPager;

public class FirstInitPermissionDialog extends BaseDialog {
    ViewPager mViewPager;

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
