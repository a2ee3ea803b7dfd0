/*
 * Base for each unlock strategy. Subclasses report whether the unlock ad is enabled and whether
 * this item still needs one. The base then either calls back HandleClick at once or passes the
 * request to its UnlockHandler. start, tryUnlock and runUnlockFlow are three entry points with
 * different tests, and each first copies the request's sourceId into the static currentOrder
 * shared by all strategies.
 */
package app.action;

import ads.AdConfigManager;
import app.callback.ValueReceiver;
import app.util2.DeviceInfo;
import app.util2.SpHelper;
import app.webpay.WebPayPresenter;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

public abstract class UnlockStrategy {
    protected UnlockRequest request;
    protected UnlockHandler handler;
    private boolean enabled = true;//是否开启功能
    /**
     * Shared by every strategy instance; holds the sourceId of the flow started most recently.
     */
    public static int currentOrder;
    public static final String TAG = UnlockStrategy.class.getSimpleName();

    public UnlockStrategy(UnlockHandler handler, UnlockRequest request) {
        this.handler = handler;
        this.request = request;
    }

    /**
     * When the user is not verified and the stored user is a web VIP, a WebPayPresenter queries
     * the contract status for the user's mobile and is given the receiver. Otherwise the receiver
     * is called at once with a fixed EnumWebPayStatus code.
     */
    private void checkWebVipAndPay(boolean isVerified, ValueReceiver<Integer> receiver) {
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (!isVerified) {
            if (user != null && user.isWeb_vip_user()) {
                if (request != null) {
                    int sourceType = request.getOrderFrom();
                    WebPayPresenter webPayPresenter = new WebPayPresenter(
                            user.getMobile(), sourceType, request.getActivity(), receiver);
                    webPayPresenter.queryContractStatus(user.getMobile());
                    return;
                }
            }
        }
        if (receiver != null) {
            receiver.receive(EnumWebPayStatus.不支持.getCode());
        }
    }

    /**
     * The status is ignored; only the branch in start that picked this receiver decides the
     * outcome.
     */
    private void finishUnlock(Integer status) {
        notifyHandleClick();
    }

    private void continueWithAd(Integer status) {
        dispatchPreUnlock();
    }

    public void start() {
        if (request != null) currentOrder = request.getSourceId();
        boolean verified = SpHelper.getInstance().getBoolean("key_verified");
        // Takes the ad route when the user is not verified and not premium, the item needs an ad
        // or this strategy's ad is off, and either "show_vip" (default true) is set or ads are
        // enabled both globally and for this strategy. Example: an unverified non-VIP with
        // needWatchAd true and show_vip unset takes the ad route. Both routes pass through
        // checkWebVipAndPay first.
        if (!verified && !isPremium() && (needWatchAd() || !isAdEnabled())
                && (SpHelper.getInstance().getBoolean("show_vip", true)
                || AdConfigManager.getInstance().isAdShowEnabled() && isAdEnabled())) {
            checkWebVipAndPay(verified, this::continueWithAd);
        } else {
            checkWebVipAndPay(verified, this::finishUnlock);
        }
    }

    /**
     * True when the request's sourceId still matches currentOrder, or when there is no request or
     * activity to compare.
     */
    public boolean isCurrentRequest() {
        return request == null ||
                request.getActivity() == null ||
                request.getSourceId() == currentOrder;
    }

    protected boolean isPremium() {
        return DeviceInfo.isVip();
    }

    public abstract boolean isAdEnabled();

    public abstract boolean needWatchAd();

    public void dispatchPreUnlock() { //向链式结构分发预解锁请求
        if (handler != null) {
            handler.preUnlock(request);
        }
    }

    public void tryUnlock() {
        if (request != null) currentOrder = request.getSourceId();
        // Unlocks directly if any one test passes: verified, premium, ads globally off, this
        // strategy's ad off, or no ad needed. Example: a stored record makes needWatchAd false
        // while isAdEnabled is true, so HandleClick is sent.
        if (SpHelper.getInstance().getBoolean("key_verified")
                || isPremium()
                || !AdConfigManager.getInstance().isAdShowEnabled()
                || !isAdEnabled()
                || (!needWatchAd() && isAdEnabled())) {
            notifyHandleClick();
        } else {
            dispatchPreUnlock();
        }
    }

    public void notifyHandleClick() { //通知视频集解锁请求成功的回调
        if (request != null && request.getCallback() != null) {
            request.getCallback().onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Links only when a handler is set. RewardAdUnlockHandler ignores setNext, while
     * ForwardingUnlockHandler replaces its successor.
     */
    public void chainHandler(UnlockHandler handler) {
        if (this.handler != null) {
            this.handler.setNext(handler);
        }
    }

    public void setHandler(UnlockHandler handler) {
        this.handler = handler;
    }

    public void dispatchUnlock() {
        if (handler != null) {
            handler.unlock(request);
        }
    }

    public void runUnlockFlow() {
        if (request != null) currentOrder = request.getSourceId();
        boolean verified = SpHelper.getInstance().getBoolean("key_verified");
        // Uses the same test as start but skips the web-VIP check. A RewardAdUnlockHandler goes
        // straight to unlock, which shows the ad, and any other handler gets preUnlock.
        if (!verified && !isPremium() && (needWatchAd() || !isAdEnabled()) && (SpHelper.getInstance().getBoolean("show_vip", true) || AdConfigManager.getInstance().isAdShowEnabled() && isAdEnabled())) {
            if (handler instanceof RewardAdUnlockHandler) {
                dispatchUnlock();
            } else {
                dispatchPreUnlock();
            }
        } else {
            notifyHandleClick();
        }
    }
}
