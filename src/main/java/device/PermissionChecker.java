package device;

import android.content.Context;
import com.yanzhenjie.permission.AndPermission;
import java.util.List;

/**
 * Whether denied runtime permissions may be asked for again.
 */
public class PermissionChecker {

    /**
     * False when any of them was denied for good ("don't ask again"), so only the settings page
     * can grant it.
     */
    public static boolean canRequestAgain(Context context, List<String> deniedPermissions) {
        return !AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions);
    }
}
