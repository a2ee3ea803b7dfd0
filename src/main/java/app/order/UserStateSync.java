/*
 * Refreshes the stored user profile, server configuration, custom configuration and home-page
 * navigation. Each refresh is a BackgroundTask that calls WebPayApi in doInBackground and, in
 * onSuccess, writes the result to SpHelper, PrefsUtil, AppConfig2, DataCache or IndexDataHolder.
 * refreshAll starts the config, index-list and custom-config loads without waiting on one another.
 * loadConfig also starts refreshUser when a user id is known, and a change in operator type
 * reported by the config starts another index-list load. Null results and results whose flag is
 * false are ignored, and exceptions inside onSuccess are caught and printed.
 */
package app.order;

import android.content.Context;
import android.text.TextUtils;

import com.android.ring.mvp.ui.activity.RIngSearchResultActivity;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.access.model.resp.QueryConfigInfoRingResp;
import com.galmevio.client.access.model.resp.QueryCustomConfigRingResp;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;
import com.galmevio.client.access.model.resp.QueryInfoByMobileRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.ui.activity.RingListActivity;

import tracker.ActionTracker;
import util.DataCache;

import app.account.AppConfig2;
import app.util2.StringUtils;
import util.JoinUtils;
import util.Logger;
import app.util2.SpHelper;

import ads.FeedAdCache;

import api.ApiFactory;

import api.WebPayApi;

import data.IndexDataHolder;

import event.RefreshEvent;

import org.simple.eventbus.EventBus;

import prefs.PrefsUtil;

import util.task.BackgroundTask;

/**
 * 同步用户相关信息
 */
public class UserStateSync {

    public static final String TAG = "t";

    /**
     * Copied from the stored "user" object by refreshUser and loadConfig, and read by their
     * background tasks. It is not cleared when no user is stored, so an id read earlier by this
     * instance stays in use.
     */
    private String userId;
    private WebPayApi apiService;
    private Context context;

    public UserStateSync(Context context){
        this.context = context;
        this.apiService = ApiFactory.create(context);
    }

    /**
     * Persists a freshly fetched user. Object and mobile go to SpHelper, and mobile and VIP state
     * also go to PrefsUtil. operator_type is written only when positive, so a zero never
     * overwrites a known value. A VIP user clears the feed ad cache, while a non-VIP user with
     * pushVipSuccess resets icshow_is_vip to false. can_not_open_vip is true only when the user's
     * channel has no configured product and the last stored enable_webpay is false.
     */
    private void saveUserState(User user, boolean isForRefreshBtn, boolean pushVipSuccess) {
        SpHelper.getInstance().putObject("user", user);
        SpHelper.getInstance().putString("mobile", user.getMobile());
        PrefsUtil.putString("mobile", user.getMobile());
        if (user.getOperator_type() > 0) {
            SpHelper.getInstance().putInt("operator_type", user.getOperator_type());
        }
        if (user.isVip_user()) {
            FeedAdCache.getInstance().clearAll();
        } else if (pushVipSuccess) {
            SpHelper.getInstance().putBoolean("icshow_is_vip", false);
        }
        SpHelper.getInstance().putBoolean("is_vip", user.isVip_user());
        PrefsUtil.putBoolean("mmkv_is_vip", user.isVip_user());
        boolean enable_webpay = SpHelper.getInstance().getBoolean("enable_webpay");
        SpHelper.getInstance().putBoolean("can_not_open_vip", !user.isChannel_configed_product() && !enable_webpay);

        //当更新用户信息是需要考虑刷新界面数据
        if (isForRefreshBtn && user.isVip_user()) {
            // Only the two list pages receive a refresh event; a VIP refresh on any other page
            // posts nothing.
            String currentPage = ActionTracker.currentPage;
            if (TextUtils.equals(currentPage, RingListActivity.class.getSimpleName())) {
                org.simple.eventbus.EventBus.getDefault().post(new RefreshEvent(RingListActivity.class.getSimpleName(), "refresh_all_ring_list"));
            } else if (TextUtils.equals(currentPage, RIngSearchResultActivity.class.getSimpleName())) {
                org.simple.eventbus.EventBus.getDefault().post(new RefreshEvent(RIngSearchResultActivity.class.getSimpleName(), "refresh_all_search_result"));
            }
        }
    }

    /**
     * 更新用户信息
     * @param isForRefreshBtn 为 true 且用户是 VIP 时刷新当前列表页
     */
    public void refreshUser(boolean isForRefreshBtn, boolean pushVipSuccess) {
        // Looks the user up by the stored id first, otherwise by the stored mobile; when neither
        // is set, nothing is requested. Both branches save through saveUserState with the caller's
        // flags.
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null) {
            userId = user.getId();
        }
        String mobile = SpHelper.getInstance().getString("mobile");
        if (StringUtils.isNotBlank(userId)) {
            BackgroundTask.start(new BackgroundTask.TaskCallback() {
                QueryUserInfoRingResp result = null;

                @Override
                public void doInBackground() {
                    result = apiService.queryUserInfo(userId);
                }

                @Override
                public void onSuccess() {
                    try {
                        // The user is saved only when the response exists, its flag is true and it
                        // carries a user object.
                        if (result != null && result.isFlag() && result.getUser() != null) {
                            saveUserState(result.getUser(), isForRefreshBtn, pushVipSuccess);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    Logger.info(TAG, "请求当前登录用户最新信息失败");
                }
            });
        } else if (StringUtils.isNotBlank(mobile)) {

            // Fallback lookup by mobile number; failures here are ignored without logging.
            BackgroundTask.start(new BackgroundTask.TaskCallback() {
                QueryInfoByMobileRingResp result;

                @Override
                public void doInBackground() {
                    result = apiService.queryInfoByMobile(mobile);
                }

                @Override
                public void onSuccess() {
                    try {
                        if (result != null && result.isFlag() && result.getUser() != null) {
                            saveUserState(result.getUser(), isForRefreshBtn, pushVipSuccess);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    /**
     * 更新全局配置、用户信息、首页导航信息
     */
    public void refreshAll() {
        // Passes pushVipSuccess as true to loadConfig, so the refreshUser it triggers resets
        // icshow_is_vip for non-VIP users. The try only catches errors raised while starting the
        // tasks, not failures inside them.
        try {
            loadConfig(true);
            loadIndexList(false);
            loadCustomConfig();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载配置信息
     */
    public void loadConfig(boolean pushVipSuccess) {
        try {
            User user = SpHelper.getInstance().getObject("user", User.class);
            if (user != null) {
                userId = user.getId();
            }
            BackgroundTask.start(new BackgroundTask.TaskCallback() {
                QueryConfigInfoRingResp result = null;

                @Override
                public void doInBackground() {
                    // userId can still be null here when no user has ever been stored.
                    result = apiService.queryConfigInfo(userId, "");
                }

                @Override
                public void onSuccess() {
                    try {
                        if (result != null && result.isFlag()) {
                            SpHelper.getInstance().putBoolean("configed_product", result.isConfiged_product());
                            if (result.getOperator_type() > 0) {
                                // The previous operator type is read before the new one is
                                // written. Example: stored 1 and received 2 stores 2 and reloads
                                // the index list with refresh=true. A received value of 0 or below
                                // changes nothing and triggers no reload.
                                int op = SpHelper.getInstance().getInt("operator_type");
                                SpHelper.getInstance().putInt("operator_type", result.getOperator_type());
                                // 判断运营商值是否有变化，需要更新导航
                                if (op != result.getOperator_type()) {
                                    loadIndexList(true);
                                }
                            }
                            SpHelper.getInstance().putString("set_crbt_name", result.getSet_crbt_name());
                            // 联通是否需要二次确认
                            SpHelper.getInstance().putBoolean("unicom_need_confirm", result.isUnicom_need_confirm());
                            // 电信是否需要二次确认
                            SpHelper.getInstance().putBoolean("telecom_need_confirm", result.isTelecom_need_confirm());
                            // 联通二次确认信息
                            SpHelper.getInstance().putString("unicom_confirm_info", result.getUnicom_confirm_info());
                            // 电信二次确认信息
                            SpHelper.getInstance().putString("telecom_confirm_info", result.getTelecom_confirm_info());
                            SpHelper.getInstance().putBoolean("show_set_ring_recommend", result.isShow_set_ring_recommend());
                            SpHelper.getInstance().putBoolean("mobile_show_page", result.isMobile_show_page());
                            SpHelper.getInstance().putBoolean("unicom_show_page", result.isUnicom_show_page());
                            SpHelper.getInstance().putBoolean("telecom_show_page", result.isTelecom_show_page());
                            SpHelper.getInstance().putString("webcat_name", result.getWebcat_name());
                            // Joined in the fixed order mobile, unicom, telecom with commas, so
                            // readers of send_number can split it by position.
                            String sendNumber = JoinUtils.join(new String[]{
                                    result.getMobile_number(),
                                    result.getUnicom_number(),
                                    result.getTelecom_number()
                            }, ",");
                            SpHelper.getInstance().putString("send_number", sendNumber);
                            SpHelper.getInstance().putBoolean("enable_set_ring", result.getEnable_set_ring());
                            SpHelper.getInstance().putBoolean("unicom_ecustom", result.getUnicom_ecustom());
                            SpHelper.getInstance().putInt("oc_type", result.getOc_type());
                            SpHelper.getInstance().putString("unicom_fee_info", result.getUnicom_fee_info());
                            SpHelper.getInstance().putString("open_vip_btn_name", result.getOpen_vip_btn_name());
                            SpHelper.getInstance().putString("order_right", result.getOrder_right());
                            SpHelper.getInstance().putString("order_info", result.getOrder_info());
                            SpHelper.getInstance().putString("gain_right_info", result.getGain_right_info());
                            SpHelper.getInstance().putString("mobile_order_url", result.getMobile_order_url());
                            SpHelper.getInstance().putString("vip_fee_info", result.getVip_fee_info());
                            SpHelper.getInstance().putBoolean("enable_webpay", result.isEnable_webpay());
                            SpHelper.getInstance().putBoolean("enable_wechat_pay", result.isEnable_wxpay());
                            // Each of these derived flags is stored true only when enable_webpay
                            // is also true. Example: enable_webpay false with enable_renew true
                            // stores enable_renew as false.
                            SpHelper.getInstance().putBoolean("enable_renew", result.isEnable_webpay() && result.isEnable_renew());
                            SpHelper.getInstance().putBoolean("enable_force_contract", result.isEnable_force_contract());
                            SpHelper.getInstance().putBoolean("enable_all_webpay", result.isEnable_webpay() && result.isEnable_all_webpay());
                            SpHelper.getInstance().putBoolean("enable_webpay_multi", result.isEnable_webpay() && result.isEnable_webpay_multi_meal());
                            SpHelper.getInstance().putBoolean("enable_webpay_once", result.isEnable_webpay() && result.isEnable_webpay_once());
                            SpHelper.getInstance().putBoolean("enable_webpay_rec_multi", result.isEnable_webpay() && result.isEnable_multi_welfare_meal());
                            AppConfig2.getInstance().setReady(result.isShow_sso());
                            SpHelper.getInstance().putBoolean("show_mobile_sms", result.isShow_mobile_msg());
                            SpHelper.getInstance().putBoolean("enable_cancel_webpay", result.isEnable_cancel_webpay());
                            SpHelper.getInstance().putBoolean("show_webpay_main_order_pop", result.isShow_webpay_main_order_pop());
                            SpHelper.getInstance().putBoolean("show_webpay_rec_order_pop", result.isShow_webpay_rec_order_pop());
                            SpHelper.getInstance().putBoolean("enable_only_ali_pay", result.isEnable_only_ali_pay());
                            SpHelper.getInstance().putBoolean("enable_eonly_ali_pay", result.isEnable_eonly_ali_pay());
                            SpHelper.getInstance().putBoolean("enable_compliance_mode", result.isEnable_compliance_mode());
                            SpHelper.getInstance().putBoolean("enable_half_compliance_mode", result.isEnable_half_compliance_mode());
                            SpHelper.getInstance().putBoolean("show_vrbt_tab", result.isShow_vrbt_tab());
                            SpHelper.getInstance().putBoolean("enable_rec_meal", result.isEnable_webpay() && result.isEnable_rec_meal());
                            SpHelper.getInstance().putBoolean("enable_pay_fail_meal", result.isEnable_webpay() && result.isEnable_pay_fail_meal());
                            SpHelper.getInstance().putBoolean("enable_cancel_pay_meal", result.isEnable_webpay() && result.isEnable_cancel_pay_meal());
                            SpHelper.getInstance().putBoolean("enable_order_cancel_meal", result.isEnable_webpay() && result.isEnable_order_cancel_meal());
                            SpHelper.getInstance().putBoolean("show_main_wechat_pay_pop", result.isEnable_webpay() && result.isShow_main_wxpay_pop());
                            SpHelper.getInstance().putBoolean("show_rec_wechat_pay_pop", result.isEnable_webpay() && result.isShow_rec_wxpay_pop());
                            SpHelper.getInstance().putBoolean("show_pay_fail_wechat_pay_pop", result.isEnable_webpay() && result.isShow_ope_wxpay_pop());
                            SpHelper.getInstance().putBoolean("show_cancel_pay_wechat_pay_pop", result.isEnable_webpay() && result.isShow_cop_wxpay_pop());
                            SpHelper.getInstance().putBoolean("show_order_page_cancel_wechat_pay_pop", result.isEnable_webpay() && result.isShow_coo_wxpay_pop());
                            SpHelper.getInstance().putBoolean("show_vip_center_enter", result.isShow_vip_center_enter());//是否显示vip中心入口
                            SpHelper.getInstance().putBoolean("enable_webpay_first", result.isEnable_webpay_first());
                            SpHelper.getInstance().putBoolean("enable_wxpay_first", result.isEnable_wxpay_first());
                            SpHelper.getInstance().putBoolean("enable_compliance", result.isEnable_compliance());
                            AppConfig2.getInstance().setSticky(result.isOperator_compliance_province());//是否开启运营商合规省份
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    Logger.info(TAG, "查询配置信息失败-onError");
                }
            });

            // 仅在已有用户 ID 时刷新用户信息
            if (StringUtils.isNotBlank(userId)) {
                // Started right after the config task without waiting for it. Nothing here orders
                // the two tasks, so the enable_webpay value that saveUserState reads may come from
                // an earlier config load.
                refreshUser(false, pushVipSuccess);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 加载自定义配置信息
    public void loadCustomConfig(){
        // Sends an empty BaseRingReq and replaces the custom configs in AppConfig2 only when the
        // response has a non-null list.
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            QueryCustomConfigRingResp result = null;

            @Override
            public void doInBackground() {
                result = apiService.queryCustomConfig(new BaseRingReq());
            }

            @Override
            public void onSuccess() {
                try {
                    if (result != null && result.isFlag() && result.getClientCustomConfigs() != null) {
                        AppConfig2.getInstance().setCustomConfigs(result.getClientCustomConfigs());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Logger.info(TAG, "请求当前登录用户最新信息失败");
            }
        });
    }


    /**
     * 加载首页导航
     */
    public void loadIndexList(final boolean refresh) {
        // Caches the whole navigation response under "data_index_list". It then preloads rings for
        // the first column only, and saves hot words when the list is non-empty. An empty column
        // list skips the preload.
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            QueryIndexListRingResp result = null;

            @Override
            public void doInBackground() {
                result = apiService.queryIndexList(refresh);
            }

            @Override
            public void onSuccess() {
                try {
                    if (result != null && result.isFlag()) {
                        DataCache.getInstance().put("data_index_list", result);
                        if (result.getColumns_list() != null && !result.getColumns_list().isEmpty()) {
                            loadColumnRings(result.getColumns_list().get(0).getColumns_id());
                        }

                        // 热搜词
                        if (result.getHotword_list() != null && !result.getHotword_list().isEmpty()) {
                            IndexDataHolder.getInstance().saveHotwords(result);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * 加载首页默认栏目内容
     */
    public void loadColumnRings(final int columnId) {
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            QueryIndexRingListRingResp result = null;

            @Override
            public void doInBackground() {
                // Requests page 1 with 20 items for the column.
                result = apiService.queryIndexRingList(String.valueOf(columnId), 1, 20);
            }

            @Override
            public void onSuccess() {
                try {
                    if (result.isFlag() && result.getList() != null) {
                        // has_more is forced to true before saving, whatever the page held, so
                        // consumers of the cached result treat it as possibly having further
                        // pages.
                        result.setHas_more(true);
                        IndexDataHolder.getInstance().saveColumnRings(result);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
