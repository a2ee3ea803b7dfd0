/*
 * Static helpers that read server-driven switches and per-day bookkeeping from SpHelper and
 * AppConfig2 to decide how web payment behaves for each order scene. They settle whether a scene
 * is enabled, whether a WeChat pay prompt is used and which tip text goes with it, whether
 * repeated requests are throttled, and whether the recommendation page or a daily-capped action
 * may run. Scene codes are compared against EnumWebPayOrderScene one at a time, and an unmatched
 * code falls through to false or an empty tip. The installed-app probes back the prompt decision
 * and turn every failure into false.
 */
package app.webpay;

import android.content.pm.PackageInfo;
import android.os.SystemClock;

import com.android.theme.xiu.app.GlobalApp;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;

import app.util2.StringUtils;
import util.Logger;
import app.util2.SpHelper;
import app.util2.DateUtil;

import app.account.AppConfig2;

import app.util.ParseUtils;

public class WebPayUtils {
	
	/**
	 * Each recognised scene maps to its own server switch. Any other code, including 订购互联网主套餐,
	 * returns false.
	 */
	public static boolean isSceneEnabled(int orderScene) {
		if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
			return SpHelper.getInstance().getBoolean("enable_order_cancel_meal");
		}
		if (orderScene == EnumWebPayOrderScene.取消运营商支付.getCode()) {
			return SpHelper.getInstance().getBoolean("enable_cancel_pay_meal");
		}
		if (orderScene == EnumWebPayOrderScene.运营商支付失败.getCode()) {
			return SpHelper.getInstance().getBoolean("enable_pay_fail_meal");
		}
		if (orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
			return SpHelper.getInstance().getBoolean("enable_rec_meal");
		}
		return false;
	}
	
	/**
	 * Two routes give true. In the first, the scene's prompt switch and the global WeChat switch
	 * are both on, WeChat is installed and Alipay is not. In the second, web-pay-first and
	 * WeChat-first are both on and WeChat is installed, whatever the scene. An unmatched scene
	 * leaves showWechatPayPop false, so only the second route can apply to it.
	 */
	public static boolean shouldShowWechatPayPop(int orderScene) {
		boolean enableWechatPay = SpHelper.getInstance().getBoolean("enable_wechat_pay");
		boolean showWechatPayPop = false;
		if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
			showWechatPayPop = SpHelper.getInstance().getBoolean("show_order_page_cancel_wechat_pay_pop");
		} else if (orderScene == EnumWebPayOrderScene.取消运营商支付.getCode()) {
			showWechatPayPop = SpHelper.getInstance().getBoolean("show_cancel_pay_wechat_pay_pop");
		} else if (orderScene == EnumWebPayOrderScene.运营商支付失败.getCode()) {
			showWechatPayPop = SpHelper.getInstance().getBoolean("show_pay_fail_wechat_pay_pop");
		} else if (orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
			showWechatPayPop = SpHelper.getInstance().getBoolean("show_rec_wechat_pay_pop");
		} else if (orderScene == EnumWebPayOrderScene.订购互联网主套餐.getCode()) {
			showWechatPayPop = SpHelper.getInstance().getBoolean("show_main_wechat_pay_pop");
		}
		boolean isWebPayFirst = SpHelper.getInstance().getBoolean("enable_webpay_first");
		boolean enableWxPayFirst = SpHelper.getInstance().getBoolean("enable_wxpay_first");
		if (enableWechatPay && showWechatPayPop && !isAlipayInstalled() && isWechatInstalled()) {
			return true;
		}
		return isWebPayFirst && enableWxPayFirst && isWechatInstalled();
	}
	
	/**
	 * The wx_ keys are chosen whenever shouldShowWechatPayPop is true for the scene, so the tip
	 * matches the prompt. 订购互联网主套餐 has no key in either branch and yields the empty string, as
	 * does any unknown scene.
	 */
	public static String getSceneTipText(int orderScene) {
		String sceneTipText = "";
		if (shouldShowWechatPayPop(orderScene)) {
			if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
				sceneTipText = AppConfig2.getInstance().getCustomConfig("wx_order_page_cancel_info");
			} else if (orderScene == EnumWebPayOrderScene.取消运营商支付.getCode()) {
				sceneTipText = AppConfig2.getInstance().getCustomConfig("wx_cancel_operator_pay_info");
			} else if (orderScene == EnumWebPayOrderScene.运营商支付失败.getCode()) {
				sceneTipText = AppConfig2.getInstance().getCustomConfig("wx_operator_pay_fail_info");
			} else if (orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
				sceneTipText = AppConfig2.getInstance().getCustomConfig("wx_webpay_welfare_info");
			}
		} else {
			if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
				sceneTipText = AppConfig2.getInstance().getCustomConfig("order_page_cancel_info");
			} else if (orderScene == EnumWebPayOrderScene.取消运营商支付.getCode()) {
				sceneTipText = AppConfig2.getInstance().getCustomConfig("cancel_operator_pay_info");
			} else if (orderScene == EnumWebPayOrderScene.运营商支付失败.getCode()) {
				sceneTipText = AppConfig2.getInstance().getCustomConfig("operator_pay_fail_info");
			} else if (orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
				sceneTipText = AppConfig2.getInstance().getCustomConfig("webpay_welfare_info");
			}
		}
		return sceneTipText;
	}

	/**
	 * getPackageInfo throws when the package is absent, and the catch turns that and any other
	 * error into false; the three probes below work the same way.
	 */
	public static boolean isAlipayInstalled() {
		boolean result = false;
		try {
			PackageInfo info = GlobalApp.getInstance().getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 16384);
			if (info != null) {
				result = true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isWechatInstalled() {
		boolean result = false;
		try {
			PackageInfo info = GlobalApp.getInstance().getPackageManager().getPackageInfo("com.tencent.mm", 16384);
			if (info != null) {
				result = true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static boolean isWeiboInstalled() {
		boolean result = false;
		try {
			PackageInfo info = GlobalApp.getInstance().getPackageManager().getPackageInfo("com.sina.weibo", 16384);
			if (info != null) {
				result = true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static boolean isXhsInstalled() {
		boolean result = false;
		try {
			PackageInfo info = GlobalApp.getInstance().getPackageManager().getPackageInfo("com.xingin.xhs", 16384);
			if (info != null) {
				result = true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Throttles per scene using elapsedRealtime, which keeps counting regardless of wall-clock
	 * changes. Example: with 10000 stored and the clock at 12500, the span is 2500 ms, so the call
	 * is a duplicate. At 13001 the span exceeds 3000, the new time is stored and false is
	 * returned. A duplicate does not refresh the stamp. A stored value of zero or less, such as
	 * the -1 WechatWebPay writes after each attempt, skips the check.
	 */
	public static boolean isDuplicateRequest(int orderScene) {
		long lastTimestamp = AppConfig2.getInstance().getTimestamp(orderScene);
		if (lastTimestamp > 0) {
			long timespan = SystemClock.elapsedRealtime() - lastTimestamp;
			if (timespan <= 3000) {
				Logger.debug(BaseWebPay.TAG, "isDuplicateOperateInShortTime -> orderScene: " + orderScene + ", timespan: " + timespan + " -> 3s内重复请求");
				return true;
			}
		}
		AppConfig2.getInstance().putTimestamp(orderScene, SystemClock.elapsedRealtime());
		return false;
	}
	
	/**
	 * Only a stored date that differs from today blocks. In that case both shown flags are
	 * cleared, today is stored, and this call returns false, so the first check of a new day is
	 * refused and later checks pass. With no stored date it returns true and stores nothing.
	 */
	public static boolean isRecAllowedToday() {
		String lastDate = SpHelper.getInstance().getString("webpay_rec_date");
		String curDate = DateUtil.getToday();
		if (StringUtils.isNotEmpty(lastDate) && !lastDate.equals(curDate)) {
			SpHelper.getInstance().remove("has_shown_webpay_rec");
			SpHelper.getInstance().remove("has_shown_webpay_cancel");
			SpHelper.getInstance().putString("webpay_rec_date", curDate);
			return false;
		}
		return true;
	}
	
	// The counter is stored as "date|count"
	public static boolean tryIncrementDayCount(int maxCount) {
		String operatorWebPayDayCount = SpHelper.getInstance().getString("operator_webpay_day_count");
		String curDate = DateUtil.getToday();
		if (StringUtils.isNotEmpty(operatorWebPayDayCount) && operatorWebPayDayCount.startsWith(curDate)) {
			int count = 1;
			String[] values = operatorWebPayDayCount.split("[|]");
			if (values != null && values.length > 1) {
				count = ParseUtils.parseInt(values[1]);
			}
			count++;
			if (count > maxCount) {
				return false;
			}
			SpHelper.getInstance().putString("operator_webpay_day_count", curDate + "|" + count);
		} else {
			SpHelper.getInstance().putString("operator_webpay_day_count", curDate + "|1");
		}
		return true;
	}

	/** Web pay is switched on by the server ("enable_webpay"). */
	public static boolean isSupported() {
		return SpHelper.getInstance().getBoolean("enable_webpay");
	}

	/** The recommendation page was already shown today, so it is not shown again. */
	public static boolean isLimited() {
		// Both the shown flag and a date equal to today are needed, so a flag left from an earlier
		// day does not limit.
		return SpHelper.getInstance().getBoolean("has_shown_webpay_rec")
				&& DateUtil.getToday().equals(SpHelper.getInstance().getString("webpay_rec_date"));
	}
}
