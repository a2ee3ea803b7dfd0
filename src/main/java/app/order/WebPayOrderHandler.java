/*
 * Handles the fallback web payment for a VIP order. Depending on a preference, it either reports
 * and hands off at once or asks WebPayPresenter whether web pay is enabled for the scene. A
 * successful pay status refreshes user info from the server, marks VIP locally, records the pay
 * result and announces the success. Cancel and failure statuses end in showToastAndExit with a
 * descriptive event. mobile and orderFrom come from the constructor and feed the user-info query
 * and the success branch.
 */
package app.order;

import android.app.Activity;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import analytics.AnalyticsTracker;
import bus.EventBus2;
import util.Logger;
import app.util2.SpHelper;
import app.event.OpenVipEvent;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import ring2.RingHelper;
import app.webpay.WebPayPresenter;

/**
 * 处理 互联网发起订购
 */

public class WebPayOrderHandler {
    public static final String TAG = "r";
    private Activity activity;
    private String mobile;
    private int orderFrom;

    public WebPayOrderHandler(Activity activity, String mobile, int orderFrom) {
        this.activity = activity;
        this.mobile = mobile;
        this.orderFrom = orderFrom;
    }

    /**
     * Shows no toast itself. It records the message as an analytics event, then passes control to
     * RingHelper.handleOrder.
     */
    private void showToastAndExit(String message) {
        AnalyticsTracker.get().trackEvent(message);
        RingHelper.handleOrder(activity);
    }

    /**
     * 启动 互联网订购
     *
     * @param scene 施行场景
     */
    private void startWebPay(int scene) {
        //保存互联网订购的场景
        SpHelper.get().putInt("webpay_order_scene", scene);
        //判断用户是否已登录
        User user = SpHelper.get().getObject("user", User.class);
        // A logged-in user's mobile is passed to the presenter, and its result goes to
        // handlePayStatus. Without a user, an empty mobile is passed and the result goes to
        // onCancelOrderResult.
        if (user != null) {
            WebPayPresenter presenter = new WebPayPresenter(user.getMobile(), orderFrom, activity,
                    result -> onQueryResult(result));
            // An unsupported scene ends at once through showToastAndExit, without any query.
            if (presenter.isSceneSupported(scene)) {
                presenter.queryEnableWebpay(false, scene);
            } else {
                showToastAndExit("取消支付后的广告解锁");
            }
        } else {
            WebPayPresenter presenter = new WebPayPresenter("", orderFrom, activity,
                    result -> onCancelOrderResult(scene, result));
            if (presenter.isSceneSupported(scene)) {
                presenter.queryEnableWebpay(false, scene);
            } else {
                showToastAndExit("取消支付后的广告解锁");
            }
        }
    }

    private void onQueryResult(Integer result) {
        handlePayStatus(result);
    }

    /**
     * 未登录时的订购结果处理
     *
     * @param scene  订购场景
     * @param result 支付状态
     */
    private void onCancelOrderResult(int scene, Integer result) {
        // Only the 取消订购 scene acts here, and it ignores the result value itself; other scenes do
        // nothing.
        if (scene == EnumWebPayOrderScene.取消订购.getValue()) {
            showToastAndExit("取消订购");
        }
    }

    /**
     * 启动支付流程
     */
    public void startPayment() {
        // When enable_webpay_first is set, the web pay query is skipped and the flow exits.
        // Otherwise it runs for the 取消运营商支付 scene.
        if (SpHelper.get().getBoolean("enable_webpay_first")) {
            showToastAndExit("取消支付后的广告解锁");
        } else {
            startWebPay(EnumWebPayOrderScene.取消运营商支付.getValue());
        }
    }

    private void handlePayStatus(int status) {
        if (status == EnumWebPayStatus.成功.getValue()) {
            //获取用户最新信息
            QueryUserInfoReq queryUserInfoReq = new QueryUserInfoReq(mobile, this.orderFrom,
                    EnumLoginType.订购.getValue(), "");
            // The query uses the constructor's mobile, not the stored user's. It runs
            // asynchronously, so the local VIP flag and the success handling below happen before
            // the refreshed user is saved.
            queryUserInfo(queryUserInfoReq);
            //更新会员状态
            SpHelper.get().putBoolean("icshow_is_vip", true);
            //记录会员成功统计
            AnalyticsTracker.get().trackPayResult( EnumPayResult.成功.getValue());
            onPaySuccess();

        } else if (status == EnumWebPayStatus.取消.getValue()) {
            showToastAndExit("取消互联网订购");
        } else {
            // Only the 支付失败 status records a failure result. Any other unmatched status still
            // exits with the failure event but records nothing.
            if (status == EnumWebPayStatus.支付失败.getValue()) {
                //记录支付失败
                AnalyticsTracker.get().trackPayResult( EnumPayResult.失败.getValue());
            }
            showToastAndExit("互联网订购失败");
        }
    }

    /**
     * 支付成功后的回调处理
     */
    private void onPaySuccess() {
        // Orders from the 设铃声 source notify RewardRingSetter with 0 instead of broadcasting
        // OpenVipEvent. Both paths then clear need_show_webpay_rec.
        if (this.orderFrom != EnumOrderFrom.设铃声.getValue()) {
            //广播开通包月状态
            EventBus2.get().post(new OpenVipEvent(true));
        } else {
            RewardRingSetter.getInstance().notifyResult(0);
        }
        SpHelper.get().putBoolean("need_show_webpay_rec", false);
    }

    public void queryUserInfo(QueryUserInfoReq req) {
        RingService service = RingServiceManager.getInstance().getService(RingService.class);
        service.queryUserInfoByMobile(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onQuerySubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUserInfoRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryUserInfoRingResp queryUserInfoRingResp) {
                        try {
                            if (queryUserInfoRingResp != null) {
                                Logger.debug("unicom_order", TAG + " ->  queryUserInfo -> resp: " + queryUserInfoRingResp);
                                // The user is saved only when the response flag is set. A false
                                // flag, a null response or an error leaves stored data unchanged.
                                if (queryUserInfoRingResp.isFlag()) {
                                    UserStore.saveUser(queryUserInfoRingResp.getUser());
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void onQuerySubscribe(Disposable disposable) throws Exception {

    }
}
