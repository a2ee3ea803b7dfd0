package com.android.theme.xiu.app.about;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import about.AboutUsDataSource;
import about.AboutUsPageData;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 关于我们: reads the app's name and version from its own package.
 */
public class AboutUsPresenter extends BasePresenter<AboutUsDataSource, AboutUsPageData> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public AboutUsPresenter(AboutUsDataSource model, AboutUsPageData rootView, RxErrorHandler errorHandler,
                            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * A package that cannot be read shows an empty version.
     */
    public void loadAppInfo() {
        String appName = "";
        String versionName = "";
        try {
            PackageManager pm = mApplication.getPackageManager();
            ApplicationInfo info = mApplication.getApplicationInfo();
            appName = String.valueOf(pm.getApplicationLabel(info));
            PackageInfo packageInfo = pm.getPackageInfo(mApplication.getPackageName(), 0);
            versionName = packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (mRootView != null) {
            mRootView.showAppInfo(appName, versionName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
