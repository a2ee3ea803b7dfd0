package app.permission2;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;

import java.lang.reflect.Method;
import java.util.Locale;

import app.util2.NetworkUtils;

/**
 * Device and ROM checks. Brands come from Build.MANUFACTURER / Build.BRAND / Build.MODEL,
 * ROM names and versions from the vendors' system properties (MIUI ro.miui.ui.version.name,
 * EMUI ro.build.version.emui, HarmonyOS hw_sc.build.platform.version, MagicOS
 * ro.build.version.magic, ColorOS ro.build.version.opporom / oplusrom, vivo ro.vivo.os.name /
 * ro.vivo.os.version, Flyme ro.build.display.id). The quirk flags below are keyed on these
 * checks and on the SDK level; on a device of no listed brand they are all false except the
 * plain SDK checks.
 */
public final class DeviceUtils2 {

    /** Appended to Build.VERSION.RELEASE in request headers: the ROM name and version, or "". */
    public static final String versionSuffix = buildVersionSuffix();

    private static final int PAGE_SIZE = 50;
    private static final int MAX_VIDEO_COUNT = 500;

    private DeviceUtils2() {
    }

    // ---- system properties ----

    @SuppressLint("PrivateApi")
    static String prop(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            Object v = get.invoke(null, key, "");
            return v == null ? "" : v.toString().trim();
        } catch (Throwable e) {
            return "";
        }
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static String manufacturer() {
        return lower(Build.MANUFACTURER);
    }

    private static String brand() {
        return lower(Build.BRAND);
    }

    private static String model() {
        return lower(Build.MODEL);
    }

    private static boolean brandIs(String... names) {
        String m = manufacturer();
        String b = brand();
        for (String n : names) {
            if (m.contains(n) || b.contains(n)) {
                return true;
            }
        }
        return false;
    }

    private static int sdk() {
        return Build.VERSION.SDK_INT;
    }

    private static Context context() {
        return GlobalApp.getContext();
    }

    // ---- brands ----

    public static boolean isXiaomi() {
        return brandIs("xiaomi", "redmi", "poco", "blackshark");
    }

    public static boolean isXiaomiMain() {
        return isXiaomi() && brand().contains("xiaomi");
    }

    public static boolean isXiaomiOther() {
        return isXiaomi() && !isXiaomiMain() && !isRedmi();
    }

    public static boolean isRedmi() {
        return brand().contains("redmi") || model().startsWith("redmi");
    }

    public static boolean isXiaomiPad() {
        return isXiaomi() && (model().contains("pad") || isTablet());
    }

    public static boolean isHuawei() {
        return brandIs("huawei");
    }

    public static boolean isHonor() {
        return brandIs("honor");
    }

    public static boolean isHuaweiFamily() {
        return isHuawei() || isHonor();
    }

    public static boolean isOppo() {
        return brandIs("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return brandIs("vivo", "iqoo");
    }

    public static boolean isIqoo() {
        return isVivo() && (brand().contains("iqoo") || model().contains("iqoo"));
    }

    public static boolean isIqooNeo() {
        return isIqoo() && model().contains("neo");
    }

    public static boolean isVivoX() {
        return isVivo() && (model().startsWith("vivo x") || model().startsWith("x"));
    }

    public static boolean isVivoY() {
        return isVivo() && (model().startsWith("vivo y") || model().startsWith("y"));
    }

    public static boolean isVivoS() {
        return isVivo() && (model().startsWith("vivo s") || model().startsWith("s"));
    }

    public static boolean isSmartisan() {
        return brandIs("smartisan") || !TextUtils.isEmpty(prop("ro.smartisan.version"));
    }

    public static boolean isNubia() {
        return brandIs("nubia");
    }

    public static boolean isMeizu() {
        return brandIs("meizu") || lower(Build.DISPLAY).contains("flyme");
    }

    // ---- ROMs ----

    public static boolean isMiui() {
        return !TextUtils.isEmpty(prop("ro.miui.ui.version.name"));
    }

    public static boolean isHarmonyOs() {
        return !TextUtils.isEmpty(prop("hw_sc.build.platform.version"));
    }

    private static int harmonyMajor() {
        return majorOf(prop("hw_sc.build.platform.version"));
    }

    public static boolean isHarmonyOsFour() {
        return isHarmonyOs() && harmonyMajor() == 4;
    }

    public static boolean isHarmonyOsNext() {
        return isHarmonyOs() && harmonyMajor() >= 5;
    }

    public static boolean isEmui10() {
        return prop("ro.build.version.emui").contains("_10");
    }

    public static boolean isMagicOs() {
        return !TextUtils.isEmpty(prop("ro.build.version.magic"));
    }

    public static String getColorOsVersion() {
        String v = prop("ro.build.version.opporom");
        if (TextUtils.isEmpty(v)) {
            v = prop("ro.build.version.oplusrom");
        }
        return v;
    }

    public static boolean isColorOs() {
        return !TextUtils.isEmpty(getColorOsVersion());
    }

    /** ColorOS before V5.0. */
    public static boolean isColorOsLegacy() {
        return isColorOs() && majorOf(getColorOsVersion()) < 5;
    }

    /** Oppo models on ColorOS before V3.0. */
    public static boolean isColorOsLegacyModel() {
        return isOppo() && isColorOs() && majorOf(getColorOsVersion()) < 3;
    }

    /** No model is excluded from the ColorOS guide on this build. */
    public static boolean isColorOsExcludedModel() {
        return false;
    }

    private static String vivoOsName() {
        return lower(prop("ro.vivo.os.name"));
    }

    public static boolean isFuntouchOs() {
        return isVivo() && vivoOsName().contains("funtouch");
    }

    public static boolean isFuntouchOsNine() {
        return isFuntouchOs() && majorOf(prop("ro.vivo.os.version")) == 9;
    }

    public static boolean isFuntouchOsTen() {
        return isFuntouchOs() && majorOf(prop("ro.vivo.os.version")) == 10;
    }

    public static boolean isOriginOs() {
        return isVivo() && (vivoOsName().contains("origin") || vivoOsName().equals("vos"));
    }

    public static boolean isOriginOsPad() {
        return isOriginOs() && isTablet();
    }

    /** The ROM's name: MIUI, HarmonyOS, EMUI, MagicOS, ColorOS, OriginOS, Funtouch, Flyme, or Android. */
    public static String getRomName() {
        if (isMiui()) return "MIUI";
        if (isHarmonyOs()) return "HarmonyOS";
        if (!TextUtils.isEmpty(prop("ro.build.version.emui"))) return "EMUI";
        if (isMagicOs()) return "MagicOS";
        if (isColorOs()) return "ColorOS";
        if (isOriginOs()) return "OriginOS";
        if (isFuntouchOs()) return "Funtouch";
        if (isMeizu()) return "Flyme";
        return "Android";
    }

    /**
     * The ROM's version as the vendor writes it ("V140", "V12.1", "4.0.0", ...); on plain
     * Android the release number.
     */
    public static String getRomVersion() {
        String v;
        if (isMiui()) {
            v = prop("ro.miui.ui.version.name");
        } else if (isHarmonyOs()) {
            v = prop("hw_sc.build.platform.version");
        } else if (!TextUtils.isEmpty(prop("ro.build.version.emui"))) {
            v = prop("ro.build.version.emui");
            int i = v.indexOf('_');
            if (i >= 0) v = v.substring(i + 1);
        } else if (isMagicOs()) {
            v = prop("ro.build.version.magic");
        } else if (isColorOs()) {
            v = getColorOsVersion();
        } else if (isVivo() && !TextUtils.isEmpty(prop("ro.vivo.os.version"))) {
            v = prop("ro.vivo.os.version");
        } else {
            v = Build.VERSION.RELEASE;
        }
        return v == null ? "" : v;
    }

    private static String buildVersionSuffix() {
        try {
            String name = getRomName();
            return "Android".equals(name) ? "" : "_" + name + getRomVersion();
        } catch (Throwable e) {
            return "";
        }
    }

    /** Leading number of a version text such as "V12.1" or "EmotionUI_10.0"; 0 when none. */
    static int majorOf(String version) {
        if (version == null) return 0;
        int i = 0;
        int n = version.length();
        while (i < n && !Character.isDigit(version.charAt(i))) i++;
        int v = 0;
        boolean any = false;
        while (i < n && Character.isDigit(version.charAt(i))) {
            v = v * 10 + (version.charAt(i) - '0');
            i++;
            any = true;
            if (v > 100000) break;
        }
        return any ? v : 0;
    }

    /** One of the big Chinese vendor ROMs (Xiaomi, Huawei/Honor, Oppo, vivo). */
    public static boolean isCustomRom() {
        return isXiaomi() || isHuaweiFamily() || isOppo() || isVivo();
    }

    public static boolean isSpecialRom() {
        return isCustomRom();
    }

    public static boolean isSpecialDevice() {
        return isVivo() || isOppo();
    }

    public static boolean isSupportedRom() {
        return isVivo();
    }

    // ---- device ----

    public static String getDeviceModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static boolean isTablet() {
        Context ctx = context();
        if (ctx == null) return false;
        return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isFullScreenDevice() {
        Context ctx = context();
        if (ctx == null) return false;
        android.util.DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        int w = Math.min(dm.widthPixels, dm.heightPixels);
        int h = Math.max(dm.widthPixels, dm.heightPixels);
        return w > 0 && h * 9 > w * 17;
    }

    public static boolean hasNotch() {
        return isFullScreenDevice();
    }

    /** Fewer than four cores or a 32-bit-only CPU. */
    public static boolean isLowPerformance() {
        return Runtime.getRuntime().availableProcessors() < 4 || Build.SUPPORTED_64_BIT_ABIS.length == 0;
    }

    public static boolean isSlowDevice() {
        return isLowPerformance();
    }

    public static boolean isWeChatInstalled() {
        Context ctx = context();
        if (ctx == null) return false;
        try {
            ctx.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.getInstance().isConnected();
    }

    public static int getPageSize() {
        return PAGE_SIZE;
    }

    public static int getMaxVideoCount() {
        return MAX_VIDEO_COUNT;
    }

    // ---- SDK levels ----

    public static boolean isAtLeastN() {
        return sdk() >= Build.VERSION_CODES.N;
    }

    public static boolean isScopedStorage() {
        return sdk() >= Build.VERSION_CODES.Q;
    }

    public static boolean needsLegacyStorage() {
        return sdk() == Build.VERSION_CODES.Q;
    }

    public static boolean isDirectRequestMode() {
        return sdk() < Build.VERSION_CODES.M;
    }

    public static boolean supportsLockWallpaper() {
        return sdk() >= Build.VERSION_CODES.N;
    }

    public static boolean canSetLockWallpaper() {
        return supportsLockWallpaper();
    }

    public static boolean isSetWallpaperSupported() {
        return true;
    }

    public static boolean shouldStartForeground() {
        return sdk() >= Build.VERSION_CODES.O;
    }

    /** OAID is the device id from Android 10 on, where IMEI cannot be read. */
    public static boolean shouldUseOaid() {
        return sdk() >= Build.VERSION_CODES.Q;
    }

    // ---- widgets and shortcuts ----

    /** The launcher cannot pin app widgets (below Android 8 or refused by the launcher). */
    public static boolean isPinWidgetUnsupported() {
        if (sdk() < Build.VERSION_CODES.O) return true;
        Context ctx = context();
        if (ctx == null) return true;
        try {
            AppWidgetManager m = AppWidgetManager.getInstance(ctx);
            return m == null || !m.isRequestPinAppWidgetSupported();
        } catch (Throwable e) {
            return true;
        }
    }

    public static boolean isPinUnsupported() {
        return isPinWidgetUnsupported();
    }

    public static boolean isPinBlocked() {
        return isPinWidgetUnsupported();
    }

    /** Vendors whose launchers only save the widget to the app's list. */
    public static boolean isSaveWidgetOnly() {
        return isHuaweiFamily();
    }

    public static boolean skipPinWidget() {
        return isSaveWidgetOnly();
    }

    public static boolean shouldSkipPinRequest() {
        return isSaveWidgetOnly();
    }

    public static boolean isManualAddRom() {
        return isSaveWidgetOnly();
    }

    /** ROMs with their own "desktop shortcut" permission (Xiaomi, vivo, Oppo). */
    public static boolean needShortcutPermission() {
        return isXiaomi() || isVivo() || isOppo();
    }

    public static boolean needsShortcutPermission() {
        return needShortcutPermission();
    }

    public static boolean hasShortCutPermission() {
        return needShortcutPermission();
    }

    public static boolean skipShortcutActivity() {
        return isHuaweiFamily();
    }

    public static boolean isRestrictedBrand() {
        return isVivo() || isOppo();
    }

    public static boolean isRestrictedSystemVersion() {
        return sdk() >= Build.VERSION_CODES.S;
    }

    // ---- permissions ----

    public static boolean skipsPhonePermission() {
        return sdk() < Build.VERSION_CODES.M;
    }

    public static boolean requiresPhoneState() {
        return sdk() >= Build.VERSION_CODES.M;
    }

    public static boolean supportsPhoneState() {
        return true;
    }

    public static boolean needsPhoneState() {
        return requiresPhoneState();
    }

    /** Call-log permission is only asked for on Android 9 and later, where the number needs it. */
    public static boolean skipCallLog() {
        return sdk() < Build.VERSION_CODES.P;
    }

    public static boolean skipsCallLog() {
        return skipCallLog();
    }

    public static boolean forcePermissionCheck() {
        return isCustomRom();
    }

    /** Re-reads nothing cached: permission state is always read fresh from the system. */
    public static void refreshPermissions() {
    }

    public static void checkRuntimePermissions() {
    }

    public static boolean isExemptRom() {
        return !isCustomRom();
    }

    public static boolean isOptRequiredRom() {
        return isXiaomi() || isVivo() || isOppo();
    }

    public static boolean isOptRequiredSystem() {
        return isHuaweiFamily() && sdk() >= Build.VERSION_CODES.Q;
    }

    public static boolean isOptSuggestedRom() {
        return isCustomRom();
    }

    public static boolean isPermissionOnlyRom() {
        return isHuaweiFamily();
    }

    public static boolean isPermissionOnlySystem() {
        return sdk() >= Build.VERSION_CODES.Q;
    }

    public static boolean usesOverlayGuideVariant() {
        return isXiaomi() && isTablet();
    }

    public static boolean enablesLockScreenItem() {
        return isXiaomi() || isVivo();
    }

    public static boolean needsAutoStartHint() {
        return isVivo();
    }

    // ---- call show / ringtone ----

    /** Huawei/Honor and vivo set a video ringtone through the system itself. */
    public static boolean supportsSystemVideoRingtone() {
        return isHuaweiFamily() || isVivo();
    }

    public static boolean useSystemIcShow() {
        return supportsSystemVideoRingtone();
    }

    public static boolean isUseCallerStyle() {
        return supportsSystemVideoRingtone();
    }

    public static boolean supportsCallShow() {
        return true;
    }

    public static boolean isCallShowEnabled() {
        return true;
    }

    public static boolean isCallOptionEnabled() {
        return true;
    }

    public static boolean isCallOptionHidden() {
        return false;
    }

    public static boolean isWechatCallEnabled() {
        return true;
    }

    public static boolean canBlockVideo() {
        return true;
    }

    public static boolean isCallNotificationDisabled() {
        return false;
    }

    public static boolean usesAndroidDialer() {
        return sdk() >= Build.VERSION_CODES.Q;
    }

    public static boolean supportsDefaultDialer() {
        return sdk() >= Build.VERSION_CODES.M;
    }

    public static boolean useFloatingLayout() {
        return isCustomRom();
    }

    public static boolean useExContentView() {
        return sdk() >= Build.VERSION_CODES.S;
    }

    public static boolean isSpecialOverlayView() {
        return isXiaomi() || isVivo();
    }

    public static boolean isCallerShowPlaceholderHidden() {
        return false;
    }

    public static boolean isPlaceholderHidden() {
        return false;
    }

    public static boolean isHuaWeiViewed() {
        return isHuaweiFamily();
    }

    // ---- wallpaper / lock screen / skins ----

    public static boolean isLockScreenSupported() {
        return supportsLockWallpaper();
    }

    public static boolean supportsLockScreen() {
        return supportsLockWallpaper();
    }

    public static boolean isLockScreenEnabled() {
        return supportsLockWallpaper();
    }

    public static boolean isImageLockScreenEnabled() {
        return supportsLockWallpaper();
    }

    public static boolean isTextLockScreenEnabled() {
        return supportsLockWallpaper();
    }

    public static boolean isLockScreenBlocked() {
        return isHarmonyOsNext();
    }

    public static boolean useLockScreenWallpaperFolder() {
        return isHuaweiFamily();
    }

    public static boolean isAnniversaryUnsupported() {
        return isHarmonyOsNext();
    }

    public static boolean isLimitedMode() {
        return isHarmonyOsNext();
    }

    public static boolean isWallpaperExEnabled() {
        return isXiaomi() || isHuaweiFamily();
    }

    public static boolean isWallpaperExSupported() {
        return isWallpaperExEnabled();
    }

    public static boolean isWallpaperExDevice() {
        return isWallpaperExEnabled();
    }

    public static boolean needsWallpaperExFlag() {
        return isWallpaperExEnabled();
    }

    public static boolean useMiuiWallpaper() {
        return isMiui();
    }

    public static boolean supportsExternalWallpaper() {
        return isXiaomi();
    }

    public static boolean isAutoWallpaper() {
        return true;
    }

    public static boolean useVideoWallpaperService() {
        return true;
    }

    public static boolean usesSplitVideo() {
        return isLowPerformance();
    }

    public static boolean isWeChatSkinEnabled() {
        return true;
    }

    /** The player offers the WeChat skin (instead of the call show) only where WeChat is installed. */
    public static boolean isWeChatSupported() {
        return isWeChatInstalled();
    }

    public static boolean supportsChatSkin() {
        return true;
    }

    public static boolean isSkinEnabled() {
        return true;
    }

    public static boolean isSkinCardSupported() {
        return true;
    }

    public static boolean isExtraFunctionEnabled() {
        return true;
    }

    public static boolean isSupported() {
        return sdk() >= Build.VERSION_CODES.O;
    }

    public static boolean isSupportedExtra() {
        return sdk() >= Build.VERSION_CODES.O;
    }

    public static boolean showThirdItem() {
        return !isHuaweiFamily();
    }

    public static boolean supportsChargingVideo() {
        return true;
    }

    public static boolean isChargingVideoSupported() {
        return true;
    }

    public static boolean isChargingVideoEnabled() {
        return true;
    }

    public static boolean isQuietMode() {
        return false;
    }

    public static boolean needExtraSetting() {
        return isCustomRom();
    }

    public static boolean needsExtraSetting() {
        return isCustomRom();
    }

    // ---- video wallpaper engine ----

    public static boolean useLowerEngine() {
        return isLowPerformance();
    }

    public static boolean needDisablePrefetch() {
        return isLowPerformance();
    }

    public static boolean needsResumeThrottle() {
        return isVivo() || isOppo();
    }

    public static boolean needsLongerResumeDelay() {
        return isHuaweiFamily();
    }

    public static boolean isPreviewPauseModel() {
        return isVivo();
    }

    public static boolean isPreviewPauseOsVersion() {
        return sdk() >= Build.VERSION_CODES.S;
    }

    public static boolean isHalfBrightnessScale() {
        return isXiaomi() && sdk() >= Build.VERSION_CODES.P;
    }

    public static boolean usesHalfBrightnessScale() {
        return isHalfBrightnessScale();
    }

    // ---- UI timing ----

    /** Devices whose permission state is reported late after returning from settings. */
    public static boolean needsDelay() {
        return isVivo() || isOppo();
    }

    public static boolean needDelay() {
        return needsDelay();
    }

    public static boolean isDelayNeeded() {
        return needsDelay();
    }

    public static boolean needsPermissionDelay() {
        return needsDelay();
    }

    public static boolean needsCheckDelay() {
        return needsDelay();
    }

    public static boolean needsDialogDelay() {
        return needsDelay();
    }

    public static boolean needDelayAfterPermission() {
        return needsDelay();
    }

    public static boolean needGuideDelay() {
        return needsDelay();
    }

    public static boolean needsExtraMargin() {
        return isFullScreenDevice();
    }

    public static boolean needsBottomMargin() {
        return isFullScreenDevice();
    }

    // ---- player screen ----

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    /** Vendors whose own accessibility handling conflicts with the app's helper service. */
    public static boolean shouldDisableAccessibility() {
        return isHarmonyOsNext();
    }

    public static boolean needsToastGuide() {
        return isXiaomi();
    }

    public static boolean needsNotifyGuide() {
        return isVivo() || isOppo();
    }

    public static boolean needsStartManagementGuide() {
        return isHuaweiFamily();
    }

    public static boolean isSupportWallpaperEx() {
        return isWallpaperExEnabled();
    }

    public static boolean isSupportCustomWallpaper() {
        return isXiaomi() || isHuaweiFamily();
    }

    /** Devices whose call screen plays the video's own sound, so no separate audio is kept. */
    public static boolean isNoAudioUrlDevice() {
        return supportsSystemVideoRingtone();
    }

    public static boolean isInCallBlockDevice() {
        return isHarmonyOsNext();
    }

    public static boolean skipsSetVideoFlag() {
        return supportsSystemVideoRingtone();
    }

    public static boolean needsPlayDelay() {
        return isLowPerformance();
    }
}
