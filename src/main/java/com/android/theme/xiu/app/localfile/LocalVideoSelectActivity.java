/*
 * Hosts the video picker. On data setup it puts a fresh SelectVideoFragment into the layout's
 * container, and the back image goes through normal back handling. It also listens on the event
 * bus for LoadingHolder events and closes itself when one arrives while another activity is on
 * top.
 */
package com.android.theme.xiu.app.localfile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.localfile.videoselect.SelectVideoFragment;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import com.jess.arms.di.component.AppComponent;

import app.event.LoadingHolder;

import org.simple.eventbus.Subscriber;

import app.util2.ActivityUtils;

/**
 * @Description: 本地视频选择
 */
public class LocalVideoSelectActivity extends BaseBzShowActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.localfile_layout_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SelectVideoFragment fragment = SelectVideoFragment.newInstance();
        transaction.replace(R.id.container, fragment);
        // Commits even after state has been saved, so a late setup does not throw, though the
        // replace may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Subscriber
    public void onEventMainThread(LoadingHolder loadingHolder) {
        // Null events are ignored; otherwise the activity finishes only when it is not the
        // foreground activity, so a visible picker stays open.
        if (loadingHolder == null) return;
        if (!ActivityUtils.isTopActivity(this)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.backImg})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.backImg:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
