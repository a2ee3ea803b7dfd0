package runtime;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission groups asked for before reading or writing files, and the overlay permission.
 */
public final class PermissionFormatter {

    public static final String[] STORAGE = StoragePermissions.STORAGE;

    private PermissionFormatter() {
    }

    /**
     * The names of the permission groups the given permissions belong to, one a line, each once.
     */
    public static String format(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                String name = groupName(permission);
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return String.join("\n", names);
    }

    private static String groupName(String permission) {
        if (permission == null) {
            return "";
        }
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_AUDIO:
                return "存储";
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.ANSWER_PHONE_CALLS:
                return "电话";
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return "通讯录";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return "悬浮窗";
            default:
                return permission;
        }
    }

    public static final class Permissions {
        public static final String OVERLAY = Manifest.permission.SYSTEM_ALERT_WINDOW;

        private Permissions() {
        }
    }

    public static final class StoragePermissions {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        public static final String[] storage = STORAGE;
        public static final String[] PERMISSIONS = STORAGE;
        public static final String[] permissions = STORAGE;
        public static final String[] GROUP = STORAGE;
        public static final String[] STORAGE_GROUP = STORAGE;
        public static final String[] ALL = STORAGE;
        /** Asked again by the repair dialog: storage only, the rest is granted on settings pages. */
        public static final String[] REPAIR_PERMISSIONS = STORAGE;

        private StoragePermissions() {
        }
    }
}
