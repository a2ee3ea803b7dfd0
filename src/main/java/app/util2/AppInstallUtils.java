package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;

/**
 * Whether other apps are installed (Douyin, Kuaishou, or any of a configured list).
 */
public final class AppInstallUtils {

    public static final String DOUYIN = "com.ss.android.ugc.aweme";
    public static final String KUAISHOU = "com.smile.gifmaker";

    private AppInstallUtils() {
    }

    public static boolean isInstalled(String packageName) {
        Context ctx = GlobalApp.getContext();
        if (ctx == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            ctx.getPackageManager().getPackageInfo(packageName.trim(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isDouyinInstalled() {
        return isInstalled(DOUYIN);
    }

    public static boolean isKuaishouInstalled() {
        return isInstalled(KUAISHOU);
    }

    /** packages is a comma-separated list (as the server config sends it); blank gives false. */
    public static boolean isAnyPackageInstalled(String packages) {
        if (TextUtils.isEmpty(packages)) {
            return false;
        }
        for (String pkg : packages.split("[,;\\s]+")) {
            if (isInstalled(pkg)) {
                return true;
            }
        }
        return false;
    }
}
