/*
 * Runs the flow for ordering or setting a video ring-back for the phone number of the current
 * user, with every server call going through RingService. startVrbtOrder uses the cached "user"
 * entry if there is one. Otherwise it gets the phone number through InstalledAppCollector and
 * queryUserInfo, or falls back to the login dialog. handleLoggedInUser then calls
 * startVrbtFirstStep, which either shows SetMiguVrbtDialog (leading to setVrbt) or opens
 * MiguVrbtOrderActivity. createMiguOrder2 pays with Alipay or WeChat. Each request subscribes on
 * the io scheduler and handles its result on the main thread, and the requests share the single
 * progressDialog field.
 */
package com.galmevio.client.domain.mobile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.RingItem;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.CreateMiguOrderReq;
import com.galmevio.client.access.model.req.MiguValidateReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.req.SendMiguVcodeReq;
import com.galmevio.client.access.model.req.SetMiguVrbtReq;
import com.galmevio.client.access.model.resp.CreateMiguOrderResp;
import com.galmevio.client.access.model.resp.MiguVrbtFirstStepResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.access.model.resp.SetMiguVrbtResp;
import com.galmevio.client.domain.entity.SubVideoInfo;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.entity.WXOrderEntity;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumMiguWebPayType;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.activity.MiguVrbtOrderActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.android.theme.xiu.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import app.util2.ActivityUtils;
import app.util.ToastUtils;

import util.Logger;
import app.util2.SpHelper;
import app.util2.StringUtils;

import app.order.LoginLauncher;
import app.order.UserStore;

import app.account.AppConfig2;

import app.callback.ValueReceiver;

import collector.InstalledAppCollector;

import app.order.js.VideoRingSuccessDialog;


import tracker.ActionTracker;

public class MiguVrbtManager {

  /**
   * Prefix for the debug log lines written by this class.
   */
  private String tag = MiguVrbtManager.class.getSimpleName();

  private Activity activity;

  /**
   * The only loading dialog this manager holds. showLoadingDialog replaces it and
   * dismissProgressDialog hides it, so overlapping requests share it and the first one to finish
   * closes it.
   */
  private LoadingDialog progressDialog;

  /**
   * Null when the one-argument constructor is used. handleLoggedInUser then does nothing, and
   * createMiguOrder2 and setVrbt call getId on it, so those two need it set.
   */
  private SubVideoInfo subVideoInfo;

  public MiguVrbtManager(Activity activity) {
    this(activity, null);
  }

  public MiguVrbtManager(Activity activity, SubVideoInfo subVideoInfo) {
    this.activity = activity;
    this.subVideoInfo = subVideoInfo;
  }

  /**
   * With a cached user the flow continues at once. Otherwise both pending flags are raised before
   * the phone number is collected, and handleMobileFetchResult clears the AppConfig2 one when the
   * callback arrives.
   */
  public void startVrbtOrder() {
    User user = SpHelper.getInstance().getObject("user", User.class);
    if (user != null) {
      handleLoggedInUser(user);
    } else {
      AppConfig2.getInstance().setPending(true);
      ActionTracker.pendingLogin = true;
      InstalledAppCollector.getInstance().collect(activity, this::onMobileFetched);
    }
  }

  private void onMobileFetched(Integer returnType, String[] mobileInfo) {
    handleMobileFetchResult(returnType, mobileInfo);
  }

  /**
   * mobileInfo must hold at least three entries (code, message, mobile), and returnType must not
   * be null because comparing it with an int unboxes it. 32 queries the user by mobile; 34, 30 or
   * code "200020" do nothing; anything else opens the login dialog. For example, type 31 with code
   * "500" opens the dialog.
   */
  private void handleMobileFetchResult(Integer returnType, String[] mobileInfo) {
    String returnCode = mobileInfo[0];
    String returnMsg = mobileInfo[1];
    String mobile = mobileInfo[2];
    Logger.debug("onkey_login", tag + " -> onFetchMobileCallBack -> returnCode: " + returnCode + ", returnMsg: " + returnMsg + ", mobile: " + mobile);

    if (returnType == 32) {
      queryUserInfo(mobile, this::onUserResolved);
    } else if (returnType != 34 && returnType != 30 && !"200020".equals(returnCode)) {
      // one-key login failed: fall back to the regular login dialog
      new LoginLauncher(activity, this::fallbackToCachedUser).openLoginDialog();
    }
    // Runs on every branch, so the pending flag is cleared even when nothing else happens.
    AppConfig2.getInstance().setPending(false);
  }

  /**
   * A null user ends the flow silently.
   */
  private void onUserResolved(User user) {
    if (user != null) {
      handleLoggedInUser(user);
    }
  }

  /**
   * Ignores both arguments from the login dialog and re-reads the cached "user" entry, so nothing
   * happens unless that entry exists by then.
   */
  private void fallbackToCachedUser(Integer userType, RingItem[] ringItems) {
    loadCachedUser();
  }

  private void loadCachedUser() {
    User user = SpHelper.getInstance().getObject("user", User.class);
    if (user != null) {
      handleLoggedInUser(user);
    }
  }

  /**
   * Continues only when a video is set. It stores the video in AppConfig2 first, then starts the
   * first step only for users whose operator type equals the 移动 value; all other users get an
   * alert.
   */
  private void handleLoggedInUser(User user) {
    if (subVideoInfo != null) {
      AppConfig2.getInstance().setSubVideo(subVideoInfo);
      if (user.getOperator_type() == EnumOperatorType.移动.getValue()) {
        startVrbtFirstStep(user.getMobile());
      } else {
        ToastUtils.showAlert(2131756285);
      }
    }
  }

  /**
   * Sends mobile, pay type, video id and set type. A non-empty order_body goes to Alipay when
   * pay_type equals the 支付宝 value and to WeChat otherwise. An empty body or a null response shows
   * an alert. The loading dialog closes in onComplete or onError.
   */
  public void createMiguOrder2(String mobile, int pay_type, int set_type) {

    Logger.debug("migu_webpay", "createMiguOrder -> mobile: " + mobile + ", payType: " + pay_type + ", setType: " + set_type);
    showLoadingDialog();
    RingServiceManager.getInstance().getService(RingService.class).createMiguOrder(new CreateMiguOrderReq(mobile, pay_type, subVideoInfo.getId(), set_type)).subscribeOn(Schedulers.io()).doOnSubscribe(MiguVrbtManager::onCreateOrderSubscribe).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CreateMiguOrderResp>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(CreateMiguOrderResp response) {
        try {
          if (response != null) {
            if (StringUtils.isNotEmpty(response.getOrder_body())) {
              if (pay_type == EnumMiguWebPayType.支付宝.getValue()) {
                startAlipayOnThread(response.getOrder_body());
              } else {
                payWithWechat(response.getOrder_body());
              }
            } else {
              ToastUtils.showAlert(2131756285);
            }
          } else {
            ToastUtils.showAlert(2131756275);
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable e) {
        e.printStackTrace();
        dismissProgressDialog();
        ToastUtils.showAlert(2131756275);
      }

      @Override
      public void onComplete() {
        dismissProgressDialog();
      }
    });
  }

  /**
   * payV2 blocks until the payment ends, so it runs on its own thread rather than on the main
   * thread.
   */
  private void startAlipayOnThread(String orderInfo) {
    new Thread(() -> payWithAlipay(orderInfo)).start();
  }

  private void payWithAlipay(String orderInfo) {
    try {
      PayTask alipay = new PayTask(activity);
      alipay.b = new com.alipay.sdk.m.c0.a(activity, "正在加载");
      Logger.debug(tag, " -> pay orderInfo : " + orderInfo);
      // 调用支付接口，获取支付结果
      Map<String, String> result = alipay.payV2(orderInfo, true);
      Logger.debug(tag, "pay -> result: " + result);
      // The result is posted back to the main thread because handleAlipayResult shows dialogs and
      // toasts.
      activity.runOnUiThread(() -> handleAlipayResult(result));
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * "9000" shows the success dialog with false, "6001" shows a cancel toast, "5000" shows nothing,
   * and any other status, including a missing one, shows a failure toast.
   */
  private void handleAlipayResult(Map<String, String> result) {
    String resultStatus = result.get("resultStatus");
    if ("9000".equals(resultStatus)) {
      new VideoRingSuccessDialog(activity, subVideoInfo, false).showDialog();
    } else if ("6001".equals(resultStatus)) {
      ToastUtils.showAlertText("支付已取消！");
    } else if (!"5000".equals(resultStatus)) {
      ToastUtils.showAlertText("抱歉，支付失败，请确认操作是否有误！");
    }
  }

  /**
   * The order body must be JSON that maps onto WXOrderEntity. Its order id is saved under
   * "order_id" before the request is sent, and a false return from sendReq shows a failure toast.
   * Parse or SDK exceptions are only printed.
   */
  private void payWithWechat(String orderInfo) {
    try {
      IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
      api.registerApp("YOUR_WECHAT_APP_ID");

      WXOrderEntity wxOrderEntity = JSON.parseObject(orderInfo, WXOrderEntity.class);
      SpHelper.getInstance().put("order_id", wxOrderEntity.getOrderId());
      PayReq payReq = new PayReq();
      payReq.appId = wxOrderEntity.getAppId(); // 微信开放平台审核通过的应用APPID
      payReq.partnerId = wxOrderEntity.getPartnerId(); // 商户号
      payReq.prepayId = wxOrderEntity.getPrepayId(); // 预支付订单号
      payReq.nonceStr = wxOrderEntity.getNonceStr(); // 随机字符串，不长于32位
      payReq.timeStamp = wxOrderEntity.getTimestamp();
      payReq.packageValue = wxOrderEntity.getPackageValue();
      payReq.sign = wxOrderEntity.getSign(); // 签名
      payReq.signType = "HMAC-SHA256"; // 签名类型
      if (!api.sendReq(payReq)) {
        ToastUtils.showAlertText("抱歉，支付失败，请稍后再试！");
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Reports 1 through the receiver when the response flag is true. It reports -1 for a null
   * response, a false flag or a network error. A null receiver is allowed, and no loading dialog
   * is shown.
   */
  public void sendVerifyCode(String mobile, ValueReceiver<Integer> resultType) {
    RingServiceManager.getInstance().getService(RingService.class).sendMiguVerifyCode(new SendMiguVcodeReq(mobile)).subscribeOn(Schedulers.io()).doOnSubscribe(MiguVrbtManager::onSendVcodeSubscribe).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseRingResp>() {

      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(BaseRingResp value) {
        try {
          if (value != null && value.isFlag()) {
            if (resultType != null) {
              resultType.receive(1);
            }
          } else {
            if (resultType != null) {
              resultType.receive(-1);
            }
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable e) {
        e.printStackTrace();
        if (resultType != null) {
          resultType.receive(-1);
        }
      }

      @Override
      public void onComplete() {
      }
    });
  }

  /**
   * Uses the same result rule as sendVerifyCode: 1 on a true flag, and -1 on a null response, a
   * false flag or an error.
   */
  public void validateVerifyCode(String mobile, String vcode, ValueReceiver<Integer> resultType) {
    RingServiceManager.getInstance().getService(RingService.class).miguValidate(new MiguValidateReq(mobile, vcode)).subscribeOn(Schedulers.io()).doOnSubscribe(MiguVrbtManager::onValidateSubscribe).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseRingResp>() {

      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(BaseRingResp value) {
        try {
          if (value != null && value.isFlag()) {
            if (resultType != null) {
              resultType.receive(1);
            }
          } else {
            if (resultType != null) {
              resultType.receive(-1);
            }
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable e) {
        e.printStackTrace();

        if (resultType != null) {
          resultType.receive(-1);
        }
      }

      @Override
      public void onComplete() {
      }
    });
  }

  /**
   * set_type comes from the option chosen in SetMiguVrbtDialog. On success the success dialog is
   * shown with true, unlike the Alipay path, which passes false.
   */
  public void setVrbt(String mobile, int set_type) {
    Logger.debug("telecom_vrbt", tag + " -> setVrbt -> mobile: " + mobile);
    showLoadingDialog();
    RingServiceManager.getInstance().getService(RingService.class).setMiguVrbt(new SetMiguVrbtReq(mobile, subVideoInfo.getId(), set_type)).subscribeOn(Schedulers.io()).doOnSubscribe(MiguVrbtManager::onSetVrbtSubscribe).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SetMiguVrbtResp>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(SetMiguVrbtResp response) {
        try {
          if (response != null && response.isFlag()) {
            new VideoRingSuccessDialog(activity, subVideoInfo, true).showDialog();
          } else {
            ToastUtils.showAlert(2131756275);
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable e) {
        e.printStackTrace();
        dismissProgressDialog();
        ToastUtils.showAlert(2131756275);
      }

      @Override
      public void onComplete() {
        dismissProgressDialog();
      }
    });
  }

  /**
   * No-op hooks passed to doOnSubscribe by each request.
   */
  private static void onSetVrbtSubscribe(Disposable d) throws Exception {
  }

  private static void onValidateSubscribe(Disposable d) throws Exception {
  }

  private static void onSendVcodeSubscribe(Disposable d) throws Exception {
  }

  private static void onQueryUserSubscribe(Disposable d) throws Exception {
  }

  private static void onCreateOrderSubscribe(Disposable d) throws Exception {
  }

  /**
   * The user is saved through UserStore before it is passed on. When the response or its user is
   * null, or the call fails, the receiver is never called and the flow stops without a message.
   */
  private void queryUserInfo(String mobile, ValueReceiver<User> receiver) {
    QueryUserInfoReq queryUserInfoReq = new QueryUserInfoReq(mobile, EnumOrderFrom.设视频彩铃.getValue(), EnumLoginType.订购.getValue(), "");
    RingServiceManager.getInstance().getService(RingService.class).queryUserInfoByMobile(queryUserInfoReq).subscribeOn(Schedulers.io()).doOnSubscribe(MiguVrbtManager::onQueryUserSubscribe).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QueryUserInfoRingResp>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(QueryUserInfoRingResp value) {
        try {
          if (value != null && value.getUser() != null) {
            UserStore.saveUser(value.getUser());

            if (receiver != null) {
              receiver.receive(value.getUser());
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

  /**
   * Shows the loading dialog, then sends only the mobile number.
   */
  private void startVrbtFirstStep(String mobile) {
    Logger.debug("telecom_vrbt", tag + " -> telecomVrbtFirstStep -> mobile: " + mobile);
    showLoadingDialog();
    RingServiceManager.getInstance().getService(RingService.class).miguVrbtFirstStep(new BaseRingReq(mobile)).subscribeOn(Schedulers.io()).doOnSubscribe(MiguVrbtManager::onVrbtFirstStepSubscribe).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MiguVrbtFirstStepResp>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(MiguVrbtFirstStepResp response) {
        try {
          if (response != null) {
            // A vip user picks an option in the dialog, which calls setVrbt. A non-vip user goes
            // to the order screen when the response says the number is supported, and gets a toast
            // otherwise.
            if (response.isVrbt_vip()) {
              new SetMiguVrbtDialog(activity, option -> onOptionSelected(mobile, option)).show();
            } else {
              if (response.isSupport()) {
                openOrderActivity(mobile);
              } else {
                ToastUtils.showToast(2131756285);
              }
            }
          } else {
            ToastUtils.showAlert(2131756275);
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }

      // Passes the option chosen in the dialog straight through as set_type.
      private void onOptionSelected(String mobile, int option) {
        setVrbt(mobile, option);
      }

      @Override
      public void onError(Throwable e) {
        e.printStackTrace();
        dismissProgressDialog();
        ToastUtils.showAlert(2131756275);
      }

      @Override
      public void onComplete() {
        dismissProgressDialog();
      }
    });
  }

  private static void onVrbtFirstStepSubscribe(Disposable disposable) throws Exception {
  }

  /**
   * The order screen receives the number under the "mobile" extra; a failure to start it is only
   * printed.
   */
  private void openOrderActivity(String mobile) {
    try {
      Intent it = new Intent(activity, MiguVrbtOrderActivity.class);
      it.putExtra("mobile", mobile);
      activity.startActivity(it);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Does nothing once the activity is finishing, so a late response never touches a dialog whose
   * window is gone.
   */
  private void dismissProgressDialog() {
    try {
      if (ActivityUtils.isFinishing(activity)) {
        return;
      }
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Any dialog that is already showing is dismissed first, so at most one loading dialog is
   * visible at a time.
   */
  private void showLoadingDialog() {
    try {
      if (ActivityUtils.isFinishing(activity)) {
        return;
      }
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }

      progressDialog = new LoadingDialog(activity, activity.getString(2131756261), true);
      progressDialog.show();
      // The key listener is attached after show on each new dialog, so the back key handling
      // applies to every request.
      progressDialog.setOnKeyListener((dialog, keyCode, event) -> onProgressKeyPressed(dialog, keyCode, event));
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * The first back press closes the loading dialog. Returning false leaves the key event
   * unconsumed, so the dialog's default handling still runs.
   */
  private boolean onProgressKeyPressed(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      dismissProgressDialog();
    }
    return false;
  }
}
