/*
 * Hosts the hot-rank list screen. initParms takes the title from the start bundle, and initData
 * shows that title and places a HotRankListFragment in fl_root, passing the intent's extras on as
 * the fragment's arguments.
 */
package com.android.theme.xiu.app.hotrank.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.jess.arms.di.component.AppComponent;

/**
 * 描述：----------热榜列表
 */
public class HotRankListActivity extends BaseBzShowActivity
{
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title;


    @OnClick(R.id.back_button)
    public void onViewClicked(View v)
    {
        // Only back_button is bound to this method, but the id is still checked before going back.
        if(v.getId() == R.id.back_button)
        {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        tvTitle.setText(title);

        //---------添加fragment
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment hotRankListFragment = new HotRankListFragment();
        // Hands over the whole extras bundle, including data_title, data_theme_id and data_from
        // when the caller set them.
        hotRankListFragment.setArguments(getIntent().getExtras());
        fragmentTransaction.replace(R.id.fl_root, hotRankListFragment);
        // commitAllowingStateLoss lets the commit go through even if the activity's state has
        // already been saved, instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle parms)
    {
        title = parms.getString("data_title");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.wd_activity_theme_list;
    }
}
