package b8;

import android.content.Context;

import com.bytedance.applog.IAppLogInstance;

/**
 * Keeps the analytics (AppLog) instance the app reports through, with the application context it
 * was bound to.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private Context context;
    private IAppLogInstance appLog;

    public static a_2 b() {
        return INSTANCE;
    }

    public void c(Context context, IAppLogInstance appLog) {
        this.context = context.getApplicationContext();
        this.appLog = appLog;
    }

    public IAppLogInstance getAppLog() {
        return appLog;
    }
}
