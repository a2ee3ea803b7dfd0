package analytics;

import android.content.Context;

import com.bytedance.applog.IAppLogInstance;

/**
 * Keeps the analytics (AppLog) instance the app reports through.
 */
public class AppLogHolder {
    private static final AppLogHolder INSTANCE = new AppLogHolder();

    private IAppLogInstance appLog;

    public static AppLogHolder getInstance() {
        return INSTANCE;
    }

    public void bind(Context context, IAppLogInstance appLog) {
        this.appLog = appLog;
    }

    public IAppLogInstance getAppLog() {
        return appLog;
    }
}
