/*
 * Initializes TTAdSdk with mediation and later updates its user-segment info. init stores the
 * context, takes the app id from the "data_tt_ad_key" preference, then builds the config through
 * buildConfig, which reads both fields, so they must be set first. The static initialized flag is
 * set only in the success callback, so a failed start leaves it false and the next init call
 * starts over. The receiver gets an empty string on failure, on success, when already initialized
 * and on an exception. updateUserValueForSegment turns a cost value into a "user_value" segment
 * flag.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.qq.e.R;

import java.util.HashMap;
import java.util.Map;

import app.util.ParseUtils;

import app.util2.StringUtils;
import util.Logger;
import app.util2.SpHelper;
import app.util2.DeviceInfo;
import app.account.Permission;
import app.account.UserConfigCache;
import app.callback.ValueReceiver;
import prefs.PrefsUtil;
import ring2.RingHelper;

public class TtInitializer {

    private static final String TAG = "g";

    private String appId;

    private Context context;

    /**
     * Static and only set by the success callback; two init calls made before success both run
     * TTAdSdk.init.
     */
    private static boolean initialized;

    private static class Holder {
        private static TtInitializer instance = new TtInitializer();

        static TtInitializer getInstance() {
            return instance;
        }
    }

    private TtInitializer() {
    }

    private TTAdConfig buildConfig() {
        // An empty appId falls back to Permission.TT_APP_ID.
        if (StringUtils.isEmpty(appId)) {
            appId = Permission.TT_APP_ID;
        }
        // The IMEI is read once here and returned by getDevImei for this config.
        String imei = DeviceInfo.getInstance().getImei();
        Logger.info("neil", "imei...." + imei);
        return new TTAdConfig.Builder().appId(appId).useMediation(true)
                .appName(context.getResources().getString(R.string.app_name)).titleBarTheme(1)
                .allowShowNotify(true).setMediationConfig(new MediationConfig.Builder().setMediationConfigUserInfoForSegment(buildUserInfoForSegment()).build()).customController(new TTCustomController() {

                    // The alist, location, Android ID and phone-state permissions all follow
                    // RingHelper.isFeedChannel().
                    public boolean alist() {

                        return RingHelper.isFeedChannel();
                    }

                    public boolean isCanUseLocation() {
                        return RingHelper.isFeedChannel();
                    }

                    public String getDevOaid() {
                        // An empty or missing stored OAID is reported as null.
                        String oaid = PrefsUtil.getString("sp_oaid");
                        if (StringUtils.isNotEmpty(oaid)) {
                            return oaid;
                        }
                        return null;
                    }

                    public String getDevImei() {
                        return imei;
                    }

                    public boolean isCanUseAndroidId() {
                        return RingHelper.isFeedChannel();
                    }

                    @Override public boolean isCanUsePhoneState() {
                        return RingHelper.isFeedChannel();
                    }

                    @Override
                    public MediationPrivacyConfig getMediationPrivacyConfig() {
                        // Both mediation privacy flags are reported as false.
                        return new MediationPrivacyConfig() {
                            @Override
                            public boolean isLimitPersonalAds() {
                                return false;
                            }

                            @Override
                            public boolean isProgrammaticRecommend() {
                                return false;
                            }
                        };
                    }

                }).directDownloadNetworkType(5, 6, 4).supportMultiProcess(false).build();
    }

    public static TtInitializer getInstance() {
        return Holder.getInstance();
    }

    private static MediationConfigUserInfoForSegment buildUserInfoForSegment() {
        // The new_user field is "1" when the skip flag is set, otherwise "0", and the device uid
        // is the user id. It is captured once, when the config is built.
        boolean skipFlag = UserConfigCache.getInstance().isSkipFlag();
        String uid = DeviceInfo.getInstance().getUid();
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setUserId(uid);
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("new_user", skipFlag ? "1" : "0");
        userInfo.setCustomInfos(customInfos);
        return userInfo;
    }

    public void init(Context context, ValueReceiver<String> receiver) {
        try {
            this.context = context;

            String appId = SpHelper.getInstance().getString("data_tt_ad_key", Permission.TT_APP_ID);

            if (!initialized) {
                Logger.info("neil", TAG + " -> appId: " + appId + ", start initing");

                this.appId = appId;

                // buildConfig depends on this.appId and this.context, which are both assigned
                // above.
                TTAdSdk.init(this.context, buildConfig());
                TTAdSdk.start(new TTAdSdk.Callback() {
                    public void fail(int i, String s) {
                        Logger.info("neil", TAG + " -> fail");
                        if (receiver != null)
                            receiver.receive("");
                    }

                    public void success() {
                        initialized = true;
                        Logger.info("neil", TAG + " -> appId: " + TtInitializer.this.appId + ", init: " + initialized + ", sdkVersion: " + TTAdSdk.getAdManager().getSDKVersion());

                        if (receiver != null)
                            receiver.receive("");
                    }
                });
            } else {
                // Already initialized: answer at once without touching the SDK.
                if (receiver != null)
                    receiver.receive("");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (receiver != null)
                receiver.receive("");
        }
    }

    /**
     * The cost is divided by 100 and compared with the "start_ecpm" preference (default 80):
     * "12000" gives 120 and user_value "1", while "5000" gives 50 and "0". Nothing happens when
     * the mediation manager is null or the value is empty.
     */
    public void updateUserValueForSegment(String costPriceValue) {
        try {
            IMediationManager mediationManager = TTAdSdk.getMediationManager();
            if (mediationManager != null && StringUtils.isNotEmpty(costPriceValue)) {
                float cost = ParseUtils.parseFloat(costPriceValue);
                String userValue = "0";
                float value = cost / 100;
                if (value >= SpHelper.getInstance().getFloat("start_ecpm", 80.0F)) {
                    userValue = "1";
                }

                Logger.info("neil", TAG + " -> updateUserInfoForSegment -> ecpm: " + value + ", userValue: " + userValue);

                Map<String, String> customInfos = new HashMap<>();
                customInfos.put("user_value", userValue);
                // This segment object carries only user_value, with no user id or new_user field.
                MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
                userInfo.setCustomInfos(customInfos);
                mediationManager.setUserInfoForSegment(userInfo);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
