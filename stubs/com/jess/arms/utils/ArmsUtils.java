// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the helpers the
// code calls (the application's AppComponent, starting an activity, a short message, dp to px).
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException(app.getClass().getName() + " must implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /** Shows the message briefly over the current screen. */
    public static void snackbarText(String message) {
        Context context = AppManager.getAppManager().getTopActivity();
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
