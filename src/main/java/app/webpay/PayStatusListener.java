package app.webpay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import java.util.Map;

import analytics.Analytics;
import app.account.AppConfig2;
import app.callback.ValueReceiver;
import app.util2.ActivityUtils;
import app.util2.StringUtils;
import util.Logger;

/**
 * Alipay web payment: hands the order body to the Alipay SDK and turns its resultStatus into an
 * EnumWebPayStatus for the receiver. Only "9000" counts as paid.
 */
public class PayStatusListener extends BaseWebPay {

	/**
	 * orderScene stays 0 here, as in WechatWebPay.
	 */
	public PayStatusListener(Activity activity, boolean allowRec) {
		this.activity = activity;
		recEnabled = allowRec;
		AppConfig2.getInstance().setRecEnabled(recEnabled);
	}

	public PayStatusListener(Activity activity, int orderScene) {
		this.activity = activity;
		this.orderScene = orderScene;
		recEnabled = orderScene == EnumWebPayOrderScene.订购互联网主套餐.getCode();
		AppConfig2.getInstance().setRecEnabled(recEnabled);
	}

	@Override
	public void pay(String orderInfo, ValueReceiver<Integer> receiver) {
		AppConfig2.getInstance().setPageNumValue(EnumPayType.支付宝.getCode());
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
		Analytics.onEvent("action_ali_pay", "支付宝支付");
		// payV2 blocks until the Alipay screen returns, so it runs on its own thread.
		new Thread(() -> {
			try {
				Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
				Logger.debug(TAG, "pay -> result: " + result);
				String resultStatus = result == null ? null : result.get("resultStatus");
				activity.runOnUiThread(() -> handleAlipayResult(receiver, resultStatus));
			} catch (Throwable e) {
				e.printStackTrace();
				activity.runOnUiThread(() -> finishOrGotoOrder(receiver, EnumWebPayStatus.其它失败.getCode()));
			} finally {
				AppConfig2.getInstance().putTimestamp(orderScene, -1);
			}
		}).start();
	}

	/**
	 * 9000 is paid and 6001 cancelled; any other status is a failed payment. A cancel or failure
	 * opens the recommendation page when shouldGotoRec allows it.
	 */
	void handleAlipayResult(ValueReceiver<Integer> receiver, String resultStatus) {
		if ("9000".equals(resultStatus)) {
			if (receiver != null) {
				receiver.receive(EnumWebPayStatus.成功.getCode());
			}
			return;
		}
		if (shouldGotoRec()) {
			gotoRecPage(EnumPayType.支付宝.getCode());
			return;
		}
		if ("6001".equals(resultStatus)) {
			finishOrGotoOrder(receiver, EnumWebPayStatus.取消.getCode());
		} else {
			finishOrGotoOrder(receiver, EnumWebPayStatus.支付失败.getCode());
		}
	}
}
