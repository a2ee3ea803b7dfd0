/*
 * Shared flow for web payment handlers: a subclass implements pay and, after a failed or abandoned
 * payment, uses shouldGotoRec and finishOrGotoOrder to choose between opening the recommendation
 * page, opening or refreshing an order page, or reporting a status to the caller's receiver.
 * Subclass constructors set activity, orderScene and recEnabled, and these must be in place before
 * the helpers run, since every navigation starts from activity. The decisions read flags from
 * SpHelper and state from AppConfig2, so their outcome depends on what other code has stored
 * there.
 */
package app.webpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.ring.entity.RingItem;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.ui.activity.IcShowOrderActivity;
import com.galmevio.client.ui.activity.IcShowVrbtOrderActivity;
import com.galmevio.client.ui.activity.WebPayRecActivity;

import bus.EventBus2;
import app.event.RefreshOrderEvent;

import app.callback.ValueReceiver;

import app.order.OrderPageTracker;

import app.util2.ActivityUtils;
import util.Logger;
import app.util2.SpHelper;

import app.account.AppConfig2;

public abstract class BaseWebPay {

	public static final String TAG = "n";
	/**
	 * Host used to start pages and to check liveness; every navigation helper dereferences it.
	 */
	protected Activity activity;
	protected int orderScene;
	protected boolean recEnabled;

	public abstract void pay(String orderInfo, ValueReceiver<Integer> receiver);

	/**
	 * All five conditions must hold, checked in order with early exits. isRecAllowedToday, which
	 * may reset daily flags, therefore runs only when the activity is alive and rec is enabled. A
	 * set enable_webpay_first flag always vetoes the page.
	 */
	protected boolean shouldGotoRec() {
		if (ActivityUtils.isDestroyed(activity))
			return false;
		if (!recEnabled)
			return false;
		if (!WebPayUtils.isRecAllowedToday())
			return false;
		if (!SpHelper.getInstance().getBoolean("enable_rec_meal"))
			return false;
		if (SpHelper.getInstance().getBoolean("enable_webpay_first"))
			return false;
		return true;
	}

	protected void gotoOrderPage() {
		try {
			Class<?> cls = IcShowOrderActivity.class;
			// The value from getPageSize is used as the order source. When it equals the code of
			// EnumOrderFrom.设视频彩铃 the video variant of the order page is opened, otherwise the
			// default one.
			int orderFrom = AppConfig2.getInstance().getPageSize();
			if (orderFrom == EnumOrderFrom.设视频彩铃.getCode()) {
				cls = IcShowVrbtOrderActivity.class;
			}
			// An order page that is already open only gets refreshed
			if (ActivityUtils.isActivityOpen(activity, cls.getCanonicalName())) {
				EventBus2.getInstance().post(new RefreshOrderEvent());
			} else {
				OrderPageTracker.currentPage = cls.getSimpleName();
				RingItem ringItem = AppConfig2.getInstance().getRingItem();
				Intent intent = new Intent(activity, cls);
				intent.putExtra("order_from", orderFrom);
				intent.putExtra("cancel_wxpay_first", true);
				if (ringItem != null) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("ring_item", ringItem);
					intent.putExtras(bundle);
				}
				activity.startActivity(intent);
				// enter and exit animation resources
				activity.overridePendingTransition(2130772035, 2130772036);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * payType is only logged. The page always receives the 取消互联网主套餐支付 scene code, whichever
	 * payment failed.
	 */
	protected void gotoRecPage(int payType) {
		try {
			Intent intent = new Intent(activity, WebPayRecActivity.class);
			intent.putExtra("webpay_order_scene", EnumWebPayOrderScene.取消互联网主套餐支付.getCode());
			activity.startActivity(intent);
			// enter and exit animation resources
			activity.overridePendingTransition(2130772035, 2130772036);
			Logger.debug(TAG, "gotoRec -> payType: " + payType);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	protected void finishOrGotoOrder(ValueReceiver<Integer> receiver, int payStatus) {
		boolean enableWebPayFirst = SpHelper.getInstance().getBoolean("enable_webpay_first");
		boolean hasOpenedVipError = SpHelper.getInstance().getBoolean("has_opened_vip_error");
		// With web-pay-first on and no VIP error recorded, a missing user, or a user that supports
		// subscription and has a configured channel product, goes to the order page and the
		// receiver is never called. In every other case the receiver, if present, gets payStatus.
		if (enableWebPayFirst && !hasOpenedVipError) {
			User user = SpHelper.getInstance().getObject("user", User.class);
			if (user == null) {
				gotoOrderPage();
				return;
			}
			if (user.isSupport_sub() && user.isChannel_configed_product()) {
				gotoOrderPage();
				return;
			}
		}
		if (receiver != null) {
			receiver.receive(payStatus);
		}
	}
}
