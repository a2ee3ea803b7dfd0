/*
 * Gathers device and app identity: cached identifiers (IMEI-style id, UDID, UUID, Android ID,
 * OAID, uid), membership and free-trial flags, carrier detection, day-based user cohorts, and
 * per-channel app ids and keys. Most lookups read SpHelper first when it is initialized, fall back
 * to PrefsUtil, and write any newly derived value back so later calls return it unchanged. The
 * shared instance needs init(Context) before initOaid, because the OAID fallback reads the stored
 * context. OAID retrieval is asynchronous: initOaid asks OaidHelper, onOaidFetched stores and
 * delivers a non-empty result or moves on to UMConfigure, and onOaidResult stores and delivers
 * that second answer.
 */
package app.util2;

import util.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.AppInfo;
import com.android.theme.xiu.utils.OaidHelper;
import com.qq.e.R;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.umeng.commonsdk.UMConfigure;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.List;

import app.callback.ValueReceiver;
import app.channel.ChannelUtils;
import app.permission2.DeviceUtils2;
import prefs.PrefsUtil;

/**
 * Instance methods cache values in the fields below, while the static helpers keep no state of
 * their own and work only from their arguments and the preference stores.
 */
public class DeviceInfo {

    private static final String TAG = "g";
    /**
     * Created when the class loads, so getInstance never returns null, but context and appName
     * stay unset until init runs.
     */
    private static DeviceInfo instance = new DeviceInfo();

    /**
     * Set only by init; onOaidFetched passes it to UMConfigure.getOaid when the first OAID source
     * returns nothing.
     */
    private Context context;
    private String appName;
    private String appVersionName;
    private int appVersionCode;
    private String packageName;
    /**
     * Filled by initAppInfo from StoragePaths.getThemeDirName, not from a package signing
     * certificate.
     */
    private String signature;
    /**
     * Reloaded from storage on every getUuid call when SpHelper is initialized, so this field
     * mostly holds the last value returned.
     */
    private String uuid;
    /**
     * Memo for getCachedUdid, also set by initAppInfo from the "udid" preference; it is a separate
     * key from the "sp_udid" entry used by getUdid and saveOaid.
     */
    private String udid;
    /**
     * Memo for getUid; setUid writes it through to both stores.
     */
    private String uid;

    /**
     * True only when "key_verified" is false (a missing entry counts as false) and "show_vip" is
     * true (a missing entry counts as true), so a fresh install shows the VIP entry.
     */
    public static boolean shouldShowVip() {
        return !SpHelper.getInstance().getBooleanOrDefault("key_verified", false)
                && SpHelper.getInstance().getBooleanOrDefault("show_vip", true);
    }

    /**
     * Walks every address of every network interface and returns true as soon as one address's
     * text, lower-cased, contains "tun0"; any exception during the walk is printed and the answer
     * becomes false.
     */
    public static boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface networkInterface : Collections.list(networkInterfaceEnumeration)) {
                List<InetAddress> inetAddressList = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress inetAddress : inetAddressList) {
                    String hostAddress = inetAddress.getHostAddress();
                    if (StringUtils.isNotEmpty(hostAddress) && hostAddress.toLowerCase().contains("tun0")) {
                        return true;
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return false;
    }

    /**
     * Three independent sources grant VIP: a temporary-grant timestamp less than 1,800,000 ms (30
     * minutes) old, or either stored boolean flag. Example: temp_vip_time stored 1,000,000 ms ago
     * gives 1,000,000 < 1,800,000, so the result is true even with both flags false; a stored 0
     * turns the temporary path off.
     */
    public static boolean isVip() {
        long tempVipTime = SpHelper.getInstance().getLong("temp_vip_time", 0);
        boolean isTempVip = tempVipTime != 0 && System.currentTimeMillis() - tempVipTime < 1800000L;
        boolean isVip = SpHelper.getInstance().getBoolean("is_vip");
        boolean isIcsVip = SpHelper.getInstance().getBoolean("icshow_is_vip");
        return isTempVip || isVip || isIcsVip;
    }

    /**
     * Alias of isVip with the same rules.
     */
    public static boolean isVipUser() {
        return isVip();
    }

    /**
     * Second stage of the OAID chain: it stores only a non-empty result under "sp_oaid" in
     * PrefsUtil, but hands the callback whatever arrived, empty or null included, so the caller
     * hears back once this stage runs.
     */
    private static void onOaidResult(long startTime, final ValueReceiver<String> callback, final String oaid) {
        if (StringUtils.isNotEmpty(oaid)) {
            long spentTime = SystemClock.elapsedRealtime() - startTime;
            Logger.debug("devlog", TAG + " -> oaid: " + oaid + ", spent: " + spentTime / 1000 + "ms，友盟");
            PrefsUtil.putString("sp_oaid", oaid);
        }

        if (callback != null) {
            callback.receive(oaid);
        }
    }

    /**
     * First stage, fed by initOaid: a non-empty id is logged with the elapsed time, saved to
     * PrefsUtil and delivered. An empty one is never delivered here; the request moves to the
     * second stage instead, which depends on the context set by init.
     */
    private void onOaidFetched(long startTime, final ValueReceiver<String> callback, String oaid) {
        if (StringUtils.isNotEmpty(oaid)) {
            long spentTime = SystemClock.elapsedRealtime() - startTime;
            Logger.debug("devlog", TAG + " -> oaid: " + oaid + ", spent: " + spentTime / 1000 + "ms，移动安全联盟");
            PrefsUtil.putString("sp_oaid", oaid);

            if (callback != null) {
                callback.receive(oaid);
            }
        } else {
            // fall back to the Umeng SDK when the MSA lookup gave nothing
            UMConfigure.getOaid(context, s -> onOaidResult(startTime, callback, s));
        }
    }

    /**
     * Fires an ACTION_VIEW intent for the URL through the given context; it returns false if
     * parsing or starting the activity throws, for example when no app handles the URI.
     */
    public static boolean openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    /**
     * The url argument is used as the package id in a market details URI, and when packageName is
     * non-empty the intent is pinned to that store app. If starting it throws, the same url string
     * is retried through openUrl, and that result is returned.
     */
    public static boolean openMarket(Context context, String url, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (StringUtils.isNotEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return openUrl(context, url);
    }

    /**
     * Builds an AppInfo (label, icon, package name) for every installed package and then filters.
     * Packages without a launch intent are always dropped; system-flagged ones are dropped only
     * when isSkip is true, because && binds tighter than ||. The icon is loaded before the filter,
     * so skipped packages still cost an icon load.
     */
    public static List<AppInfo> getInstalledApps(Context context, boolean isSkip) {
        List<AppInfo> appList = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for (PackageInfo packageInfo : packages) {
            AppInfo tmpInfo = new AppInfo(
                    pm.getApplicationLabel(packageInfo.applicationInfo).toString(),
                    packageInfo.applicationInfo.loadIcon(pm), packageInfo.packageName);

            int flags = packageInfo.applicationInfo.flags;
            String packageName = packageInfo.packageName;
            Intent intent = pm.getLaunchIntentForPackage(packageName);

            if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0 && isSkip || intent == null) {
                continue;
            }

            appList.add(tmpInfo);
        }

        return appList;
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * Decrements the stored free-use count under a class-wide lock, so concurrent callers of this
     * method can't both spend the same unit. Example: a stored 3 becomes 2 and the call returns
     * true; a stored 0 or a negative value returns false without writing.
     */
    public static boolean consumeFreeUseCount() {
        synchronized (DeviceInfo.class) {
            int freeUseCount = SpHelper.getInstance().getInt("free_use_count");
            if (freeUseCount <= 0) {
                return false;
            }
            freeUseCount--;
            SpHelper.getInstance().putInt("free_use_count", freeUseCount >= 0 ? freeUseCount : 0);
        }
        return true;
    }

    /**
     * Sets the version name, version code and package name from constants, the signature from
     * StoragePaths and udid from PrefsUtil. Each lazy getter calls it when its own field is empty
     * or non-positive, so every call refills all five fields, and a failure part-way leaves the
     * later fields unset.
     */
    private void initAppInfo() {
        try {
            appVersionName = "1.0.00.039";
            appVersionCode = 1000039;
            packageName = "com.elbelix.xiu";
            signature = StoragePaths.getThemeDirName("com.elbelix.xiu");
            udid = PrefsUtil.getString("udid");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * One-shot read: it returns the stored flag and immediately stores false, so only the first
     * call after the flag was set can return true.
     */
    public boolean isFirstDownload() {
        boolean firstDownload = SpHelper.getInstance().getBoolean("sp_is_first_download");
        SpHelper.getInstance().putBoolean("sp_is_first_download", false);
        return firstDownload;
    }

    /**
     * Trusts the saved user's carrier only when it is positive and the user isn't a web VIP, and
     * then returns true only for EnumOperatorType.移动. A missing user, a zero type, a web VIP or a
     * read error all give false.
     */
    public boolean isMobileOperator() {
        try {
            User user = SpHelper.getInstance().getObject("user", User.class);
            if (user != null && user.getOperator_type() > 0 && !user.isWeb_vip_user()) {
                Logger.debug("devlog", TAG + " -> user -> operatorType: " + user.getOperator_type());
                return user.getOperator_type() == EnumOperatorType.移动.getValue();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the first-seen timestamp from SpHelper when it is initialized, and from PrefsUtil when
     * that gives nothing (-1). With no timestamp found it returns true and, if isSave, records the
     * current time in whichever store is available. Otherwise it returns true only when the stored
     * timestamp's yyyy-MM-dd matches today's, so the answer is true during the first calendar day
     * and false from the next day on.
     */
    public boolean isOldUser(boolean isSave) {
        long oldUserTime = SpHelper.getInstance().isInitialized() ? SpHelper.getInstance().getLong("is_old_user", -1) : -1;
        if (oldUserTime == -1) {
            oldUserTime = PrefsUtil.getLong("is_old_user", -1);
        }

        if (oldUserTime == -1) {
            long currentTimeMillis = System.currentTimeMillis();
            if (isSave) {
                if (SpHelper.getInstance().isInitialized()) {
                    SpHelper.getInstance().putLong("is_old_user", currentTimeMillis);
                } else {
                    PrefsUtil.putLong("is_old_user", currentTimeMillis);
                }
            }
            return true;
        } else {
            Date oldUser = new Date(oldUserTime);
            Date now = new Date(System.currentTimeMillis());
            return TextUtils.equals(DateUtil.format(oldUser, "yyyy-MM-dd"),
                    DateUtil.format(now, "yyyy-MM-dd"));
        }
    }

    /**
     * The first call with no stored date saves tomorrow's yyyy-MM-dd and returns false. That date
     * is never rewritten, so later calls return true only on that exact day. Example: a first call
     * on day D stores D+1; a call on D+1 returns true, and a call on D+2 returns false.
     */
    public boolean isSecondDay() {
        String secondDay = SpHelper.getInstance().isInitialized() ? SpHelper.getInstance().getString("second_date") : "";
        if (StringUtils.isEmpty(secondDay)) {
            secondDay = PrefsUtil.getString("second_date");
        }

        if (TextUtils.isEmpty(secondDay)) {
            Date now = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(now);
            calendar.add(Calendar.DATE, 1);
            String tomorrow = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");
            if (SpHelper.getInstance().isInitialized()) {
                SpHelper.getInstance().putString("second_date", tomorrow);
            } else {
                PrefsUtil.putString("second_date", tomorrow);
            }

            return false;
        } else {
            return DateUtil.format(new Date(), "yyyy-MM-dd").equals(secondDay);
        }
    }

    /**
     * Compares today with the stored "seven_date" and then, whenever SpHelper is initialized,
     * overwrites it with today plus six days, so every call moves the target. Example: a call on
     * day D stores D+6; a call on D+6 returns true and stores D+12, while any call in between
     * pushes the target forward again. Without an initialized SpHelper the stored value is read as
     * null and the answer is false.
     */
    public boolean isSevenDay() {
        String sevenDay = SpHelper.getInstance().isInitialized() ? SpHelper.getInstance().getString("seven_date") : null;
        boolean equals =
                DateUtil.format(new Date(), "yyyy-MM-dd").equals(sevenDay);
        Date now = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(now);
        calendar.add(Calendar.DATE, 6);
        if (SpHelper.getInstance().isInitialized()) {
            String tomorrow = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");
            SpHelper.getInstance().putString("seven_date", tomorrow);
        }

        return equals;
    }

    /**
     * Stores one value under both the OAID and UDID keys, in SpHelper when it is initialized and
     * otherwise in PrefsUtil; getUdid then returns it from its cache check.
     */
    public void saveOaid(String oaid) {
        try {
            if (SpHelper.getInstance().isInitialized()) {
                SpHelper.getInstance().putString("sp_oaid", oaid);
                SpHelper.getInstance().putString("sp_udid", oaid);
            } else {
                PrefsUtil.putString("sp_oaid", oaid);
                PrefsUtil.putString("sp_udid", oaid);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Updates the memo and writes to both stores whatever SpHelper's initialized state, unlike the
     * getters, which check that state first.
     */
    public void setUid(String value) {
        uid = value;
        SpHelper.getInstance().putString("key_uid", uid);
        PrefsUtil.putString("key_uid", uid);
    }

    /**
     * Returns the Android ID cached under "sp_android_id" if it is non-empty; otherwise reads
     * Settings.Secure.ANDROID_ID through the global context. The result is written back even when
     * the read threw, in which case the empty cached value is stored again and returned.
     */
    public String getAndroidId() {
        String androidId = PrefsUtil.getString("sp_android_id");
        try {
            if (!TextUtils.isEmpty(androidId)) {
                return androidId;
            }
            androidId = Settings.Secure.getString(GlobalApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable throwable) {
            Logger.error("devlog", "TAG -> getAndroidId", throwable);
        }
        PrefsUtil.putString("sp_android_id", androidId);
        return androidId;
    }

    /**
     * Maps the build channel from ChannelUtils to an app id by exact string match, and two channel
     * entries share one id. Unknown channels, a null channel and exceptions all fall through to
     * the first entry's id.
     */
    public String getChannelAppId() {
        try {
            String channelName = ChannelUtils.getChannel(GlobalApp.getContext());
            if ("oppo".equals(channelName)) {
                return "YOUR_OPPO_APP_ID";
            } else if ("vivo".equals(channelName)) {
                return "YOUR_VIVO_APP_ID";
            } else if ("huawei".equals(channelName)) {
                return "YOUR_HUAWEI_APP_ID";
            } else if ("huawei_feed".equals(channelName)) {
                return "YOUR_HUAWEI_APP_ID";
            } else if ("honor".equals(channelName)) {
                return "YOUR_HONOR_APP_ID";
            } else if ("xiaomi".equals(channelName)) {
                return "YOUR_XIAOMI_APP_ID";
            } else if ("tencent".equals(channelName)) {
                return "YOUR_TENCENT_APP_ID";
            } else if ("douyin".equals(channelName)) {
                return "YOUR_DOUYIN_APP_ID";
            } else if ("kuaishou".equals(channelName)) {
                return "YOUR_KUAISHOU_APP_ID";
            } else if ("kuaishou_02".equals(channelName)) {
                return "YOUR_KUAISHOU_02_APP_ID";
            } else if ("kuaishou_03".equals(channelName)) {
                return "YOUR_KUAISHOU_03_APP_ID";
            } else if ("kuaishou_04".equals(channelName)) {
                return "YOUR_KUAISHOU_04_APP_ID";
            } else if ("kuaishou_05".equals(channelName)) {
                return "YOUR_KUAISHOU_05_APP_ID";
            } else if ("kuaishou_06".equals(channelName)) {
                return "YOUR_KUAISHOU_06_APP_ID";
            } else if ("tencent_feed".equals(channelName)) {
                return "YOUR_TENCENT_FEED_APP_ID";
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "YOUR_OPPO_APP_ID";
    }

    /**
     * Key counterpart of getChannelAppId, with the same channel list, order and fallback; keep the
     * two tables in step when adding a channel.
     */
    public String getChannelAppKey() {
        try {
            String channelName = ChannelUtils.getChannel(GlobalApp.getContext());
            if ("oppo".equals(channelName)) {
                return "YOUR_OPPO_APP_KEY";
            } else if ("vivo".equals(channelName)) {
                return "YOUR_VIVO_APP_KEY";
            } else if ("huawei".equals(channelName)) {
                return "YOUR_HUAWEI_APP_KEY";
            } else if ("huawei_feed".equals(channelName)) {
                return "YOUR_HUAWEI_APP_KEY";
            } else if ("honor".equals(channelName)) {
                return "YOUR_HONOR_APP_KEY";
            } else if ("xiaomi".equals(channelName)) {
                return "YOUR_XIAOMI_APP_KEY";
            } else if ("tencent".equals(channelName)) {
                return "YOUR_TENCENT_APP_KEY";
            } else if ("douyin".equals(channelName)) {
                return "YOUR_DOUYIN_APP_KEY";
            } else if ("kuaishou".equals(channelName)) {
                return "YOUR_KUAISHOU_APP_KEY";
            } else if ("kuaishou_02".equals(channelName)) {
                return "YOUR_KUAISHOU_02_APP_KEY";
            } else if ("kuaishou_03".equals(channelName)) {
                return "YOUR_KUAISHOU_03_APP_KEY";
            } else if ("kuaishou_04".equals(channelName)) {
                return "YOUR_KUAISHOU_04_APP_KEY";
            } else if ("kuaishou_05".equals(channelName)) {
                return "YOUR_KUAISHOU_05_APP_KEY";
            } else if ("kuaishou_06".equals(channelName)) {
                return "YOUR_KUAISHOU_06_APP_KEY";
            } else if ("tencent_feed".equals(channelName)) {
                return "YOUR_TENCENT_FEED_APP_KEY";
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "YOUR_OPPO_APP_KEY";
    }

    public String getAppName() {
        return appName;
    }

    /**
     * An empty name triggers initAppInfo, which refills every field it covers, not just this one.
     */
    public String getAppVersionName() {
        if (StringUtils.isEmpty(appVersionName)) {
            initAppInfo();
        }
        return appVersionName;
    }

    /**
     * Resolves a device identifier in this order: the "sp_IMEI" cache (SpHelper when initialized,
     * then PrefsUtil), which is returned without being rewritten; then DeviceIdUtils.getImei, also
     * recorded under "imei_ex"; then the stored OAID or DeviceIdUtils.getDeviceId, depending on
     * DeviceUtils2.shouldUseOaid; then getDeviceId again; and last getUuid. Any exception jumps
     * straight to getUuid. A newly resolved value is saved to both caches, so the next call takes
     * the first branch.
     */
    public String getImei() {
        String deviceIMEI = "";
        try {
            String deviceNum1;
            if (SpHelper.getInstance().isInitialized()) {
                deviceIMEI = SpHelper.getInstance().getString("sp_IMEI");
                if (TextUtils.isEmpty(deviceIMEI)) {
                    deviceIMEI = PrefsUtil.getString("sp_IMEI");
                }
            } else {
                deviceIMEI = PrefsUtil.getString("sp_IMEI");
            }
            if (StringUtils.isNotEmpty(deviceIMEI)) {
                Logger.debug("devlog", "getDeviceIMEI1...." + deviceIMEI);
                return deviceIMEI;
            }

            deviceIMEI = DeviceIdUtils.getImei();
            if (StringUtils.isNotEmpty(deviceIMEI)) {
                PrefsUtil.putString("imei_ex", deviceIMEI);
            }

            if (TextUtils.isEmpty(deviceIMEI)) {
                if (DeviceUtils2.shouldUseOaid()) {
                    if (SpHelper.getInstance().isInitialized()) {
                        deviceIMEI = SpHelper.getInstance().getString("sp_oaid");
                    } else {
                        deviceIMEI = PrefsUtil.getString("sp_oaid");
                    }
                } else {
                    deviceIMEI = DeviceIdUtils.getDeviceId();
                }
            }

            // Reached when the OAID path gave nothing, or when getDeviceId returned empty on the
            // other path; retrying getDeviceId covers the OAID case, and getUuid is the last
            // resort.
            if (TextUtils.isEmpty(deviceIMEI)) {
                deviceNum1 = DeviceIdUtils.getDeviceId();
                if (TextUtils.isEmpty(deviceNum1)) {
                    deviceIMEI = getUuid();
                } else {
                    deviceIMEI = deviceNum1;
                }
            }
        } catch (Throwable throwable) {
            deviceIMEI = getUuid();
        }

        if (SpHelper.getInstance().isInitialized()) {
            SpHelper.getInstance().putString("sp_IMEI", deviceIMEI);
        }
        PrefsUtil.putString("sp_IMEI", deviceIMEI);
        Logger.debug("devlog", "getDeviceIMEI2...." + deviceIMEI);

        return deviceIMEI;
    }

    /**
     * Loads the install UUID from SpHelper when it is initialized, then from PrefsUtil, and
     * generates one only if both are empty. The value is always written back to PrefsUtil, and to
     * SpHelper when it is initialized, so the two stores line up once SpHelper becomes available.
     */
    public String getUuid() {
        if (SpHelper.getInstance().isInitialized()) {
            uuid = SpHelper.getInstance().getStringOrDefault("key_uuid", "");
        }

        if (StringUtils.isEmpty(uuid)) {
            uuid = PrefsUtil.getString("key_uuid");
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = StringUtils.generateUuid();
        }

        if (SpHelper.getInstance().isInitialized()) {
            SpHelper.getInstance().putString("key_uuid", uuid);
        }
        PrefsUtil.putString("key_uuid", uuid);

        return uuid;
    }

    /**
     * Builds a multi-line, human-readable report of Build fields, screen size, ROM name and
     * version, and the app version; the last part may trigger initAppInfo.
     */
    public String getDeviceInfo() {
        String info = "手机型号: " + Build.MODEL + "\n系统版本: " + Build.VERSION.RELEASE + "\n产品型号: " + Build.PRODUCT + "\n版本显示: " + Build.DISPLAY + "\n系统定制商: " + Build.BRAND + "\n设备参数: " + Build.DEVICE + "\n开发代号: " + Build.VERSION.CODENAME;
        info = info + "\nSDK版本号: " + Build.VERSION.SDK_INT + "\nCPU类型: " + Build.CPU_ABI + "\n硬件类型: " + Build.HARDWARE + "\n主机: " + Build.HOST + "\n生产ID: " + Build.ID + "\nROM制造商: " + Build.MANUFACTURER + "\n分辨率: " + DensityUtils.getScreenWidth() + "x" + DensityUtils.getScreenHeight();
        info = info + "\n定制系统名称: " + DeviceUtils2.getRomName() + ", 版本号: " + DeviceUtils2.getRomVersion();
        info = info + "\nAppVersion：" + this.getAppVersionName();
        return info;
    }

    /**
     * The DeviceUtils2 vendor checks run before Build.BRAND, so those devices get a fixed
     * upper-case name whatever the brand field says. Other devices get the brand upper-cased, or
     * "UNKNOWN" when it is empty.
     */
    public String getBrand() {
        String brand;
        if (DeviceUtils2.isHuawei()) {
            brand = "HUAWEI";
        } else if (DeviceUtils2.isOppo()) {
            brand = "OPPO";
        } else if (DeviceUtils2.isVivo()) {
            brand = "VIVO";
        } else if (DeviceUtils2.isXiaomi()) {
            brand = "XIAOMI";
        } else {
            brand = Build.BRAND;
            if (StringUtils.isNotEmpty(brand)) {
                brand = brand.toUpperCase();
            } else {
                brand = "UNKNOWN";
            }
        }

        return brand;
    }

    /**
     * Looks for a phone number in this order: SpHelper "mobile", PrefsUtil "mobile", SpHelper
     * "temp_mobile", then the saved user's number, skipping the SpHelper steps when it isn't
     * initialized. The first non-empty value wins, and a thrown error keeps the value found so
     * far.
     */
    public String getMobile() {
        String mobile = "";
        try {
            mobile = SpHelper.getInstance().isInitialized() ? SpHelper.getInstance().getString("mobile") : "";
            if (StringUtils.isEmpty(mobile)) {
                mobile = PrefsUtil.getString("mobile");
            }
            if (StringUtils.isEmpty(mobile) && SpHelper.getInstance().isInitialized()) {
                mobile = SpHelper.getInstance().getString("temp_mobile");
            }
            if (StringUtils.isEmpty(mobile) && SpHelper.getInstance().isInitialized()) {
                User user = SpHelper.getInstance().getObject("user", User.class);
                if (user != null) {
                    mobile = user.getMobile();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return mobile;
    }

    /**
     * Prefers a positive operator type on the saved user. Otherwise it lower-cases the operator
     * name from DeviceIdUtils and matches substrings in a fixed order: the 移动 group first, then
     * 联通, then 电信, so a name that hits two groups takes the earlier one. Example: "unicom" misses
     * "mobile" and "cm", then hits "unicom", giving EnumOperatorType.联通. No match, an empty name
     * or an error returns 0.
     */
    public int getOperatorType() {
        int operatorType = 0;
        try {
            User user = SpHelper.getInstance().getObject("user", User.class);
            if (user != null && user.getOperator_type() > 0) {
                Logger.debug("devlog", TAG + " -> user -> operatorType: " + user.getOperator_type());
                return user.getOperator_type();
            } else {
                String operatorName = DeviceIdUtils.getOperatorName();
                if (StringUtils.isNotEmpty(operatorName)) {
                    operatorName = operatorName.toLowerCase();
                    if (!operatorName.contains("移动") && !operatorName.contains("mobile") && !operatorName.contains("cm")) {
                        if (!operatorName.contains("联通") && !operatorName.contains("unicom") && !operatorName.contains("cu")) {
                            if (operatorName.contains("电信") || operatorName.contains("telecom") || operatorName.contains("ct")) {
                                operatorType = EnumOperatorType.电信.getValue();
                            }
                        } else {
                            operatorType = EnumOperatorType.联通.getValue();
                        }
                    } else {
                        operatorType = EnumOperatorType.移动.getValue();
                    }
                }

                Logger.debug("devlog", TAG + " -> operatorName: " + operatorName + ", operatorType: " + operatorType);
                return operatorType;
            }
        } catch (Throwable throwable) {
            Logger.error("devlog", TAG + " -> getOperatorType", throwable);
        }
        return operatorType;
    }

    /**
     * An empty package name triggers initAppInfo.
     */
    public String getPackageName() {
        if (StringUtils.isEmpty(packageName)) {
            initAppInfo();
        }
        return packageName;
    }

    public String getSignature() {
        if (StringUtils.isEmpty(signature)) {
            initAppInfo();
        }
        return signature;
    }

    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Follows the same cache-then-derive pattern as getImei, in a shorter form. A cached "sp_udid"
     * is returned untouched; otherwise the value comes from DeviceIdUtils.getDeviceId, or from
     * getUuid when that is empty or throws, and the result is saved to both stores. saveOaid
     * writes the same key, so a saved OAID takes precedence.
     */
    public String getUdid() {
        String deviceIMEI = "";
        try {
            if (SpHelper.getInstance().isInitialized()) {
                deviceIMEI = SpHelper.getInstance().getString("sp_udid");
                if (TextUtils.isEmpty(deviceIMEI)) {
                    deviceIMEI = PrefsUtil.getString("sp_udid");
                }
            } else {
                deviceIMEI = PrefsUtil.getString("sp_udid");
            }
            if (StringUtils.isNotEmpty(deviceIMEI)) {
                return deviceIMEI;
            }

            deviceIMEI = DeviceIdUtils.getDeviceId();
            if (!StringUtils.isNotEmpty(deviceIMEI)) {
                deviceIMEI = getUuid();
            }
        } catch (Throwable throwable) {
            deviceIMEI = getUuid();
        }
        if (SpHelper.getInstance().isInitialized()) {
            SpHelper.getInstance().putString("sp_udid", deviceIMEI);
        }
        PrefsUtil.putString("sp_udid", deviceIMEI);

        return deviceIMEI;
    }

    /**
     * Memoizes the PrefsUtil "udid" entry, and an empty entry is read again on each call until it
     * becomes non-empty. Unlike getUdid, it never derives or stores a value.
     */
    public String getCachedUdid() {
        if (StringUtils.isNotEmpty(this.udid)) {
            return this.udid;
        }

        this.udid = PrefsUtil.getString("udid");
        return this.udid;
    }

    /**
     * Memoized after the first non-empty read, from SpHelper first when it is initialized and then
     * from PrefsUtil; later changes to the stores reach this memo only through setUid.
     */
    public String getUid() {
        if (TextUtils.isEmpty(this.uid)) {
            if (SpHelper.getInstance().isInitialized()) {
                this.uid = SpHelper.getInstance().getStringOrDefault("key_uid", null);
            }
            if (StringUtils.isEmpty(this.uid)) {
                this.uid = PrefsUtil.getString("key_uid");
            }
        }
        return this.uid;
    }

    /**
     * A zero or negative code means initAppInfo hasn't filled the fields yet.
     */
    public int getAppVersionCode() {
        if (appVersionCode <= 0) {
            initAppInfo();
        }
        return appVersionCode;
    }

    /**
     * Must run before initOaid can fall back to its second OAID source, which uses this context.
     * appName comes from a string resource; if that lookup throws, the error is logged and appName
     * stays unset while context is already assigned.
     */
    public void init(Context context) {
        try {
            this.context = context;
            appName = context.getString(R.string.app_name);
        } catch (Throwable throwable) {
            Logger.error("devlog", TAG + " -> init", throwable);
        }
    }

    /**
     * Starts the asynchronous OAID lookup and records the elapsed-realtime start, so whichever
     * stage produces the id can log how long it took.
     */
    public void initOaid(final ValueReceiver<String> callback) {
        final long startTime = SystemClock.elapsedRealtime();
        Logger.debug("devlog", TAG + " -> initOaid");

        OaidHelper.getInstance().getDeviceIds(GlobalApp.getContext(), true, false, false, s -> onOaidFetched(startTime, callback, s));
    }
}
