/*
 * Hosts a DiyFragment in a container and closes when the back view is clicked, reporting every
 * finish to AnalyticsTracker.
 */
package com.android.theme.xiu.app.create;

import com.android.theme.xiu.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.theme.xiu.app.create.diy.DiyFragment;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

import analytics.AnalyticsTracker;

public final class CreationActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    	
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427380;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    	// 加载起始Fragment
    	DiyFragment diyFragment = new DiyFragment();
    	diyFragment.setArguments(getIntent().getExtras());
    	Fragment fragment =  DiyFragment.newInstance(2);
    	
    	// replace swaps out whatever the container holds. commitAllowingStateLoss commits even
    	// after state has been saved, at the cost of the change possibly being lost on restore.
    	ft.replace(2131231320, fragment);
    	ft.commitAllowingStateLoss();
    }

    @Override
    public void finish() {
    	super.finish();
        AnalyticsTracker.getInstance().onCreationFinish();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            	finish();
                break;
            default:
                break;
        }
    }

}
