/*
 * Hosts a single CategoryFragment under a title bar. initParms stores the title from the bundle it
 * receives, and initData shows that title. initData also hands the intent extras to the fragment
 * as its arguments, so the fragment receives the same query parameters the activity was started
 * with. The back view runs the normal back handling.
 */
package com.android.theme.xiu.app.category.list;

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

public class CategoryListActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String titleText;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427486;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Shows the value stored by initParms; if that was never set, titleText is null.
        tvTitle.setText(titleText);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new CategoryFragment();
        fragment.setArguments(getIntent().getExtras());
        // Replace rather than add, so the container holds only this fragment even if initData runs
        // again.
        transaction.replace(2131231320, fragment);
        // Allowing state loss avoids an exception when state has already been saved, but the
        // transaction may then be lost on restore.
        transaction.commitAllowingStateLoss(); // 提交事务，不提交事务是不生效的
    }

    @Override
    public void initParms(Bundle savedInstanceState) {
        titleText = savedInstanceState.getString("data_title");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({ R.id.iv_back })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
        }
    }
}
