/*
 * Hosts the widget home screen. It inflates the base show layout and places a WidgetHomeFragment,
 * configured as opened from home with its back icon visible, into flContent. It emits a trace log
 * message on entry before the fragment transaction runs.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.android.theme.xiu.R;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import trace.TraceLog;

public class WidgetHomeActivity extends BaseBzShowActivity {

    protected final String TAG = this.getClass().getSimpleName();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id for the base class to inflate.
        return R.layout.activity_base_show;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        TraceLog.with(this).message(com.android.theme.xiu.R.string.log_debug_home_widget_show_enter).emit();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();// 开启一个事务
        WidgetHomeFragment mFragment = WidgetHomeFragment.getInstance(true);
        mFragment.setFromHome(true);
        mFragment.setIvBackVisible(true);
        ft.replace(R.id.flContent, mFragment);// 用一个fragment替换另一个fragment
        // Commits even if the activity state has already been saved, so the fragment swap can be
        // lost on restore instead of throwing.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
