// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the app-wide
// objects every screen's component draws from. The code also calls them under their obfuscated names
// (a = appManager, c = application, d = gson, e = rxErrorHandler, h = repositoryManager) and as getters.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    OkHttpClient okHttpClient();

    Gson gson();

    File cacheFile();

    default AppManager a() {
        return appManager();
    }

    default Application c() {
        return application();
    }

    default Gson d() {
        return gson();
    }

    default RxErrorHandler e() {
        return rxErrorHandler();
    }

    default IRepositoryManager h() {
        return repositoryManager();
    }

    default Application getApplication() {
        return application();
    }

    default Gson getGson() {
        return gson();
    }

    default IRepositoryManager getRepositoryManager() {
        return repositoryManager();
    }

    default RxErrorHandler getRxErrorHandler() {
        return rxErrorHandler();
    }
}
