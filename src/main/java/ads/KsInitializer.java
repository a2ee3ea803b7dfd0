/*
 * Starts KsAdSDK. init reads the app id from the "data_ks_ad_key" preference, falling back to
 * Permission.KS_APP_ID, and takes the app name from resources. It builds an SdkConfig whose custom
 * controller decides what device data the SDK may read, from channel checks and a stored OAID,
 * then calls init and start in that order. Any exception is silently swallowed.
 */
package ads;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.R;

import app.util.StringUtils;

import util.Logger;
import app.util2.SpHelper;
import app.account.Permission;
import prefs.PrefsUtil;
import ring2.RingHelper;

public class KsInitializer {

    public static final String TAG = "e";

    private static class Holder {
        private static KsInitializer instance = new KsInitializer();

        static KsInitializer getInstance() {
            return instance;
        }
    }

    public static KsInitializer getInstance() {
        return Holder.getInstance();
    }

    private KsInitializer() {
    }

    public void init(Context context) {
        try {
            String appId = SpHelper.getInstance().getString("data_ks_ad_key", Permission.KS_APP_ID);
            Logger.info("IC_SHOW_AD", TAG + " -> appId: " + appId);
            SdkConfig build = new SdkConfig.Builder().appId(appId).appName(context.getResources().getString(R.string.app_name))
                    .showNotification(true).customController(new KsCustomController() {

                        // Location, installed packages and MAC address are allowed only on the
                        // feed channel.
                        public boolean canReadLocation() {
                            return RingHelper.isFeedChannel();
                        }

                        public boolean canUsePhoneState() {
                            // Phone state is denied on the vivo channel; otherwise the default
                            // answer from KsCustomController applies.
                            if (RingHelper.isVivoChannel()) {
                                return false;
                            }
                            return super.canUsePhoneState();
                        }

                        public boolean canUseOaid() {
                            // The SDK may read its own OAID only when no "sp_oaid" value is
                            // stored; otherwise getOaid supplies the stored one.
                            return StringUtils.isBlank(PrefsUtil.getString("sp_oaid"));
                        }

                        public boolean canReadInstalledPackages() {
                            return RingHelper.isFeedChannel();
                        }

                        public String getOaid() {
                            String str = PrefsUtil.getString("sp_oaid");
                            if (StringUtils.isNotBlank(str)) {
                                return str;
                            }
                            return super.getOaid();
                        }

                        public boolean canUseMacAddress() {
                            return RingHelper.isFeedChannel();
                        }
                    }).debug(false).build();
            KsAdSDK.init(context, build);
            // start follows init on the same path, so it is skipped if init throws.
            KsAdSDK.start();
        } catch (Throwable unused) {
        }
    }

}
