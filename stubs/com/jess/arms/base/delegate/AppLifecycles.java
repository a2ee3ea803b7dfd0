// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the Application's
// lifecycle as the delegate and the app's ConfigModule see it.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
