package com.android.theme.xiu.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

/**
 * A screen whose views are built in code in initData: it has no layout (initView gives 0).
 */
public abstract class CodeBuiltActivity<P extends IPresenter> extends BaseBzShowActivity<P> {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /** value dp in pixels. */
    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
