// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the app's global
// configuration. applyOptions fills the GlobalConfigModule builder (base URL, OkHttp client, error listener);
// the other hooks may add lifecycle callbacks.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

public interface ConfigModule {
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    default void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
    }

    default void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    default void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
