/*
 * Starts a WeChat payment from a JSON order string and routes failures through the base class
 * helpers. pay parses the order into a PayReq, sends it through the WeChat SDK and logs the
 * attempt. It then, on the UI thread, sends a failed launch to the recommendation page, the order
 * page or the receiver. After every attempt that gets past the early checks, the scene's timestamp
 * is set to -1, so WebPayUtils.isDuplicateRequest accepts the next request at once.
 */
package app.webpay;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.galmevio.client.domain.entity.WXOrderEntity;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import analytics.Analytics;

import app.util2.ActivityUtils;
import app.util2.StringUtils;
import util.Logger;
import app.util2.SpHelper;

import app.account.AppConfig2;

import app.callback.ValueReceiver;

import analytics.AnalyticsTracker;

public class WechatWebPay extends BaseWebPay {

	/**
	 * This constructor leaves orderScene at its default 0 and takes the rec flag as given. Both
	 * constructors mirror the flag into AppConfig2.
	 */
	public WechatWebPay(Activity activity, boolean allowRec) {
		this.activity = activity;
		recEnabled = allowRec;
		AppConfig2.getInstance().setRecEnabled(recEnabled);
	}
	
	public WechatWebPay(Activity activity, int orderScene) {
		this.activity = activity;
		this.orderScene = orderScene;
		// Recommendation is enabled only for the 订购互联网主套餐 scene.
		recEnabled = orderScene == EnumWebPayOrderScene.订购互联网主套餐.getCode();
		AppConfig2.getInstance().setRecEnabled(recEnabled);
	}

	@Override
	public void pay(String orderInfo, ValueReceiver<Integer> receiver) {
		// Recorded before any check, so the pay type is set even when the order info is empty or
		// the activity is gone.
		AppConfig2.getInstance().setPageNumValue(EnumPayType.微信.getCode());
		if (StringUtils.isEmpty(orderInfo)) {
			finishOrGotoOrder(receiver, EnumWebPayStatus.其它失败.getCode());
			Logger.debug(TAG, "pay -> orderInfo为空");
			return;
		}
		if (ActivityUtils.isDestroyed(activity)) {
			finishOrGotoOrder(receiver, EnumWebPayStatus.其它失败.getCode());
			Logger.debug(TAG, "pay -> activity已经销毁");
			return;
		}
		Analytics.onEvent("action_wechat_pay", "微信支付");
		try {
			IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			// If parsing throws or yields null, the exception reaches the catch below and is
			// reported as another failure.
			WXOrderEntity orderEntity = JSON.parseObject(orderInfo, WXOrderEntity.class);
			SpHelper.getInstance().putValue("order_id", orderEntity.getOrderId());
			PayReq req = new PayReq();
			req.appId = orderEntity.getAppId();
			req.partnerId = orderEntity.getPartnerId();
			req.prepayId = orderEntity.getPrepayId();
			req.nonceStr = orderEntity.getNonceStr();
			req.timeStamp = orderEntity.getTimestamp();
			req.packageValue = orderEntity.getPackageValue();
			req.sign = orderEntity.getSign();
			req.signType = "HMAC-SHA256";
			// A true result only means the request was handed to WeChat, which is logged as the
			// pay page being shown. The payment outcome does not come back through this call.
			boolean result = wxApi.sendReq(req);
			if (result) {
				logPayEvent("pay_page_show");
			} else {
				logPayFailure(2, "未成功拉起微信支付");
			}
			Logger.debug(TAG, "pay -> result: " + result);
			// Posted to the UI thread because the handler may start activities.
			activity.runOnUiThread(() -> handleWechatResult(receiver, result));
		} catch (Throwable e) {
			// The finally resets the timestamp even if posting or logging throws. The return then
			// skips the second reset below.
			try {
				activity.runOnUiThread(() -> handleOtherFailure(receiver));
				logPayFailure(2, "发生Exception异常");
			} finally {
				AppConfig2.getInstance().putTimestamp(orderScene, -1);
			}
			return;
		}
		AppConfig2.getInstance().putTimestamp(orderScene, -1);
	}

	/**
	 * Acts only when a receiver exists and the launch failed. It opens the recommendation page if
	 * allowed; otherwise it calls finishOrGotoOrder with 支付失败 and stores has_wechat_pay_error. A
	 * successful launch leaves the receiver uncalled here.
	 */
	private void handleWechatResult(ValueReceiver<Integer> receiver, boolean result) {
		if (receiver != null) {
			if (!result) {
				if (shouldGotoRec()) {
					gotoRecPage(EnumPayType.微信.getCode());
				} else {
					finishOrGotoOrder(receiver, EnumWebPayStatus.支付失败.getCode());
					SpHelper.getInstance().putBoolean("has_wechat_pay_error", true);
				}
			}
		}
	}

	private void handleOtherFailure(ValueReceiver<Integer> receiver) {
		finishOrGotoOrder(receiver, EnumWebPayStatus.其它失败.getCode());
	}
	
	/**
	 * payStatus is a raw value taken from the caller; both calls in pay pass 2.
	 */
	private void logPayFailure(int payStatus, String remark) {
		int orderFrom = SpHelper.getInstance().getInt("order_from");
		AnalyticsTracker.getInstance().saveUserActionLog(
				new UserActionLogSaveReq("pay").
				buildProperties("order_from", orderFrom).
				buildProperties("pay_type", EnumPayType.微信.getCode()).
				buildProperties("order_scene", orderScene).
				buildProperties("pay_status", payStatus).
				buildProperties("failure_reason", remark));
	}

	private void logPayEvent(String event) {
		int orderFrom = SpHelper.getInstance().getInt("order_from");
		AnalyticsTracker.getInstance().saveUserActionLog(
				new UserActionLogSaveReq(event).
				buildProperties("order_from", orderFrom).
				buildProperties("pay_type", EnumPayType.微信.getCode()).
				buildProperties("order_scene", orderScene));
	}
}
