/*
 * Runs the reward-ad end of an unlock chain and reports results through the request's callback.
 * preUnlock sends ShowAdTip and requests an ad through RewardAdManager. unlock shows a loading
 * dialog and, 500 ms later, shows the ad with this object as its listener. onAdShow hides the
 * dialog, while onAdClose and onError funnel into onAdCloseCallBack, which forwards HandleClick,
 * records the reward and sends OnAdClose, or shows a toast. Each entry point overwrites the shared
 * request field, so later listener calls act on the most recent request.
 */
package app.action;

import app.account.AppConfig2;
import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import ad.reward.RewardAdManager;
import adcallback.RewardRequestCallback;
import adcallback.RewardShowListener;
import com.android.theme.xiu.database.ChargeAdVideoDatabase;
import com.android.theme.xiu.database.ContactsRewardAdDatabase;
import com.android.theme.xiu.database.DownloadRewardAdDatabase;
import com.android.theme.xiu.database.LockScreenAdVideoDatabase;
import com.android.theme.xiu.database.QqSkinAdVideoDatabase;
import com.android.theme.xiu.database.RewardVideoDatabase;
import com.android.theme.xiu.database.ThemeAdDatabase;
import com.android.theme.xiu.database.WallPaperAdDatabase;
import com.android.theme.xiu.database.WeChatAdVideoDatabase;
import com.android.theme.xiu.database.WeChatSkinAdVideoDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.widget.LoadingDialog;
import com.galmevio.client.database.RingDatabase;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import ringad.RingAdRecord;

public class RewardAdUnlockHandler implements UnlockHandler, RewardShowListener {
    /**
     * Set by preUnlock and unlock, and read by every later listener callback; it is null until one
     * of those two has run.
     */
    private UnlockRequest request;
    /**
     * Non-null only between showLoadingDialog and hideLoadingDialog.
     */
    private LoadingDialog loadingDialog;
    public static final String TAG = RewardAdUnlockHandler.class.getSimpleName();

    @Override
    public void preUnlock(UnlockRequest request) {
        Logger.debug("devtag", TAG + " -> preUnlock");
        this.request = request;
        // With no connection the attempt ends with a toast, and the request's callback is never
        // called.
        if (!NetworkUtils.getInstance().isConnected()) {
            ToastUtils.getInstance().show("网络异常，请检查网络");
        } else {
            // The tip callback goes out before the load starts, so the caller receives ShowAdTip
            // even if loading fails at once.
            showTip();
            loadRewardAd();
        }
    }

    /**
     * Dismisses the dialog once and clears the field, so the repeated calls from onAdShow and
     * onAdCloseCallBack do nothing the second time; a dismiss failure is only printed.
     */
    private void hideLoadingDialog() {
        try {
            Logger.debug("devtag", TAG + " -> hideLoadingDialog");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a RewardVideoInfo for the video id in the database that matches request.getOrderFrom.
     * These are the same databases the UnlockStrategy subclasses read in needWatchAd, so the next
     * unlock of that video skips the ad. For example, a wallpaper order source writes
     * WallPaperAdDatabase, which WallPaperUnlockStrategy then finds. Order sources with no branch
     * store nothing, and any failure, including a null video, is only logged.
     */
    private void saveRecord() {
        try {
            String videoID = String.valueOf(request.getVideo().getId());
            if (request.getOrderFrom() == EnumOrderFrom.设来电秀.getCode()) {
                // alternate picks between the two databases for this source; false, the default
                // for two of the three UnlockRequest constructors, selects RewardVideoDatabase.
                if (request.isAlternate()) {
                    ContactsRewardAdDatabase.getInstance().getRewardVideoDao().insert(new RewardVideoInfo(videoID));
                } else {
                    RewardVideoDatabase.getInstance().getRewardVideoDao().insert(new RewardVideoInfo(videoID));
                }
            } else if (request.getOrderFrom() == EnumOrderFrom.设壁纸.getCode()
                    || request.getOrderFrom() == EnumOrderFrom.自动换壁纸.getCode()
                    || request.getOrderFrom() == EnumOrderFrom.设时间渐变壁纸.getCode()) {
                WallPaperAdDatabase.getInstance().rewardVideoInfoDao().insert(new RewardVideoInfo(videoID));
            } else if (request.getOrderFrom() == EnumOrderFrom.设铃声.getCode()) {
                // Ring records also keep the request position alongside the id.
                RingAdRecord adRecord = new RingAdRecord(videoID, request.getPosition());
                RingDatabase.getInstance().ringAdDao().insert(adRecord);
            } else if (request.getOrderFrom() == EnumOrderFrom.设锁屏.getCode()
                    || request.getOrderFrom() == EnumOrderFrom.设文字锁屏.getCode()) {
                LockScreenAdVideoDatabase.getInstance().getLockScreenAdVideoDao().insert(new RewardVideoInfo(videoID));
            } else if (request.getOrderFrom() == EnumOrderFrom.保存本地.getCode()) {
                DownloadRewardAdDatabase.getInstance().getDownloadRewardDao().insert(new RewardVideoInfo(videoID));
            } else if (request.getOrderFrom() == EnumOrderFrom.设微信来电秀.getCode()) {
                WeChatAdVideoDatabase.getInstance().rewardVideoDao().insert(new RewardVideoInfo(videoID));
            } else if (request.getOrderFrom() == EnumOrderFrom.设充电视频.getCode()) {
                ChargeAdVideoDatabase.getChargeAdVideoDatabase().rewardVideoInfoDao().insert(new RewardVideoInfo(videoID));
            } else if (request.getOrderFrom() == EnumOrderFrom.设微信QQ皮肤.getCode()) {
                if (request.isAlternate()) {
                    WeChatSkinAdVideoDatabase.getInstance().rewardVideoDao().insert(new RewardVideoInfo(videoID));
                } else {
                    QqSkinAdVideoDatabase.getInstance().getRewardVideoInfoDao().insert(new RewardVideoInfo(videoID));
                }
            } else if (request.getOrderFrom() == EnumOrderFrom.设主题.getCode()) {
                ThemeAdDatabase.getInstance().rewardVideoDao().insert(new RewardVideoInfo(videoID));
            }
        } catch (Throwable e) {
            Logger.e("devtag", TAG + " -> saveRecord", e);
        }
    }

    /**
     * Only requests the ad; showing it happens through unlock. Nothing is requested when there is
     * no request or activity.
     */
    private void loadRewardAd() {
        Logger.debug("devtag", TAG + " -> loadRewardAd");
        if (request != null && request.getActivity() != null) {
            RewardAdManager.getInstance().requestRewardAd(
                    request.getActivity(),
                    request.getPosition(),
                    new RewardRequestCallback() {
                        @Override
                        public void onError() {
                            // A request failure is handled as a finished, rewarded view, so the
                            // record is saved and OnAdClose is sent.
                            onAdCloseCallBack(true);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }
            );
        }
    }

    /**
     * Ignores its argument, so this handler always ends a chain, and chainHandler on a strategy
     * that holds it has no effect.
     */
    @Override
    public void setNext(UnlockHandler handler) {

    }

    @Override
    public void unlock(UnlockRequest request) {
        Logger.debug("devtag", TAG + " -> unlock");
        this.request = request;
        // With no connection only a toast is shown and no callback follows.
        if (!NetworkUtils.getInstance().isConnected()) {
            ToastUtils.getInstance().show("网络异常，请检查网络");
        } else {
            // Unlike preUnlock, this path sends no ShowAdTip.
            showRewardAd();
        }
    }

    @Override
    public void onAdClose(boolean rewardVerify, boolean isLoadError) {
        Logger.debug("devtag", TAG + " -> onAdClose : " + rewardVerify);
        onAdCloseCallBack(rewardVerify);
        RewardAdManager.getInstance().destroy();
    }

    /**
     * With a request and callback present there are three outcomes. A VIP for whom AppConfig2 is
     * not selected gets HandleClick and no record. Otherwise a reward saves the record and sends
     * OnAdClose, and no reward shows a toast and sends nothing. With a null request or callback,
     * only the dialog is hidden. Example: a non-VIP who watches to the end gives reward true, so
     * the record is saved and OnAdClose is sent.
     */
    private void onAdCloseCallBack(boolean reward) {
        Logger.debug("devtag", TAG + " -> onAdCloseCallBack : " + reward);
        hideLoadingDialog();
        //如果是订阅用户,就必须设置
        if (request != null && request.getCallback() != null) {
            if (DeviceInfo.isVip() && !AppConfig2.getInstance().isSelected()) {
                request.getCallback().onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
            } else {
                if (reward) {
                    saveRecordInBackground();
                    request.getCallback().onCallBack(EnumVideoSetCallBackType.OnAdClose.getCode());
                } else {
                    ToastUtils.getInstance().showTip("您没有完整观看视频，暂时无法设置");
                }
            }
        }
    }

    private void saveRecordInBackground() {
        Logger.debug("devtag", TAG + " -> saveRecord");
        // saveRecord is handed to ThreadUtils.execute rather than run inline.
        ThreadUtils.execute(() -> {
            saveRecord();
        });
    }

    @Override
    public void onAdShow() {
        Logger.debug("devtag", TAG + " -> onAdShow");
        // The dialog is kept up until the ad actually appears.
        hideLoadingDialog();
    }

    private void showAd() {
        // Passes this handler as the show listener, so onAdShow, onAdClose and onError below
        // receive the result.
        RewardAdManager.getInstance().showRewardAd(request.getActivity(), RewardAdUnlockHandler.this);
    }

    private void showLoadingDialog() {
        try {
            Logger.debug("devtag", TAG + " -> showLoadingDialog");
            // The dialog is skipped for a finishing activity; any failure is only printed and the
            // ad is still shown.
            if (!request.getActivity().isFinishing()) {
                loadingDialog = new LoadingDialog(request.getActivity(), "视频加载中", true);
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showRewardAd() {
        Logger.debug("devtag", TAG + " -> showRewardAd");
        // A missing request or activity ends as a non-rewarded close: the dialog is hidden, and if
        // a callback exists the non-VIP user sees the not-rewarded toast.
        if (request == null || request.getActivity() == null) {
            onAdCloseCallBack(false);
        } else {
            showLoadingDialog();
            // The ad is shown 500 ms after the dialog is opened.
            ThreadUtils.postDelayed(() -> {
                showAd();
            }, 500L);
        }
    }

    private void showTip() {
        Logger.debug("devtag", TAG + " -> showTip");
        // The tip is skipped silently when there is no request or callback.
        if (request != null && request.getCallback() != null) {
            request.getCallback().onCallBack(EnumVideoSetCallBackType.ShowAdTip.getCode());

        }
    }

    @Override
    public void onError() {
        Logger.debug("devtag", TAG + " -> onError");
        onAdCloseCallBack(true);
    }
}
