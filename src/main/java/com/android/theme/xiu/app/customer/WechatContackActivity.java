/*
 * Shows the stored "webcat_name" with a follow prompt built from it and loads a remote image into
 * the course view. Tapping the prompt copies the name to the clipboard and opens the app whose
 * package is named in copyWechatAndOpen, if it is installed.
 */
package com.android.theme.xiu.app.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.jess.arms.di.component.AppComponent;

import app.util2.ImageLoader2;
import app.util2.SpHelper;

public class WechatContackActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_wechat_name)
    TextView mTvWechatName;
    @BindView(R.id.tv_go_wechat)
    TextView mTvGoWeChat;
    @BindView(R.id.iv_course)
    SimpleDraweeView mSdvCourse;
    /**
     * Filled in initData and copied by copyWechatAndOpen, so it is null if initData failed before
     * reading it.
     */
    private String wechatName;
    private String wechatImageUrl = "https://cdn.example/image/wechat.gif";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.wechat_contack_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            // Same preference key and default as CustomerActivity, so both screens show the same
            // name.
            wechatName = SpHelper.getInstance().getString("webcat_name", "示例公众号");
            mTvWechatName.setText(wechatName);
            mTvGoWeChat.setText("搜索并关注【"+wechatName+"】");
            // Loads wechatImageUrl into the SimpleDraweeView; a failure here is swallowed with the
            // rest of initData.
            ImageLoader2.load(mSdvCourse,wechatImageUrl);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.theme_back, R.id.tv_go_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.theme_back:
                finish();
                break;
            case R.id.tv_go_wechat:
                copyWechatAndOpen();
                break;
        }
    }

    /**
     * Copies before launching, so the name is on the clipboard even when the launch intent is null
     * and nothing opens; any clipboard or launch failure is printed and swallowed.
     */
    private void copyWechatAndOpen() {
        try {
            ClipData clipData = ClipData.newPlainText("text", wechatName);
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clipData);
            Intent launchWechat = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (launchWechat != null) {
                startActivity(launchWechat);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
