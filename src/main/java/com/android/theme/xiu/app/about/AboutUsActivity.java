package com.android.theme.xiu.app.about;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.theme.xiu.ui.activity.CodeBuiltActivity;
import com.jess.arms.di.component.AppComponent;

import about.AboutUsPageData;
import app.di.AboutUsModule;
import app.injection.AboutUsComponentImpl;

/**
 * 关于我们: the app's icon, name and version. The page is built in code.
 */
public class AboutUsActivity extends CodeBuiltActivity<AboutUsPresenter> implements AboutUsPageData {

    private TextView mTvAppName;
    private TextView mTvVersion;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AboutUsComponentImpl.builder()
                .appComponent(appComponent)
                .aboutUsModule(new AboutUsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(32);
        root.setPadding(padding, padding * 2, padding, padding);

        ImageView icon = new ImageView(this);
        icon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        root.addView(icon, new LinearLayout.LayoutParams(dp(72), dp(72)));

        mTvAppName = new TextView(this);
        mTvAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvAppName.setPadding(0, dp(16), 0, 0);
        root.addView(mTvAppName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvVersion = new TextView(this);
        mTvVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvVersion.setPadding(0, dp(8), 0, 0);
        root.addView(mTvVersion, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        if (mPresenter != null) {
            mPresenter.loadAppInfo();
        }
    }

    @Override
    public void showAppInfo(String appName, String versionName) {
        mTvAppName.setText(appName);
        mTvVersion.setText("版本 " + versionName);
    }
}
