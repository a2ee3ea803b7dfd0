package com.android.theme.xiu.app.wallpaper.detail;

import com.beizi.ad.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

/**
 * Works like WallpaperActivity, but shows a WallpaperFragment for the 动态壁纸 tab code, built with
 * newInstanceWithGravity.
 */
public class WallpaperCreateRankActivity extends BaseBzShowActivity {

    protected final String className = getClass().getSimpleName();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // layout resource id
        return 2131427484;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        WallpaperFragment fragment = WallpaperFragment.newInstanceWithGravity(EnumTabType.动态壁纸.getCode(), 450,
                true, 15, 2, true);
        // Set before the transaction is committed. It overrides the fragment's bottom margin with
        // zero.
        fragment.setBottomMarginDp(0);
        // The list loads once it is visible; as this screen's only page it is, as a pager tells its
        // current page.
        fragment.setUserVisibleHint(true);
        // fragment container view id
        fragmentTransaction.replace(2131231320, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // back button view id
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button id does anything. Any other id falls through to default.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }


}
