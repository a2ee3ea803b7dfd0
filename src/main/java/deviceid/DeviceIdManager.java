/*
 * Keeps a device identifier in the "udid" preference and reports market data to the server.
 * requestOaidIfMissing returns at once when "udid" is already non-blank. Otherwise it hands
 * loadOaid to ThreadUtils.execute. Only when the user config skip flag is set, loadOaid stores an
 * MD5 of the device MAC. Failing that it uses a stored "sp_oaid" value, and failing that it asks
 * UMConfigure for an OAID, whose callback stores either that value or a generated udid. The two
 * upload methods also run through ThreadUtils.execute; on a successful response outside the feed
 * channel they save the returned ad id under "market_ad_id". Callers reach everything through the
 * holder-based singleton.
 */
package deviceid;

import com.alibaba.fastjson.JSON;
import com.android.theme.xiu.app.GlobalApp;
import com.galmevio.client.access.model.req.SaveMarketDataReq;
import com.galmevio.client.access.model.resp.SaveMarketDataResp;
import com.umeng.commonsdk.UMConfigure;

import app.account.UserConfigCache;
import app.util2.DeviceIdUtils;
import app.util2.DeviceInfo;
import util.Logger;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.ThreadUtils;

import api.ApiFactory;

import prefs.PrefsUtil;

import ring2.RingHelper;

/**
 * 设备标识管理：OAID 加载、市场数据上传
 */
public class DeviceIdManager {
    /**
     * Prefix placed in every debug log line written by this class.
     */
    public static final String TAG = "e";

    /**
     * MD5 of the device MAC from the last loadOaid run that found a non-blank MAC.
     */
    private String cachedUdid;
    private String cachedOaid;
    /**
     * Set only when the OAID callback delivers a value that fails StringUtils.isValid.
     */
    private String generatedUdid;

    /**
     * The instance is created when this nested class is first initialized, which happens on the
     * first getInstance call; JVM class initialization ensures it is created once.
     */
    private static class SingletonHolder {
        private static DeviceIdManager instance = new DeviceIdManager();

        static DeviceIdManager getInstance() {
            return instance;
        }
    }

    public static DeviceIdManager getInstance() {
        return DeviceIdManager.SingletonHolder.getInstance();
    }

    /**
     * Callback target for UMConfigure.getOaid. Either branch writes "udid": the OAID itself when
     * valid (also saved to DeviceInfo), otherwise a freshly generated udid.
     */
    private void onOaidReceived(String oaid) {
        Logger.debug("dev", TAG + " -> getOaid -> oaid: " + oaid);
        if (StringUtils.isValid(oaid)) {
            PrefsUtil.putString("udid", oaid);
            DeviceInfo.getInstance().saveOaid(oaid);
        } else {
            generatedUdid = DeviceIdUtils.generateUdid();
            PrefsUtil.putString("udid", generatedUdid);
        }
    }

    /**
     * When the skip flag is false nothing is written, so "udid" stays blank and a later
     * requestOaidIfMissing will try again.
     */
    private void loadOaid() {
        try {
            if (UserConfigCache.getInstance().isSkipFlag()) {
                String deviceMac = DeviceIdUtils.getDeviceMac();
                if (StringUtils.isNotBlank(deviceMac)) {
                    cachedUdid = Md5Util.md5(deviceMac);
                    PrefsUtil.putString("udid", cachedUdid);
                } else {
                    // SpHelper is preferred when it reports itself available; otherwise the value
                    // is read from PrefsUtil.
                    if (SpHelper.getInstance().isAvailable()) {
                        cachedOaid = SpHelper.getInstance().getString("sp_oaid");
                    } else {
                        cachedOaid = PrefsUtil.getString("sp_oaid");
                    }
                    if (StringUtils.isValid(cachedOaid)) {
                        PrefsUtil.putString("udid", cachedOaid);
                    } else {
                        DeviceIdManager self = DeviceIdManager.this;
                        // The OAID arrives through the callback, so "udid" is filled only after
                        // this method has returned.
                        UMConfigure.getOaid(GlobalApp.getContext(), oaid -> {
                            self.onOaidReceived(oaid);
                        });
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including one thrown by the SDK calls, is printed and swallowed,
            // leaving "udid" as it was.
            throwable.printStackTrace();
        }
    }

    /**
     * The blank check runs on the caller's thread, so a call with an existing udid does no work.
     */
    public void requestOaidIfMissing() {
        String udid = PrefsUtil.getString("udid");
        if (StringUtils.isNotBlank(udid)) {
            return;
        }
        DeviceIdManager self = DeviceIdManager.this;
        ThreadUtils.execute(() ->  {
            self.loadOaid();
        });
    }

    /**
     * Wraps uploadMarketData in ThreadUtils.execute so the network call happens away from the
     * caller.
     */
    public void uploadMarketDataAsync(String udid) {
        ThreadUtils.execute(() -> {
            uploadMarketData(udid);
        });
    }

    /**
     * Same wrapper for the two-argument request variant.
     */
    public void uploadMarketDataPairAsync(String s1, String s2) {
        ThreadUtils.execute(() ->  {
            uploadMarketDataPair(s1, s2);
        });
    }

    /**
     * Runs saveMarketData directly on the calling thread. The response is used only when it is
     * non-null and isFlag is true. The ad id is saved only outside the feed channel and only when
     * non-empty, and it overwrites any earlier "market_ad_id". Errors are printed and dropped.
     */
    private static void uploadMarketData(String udid) {
        try {
            SaveMarketDataReq marketDataReq = new SaveMarketDataReq(udid);
            SaveMarketDataResp marketDataResp = ApiFactory.getInstance(GlobalApp.getContext()).saveMarketData(marketDataReq);
            if (marketDataResp != null && marketDataResp.isFlag()) {
                Logger.debug("dev", TAG + " -> " + JSON.toJSONString(marketDataResp));
                if (!RingHelper.isFeedChannel() && StringUtils.isNotEmpty(marketDataResp.getAdid())) {
                    SpHelper.getInstance().putString("market_ad_id", marketDataResp.getAdid());
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Identical to uploadMarketData except that the request is built from two strings.
     */
    private static void uploadMarketDataPair(String s1, String s2) {
        try {
            SaveMarketDataReq marketDataReq = new SaveMarketDataReq(s1, s2);
            SaveMarketDataResp marketDataResp = ApiFactory.getInstance(GlobalApp.getContext()).saveMarketData(marketDataReq);
            if (marketDataResp != null && marketDataResp.isFlag()) {
                Logger.debug("dev", TAG + " -> " + JSON.toJSONString(marketDataResp));
                if (!RingHelper.isFeedChannel() && StringUtils.isNotEmpty(marketDataResp.getAdid())) {
                    SpHelper.getInstance().putString("market_ad_id", marketDataResp.getAdid());
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
