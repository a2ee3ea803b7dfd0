/*
 * Opens a titled screen that hosts one avatar list. initParms reads the title and column id from
 * the launch bundle into fields, and initData then shows that title and puts an AvatarFragment for
 * the column into the list container. initData depends on initParms having run first; if it has
 * not, the title is null and the column id is 0.
 */
package com.android.theme.xiu.app.wallpaper.avatarhome;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.wallpaper.avatar.AvatarFragment;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.jess.arms.di.component.AppComponent;

public class AvatarHomeActivity extends BaseBzShowActivity {


    /**
     * Column id passed to AvatarFragment; 1 when the bundle has no "data_columns_id" entry.
     */
    private int columnsId;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String title;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTvTitle.setText(title);
        //个性头像列表
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mContainerList, AvatarFragment.newInstance(1, columnsId));
        // Unlike commit(), this does not throw if the activity state was already saved, but the
        // replacement can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle parms) {
        // A null bundle throws NullPointerException here, which is caught, so the fields keep
        // their Java defaults (null and 0) rather than the bundle defaults.
        try {
            title = parms.getString("data_title", "个性头像");
            columnsId = parms.getInt("data_columns_id", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_avatar_home;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.mImgReturn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mImgReturn) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
