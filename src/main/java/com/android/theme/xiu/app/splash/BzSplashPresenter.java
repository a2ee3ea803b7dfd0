/*
 * Drives the splash screen's startup config request. loadAppConfig checks connectivity, tells the
 * view to launch main, then queries the data source on an IO thread and handles the result on the
 * main thread. A successful response is spread into many process-wide singletons and two
 * preference stores, then the view gets onSuccess. A failed flag whose code is not "9999", an
 * error, or a missing view switches the H5 tab manager off. The errorHandler field is filled by
 * the members injector after construction and cleared in onDestroy, so loads belong between those
 * two points.
 */
package com.android.theme.xiu.app.splash;

import com.android.theme.xiu.model.entity.AdvertisConfig;
import com.android.theme.xiu.model.entity.AppConfig;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryAppConfigResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.util.StringUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.splash.BzSplashDataSource;
import app.splash.BzSplashView;

import purchase.PurchaseChecker;

import app.util2.AppInstallUtils;
import app.util2.DeviceInfo;
import app.util2.NetworkUtils;
import app.util2.SpHelper;

import prefs.PrefsUtil;

import app.account.AppConfig2;
import app.account.ErrorSubscriber;
import app.account.H5TabManager;
import app.account.Permission;
import app.account.UserConfigCache;

import ads.AdConfigManager;

public class BzSplashPresenter extends BasePresenter<BzSplashDataSource, BzSplashView> {
    /**
     * Handed to each ErrorSubscriber built in loadAppConfig. It is null until injected and null
     * again after onDestroy, and the subscriber gets whatever value it holds at subscribe time.
     */
    RxErrorHandler errorHandler;

    public BzSplashPresenter(BzSplashDataSource model, BzSplashView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown, so any later loadAppConfig call would pass null to its
        // subscriber.
        this.errorHandler = null;
    }

    /**
     * Allows one reload from onChangedUrl. It is never set back to true, so a second URL change on
     * the same presenter does nothing.
     */
    private boolean needRetry = true;

    /**
     * Every path ends in a view callback or in the H5 tab manager being disabled: no network gives
     * onAdFinished, a throw while building the chain gives onError, and the subscriber covers the
     * response paths. Exceptions thrown inside onNext are caught there and never reach onError.
     */
    public void loadAppConfig() {
        try {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                BaseReq req = new BaseReq();
                // launchMain is requested before the query is even sent, so it does not wait for
                // the config result.
                mRootView.launchMain();
                // The query runs on the IO scheduler and results arrive on the Android main
                // thread, which lets onNext call the view directly.
                this.mModel.queryAppConfig(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            consumeDisposable(disposable);
                        })
                        .subscribe(new ErrorSubscriber<QueryAppConfigResp>(errorHandler) {
                            @Override
                            public void onNext(QueryAppConfigResp resp) {
                                try {
                                    super.onNext(resp);
                                    // The view may be gone by the time the response arrives. In
                                    // that case nothing is stored and only the tab manager is
                                    // disabled.
                                    if (mRootView != null) {
                                        if (resp.isFlag()) {
                                            AppConfig data = resp.getData();

                                            AppConfig2.getInstance().setOwnSetting(data.isEnable_compliance_mode());
                                            SpHelper.getInstance().put("start_ecpm",data.getStart_ecpm());
                                            // Each ad key prefers the server value and falls back
                                            // to the matching Permission constant when isNotBlank
                                            // rejects the server value. For example, a blank TT id
                                            // from the server stores Permission.ttAdKey.
                                            String ttKey = StringUtils.isNotBlank(data.getTTAppId()) ? data.getTTAppId() : Permission.ttAdKey;
                                            String ksKey = StringUtils.isNotBlank(data.getKSAppId()) ? data.getKSAppId() : Permission.ksAdKey;
                                            String gdtKey = StringUtils.isNotBlank(data.getGDTAppId()) ? data.getGDTAppId() : Permission.gdtAdKey;
                                            SpHelper.getInstance().putString("data_tt_ad_key", ttKey);
                                            SpHelper.getInstance().putString("data_ks_ad_key", ksKey);
                                            SpHelper.getInstance().putString("data_gdt_ad_key", gdtKey);

                                            // showSplashAd is called after the ad keys are written
                                            // and before the show_advertis and verified flags
                                            // below are changed, so any stored state it reads has
                                            // the new keys but the server's original ad flag.
                                            mRootView.showSplashAd();
                                            // Hide ads and mark as verified when a proxy or a listed package is detected
                                            if (!data.isVerified() && data.isShow_advertis()) {
                                                // Only reached when the server sent verified false
                                                // and show_advertis true. A hit here makes the
                                                // package check below skip, because that check needs
                                                // show_advertis still true.
                                                if (data.isEnable_check_proxy() && DeviceInfo.isVpnConnected()) {
                                                    data.setShow_advertis(false);
                                                    data.setVerified(true);
                                                }
                                                if (data.isShow_advertis() && data.isEnable_check_pkg()) {
                                                    boolean isInstalled = AppInstallUtils.isAnyPackageInstalled(data.getChecking_pkgs());
                                                    if (isInstalled) {
                                                        data.setShow_advertis(false);
                                                        data.setVerified(true);
                                                    }
                                                }
                                            }
                                            SpHelper.getInstance().putString("sp_faq_tabs", data.getFaq_tabs());
                                            // AdvertisConfig is built after the changes above, so
                                            // a proxy or package hit reaches the ad manager with
                                            // ads off.
                                            AdvertisConfig config = new AdvertisConfig(data);
                                            AdConfigManager.getInstance().setConfig(config);
                                            PrefsUtil.putBoolean("sp_show_incall_wake_new", data.isShow_incoming_remind());
                                            H5TabManager.getInstance().updateTabConfig(data);
                                            DeviceInfo.getInstance().setUid(data.getUid());
                                            SpHelper.getInstance().putObject("version_info", data.getVersion());
                                            // The possibly changed verified flag is written to
                                            // both SpHelper and PrefsUtil under the same key name,
                                            // so readers of either store see one value.
                                            SpHelper.getInstance().putBoolean("key_verified", data.isVerified());
                                            SpHelper.getInstance().putBoolean("show_vip", data.isShow_vip());
                                            SpHelper.getInstance().putBoolean("sp_show_clear_ad", data.getShowClearAdvertis());
                                            PrefsUtil.putBoolean("key_verified", data.isVerified());
                                            PrefsUtil.putString("invalid_res_domain", data.getInvalid_res_domain());
                                            PrefsUtil.putString("valid_res_domain", data.getValid_res_domain());
                                            PrefsUtil.putString("ya_file_domain", data.getYa_file_domain());
                                            PrefsUtil.putBoolean("key_enable_fe_wake", data.isEnable_fe_wake());
                                            PrefsUtil.putString("favorite_column_key_word", data.getFavorite_column_key_word());
                                            SpHelper.getInstance().putBoolean("sp_show_guide_open_vip", data.isShow_guide_open());
                                            SpHelper.getInstance().putBoolean("sp_ad_dialog_show_open_vip", data.isShow_advertis_free());
                                            UserConfigCache.getInstance().setShowCommentGuide(data.isShowCommentGuide());
                                            SpHelper.getInstance().putBoolean("sp_show_urge_clear_adv", data.isShow_urge_clear_adv());
                                            SpHelper.getInstance().putBoolean("sp_show_adv_order", data.isShow_adv_order());
                                            SpHelper.getInstance().putBoolean("key_use_miui_icshow", data.isUse_miui_icshow());
                                            SpHelper.getInstance().putBoolean("key_enable_default_dialer", data.isEnable_default_dialer());
                                            SpHelper.getInstance().putBoolean("enable_music_search", data.isEnable_music_search());
                                            SpHelper.getInstance().putBoolean("enable_list_cate_rec_pop", data.isEnable_list_cate_rec_pop());
                                            SpHelper.getInstance().putBoolean("enable_video_cate_rec_pop", data.isEnable_video_cate_rec_pop());
                                            UserConfigCache.getInstance().setDayLimit(data.getRingColumnsId());
                                            // Success is the only path that enables the tab
                                            // manager; every failure path in this method sets it
                                            // to false.
                                            H5TabManager.getInstance().setEnabled(true);
                                            SpHelper.getInstance().putBoolean("show_new_user_guide", data.isShow_new_user_guide());
                                            SpHelper.getInstance().putBoolean("enable_new_user_vip_guide_pop", data.isEnable_new_user_vip_guide_pop());
                                            SpHelper.getInstance().putBoolean("show_user_info_edit_enter", data.isShow_info_edit_enter());
                                            SpHelper.getInstance().putBoolean("is_show_unsubscribe_enter", data.isShow_unsubscribe_enter());
                                            // Each server flag goes through the AppConfig2 setter
                                            // on its own line, and the setter names differ from
                                            // the flag names. Only this pairing tells which flag a
                                            // setter holds.
                                            AppConfig2.getInstance().setDirty(data.isEnable_tt_video());
                                            AppConfig2.getInstance().setFinished(data.isEnable_tt_novel());
                                            AppConfig2.getInstance().setCancelled(data.isHide_order_page());
                                            AppConfig2.getInstance().setPlaying(data.isShow_personalized());
                                            AppConfig2.getInstance().setPaused(data.isShow_interest_page());
                                            AppConfig2.getInstance().setConfirmed(data.isUse_wp_helper());
                                            AppConfig2.getInstance().setAdPrices(data.getAdv_price_map());
                                            AppConfig2.getInstance().setMuted(data.isOnly_vip_use());
                                            AppConfig2.getInstance().setItemCount(data.getEnter_type());
                                            PurchaseChecker.getInstance().updateVipAbility(data.getOnly_vip_ability());
                                            // onSuccess comes last, after every store is written,
                                            // so the view can read the new config when it reacts.
                                            mRootView.onSuccess(data.getUid());
                                        } else {
                                            // A failed response with code "9999" is dropped
                                            // silently: no message is shown, and the tab manager
                                            // keeps its current state.
                                            if (!"9999".equals(resp.getCode())) {
                                                H5TabManager.getInstance().setEnabled(false);
                                                mRootView.showMessage(resp.getMsg());
                                            }
                                        }
                                    } else {
                                        H5TabManager.getInstance().setEnabled(false);
                                    }

                                } catch (Exception e) {
                                    // An exception while applying the config leaves the stores
                                    // partly written and disables the tab manager, without telling
                                    // the view.
                                    e.printStackTrace();
                                    H5TabManager.getInstance().setEnabled(false);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onChangedUrl() {
                                // The reload starts before needRetry is cleared. A fresh
                                // loadAppConfig calls launchMain again, so a URL change can
                                // trigger launchMain a second time.
                                if (needRetry) {
                                    loadAppConfig();
                                    needRetry = false;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After the base handler runs, the tab manager is disabled and the
                                // view, if still attached, gets the error.
                                super.onError(e);
                                H5TabManager.getInstance().setEnabled(false);
                                if (mRootView != null) {
                                    mRootView.onError(e);
                                }
                            }
                        });
            } else {
                // With no network, no request is made and the splash flow moves on through
                // onAdFinished. If the view is already gone, nothing happens, and the tab manager
                // is not disabled either.
                if (mRootView != null) {
                    H5TabManager.getInstance().setEnabled(false);
                    mRootView.onAdFinished();
                }
            }
        } catch (Throwable e) {
            // Catches failures from the network check or from building and subscribing the request
            // chain.
            e.printStackTrace();
            H5TabManager.getInstance().setEnabled(false);
            if (mRootView != null) mRootView.onError(e);
        }
    }

    private static void consumeDisposable(Disposable disposable) throws Exception {

    }
}
