package analytics;

import android.content.Context;

import com.bytedance.applog.IAppLogInstance;

/**
 * Keeps the analytics (AppLog) instance the app reports through, with the application context it
 * was bound to.
 */
public class AppLogHolder {
    private static final AppLogHolder INSTANCE = new AppLogHolder();

    private Context context;
    private IAppLogInstance appLog;

    public static AppLogHolder getInstance() {
        return INSTANCE;
    }

    public void bind(Context context, IAppLogInstance appLog) {
        this.context = context.getApplicationContext();
        this.appLog = appLog;
    }

    public IAppLogInstance getAppLog() {
        return appLog;
    }
}
