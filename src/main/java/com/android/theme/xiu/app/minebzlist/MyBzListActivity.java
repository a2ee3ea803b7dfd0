/*
 * Builds one MyBzListFragment from the incoming data_type extra, sets the header text from that
 * same value, and places the fragment in layout_video_list; the back button leaves the screen.
 */
package com.android.theme.xiu.app.minebzlist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import java.util.Objects;

/**
 * Hosts MyBzListFragment and titles it from the "data_type" extra. The extra is forwarded unchanged,
 * so the title and the fragment's tab choice follow the same value.
 */
public class MyBzListActivity extends BaseBzShowActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_bz_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        MyBzListFragment fragment = new MyBzListFragment();
        Bundle bundle = new Bundle();
        // The extra is read again for each check below, so a missing extra reaches both the
        // fragment and the title checks as null.
        bundle.putString("data_type",getIntent().getStringExtra("data_type"));
        // Objects.equals accepts a null extra: a missing or unknown value gets the 我的作品 title,
        // which matches the fragment's fallback to the 创作 tab.
        if (Objects.equals(getIntent().getStringExtra("data_type"), "my_favorite")){
            tvTitle.setText("我的喜欢");
        }else if(Objects.equals(getIntent().getStringExtra("data_type"),"my_download")){
            tvTitle.setText("我的下载");
        }else {
            tvTitle.setText("我的作品");
        }
        fragment.setArguments(bundle);
        ft.replace(R.id.layout_video_list, fragment);
        // commitAllowingStateLoss commits even after the activity state was saved, in which case
        // this change can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();//返回按钮
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
