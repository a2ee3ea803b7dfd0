/*
 * Shows a screen whose only content is a WallpaperHomeFragment built for the 动态壁纸 tab code and
 * placed into the container during initData; the back view's clicks run the normal back behaviour.
 */
package com.android.theme.xiu.app.wallpaper.detail;

import com.beizi.ad.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.theme.xiu.app.wallpaper.home.WallpaperHomeFragment;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

public class WallpaperActivity extends BaseBzShowActivity {

    protected final String className = getClass().getSimpleName();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // layout resource id
        return 2131427482;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        WallpaperHomeFragment fragment = WallpaperHomeFragment.newInstance(EnumTabType.动态壁纸.getCode());
        // fragment container view id
        fragmentTransaction.replace(2131231320, fragment);
        // commitAllowingStateLoss lets the commit go ahead even after the activity state was
        // saved, at the cost that this replacement can be missing when that saved state is
        // restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // back button view id
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler; any other id falls through to the empty
        // default.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }


}
