/*
 * Hosts a CreationFragment in a container, passes this activity's intent extras to it as
 * arguments, and closes when the back view is clicked.
 */
package com.android.theme.xiu.app.create;

import com.android.theme.xiu.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

public final class CreationHomeActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427381;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    	// 加载起始Fragment
    	CreationFragment diyFragment = new CreationFragment();
    	// getExtras returns null when the intent carries none, and then the fragment gets no
    	// arguments. A fresh fragment is made on each initData call, and replace drops any
    	// previous one.
    	diyFragment.setArguments(getIntent().getExtras());
    	ft.replace(2131231320, diyFragment);
    	// commitAllowingStateLoss commits even after state has been saved, accepting that this
    	// change may not be restored.
    	ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // The binding wires only the back view to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
            	finish();
                break;
            default:
                break;
        }
    }

}
