/*
 * Shows a web payment offer screen whose texts come from a '|'-separated tip string chosen by the
 * order scene, and runs a payment when the pay button is pressed. A press first enforces the
 * agreement checkbox when its row is visible, then either opens login or calls dispatchPay, which
 * picks a WeChat order, an Ali "Rec" order or a plain Ali order. Each order is created by a
 * BackgroundTask through the WebPayApi presenter, and its body is handed to a BaseWebPay payer.
 * Payer status codes come back into handlePayStatus, which ends in onPaySuccess, handleClose or
 * resetPayState. Each of those posts CloseWebPayEvent, so the activity finishes through its own
 * subscription. The mobile, orderFrom, fromRingSet and orderScene fields set in initData are
 * shared by every step and are read by the anonymous tasks through static accessors.
 */
package com.galmevio.client.ui.activity;

import com.beizi.ad.R;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AppConfig2;
import app.event.CloseWebPayEvent;
import app.event.CountFlagState;
import app.event.DurationHolder;
import app.event.OpenVipEvent;
import app.util2.ActivityUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util2.DateUtil;
import app.util2.DensityUtils;
import util.Logger;
import app.util2.SpHelper;
import app.webpay.BaseWebPay;
import app.webpay.PayStatusListener;
import app.webpay.WebPayUtils;
import app.webpay.WechatWebPay;
import app.permission2.DeviceUtils2;
import app.order.RewardRingSetter;
import app.order.LoginLauncher;
import api.WebPayApi;
import api.ApiFactory;
import html.HtmlTagHandler;
import util.task.BackgroundTask;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.RingItem;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
import com.galmevio.client.access.model.resp.CreateWechatOrderRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import bus.EventBus2;

import debug.DebugLog;

import analytics.AnalyticsTracker;

import org.simple.eventbus.Subscriber;

import prefs.PrefsUtil;

public class WebPayRecActivity extends RingBaseActivity implements View.OnClickListener {
  public final String TAG = WebPayRecActivity.class.getSimpleName();

  private CheckBox agreementCheckBox;

  private TextView agreementText;

  private TextView agreementToggleText;

  private LinearLayout agreementLayout;

  private ImageView closeView;

  private TextView originalPriceText;

  private Button payButton;

  /**
   * Replaced by each order task just before pay is called: a PayStatusListener for Ali orders, a
   * WechatWebPay for WeChat orders.
   */
  private BaseWebPay payer;

  /**
   * Created by ApiFactory in initData and used by all three order-creating tasks.
   */
  private WebPayApi presenter;

  private TextView subtitleText;

  private TextView nameText;

  /**
   * Creates an Ali order and starts the payer, unless WebPayUtils reports a duplicate request for
   * the current scene. A flagged response with a non-blank ali_body stores a positive
   * charge_product_id via AppConfig2.setPosition (reset to 0 in onDestroy) and pays. A flagged
   * response with a blank body goes straight to onPaySuccess. A null or unflagged response, a task
   * error or anything thrown in onSuccess ends in resetPayState.
   */
  private void createAliOrder() {
    if (WebPayUtils.isDuplicateRequest(this.orderScene))
      return; 
    BackgroundTask.start(new BackgroundTask.TaskCallback() {
          // Written by doInBackground and read in onSuccess; a null value there is treated as
          // failure.
          CreateAliOrderRingResp orderResp = null;

          private void handlePayStatusResult(Integer status) {
            WebPayRecActivity.onPayStatusChanged(WebPayRecActivity.this, status.intValue());
          }

          @Override
          public void doInBackground() {
            this.orderResp = WebPayRecActivity.getPresenter(WebPayRecActivity.this).createAliOrder(new CreateWebPayOrderReq(WebPayRecActivity.getMobile4(WebPayRecActivity.this), WebPayRecActivity.getOrderFrom(WebPayRecActivity.this), WebPayRecActivity.getOrderScene(WebPayRecActivity.this)));
          }

          @Override
          public void onError(Exception exception) {
            WebPayRecActivity.notifyPayFailure(WebPayRecActivity.this);
          }

          @Override
          public void onSuccess() {
            try {
              BaseRingResp baseRingResp = this.orderResp;
              if (baseRingResp != null && baseRingResp.isFlag()) {
                Logger.log(BaseWebPay.TAG, "createAliOrder -> mobile: " + WebPayRecActivity.getMobile4(WebPayRecActivity.this) + ", flag: " + this.orderResp.isFlag() + ", ali_body: " + this.orderResp.getAli_body());
                if (StringUtils.isNotBlank(this.orderResp.getAli_body())) {
                  if (this.orderResp.getCharge_product_id() > 0)
                    AppConfig2.getInstance().setPosition(this.orderResp.getCharge_product_id()); 
                  WebPayRecActivity.setPayer(WebPayRecActivity.this, new PayStatusListener(WebPayRecActivity.this, WebPayRecActivity.getOrderScene(WebPayRecActivity.this)));
                  // Every status the Ali payer reports is routed into handlePayStatus.
                  WebPayRecActivity.getPayer(WebPayRecActivity.this).pay(this.orderResp.getAli_body(), status -> handlePayStatusResult(status));
                } else {
                  WebPayRecActivity.notifyPaySuccess(WebPayRecActivity.this);
                } 
              } else {
                WebPayRecActivity.notifyPayFailure(WebPayRecActivity.this);
              } 
              return;
            } catch (Throwable throwable) {
              WebPayRecActivity.notifyPayFailure(WebPayRecActivity.this);
              return;
            } 
          }
        });
  }

  /**
   * Same flow as createAliOrder, but it calls createAliRecOrder on the presenter and wraps the
   * request in a loading dialog. Both onError and onSuccess hide the dialog before anything else,
   * so it is closed whichever way the task ends.
   */
  private void createAliRecOrder() {
    if (WebPayUtils.isDuplicateRequest(this.orderScene))
      return; 
    showLoadingDialog();
    BackgroundTask.start(new BackgroundTask.TaskCallback() {
          CreateAliOrderRingResp orderResp = null;

          private void handlePayStatusResult(Integer status) {
            WebPayRecActivity.onPayStatusChanged(WebPayRecActivity.this, status.intValue());
          }

          @Override
          public void doInBackground() {
            this.orderResp = WebPayRecActivity.getPresenter(WebPayRecActivity.this).createAliRecOrder(new CreateWebPayOrderReq(WebPayRecActivity.getMobile4(WebPayRecActivity.this), WebPayRecActivity.getOrderFrom(WebPayRecActivity.this), WebPayRecActivity.getOrderScene(WebPayRecActivity.this)));
          }

          @Override
          public void onError(Exception exception) {
            WebPayRecActivity.this.hideLoading();
            WebPayRecActivity.notifyPayFailure(WebPayRecActivity.this);
          }

          @Override
          public void onSuccess() {
            WebPayRecActivity.this.hideLoading();
            try {
              BaseRingResp baseRingResp = this.orderResp;
              if (baseRingResp != null && baseRingResp.isFlag()) {
                Logger.log(BaseWebPay.TAG, "createAliRecOrder -> mobile: " + WebPayRecActivity.getMobile4(WebPayRecActivity.this) + ", flag: " + this.orderResp.isFlag() + ", ali_body: " + this.orderResp.getAli_body());
                if (StringUtils.isNotBlank(this.orderResp.getAli_body())) {
                  if (this.orderResp.getCharge_product_id() > 0)
                    AppConfig2.getInstance().setPosition(this.orderResp.getCharge_product_id()); 
                  WebPayRecActivity.setPayer(WebPayRecActivity.this, new PayStatusListener(WebPayRecActivity.this, WebPayRecActivity.getOrderScene(WebPayRecActivity.this)));
                  WebPayRecActivity.getPayer(WebPayRecActivity.this).pay(this.orderResp.getAli_body(), status -> handlePayStatusResult(status));
                } else {
                  WebPayRecActivity.notifyPaySuccess(WebPayRecActivity.this);
                } 
              } else {
                WebPayRecActivity.notifyPayFailure(WebPayRecActivity.this);
              } 
              return;
            } catch (Throwable throwable) {
              WebPayRecActivity.notifyPayFailure(WebPayRecActivity.this);
              return;
            } 
          }
        });
  }

  /**
   * Chooses the payment path from orderScene: WeChat when WebPayUtils says the scene shows the
   * WeChat pop, else the Rec Ali order for the 取消互联网主套餐支付 scene only, else the plain Ali order.
   * The WeChat check comes first, so a scene matching both goes to WeChat. mobile must be set
   * beforehand because every order request carries it.
   */
  private void dispatchPay() {
    if (WebPayUtils.shouldShowWechatPayPop(this.orderScene)) {
      createWechatOrder(this.orderScene);
      return;
    } 
    if (this.orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getValue()) {
      createAliRecOrder();
      return;
    } 
    createAliOrder();
  }

  private void finishWithAnimation() {
    try {
      finish();
      // overridePendingTransition has to follow finish directly to take effect; any failure here
      // is only printed.
      overridePendingTransition(2130772035, 2130772036);
      return;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      return;
    } 
  }

  /**
   * Runs when the user leaves without paying: the close icon, the back key or a 取消 status. It
   * notifies the caller according to fromRingSet and sets need_show_webpay_rec for the 取消互联网主套餐支付
   * scene. It then posts CloseWebPayEvent. When has_opened_operator_vip_error is stored and
   * AppConfig2 is active, it also switches the page number to the 运营商 pay type and reports a 失败
   * result.
   */
  private void handleClose() {
    boolean bool = this.fromRingSet;
    if (bool) {
      EventBus2.getInstance().post(new CountFlagState(this.orderFrom));
    } else {
      RewardRingSetter.getInstance().checkVipAndSet();
    } 
    if (this.orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getValue())
      SpHelper.getInstance().putBoolean("need_show_webpay_rec", true); 
    EventBus2.getInstance().post(new CloseWebPayEvent());
    // bool is reused here: it now means the operator error flag is set and the config is active,
    // no longer fromRingSet.
    if (SpHelper.getInstance().getBoolean("has_opened_operator_vip_error") && AppConfig2.getInstance().isActiveFlag()) {
      bool = true;
    } else {
      bool = false;
    } 
    if (bool) {
      AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
      AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.失败.getValue());
    } 
  }

  /**
   * Common exit for failed attempts. It notifies the caller the same way as handleClose, then
   * clears need_show_webpay_rec, sets can_not_open_vip and posts CloseWebPayEvent, which finishes
   * this screen.
   */
  private void resetPayState() {
    if (this.fromRingSet) {
      EventBus2.getInstance().post(new CountFlagState(this.orderFrom));
    } else {
      RewardRingSetter.getInstance().checkVipAndSet();
    } 
    SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
    SpHelper.getInstance().putBoolean("can_not_open_vip", true);
    EventBus2.getInstance().post(new CloseWebPayEvent());
  }

  /**
   * Maps a payer status to an outcome. 成功 refreshes the user via queryUserInfo with the current
   * mobile, stores icshow_is_vip, reports success and calls onPaySuccess. 取消 goes to handleClose.
   * Every other value ends in resetPayState, after reporting a failure for 支付失败, or for 不支持 when
   * the operator error flag and the active config both hold.
   */
  private void handlePayStatus(int paramInt) {
    User user = SpHelper.getInstance().getObject("user", User.class);
    boolean bool = true;
    // temp_mobile is dropped once a user is stored, so a later initData reads the saved mobile
    // instead.
    if (user != null)
      SpHelper.getInstance().remove("temp_mobile"); 
    if (paramInt == EnumWebPayStatus.成功.getValue()) {
      queryUserInfo(new QueryUserInfoReq(this.mobile, this.orderFrom, EnumLoginType.订购.getValue(), ""));
      SpHelper.getInstance().putBoolean("icshow_is_vip", true);
      AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.成功.getValue());
      onPaySuccess();
      return;
    } 
    if (paramInt == EnumWebPayStatus.取消.getValue()) {
      handleClose();
    } else {
      // bool starts true and becomes false unless both has_opened_operator_vip_error and the
      // active flag hold; only the 不支持 branch reads it.
      if (!SpHelper.getInstance().getBoolean("has_opened_operator_vip_error") || !AppConfig2.getInstance().isActiveFlag())
        bool = false; 
      if (paramInt == EnumWebPayStatus.支付失败.getValue()) {
        AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.失败.getValue());
      } else if (bool && paramInt == EnumWebPayStatus.不支持.getValue()) {
        AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
        AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.失败.getValue());
      } 
      resetPayState();
    } 
  }

  /**
   * Tells the caller the purchase succeeded: an OpenVipEvent with orderFrom when fromRingSet is
   * set, else notifyResult(0) on RewardRingSetter. It then clears need_show_webpay_rec and closes
   * the screen through CloseWebPayEvent. It is also reached directly when an order response is
   * flagged but carries a blank pay body.
   */
  private void onPaySuccess() {
    if (this.fromRingSet) {
      EventBus2.getInstance().post(new OpenVipEvent(true, this.orderFrom));
    } else {
      RewardRingSetter.getInstance().notifyResult(0);
    } 
    SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
    EventBus2.getInstance().post(new CloseWebPayEvent());
  }

  /**
   * Login callback: code and items are ignored, and the stored user decides whether payment goes
   * ahead.
   */
  private void onItemsLoaded(Integer code, RingItem[] items) {
    loadUserAndPay();
  }

  private static void onDisposableStart(Disposable disposable) throws Exception {}

  /**
   * After login, a stored user supplies the mobile and payment proceeds; with no stored user the
   * attempt is reset and the screen closes.
   */
  private void loadUserAndPay() {
    User user = SpHelper.getInstance().getObject("user", User.class);
    if (user != null) {
      this.mobile = user.getMobile();
      dispatchPay();
    } else {
      resetPayState();
    } 
  }

  private String mobile;

  private int orderFrom;

  /**
   * Set in initData: true for every orderFrom except 设铃声.
   */
  private boolean fromRingSet;

  /**
   * Holds -1 until initData reads the intent extra, and stays -1 when the extra is missing.
   */
  private int orderScene = -1;

  /**
   * Saves an analytics action tagged with orderFrom and orderScene; pay_type is added only for a
   * positive paramInt, so callers pass -1 for the page show and close events.
   */
  private void logUserAction(String paramString, int paramInt) {
    if (paramInt > 0) {
      AnalyticsTracker.getInstance().saveUserAction((new UserActionLogSaveReq(paramString)).buildProperties("order_from", this.orderFrom).buildProperties("order_scene", this.orderScene).buildProperties("pay_type", paramInt));
    } else {
      AnalyticsTracker.getInstance().saveUserAction((new UserActionLogSaveReq(paramString)).buildProperties("order_from", this.orderFrom).buildProperties("order_scene", this.orderScene));
    } 
  }

  /**
   * Static accessors let the anonymous BackgroundTask callbacks read and write this activity's
   * fields.
   */
  static WebPayApi getPresenter(WebPayRecActivity activity) {
    return activity.presenter;
  }

  static String getMobile4(WebPayRecActivity activity) {
    return activity.mobile;
  }

  static int getOrderFrom(WebPayRecActivity activity) {
    return activity.orderFrom;
  }

  static int getOrderScene(WebPayRecActivity activity) {
    return activity.orderScene;
  }

  static BaseWebPay getPayer(WebPayRecActivity activity) {
    return activity.payer;
  }

  static void setPayer(WebPayRecActivity activity, BaseWebPay payer) {
    activity.payer = payer;
  }

  /**
   * notifyPayFailure, onPayStatusChanged and notifyPaySuccess route task results to resetPayState,
   * handlePayStatus and onPaySuccess.
   */
  static void notifyPayFailure(WebPayRecActivity activity) {
    activity.resetPayState();
  }

  static void onPayStatusChanged(WebPayRecActivity activity, int status) {
    activity.handlePayStatus(status);
  }

  static void notifyPaySuccess(WebPayRecActivity activity) {
    activity.onPaySuccess();
  }

  /**
   * Same request flow as createAliOrder, but for the given scene through createWechatOrder, paying
   * wx_body with a WechatWebPay. Unlike the Ali paths, the status callback ignores the status
   * value and calls resetPayState, so the WeChat payer never reaches handlePayStatus.
   */
  public void createWechatOrder(int scene) {
    if (WebPayUtils.isDuplicateRequest(scene))
      return; 
    BackgroundTask.start(new BackgroundTask.TaskCallback() {
          CreateWechatOrderRingResp orderResp = null;

          private void handlePayStatusResult(Integer status) {
            WebPayRecActivity.notifyPayFailure(WebPayRecActivity.this);
          }

          @Override
          public void doInBackground() {
            this.orderResp = WebPayRecActivity.getPresenter(WebPayRecActivity.this).createWechatOrder(new CreateWebPayOrderReq(WebPayRecActivity.getMobile4(WebPayRecActivity.this), WebPayRecActivity.getOrderFrom(WebPayRecActivity.this), scene));
          }

          @Override
          public void onError(Exception exception) {
            WebPayRecActivity.notifyPayFailure(WebPayRecActivity.this);
          }

          @Override
          public void onSuccess() {
            try {
              BaseRingResp baseRingResp = this.orderResp;
              if (baseRingResp != null && baseRingResp.isFlag()) {
                Logger.log(BaseWebPay.TAG, "createWechatOrder -> mobile: " + WebPayRecActivity.getMobile4(WebPayRecActivity.this) + ", flag: " + this.orderResp.isFlag() + ", ali_body: " + this.orderResp.getWx_body());
                DebugLog.log(WebPayRecActivity.this.TAG + " -> createWechatOrder -> mobile: " + WebPayRecActivity.getMobile4(WebPayRecActivity.this) + ", flag: " + this.orderResp.isFlag() + ", ali_body: " + this.orderResp.getWx_body());
                if (StringUtils.isNotBlank(this.orderResp.getWx_body())) {
                  if (this.orderResp.getCharge_product_id() > 0)
                    AppConfig2.getInstance().setPosition(this.orderResp.getCharge_product_id()); 
                  WebPayRecActivity.setPayer(WebPayRecActivity.this, new WechatWebPay(WebPayRecActivity.this, scene));
                  WebPayRecActivity.getPayer(WebPayRecActivity.this).pay(this.orderResp.getWx_body(), status -> handlePayStatusResult(status));
                } else {
                  WebPayRecActivity.notifyPaySuccess(WebPayRecActivity.this);
                } 
              } else {
                WebPayRecActivity.notifyPayFailure(WebPayRecActivity.this);
              } 
              return;
            } catch (Throwable throwable) {
              WebPayRecActivity.notifyPayFailure(WebPayRecActivity.this);
              return;
            } 
          }
        });
  }

  /**
   * Fetches the user by mobile on the io scheduler and handles the result on the main thread. A
   * flagged response overwrites the cached user, both stored mobiles, operator_type (only when
   * positive), is_vip and both confirm flags, all set from the same isShow_confirm value, then
   * posts DurationHolder(1). A null response is ignored and errors are only printed, so a failed
   * refresh leaves the old cache in place.
   */
  public void queryUserInfo(QueryUserInfoReq req) {
    RingServiceManager.getInstance().getService(RingService.class).queryUserInfoByMobile(req).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onDisposableStart(disposable)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QueryUserInfoRingResp>() {
        
          @Override
          public void onComplete() {}
          
          @Override
          public void onError(Throwable throwable) {
            throwable.printStackTrace();
          }
          
          @Override
          public void onSubscribe(Disposable disposable) {}
          
          @Override
          public void onNext(QueryUserInfoRingResp resp) {
            if (resp == null)
              return; 
            try {
              Logger.log("unicom_order", WebPayRecActivity.this.TAG + " ->  queryUserInfo -> resp: " + resp);
              if (resp.isFlag()) {
                SpHelper.getInstance().putObject("user", resp.getUser());
                SpHelper.getInstance().putString("mobile", resp.getUser().getMobile());
                PrefsUtil.put("mobile", resp.getUser().getMobile());
                if (resp.getUser().getOperator_type() > 0)
                  SpHelper.getInstance().putInt("operator_type", resp.getUser().getOperator_type()); 
                SpHelper.getInstance().putBoolean("is_vip", resp.getUser().isVip_user());
                SpHelper.getInstance().putBoolean("unicom_need_confirm", resp.getUser().isShow_confirm());
                SpHelper.getInstance().putBoolean("telecom_need_confirm", resp.getUser().isShow_confirm());
                EventBus2.getInstance().post(new DurationHolder(1));
              } 
              return;
            } catch (Throwable throwable) {
              throwable.printStackTrace();
              return;
            } 
          }
        });
  }

  /**
   * Reads the scene from the intent, records it, and fills the offer texts from the scene's tip
   * string split on '|'. The string needs at least seven parts, or every text keeps its layout
   * value. Part 0 is the button (HTML), 1 the subtitle if not blank, 2 the agreement with
   * clickable links, 4 the name, 5 the original price, and 8, if present, the toggle text. For
   * example, a seven-part string hides agreementLayout because part 8 is missing.
   */
  @Override
  public void initData(Bundle paramBundle) {
    try {
      this.orderScene = getIntent().getIntExtra("webpay_order_scene", -1);
      Logger.log("webpay", this.TAG + " -> initData -> orderScene: " + this.orderScene);
      SpHelper.getInstance().putBoolean("has_shown_webpay_rec", true);
      SpHelper.getInstance().putInt("webpay_order_scene", this.orderScene);
      String str = WebPayUtils.getSceneTipText(this.orderScene);
      if (str != null) {
        String[] arrayOfString = str.split("\\|");
        if (arrayOfString != null && arrayOfString.length > 6) {
          this.payButton.setText(Html.fromHtml(arrayOfString[0]));
          if (StringUtils.isNotBlank(arrayOfString[1]))
            this.subtitleText.setText(arrayOfString[1]); 
          this.agreementText.setText(Html.fromHtml(arrayOfString[2]));
          this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
          this.nameText.setText(arrayOfString[4]);
          if (StringUtils.isNotBlank(arrayOfString[5])) {
            this.originalPriceText.setText(String.format(" 原价¥%s ", new Object[] { arrayOfString[5] }));
            // Paint flags 17 combine STRIKE_THRU_TEXT_FLAG (16) and ANTI_ALIAS_FLAG (1), so the
            // original price is drawn struck through.
            this.originalPriceText.getPaint().setFlags(17);
          } else {
            this.originalPriceText.setVisibility(View.GONE);
          } 
          if (arrayOfString.length > 8 && StringUtils.isNotBlank(arrayOfString[8])) {
            this.agreementToggleText.setText(Html.fromHtml(arrayOfString[8], null, new HtmlTagHandler()));
            this.agreementToggleText.setMovementMethod(LinkMovementMethod.getInstance());
            ActivityUtils.styleLinks(this.agreementToggleText);
          } else {
            this.agreementLayout.setVisibility(View.GONE);
          } 
        } 
      } 
      // The views must already be found by initView: if the tip string is applied to a null view,
      // the catch only prints the error, and presenter, mobile, orderFrom and the bus registration
      // below are all skipped.
      this.presenter = ApiFactory.create(this);
      // A temp_mobile takes precedence over the saved mobile.
      this.mobile = SpHelper.getInstance().getString("temp_mobile");
      if (StringUtils.isBlank(this.mobile))
        this.mobile = SpHelper.getInstance().getString("mobile"); 
      this.orderFrom = SpHelper.getInstance().getInt("order_from");
      boolean bool = true;
      if (this.orderFrom == EnumOrderFrom.设铃声.getValue())
        bool = false; 
      this.fromRingSet = bool;
      // Keeps the first date this screen was shown; later shows leave it unchanged.
      if (StringUtils.isBlank(SpHelper.getInstance().getString("webpay_rec_date")))
        SpHelper.getInstance().putString("webpay_rec_date", DateUtil.getToday()); 
      logUserAction("web_order_page_show", -1);
      // Pairs with the unregister in onDestroy, and lets CloseWebPayEvent finish the screen.
      EventBus2.getInstance().register(this);
      return;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      return;
    } 
  }

  /**
   * Finds the views and sends clicks on the close icon, the pay button and the agreement toggle
   * text to onClick; on devices that DeviceUtils2 flags, the agreement text gets a 15dp bottom
   * margin.
   */
  @Override
  public void initView(Bundle paramBundle) {
    try {
      this.closeView = (ImageView)findViewById(R.id.iv_back);
      this.payButton = (Button)findViewById(2131231017);
      this.subtitleText = (TextView)findViewById(2131233990);
      this.nameText = (TextView)findViewById(2131233989);
      this.originalPriceText = (TextView)findViewById(2131233988);
      this.agreementText = (TextView)findViewById(2131233991);
      this.agreementLayout = (LinearLayout)findViewById(2131232545);
      this.agreementCheckBox = (CheckBox)findViewById(2131231052);
      this.agreementToggleText = (TextView)findViewById(2131233691);
      this.closeView.setOnClickListener(this);
      this.payButton.setOnClickListener(this);
      this.agreementToggleText.setOnClickListener(this);
      if (DeviceUtils2.needsBottomMargin())
        ((ConstraintLayout.LayoutParams)this.agreementText.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dp2px(15.0F)); 
      return;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      return;
    } 
  }

  /**
   * The close icon logs the close event and runs handleClose, and the toggle text flips the
   * checkbox. The pay button first enforces the agreement while its row is visible, auto-checking
   * the box in half compliance mode and otherwise refusing with a highlighted row and an alert
   * toast. It then logs the 支付宝 pay type and either opens login, when there is no stored user and
   * no mobile, or calls dispatchPay.
   */
  @Override
  public void onClick(View paramView) {
    int i = paramView.getId();
    if (i != 2131231017) {
      if (i != R.id.iv_back) {
        if (i == 2131233691) {
          CheckBox checkBox = this.agreementCheckBox;
          if (checkBox != null) {
            boolean bool = checkBox.isChecked();
            this.agreementCheckBox.setChecked(true ^ bool);
          } 
        } 
      } else {
        logUserAction("web_order_page_close", -1);
        handleClose();
      } 
    } else {
      LinearLayout linearLayout = this.agreementLayout;
      // 0 is View.VISIBLE; a hidden agreement row (no part 8 in the tip string) skips the
      // agreement check entirely.
      if (linearLayout != null && linearLayout.getVisibility() == 0) {
        CheckBox checkBox;
        if (SpHelper.getInstance().getBoolean("enable_half_compliance_mode")) {
          checkBox = this.agreementCheckBox;
          if (checkBox != null)
            checkBox.setChecked(true); 
        } 
        checkBox = this.agreementCheckBox;
        if (checkBox != null && !checkBox.isChecked()) {
          ActivityUtils.highlightView(this, this.agreementLayout);
          ToastUtils.showAlertText("请先同意并勾选协议");
          return;
        } 
      } 
      logUserAction("web_order_page_set", EnumPayType.支付宝.getValue());
      if (SpHelper.getInstance().getObject("user", User.class) == null && StringUtils.isBlank(this.mobile)) {
        // Login completion reaches loadUserAndPay through onItemsLoaded.
        new LoginLauncher(this, (code, items) -> onItemsLoaded(code, items)).openLoginActivity();
      } else {
        dispatchPay();
      } 
    } 
  }

  @Override
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(2131427495);
    initialize(paramBundle);
  }

  /**
   * Clears the charge product position that order responses set, and unregisters from the bus
   * registered in initData.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    AppConfig2.getInstance().setPosition(0);
    EventBus2.getInstance().unregister(this);
  }

  /**
   * Every exit path posts this event; the isFinishing check stops a second finish when several
   * posts arrive.
   */
  @Subscriber
  public void onEventMainThread(CloseWebPayEvent paramCloseWebPayEvent) {
    if (paramCloseWebPayEvent == null || isFinishing())
      return; 
    finishWithAnimation();
  }

  /**
   * Key code 4 is KEYCODE_BACK: the close is logged and handled, then super.onKeyDown still runs,
   * so the platform's back handling is kept.
   */
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
    if (paramInt == 4) {
      logUserAction("web_order_page_close", -1);
      handleClose();
    } 
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
}
