/*
 * Hosts one CpWallpaperHomeFragment created with type 1, which does the template loading, and
 * closes the screen when the back view is tapped.
 */
package com.android.theme.xiu.app.wallpaper.cp.home;

import com.beizi.ad.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import com.jess.arms.di.component.AppComponent;

public class CpWallpaperHomeActivity extends BaseBzShowActivity {

    @Override
    public void initParms(Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment mainFragment;
        mainFragment = CpWallpaperHomeFragment.newInstance(1);
        // replace swaps out any fragment already in the container. commitAllowingStateLoss does
        // not throw if the activity state was already saved, though the change may then be lost on
        // restore.
        transaction.replace(2131231320, mainFragment);
        transaction.commitAllowingStateLoss();

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Compared by id because the binding routes clicks from the back view into this one
        // method.
        int i = view.getId();
        if (i == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427379;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
