/*
 * Hosts the DIY wallpaper screen. It inflates its layout and places a DiyWallpaperFragment into
 * the fragmentContent container, passing the launching intent's extras plus a data_from_activity
 * flag set to true as the fragment's arguments. Tapping the back view closes the screen.
 */
package com.android.theme.xiu.app.wallpaper.diy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

public class DiyWallpaperActivity extends BaseActivity {
    protected final String className = getClass().getSimpleName();

    @Override
    public void initParms(Bundle initParam) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_diy_wallpaper;
    }

    @Override
    public void initData(@Nullable Bundle initDaat) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        DiyWallpaperFragment fragment = new DiyWallpaperFragment();
        // The flag is written into the intent first so that getExtras below carries it. The
        // fragment reads data_from_activity to decide its loading dialog, autoplay and resume
        // behaviour.
        getIntent().putExtra("data_from_activity",true);
        fragment.setArguments(getIntent().getExtras());
        fragmentTransaction.replace(R.id.fragmentContent, fragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_back) {
            DiyWallpaperActivity.this.finish();
        }
    }

}
