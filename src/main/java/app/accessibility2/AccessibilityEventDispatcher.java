package app.accessibility2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;

import app.item.AccessibilityPermission;
import app.item.PermissionEntity;
import app.item.PhoneStoragePermission;
import app.permission2.SpecialPermissionUtil;

import java.util.Locale;

/**
 * What the permission guide needs to know, in one place: which function the user is setting up
 * (the click type, an EnumVideoBtnClickType code) and whether each permission that function needs
 * is on. Runtime permissions, the floating window, notification access, system settings writing,
 * battery exemption, shortcuts and the accessibility service are read from the system. The vendor
 * ROM switches (auto start, background pop-up, show on lock screen, background start) cannot be
 * read: on stock Android they do not exist and count as on; on a vendor ROM they count as off, so
 * the guide to switch them on is offered.
 */
public class AccessibilityEventDispatcher {

    /**
     * Set when the guide is opened to repair permissions that were on before.
     */
    public static boolean needRepair;

    private static volatile AccessibilityEventDispatcher instance;

    private int clickType;
    private int pendingAction;
    private boolean skinEnabled = true;
    private boolean eventHandling = true;
    private PermissionEntity handler;

    private AccessibilityEventDispatcher() {
    }

    public static AccessibilityEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (AccessibilityEventDispatcher.class) {
                if (instance == null) {
                    instance = new AccessibilityEventDispatcher();
                }
            }
        }
        return instance;
    }

    private static Context context() {
        return GlobalApp.getContext();
    }

    // ---- the function being set up ----

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public int getClickType() {
        return clickType;
    }

    /**
     * The function to carry on with once the permissions are granted.
     */
    public void setPendingAction(int clickType) {
        this.pendingAction = clickType;
    }

    public int getPendingAction() {
        return pendingAction;
    }

    private boolean isType(EnumVideoBtnClickType... types) {
        for (EnumVideoBtnClickType type : types) {
            if (type.getCode() == clickType) {
                return true;
            }
        }
        return false;
    }

    public boolean isWeChatCallClickType() {
        return isType(EnumVideoBtnClickType.设微信来电);
    }

    public boolean isChargingClickType() {
        return isType(EnumVideoBtnClickType.设充电视频, EnumVideoBtnClickType.充电特效);
    }

    public boolean isWeChatSkinClickType() {
        return isType(EnumVideoBtnClickType.设微信皮肤);
    }

    public boolean isQqSkinClickType() {
        return isType(EnumVideoBtnClickType.设QQ皮肤);
    }

    public boolean isThemeClickType() {
        return isType(EnumVideoBtnClickType.设主题);
    }

    public boolean isKeyboardSkinClickType() {
        return isType(EnumVideoBtnClickType.设键盘皮肤);
    }

    public boolean isLockScreenClickType() {
        return isType(EnumVideoBtnClickType.设锁屏, EnumVideoBtnClickType.设文字锁屏);
    }

    public boolean isDesktopPetClickType() {
        return isType(EnumVideoBtnClickType.设置桌面宠物);
    }

    public boolean isMarqueeClickType() {
        return isType(EnumVideoBtnClickType.跑马灯);
    }

    public boolean isContactRingClickType() {
        return isType(EnumVideoBtnClickType.指定联系人, EnumVideoBtnClickType.指定联系人设铃声);
    }

    public boolean isCustomClickType() {
        return isType(EnumVideoBtnClickType.皮肤套装);
    }

    public boolean isRedPacketClickType() {
        return isType(EnumVideoBtnClickType.红包二维码弹窗);
    }

    public boolean isWidgetClickType() {
        return isType(EnumVideoBtnClickType.设小组件);
    }

    // ---- ROM ----

    private static String manufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    /**
     * A ROM with its own permission switches (auto start, background pop-up, lock screen).
     */
    public boolean isCustomRom() {
        String m = manufacturer();
        return m.contains("xiaomi") || m.contains("redmi") || m.contains("huawei") || m.contains("honor")
                || m.contains("meizu");
    }

    /**
     * Android before 8.0, where the floating window still follows the old rules.
     */
    public boolean isLegacyRom() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * vivo, oppo and realme ask only for the lock screen group.
     */
    public boolean checksLockScreenOnly() {
        String m = manufacturer();
        return m.contains("vivo") || m.contains("oppo") || m.contains("realme") || m.contains("oneplus");
    }

    private boolean isVendorRom() {
        return isCustomRom() || checksLockScreenOnly();
    }

    // ---- runtime permissions ----

    private static boolean granted(String... permissions) {
        Context context = context();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasStoragePermission() {
        return granted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean isStorageGranted() {
        return hasStoragePermission();
    }

    public boolean hasExternalStoragePermission() {
        return hasStoragePermission();
    }

    /**
     * Access to all files (Android 11 and later), else storage.
     */
    public boolean hasAccessFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager() || hasStoragePermission();
        }
        return hasStoragePermission();
    }

    public boolean hasRequestedPhonePermission() {
        return granted(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    private boolean hasContactsPermission() {
        return granted(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * Phone, contacts and storage: what a call show needs.
     */
    public boolean hasRuntimePermissions() {
        return hasRequestedPhonePermission() && hasContactsPermission() && hasStoragePermission();
    }

    public boolean isDangerousPermissionGranted() {
        return hasRuntimePermissions();
    }

    public boolean hasDefaultPermission() {
        return hasRuntimePermissions();
    }

    /**
     * Bluetooth (Android 12 and later asks for it at run time).
     */
    public boolean hasBlue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return granted(Manifest.permission.BLUETOOTH_CONNECT);
        }
        return true;
    }

    // ---- special permissions read from the system ----

    public boolean canDrawOverlays() {
        return Settings.canDrawOverlays(context());
    }

    public boolean hasFloatWindowPermission() {
        return SpecialPermissionUtil.hasFloatWindowPermission(context());
    }

    public boolean hasFloat() {
        return hasFloatWindowPermission();
    }

    public boolean hasFloatPermission() {
        return hasFloatWindowPermission();
    }

    public boolean isFloatWindowOpened() {
        return hasFloatWindowPermission();
    }

    public boolean isOverlayReady() {
        return canDrawOverlays();
    }

    public boolean isOverlayOpen() {
        return canDrawOverlays();
    }

    public boolean isOverlayGranted() {
        return canDrawOverlays();
    }

    public boolean isLockScreenOverlayOpen() {
        return canDrawOverlays() && hasLockScreenShowPermission();
    }

    /**
     * Notification access (the app's notification listener).
     */
    public boolean hasNotificationPermission() {
        Context context = context();
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public boolean isNotificationReady() {
        return hasNotificationPermission();
    }

    public boolean isNotificationOpened() {
        return hasNotificationPermission();
    }

    public boolean hasWriteSettingsPermission() {
        return Settings.System.canWrite(context());
    }

    public boolean isIgnoringBatteryOptimizations() {
        Context context = context();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public boolean hasShortcutPermission() {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context());
    }

    public boolean isAccessibilityReady() {
        return new AccessibilityPermission().isOpened();
    }

    public boolean isAccessibilityEnabled() {
        return isAccessibilityReady();
    }

    public boolean isAccessibilityOpen() {
        return isAccessibilityReady();
    }

    public boolean hasAccessibilityPermission() {
        return isAccessibilityReady();
    }

    public boolean isServiceEnabled() {
        return eventHandling && isAccessibilityReady();
    }

    public boolean isEnabled() {
        return isServiceEnabled();
    }

    // ---- vendor ROM switches ----

    public boolean hasAutoStartPermission() {
        return !isVendorRom();
    }

    public boolean isAutoStartOpen() {
        return hasAutoStartPermission();
    }

    public boolean isAutoStartOpened() {
        return hasAutoStartPermission();
    }

    public boolean hasBackgroundPopupPermission() {
        return !isVendorRom();
    }

    public boolean isBackgroundPopupOpen() {
        return hasBackgroundPopupPermission();
    }

    public boolean isBackgroundPopupOpened() {
        return hasBackgroundPopupPermission();
    }

    public boolean isPopupAllowed() {
        return hasBackgroundPopupPermission();
    }

    public boolean isColorOsBackgroundOpen() {
        return hasBackgroundPopupPermission();
    }

    public boolean isColorOsPermissionOpened() {
        return hasBackgroundPopupPermission();
    }

    /**
     * The ROMs that restrict opening windows from the background.
     */
    public boolean isBackgroundPopupRequired() {
        return isVendorRom();
    }

    public boolean isBackgroundPopupSupported() {
        return isVendorRom();
    }

    public boolean hasBackgroundStartPermission() {
        return !isVendorRom();
    }

    public boolean isBackgroundStartGranted() {
        return hasBackgroundStartPermission();
    }

    public boolean isBackgroundStartOpened() {
        return hasBackgroundStartPermission();
    }

    public boolean isBackgroundOpen() {
        return hasBackgroundStartPermission();
    }

    public boolean isBackgroundRunAllowed() {
        return isIgnoringBatteryOptimizations() || hasBackgroundStartPermission();
    }

    public boolean isBackgroundRunOpen() {
        return isBackgroundRunAllowed();
    }

    public boolean hasBackRun() {
        return isBackgroundRunAllowed();
    }

    public boolean hasLockScreenShowPermission() {
        return !isVendorRom();
    }

    public boolean hasLockScreenPermission() {
        return hasLockScreenShowPermission();
    }

    public boolean isLockScreenShowGranted() {
        return hasLockScreenShowPermission();
    }

    public boolean isLockScreenShowOpened() {
        return hasLockScreenShowPermission();
    }

    public boolean hasShowOnLock() {
        return hasLockScreenShowPermission();
    }

    // ---- what a function needs ----

    /**
     * A call show: floating window, lock screen display and the phone permissions.
     */
    public boolean hasCallerShowPermission() {
        return hasFloatWindowPermission() && hasLockScreenShowPermission() && hasRequestedPhonePermission();
    }

    /**
     * A chat skin is drawn by the accessibility service over a floating window.
     */
    public boolean hasWeChatSkinPermission() {
        return isAccessibilityReady() && hasFloatWindowPermission();
    }

    /**
     * Desk pet: floating window (model A) and background start (model M).
     */
    public boolean isModelAEnabled() {
        return hasFloatWindowPermission();
    }

    public boolean isModelMEnabled() {
        return hasBackgroundStartPermission();
    }

    public boolean isSpecialPermissionGranted() {
        return hasFloatWindowPermission() && hasNotificationPermission() && hasWriteSettingsPermission();
    }

    public boolean isAllPermissionsGranted() {
        return isSpecialPermissionGranted() && hasAutoStartPermission() && hasLockScreenShowPermission()
                && hasRuntimePermissions();
    }

    /**
     * Storage is off although the app was told it was granted: the saved permission state is out
     * of date.
     */
    public boolean isPermissionStateStale() {
        return !hasStoragePermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // ---- the guide's permission steps, by letter ----
    // A contacts, B floating window, D notification access, E desktop shortcut, F system settings,
    // G phone, H auto start, I accessibility service, J battery exemption.

    public boolean isHelperPerformed() {
        return isAllPermissionsGranted();
    }

    public boolean isHelperPerformedA() {
        return hasContactsPermission();
    }

    public boolean isHelperPerformedB() {
        return hasFloatWindowPermission();
    }

    public boolean isHelperPerformedD() {
        return hasNotificationPermission();
    }

    public boolean isHelperPerformedE() {
        return hasShortcutPermission();
    }

    public boolean isHelperPerformedF() {
        return hasWriteSettingsPermission();
    }

    public boolean isHelperPerformedG() {
        return hasRequestedPhonePermission();
    }

    public boolean isHelperPerformedH() {
        return hasAutoStartPermission();
    }

    public boolean isHelperPerformedI() {
        return isAccessibilityReady();
    }

    public boolean isHelperPerformedJ() {
        return isIgnoringBatteryOptimizations();
    }

    // ---- the settings page of the app's permissions ----

    public synchronized void initHandlers() {
        if (handler == null) {
            handler = new PhoneStoragePermission();
        }
    }

    public synchronized boolean isHandlerReady() {
        return handler != null;
    }

    /**
     * The entry that opens this app's permission page in the system settings, with its guide.
     */
    public synchronized PermissionEntity getHandlerInfo() {
        initHandlers();
        return handler;
    }

    public PermissionEntity getHandlerInfoA() {
        return getHandlerInfo();
    }

    public PermissionEntity getHandlerInfoC() {
        return getHandlerInfo();
    }

    public PermissionEntity getHandlerInfoG() {
        return getHandlerInfo();
    }

    public PermissionEntity getHandlerInfoH() {
        return getHandlerInfo();
    }

    public PermissionEntity getPermissionEntity() {
        return getHandlerInfo();
    }

    // ---- the accessibility guide ----

    public boolean isActivityReady(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The system has an accessibility settings page to send the user to.
     */
    public boolean isGuideAvailable(Activity activity) {
        return isActivityReady(activity)
                && new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).resolveActivity(activity.getPackageManager()) != null;
    }

    /**
     * Nothing to guide: the service is already on.
     */
    public boolean isGuideSkipped() {
        return isAccessibilityReady();
    }

    /**
     * Opens the accessibility settings with the guide over them. False when it could not be
     * opened.
     */
    public boolean startAccessibilityGuide(Activity activity) {
        if (!isGuideAvailable(activity)) {
            return false;
        }
        AccessibilityPermission permission = new AccessibilityPermission();
        try {
            activity.startActivity(permission.createSettingsIntent());
            activity.startActivity(permission.getGuideIntent());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    // ---- the service's event handling ----

    /**
     * The skins are no longer drawn (no skin file is left).
     */
    public void disableSkin() {
        skinEnabled = false;
    }

    public boolean isSkinEnabled() {
        return skinEnabled;
    }

    /**
     * The service stops acting on events; the user switches it off in the system settings.
     */
    public void disableAccessibilityService() {
        eventHandling = false;
        pendingAction = 0;
    }

    public void stopEventHandler() {
        pendingAction = 0;
    }
}
