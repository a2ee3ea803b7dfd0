package accessibility;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.android.theme.xiu.app.GlobalApp;

import app.accessibility2.AccessibilityEventDispatcher;
import app.item.PermissionEntity;

/**
 * The permission state a set flow checks (storage, contacts, system settings) and the settings
 * pages, with their guides, the flow opens when one is missing. The click type being set is shared
 * with the accessibility dispatcher.
 */
public class AccessibilityHelper {

    private static volatile AccessibilityHelper instance;

    private final PermissionEntity settingsEntity = new AppDetailsEntity(AppDetailsEntity.SETTINGS);
    private final PermissionEntity appPermissionEntity = new AppDetailsEntity(AppDetailsEntity.STORAGE);
    private final PermissionEntity permissionGuideEntity = new AppDetailsEntity(AppDetailsEntity.STORAGE);
    private PermissionEntity contactsEntity;
    /**
     * True once a set succeeded in this run of the app.
     */
    private boolean guideShown;

    private AccessibilityHelper() {
    }

    public static AccessibilityHelper getInstance() {
        if (instance == null) {
            synchronized (AccessibilityHelper.class) {
                if (instance == null) {
                    instance = new AccessibilityHelper();
                }
            }
        }
        return instance;
    }

    private static Context context() {
        return GlobalApp.getContext();
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void setClickType(int clickType) {
        AccessibilityEventDispatcher.getInstance().setClickType(clickType);
    }

    public boolean isStorageGranted() {
        return AccessibilityEventDispatcher.getInstance().isStorageGranted();
    }

    public boolean isReadContactsGranted() {
        return isGranted(Manifest.permission.READ_CONTACTS);
    }

    public boolean isWriteContactsGranted() {
        return isGranted(Manifest.permission.WRITE_CONTACTS);
    }

    public boolean isContactsGranted() {
        return isReadContactsGranted() && isWriteContactsGranted();
    }

    /**
     * Below Android 6 every app may change system settings.
     */
    public boolean canWriteSettings() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context());
    }

    public boolean isGuideShown() {
        return guideShown;
    }

    /**
     * A fresh contacts entity for each guide round, so its guide may show again.
     */
    public synchronized void prepareContactsGuide() {
        contactsEntity = new AppDetailsEntity(AppDetailsEntity.CONTACTS);
    }

    public synchronized PermissionEntity getContactsEntity() {
        if (contactsEntity == null) {
            prepareContactsGuide();
        }
        return contactsEntity;
    }

    public PermissionEntity getSettingsEntity() {
        return settingsEntity;
    }

    public PermissionEntity getAppPermissionEntity() {
        return appPermissionEntity;
    }

    public PermissionEntity getPermissionGuideEntity() {
        return permissionGuideEntity;
    }

    /**
     * After a set succeeded the user has been through the pages once: the vivo guide is not shown
     * again while the app runs.
     */
    public void notifySetSuccess() {
        guideShown = true;
    }

    /**
     * A set flow ended: the page guides may show again in the next one.
     */
    public void notifySetFinished() {
        settingsEntity.setGuideShown(false);
        appPermissionEntity.setGuideShown(false);
        permissionGuideEntity.setGuideShown(false);
    }

    /**
     * This app's page in the system settings, where storage, contacts and the other permissions
     * are switched on.
     */
    static class AppDetailsEntity extends PermissionEntity {
        static final int SETTINGS = 0;
        static final int STORAGE = 1;
        static final int CONTACTS = 2;

        private final int kind;

        AppDetailsEntity(int kind) {
            this.kind = kind;
        }

        @Override
        public Intent getIntent() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context().getPackageName(), null));
            return intent;
        }

        @Override
        public boolean isOpened() {
            if (kind == CONTACTS) {
                return getInstance().isContactsGranted();
            } else if (kind == STORAGE) {
                return getInstance().isStorageGranted();
            }
            return getInstance().canWriteSettings();
        }
    }
}
