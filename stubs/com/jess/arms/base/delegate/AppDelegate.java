// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the Application
// hands its lifecycle to this delegate, which builds the AppComponent from the app's ConfigModule(s).
// The ConfigModules are passed in, or else named in the manifest as <meta-data android:name="class name"
// android:value="ConfigModule"/>.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public class AppDelegate implements App, AppLifecycles {
    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private Application mApplication;
    private AppComponent mAppComponent;

    public AppDelegate(@NonNull Context context, ConfigModule... modules) {
        this.mModules = modules.length > 0 ? Arrays.asList(modules) : parseManifest(context);
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        this.mApplication = application;
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        mAppComponent = new Component(application, builder.build());
        AppManager.getAppManager().init(application);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
        mAppComponent = null;
        mApplication = null;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            throw new IllegalStateException("AppComponent is built in AppDelegate.onCreate, which has not run");
        }
        return mAppComponent;
    }

    private static List<ConfigModule> parseManifest(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if ("ConfigModule".equals(metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to find the ConfigModules", e);
        }
        return modules;
    }

    /** The app-wide objects, each made once on first use. */
    private static final class Component implements AppComponent {
        private final Application mApplication;
        private final GlobalConfigModule mConfig;
        private final ImageLoader mImageLoader = new ImageLoader();
        private Gson mGson;
        private OkHttpClient mClient;
        private IRepositoryManager mRepositoryManager;
        private RxErrorHandler mRxErrorHandler;

        Component(Application application, GlobalConfigModule config) {
            this.mApplication = application;
            this.mConfig = config;
        }

        @Override
        public Application application() {
            return mApplication;
        }

        @Override
        public AppManager appManager() {
            return AppManager.getAppManager();
        }

        @Override
        public synchronized IRepositoryManager repositoryManager() {
            if (mRepositoryManager == null) {
                mRepositoryManager = new RepositoryManager(mApplication,
                        mConfig.provideRetrofit(mApplication, okHttpClient(), gson()));
            }
            return mRepositoryManager;
        }

        @Override
        public synchronized RxErrorHandler rxErrorHandler() {
            if (mRxErrorHandler == null) {
                mRxErrorHandler = RxErrorHandler.builder()
                        .with(mApplication)
                        .responseErrorListener(mConfig.provideResponseErrorListener())
                        .build();
            }
            return mRxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return mImageLoader;
        }

        @Override
        public synchronized OkHttpClient okHttpClient() {
            if (mClient == null) {
                mClient = mConfig.provideClient(mApplication);
            }
            return mClient;
        }

        @Override
        public synchronized Gson gson() {
            if (mGson == null) {
                mGson = mConfig.provideGson(mApplication);
            }
            return mGson;
        }

        @Override
        public File cacheFile() {
            return mConfig.provideCacheFile(mApplication);
        }
    }
}
