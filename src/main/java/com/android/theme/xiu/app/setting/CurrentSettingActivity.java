/*
 * Shows a screen whose title depends on an int extra and whose body is a video list fragment
 * placed into a frame in the layout. The base activity drives the lifecycle: initView supplies the
 * layout id, then initData reads the extra, sets the title and installs the fragment. The
 * generated view binding fills tvTitle and routes the back button click to onViewClicked.
 */
package com.android.theme.xiu.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.videolist.VideoListFragment;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import com.jess.arms.di.component.AppComponent;

public class CurrentSettingActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_current_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra reads as 0. If the value matches none of the four codes, the title keeps
        // whatever text the layout gives it.
        int currentType = getIntent().getIntExtra("current_setting_type", 0);

        if (currentType == EnumVideoSetType.壁纸.getCode()) {
            tvTitle.setText("壁纸设置");
        } else if (currentType == EnumVideoSetType.聊天皮肤.getCode()) {
            tvTitle.setText("聊天皮肤");
        } else if (currentType == EnumVideoSetType.其他设置.getCode()) {
            tvTitle.setText("其他设置");
        } else if (currentType == EnumVideoSetType.主题.getCode()) {
            tvTitle.setText("主题");
        }

        // The fragment is built with the same tab code for every setting type, so only the title
        // varies. replace swaps out any fragment already in the frame. commitAllowingStateLoss
        // commits even after state has been saved instead of throwing, at the cost that the change
        // may not survive a state restore.
        FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = VideoListFragment.newInstance(EnumTabType.我设置的来电秀.getCode());
        mFragTransaction.replace(R.id.fl_video_list, fragment);
        mFragTransaction.commitAllowingStateLoss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
