/*
 * Hosts the theme home screen: the layout from initView holds a container into which initData
 * places a ThemeHomeFragment marked as opened from home, and the generated binding class wires the
 * back and search views to onViewClicked.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.search.HotSearchActivity;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

public class ThemeHomeActivity extends BaseBzShowActivity{

    protected final String TAG = this.getClass().getSimpleName();
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_theme_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // commitAllowingStateLoss lets the replacement go through even if the activity state was
        // already saved, though the change may then be lost on a state restore.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ThemeHomeFragment fragment = ThemeHomeFragment.getInstance(true,false,false,0);
        fragment.setFromHome(true);
        ft.replace(R.id.fragment, fragment);
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ThemeHomeActivity.this.onBackPressed();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, HotSearchActivity.class);
                // The search screen gets the 壁纸 module log value and an empty keyword, and is
                // started for a result under request code 307.
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_search_keyword", "");
                startActivityForResult(intent, 307);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
