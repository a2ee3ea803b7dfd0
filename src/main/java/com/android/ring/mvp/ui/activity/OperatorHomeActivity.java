/*
 * Shows one web page in H5TabFragment inside the content container. Its title and address are read
 * from the custom config entry mobile_sub_enter_info, written as title|address. initData runs
 * showSubEnterFragment once, and that method also initialises ImmersionBar. The back icon finishes
 * the activity. Any exception while building the page is printed and leaves the page empty.
 */
package com.android.ring.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ring.mvp.ui.fragment.H5TabFragment;
import com.beizi.ad.R;
import com.jess.arms.base.BaseActivity;

import app.account.AppConfig2;

import com.gyf.immersionbar.ImmersionBar;

import com.jess.arms.di.component.AppComponent;

/**
 * 运营商首页
 */

public class OperatorHomeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_operator_home;
    }

    /**
     * Returns false here, and ImmersionBar is set up in showSubEnterFragment instead.
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showSubEnterFragment();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * 读取自定义配置 mobile_sub_enter_info（格式：标题|页面地址）并显示对应页面，
     * 配置值为空或格式不符时页面为空。
     */
    private void showSubEnterFragment(){
        try {
            ImmersionBar.with(this).init();
            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
            String mobile_sub_enter_info = AppConfig2.getInstance().getCustomConfig("mobile_sub_enter_info");
            if (mobile_sub_enter_info != null && !TextUtils.isEmpty(mobile_sub_enter_info)) {
                // split takes a regex, so the pipe sits in a character class. Trailing empty parts
                // are dropped, so "A|" yields one part and shows nothing, while "A|B|C" shows page
                // B titled A.
                if (mobile_sub_enter_info.split("[|]").length > 1) {
                    String fragmentUrl = mobile_sub_enter_info.split("[|]")[1];
                    String title = mobile_sub_enter_info.split("[|]")[0];
                    // An empty first part such as "|B" still shows page B but keeps the layout's
                    // own title text.
                    if (title != null && !TextUtils.isEmpty(title)) {
                        mTvTitle.setText(title);
                    }
                    tran.replace(R.id.content, H5TabFragment.newInstance(fragmentUrl));
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // state has been saved.
                    tran.commitAllowingStateLoss();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
