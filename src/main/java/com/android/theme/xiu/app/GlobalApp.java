package com.android.theme.xiu.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

import app.account.ActivityTracker;
import app.account.CrashHandler;
import app.download.DownloadManager;
import app.order.BellLogReporter;
import app.util2.DeviceInfo;
import app.util2.NetworkUtils;
import app.util2.SpHelper;

/**
 * The application. It holds the MVPArms AppComponent that every screen receives in
 * setupActivityComponent / setupFragmentComponent, and hands the process-wide context to code that
 * has none at hand. AppDelegate builds the component from the ConfigModule the manifest names
 * (GlobalConfiguration, as meta-data with the value "ConfigModule").
 */
public class GlobalApp extends Application implements App {

    private static GlobalApp instance;

    private AppDelegate mAppDelegate;

    public static GlobalApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(base);
        }
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (mAppDelegate != null) {
            mAppDelegate.onCreate(this);
        }
        CrashHandler.getInstance().install();
        SpHelper.getInstance().init(this);
        NetworkUtils.getInstance().init(this);
        // the app name, and the context the OAID lookup's Umeng fallback needs (it drops a null one)
        DeviceInfo.getInstance().init(this);
        // the image pipeline behind every SimpleDraweeView, on Java heap memory without native code
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(),
                null, false);
        // page analytics and the relaunch through the splash after a long stay in the background
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // the download threads behind every save and download, and the widgets' clock, date and
        // tap broadcasts (TIME_TICK reaches only receivers registered while the app runs)
        DownloadManager.getInstance().initExecutor();
        WidgetUtil.registerWidgetReceiver();
        // the ring service's client, which getService needs (video ringback orders and lists)
        RingServiceManager.getInstance().init(this);
        // the log host's client, which the ring pages' logs need (BellLogReporter.reportLog)
        BellLogReporter.getInstance().initRetrofit(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate(this);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (mAppDelegate == null) {
            throw new IllegalStateException("AppComponent is built in GlobalApp.attachBaseContext, which has not run");
        }
        return mAppDelegate.getAppComponent();
    }
}
