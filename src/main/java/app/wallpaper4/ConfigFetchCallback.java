/*
 * Applies a fetched AppConfig across app-wide stores. It writes values into SpHelper and
 * PrefsUtil, pushes them into AdConfigManager, H5TabManager, DeviceInfo, UserConfigCache and
 * AppConfig2, and then posts ConfigUpdatedEvent. fetchConfig starts the query through RemoteApi
 * with this object as the result callback. The fetching flag and H5TabManager's enabled state stop
 * a new query while one is in flight, or once H5TabManager is enabled. A full apply in onSuccess
 * sets that state to enabled. A thrown error or onError sets it to disabled, so a later
 * fetchConfig can query again.
 */
package app.wallpaper4;

import android.content.Context;

import com.android.theme.xiu.model.entity.AdvertisConfig;
import com.android.theme.xiu.model.entity.AppConfig;

import app.account.AppConfig2;
import app.account.H5TabManager;
import app.account.Permission;
import app.account.UserConfigCache;
import app.callback.ResultCallback;
import app.event.ConfigUpdatedEvent;
import app.order.UserStateSync;
import app.util.StringUtils;
import app.util2.DeviceInfo;
import app.util2.SpHelper;
import util.Logger;
import ad.RemoteApi;
import ads.AdConfigManager;
import bus.EventBus2;
import prefs.PrefsUtil;

public class ConfigFetchCallback implements ResultCallback<AppConfig> {
    public static final String TAG = "a";

    /**
     * Used only by fetchConfig to start the remote config query.
     */
    private RemoteApi registry = new RemoteApi();
    /**
     * True from the moment fetchConfig starts a query until onSuccess or onError runs. It guards
     * against overlapping queries.
     */
    private boolean fetching;


    // 获取远程配置的回调
    @Override
    public void onSuccess(AppConfig config) {

        // Every write sits in one try block. If one step throws, the earlier writes stay applied
        // and the later ones are skipped, including the event post and the enabled flag.
        try {
            // 保存 FAQ 列表
            SpHelper.getInstance().putString("sp_faq_tabs", config.getFaq_tabs());

            // 同步到全局配置管理器
            AdvertisConfig globalConfig = new AdvertisConfig(config);
            AdConfigManager.getInstance().setConfig(globalConfig);

            PrefsUtil.putBoolean("sp_show_incall_wake_new", config.isShow_incoming_remind());

            // 更新 H5 Tab 配置
            H5TabManager.getInstance().updateTabConfig(config);

            // 更新远程 UID
            DeviceInfo.getInstance().setUid(config.getUid());

            // --- 开始解析广告 AppId ---
            // 远程为空则使用 app.account.Permission 中的默认常量
            String ttAdAppId = StringUtils.isNotBlank(config.getTTAppId()) ? config.getTTAppId() : Permission.DEFAULT_TT_APP_ID;
            // Uses the same fallback rule as the TT id: a blank remote value selects the
            // Permission default.
            String ksAdAppId = StringUtils.isNotBlank( config.getKSAppId())? config.getKSAppId() : Permission.DEFAULT_KS_APP_ID;
            String gdtAdAppId = StringUtils.isNotBlank(config.getGDTAppId())? config.getGDTAppId() : Permission.DEFAULT_GDT_APP_ID;

            // 持久化到 SP
            SpHelper.getInstance().putString("data_tt_ad_key", ttAdAppId);
            // Each key stores the chosen id, whether it came from the config or from the default.
            SpHelper.getInstance().putString("data_ks_ad_key", ksAdAppId);
            SpHelper.getInstance().putString("data_gdt_ad_key", gdtAdAppId);
            SpHelper.getInstance().putObject("version_info", config.getVersion());
            SpHelper.getInstance().putBoolean("key_verified", config.isVerified());
            SpHelper.getInstance().putBoolean("show_vip", config.isShow_vip());
            SpHelper.getInstance().putBoolean("sp_show_clear_ad", config.getShowClearAdvertis());
            // key_verified is written to both SpHelper and PrefsUtil, so readers of either store
            // see the same value.
            PrefsUtil.putBoolean("key_verified", config.isVerified());
            PrefsUtil.putString("invalid_res_domain", config.getInvalid_res_domain()); // 无效域名
            PrefsUtil.putString("valid_res_domain", config.getValid_res_domain());           // 有效域名
            PrefsUtil.putString("ya_file_domain", config.getYa_file_domain());
            UserConfigCache.getInstance().setShowCommentGuide(config.isShowCommentGuide());
            SpHelper.getInstance().putBoolean("sp_show_urge_clear_adv", config.isShow_urge_clear_adv());
            SpHelper.getInstance().putBoolean("sp_show_adv_order", config.isShow_adv_order());
            UserConfigCache.getInstance().setDayLimit(config.getRingColumnsId());
            SpHelper.getInstance().putBoolean("sp_show_guide_open_vip", config.isShow_guide_open());
            SpHelper.getInstance().putBoolean("sp_ad_dialog_show_open_vip", config.isShow_advertis_free());

            // Posted after the stores above are written. The H5TabManager enabled flag and the
            // AppConfig2 fields below are set after this post.
            EventBus2.getInstance().post(new ConfigUpdatedEvent());

            // 标记配置获取成功
            H5TabManager.getInstance().setEnabled(true);
            AppConfig2.getInstance().setDirty(config.isEnable_tt_video());
            AppConfig2.getInstance().setFinished(config.isEnable_tt_novel());
            AppConfig2.getInstance().setCancelled(config.isHide_order_page());
            AppConfig2.getInstance().setConfirmed(config.isUse_wp_helper());

        } catch (Throwable e) {
            // On failure the enabled flag is cleared, so the next fetchConfig passes its guard and
            // queries again.
            Logger.error("orlan", TAG + " -> apply config ", e);
            H5TabManager.getInstance().setEnabled(false);
        }

        // Cleared after both a full apply and a caught failure, so a later fetchConfig is not
        // blocked.
        fetching = false;
    }

    // 加载配置
    public void fetchConfig(Context context) {
        try {
            // Returns early while a query is pending or once a previous apply has enabled
            // H5TabManager. This holds queries to one per successful apply.
            if (fetching || H5TabManager.getInstance().isEnabled()) {
                return;
            }

            // Set before the query starts, so a callback delivered during queryAppConfig still
            // finds the flag set and clears it.
            fetching = true;

            // 查远程配置
            registry.queryAppConfig(this);

            // Runs right after the query is started, without waiting for its result.
            new UserStateSync(context).loadConfig(true);

        } catch (Throwable e) {
            // Failures in the guard, the query start or the sync are only logged.
            Logger.error("orlan", TAG + " -> query ", e);
        }
    }


    @Override
    public void onError(String newVersion) {
        // The string argument is ignored. Clearing the enabled flag and fetching lets the next
        // fetchConfig retry.
        H5TabManager.getInstance().setEnabled(false);

        fetching = false;
    }
}
