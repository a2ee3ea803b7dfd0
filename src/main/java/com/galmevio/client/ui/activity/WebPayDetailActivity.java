/*
 * Shows a paid package page: it fetches two package lists ("ali" and "wx") from the ring service,
 * lets the user pick a pay type and a package, and submits the chosen package through
 * WebPayPresenter. A status callback then updates shared preferences and analytics and closes the
 * page. The lists, selectedMeal, and the order context (orderFrom, orderScene, mobile) are shared
 * by the click handlers, the network callbacks and the event reporting. orderFrom, orderScene and
 * mobile start as defaults and are replaced from the intent extras in loadOrderInfo. The page can
 * also be closed from outside by a CloseWebPayEvent on EventBus2.
 */
package com.galmevio.client.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.mvp.ui.adapter.WebPayDetailListAdapter;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.base.core.ui.decoration.SpacesItemDecoration;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.QueryDetailWebPayMeals;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.entity.WebPayMeal;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import app.account.AppConfig2;

import analytics.AnalyticsTracker;

import bus.EventBus2;

import util.Logger;
import app.util2.SpHelper;
import app.util2.ViewUtils;

import app.event.CloseWebPayEvent;
import event.ColdStartOrderClosedEvent;
import app.event.DurationHolder;

import html.HtmlTagHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.Subscriber;

import prefs.PrefsUtil;

import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import app.webpay.WebPayPresenter;
import app.webpay.WebPayUtils;

/**
 * Implements View.OnClickListener for the pay-type radio buttons and their labels, which come from
 * a ViewStub and are wired by hand rather than by ButterKnife.
 */
public class WebPayDetailActivity extends RingBaseActivity implements View.OnClickListener {
  private static final String TAG = "WebPayDetailActivity";

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_sub_title)
  TextView mTvSubTitle;
  @BindView(R.id.tv_tips)
  TextView mTvTips;

  @BindView(R.id.sv_body)
  ScrollView mSvBody;

  @BindView(R.id.rv_meals)
  RecyclerView mRvMeals;
  @BindView(R.id.tv_desc)
  TextView mTvMealDesc;

  /**
   * Inflated in initPayTypeViews; the four fields below are filled only when that inflation
   * happens, and otherwise stay null.
   */
  @BindView(R.id.vs_webpay_type)
  ViewStub mVsWebpayType;
  private RadioButton wxRadio;
  private RadioButton aliRadio;

  private TextView wxTextView;
  private TextView aliTextView;

  @BindView(R.id.tv_open_vip)
  TextView mTvOpenVip;

  @BindView(R.id.layout_privacy_policy)
  LinearLayout mLayoutPrivacyPolicy;
  @BindView(R.id.check_privacy_policy)
  CheckBox mCheckPrivacyPolicy;
  @BindView(R.id.tv_privacy_policy)
  TextView mTvPrivacyPolicy;

  private Unbinder unbinder;
  private WebPayDetailListAdapter mealAdapter;


  /**
   * Each list holds the last non-empty list from a successful response, and an empty response
   * never clears it; selectedMeal points into whichever list the adapter is showing.
   */
  private List<WebPayMeal> wxMeals; //微信
  private List<WebPayMeal> aliMeals; //支付宝
  private WebPayMeal  selectedMeal;

  /**
   * These defaults stay in place until loadOrderInfo reads the intent extras; trackEvent,
   * submitPayment and queryUserInfo all read the current values.
   */
  private int orderFrom = EnumOrderFrom.会员中心.getCode(); // 会员中心
  private int orderScene = EnumWebPayOrderScene.详情页套餐入口.getCode();  //详情页
  private String mobile;

  @Override
  public void initView(Bundle savedInstanceState) {
    // Needed for the CloseWebPayEvent subscriber; it is matched by the unregister in
    // releaseResources.
    EventBus2.getInstance().register(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The adapter must exist before the meals response calls setNewData. The response is delivered
    // later on the main thread, after this method returns, so initPayTypeViews has already set the
    // wx views by then.
    initMealList();
    loadDetailMeals();
    loadOrderInfo();
    initPayTypeViews();

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131427491);
    // Binding comes before initActivity so the @BindView fields are set when the init methods use
    // them; the returned Unbinder is released in releaseResources.
    unbinder = ButterKnife.bind(this, this);
    initActivity(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    releaseResources();
  }

  @Subscriber
  public void onEventMainThread(CloseWebPayEvent event) {
    if (event == null) {
      return;
    }
    // Skipping a page that is already finishing avoids calling finish and the exit transition a
    // second time.
    if (isFinishing()) {
      return;
    }
    closePage();
  }

  @OnClick({R.id.pay_webpay_close, R.id.tv_open_vip, R.id.tv_privacy_policy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.pay_webpay_close:
        trackEvent("web_order_page_close", -1);
        // onBackPressed is called directly and does not pass through onKeyDown, so this close is
        // reported only once.
        onBackPressed();
        break;
      case R.id.tv_open_vip:

        // The policy gate applies only while the row is VISIBLE; loadOrderInfo sets it INVISIBLE
        // when there is no policy text, and payment then goes ahead unchecked.
        if (mLayoutPrivacyPolicy != null) {
          if (mLayoutPrivacyPolicy.getVisibility() == View.VISIBLE) {
            // 半合规模式下 直接勾选
            if (SpHelper.getInstance().getBoolean("enable_half_compliance_mode")) {
              if (mCheckPrivacyPolicy != null) {
                mCheckPrivacyPolicy.setChecked(true);
              }
            }
            if (mCheckPrivacyPolicy != null && !mCheckPrivacyPolicy.isChecked()) {
              ViewUtils.highlight(mLayoutPrivacyPolicy);
              ToastUtils.showAlertText("请先同意并勾选协议");
              return;
            }
          }
        }
        // The pay type is reported only for analytics and defaults to the ali code; it becomes the
        // wx code only if the wx radio was inflated and is checked. The product that is ordered
        // comes from selectedMeal.
        int uType = EnumPayType.支付宝.getCode();
        if (wxRadio != null && wxRadio.isChecked()) {
          uType = EnumPayType.微信.getCode();
        }
        trackEvent("web_order_page_set", uType);
        submitPayment();
        break;
      case R.id.tv_privacy_policy:
        // Tapping the policy text toggles the box, so the user does not have to hit the small
        // checkbox itself.
        if (mCheckPrivacyPolicy != null) {
          boolean checked = mCheckPrivacyPolicy.isChecked();
          mCheckPrivacyPolicy.setChecked(!checked);
        }
        break;
    }
  }

  /**
   * A null or empty list returns early, which leaves the previous selectedMeal and the adapter
   * contents unchanged. Otherwise every flag is cleared and the first item is selected.
   */
  private void setMeals(List<WebPayMeal> meals) {
    if (meals == null || meals.isEmpty()) {
      return;
    }
    for (WebPayMeal item : meals) {
      item.setSelected(false);
    }
    // 默认第一个套餐
    selectedMeal = meals.get(0);
    selectedMeal.setSelected(true);

    if (mealAdapter != null) {
      mealAdapter.setNewData(meals);
    }

    updateMealDesc();
  }


  /**
   * 清除资源
   */
  private void releaseResources() {
    try {
      // The binding throws if it is unbound twice, so the field is nulled after the first unbind.
      if (unbinder != null && unbinder != Unbinder.EMPTY) {
        unbinder.unbind();
      }
      unbinder = null;
      // Clears the flag set in submitPayment even when no pay status ever arrived.
      AppConfig2.getInstance().setEnabled(false);
      EventBus2.getInstance().unregister(this);
      // Only the cold-start scene announces its close, so listeners for that flow learn the page
      // is gone.
      if (orderScene == EnumWebPayOrderScene.冷启动订购入口.getCode()) {
        EventBus2.getInstance().post(new ColdStartOrderClosedEvent());
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 提交支付请求
   */
  private void submitPayment() {
    // With no package selected (for example, before the list has loaded), the tap only sends the
    // analytics event. The flag set here is cleared in handlePayStatus or releaseResources.
    if (selectedMeal != null) {
      AppConfig2.getInstance().setEnabled(true);
      // A new presenter is created for each submission, and its status result comes back through
      // onPayStatusCallback.
      new WebPayPresenter(mobile, orderFrom, this, this::onPayStatusCallback)
          .createDetailOrder2(orderScene, selectedMeal.getCharge_product_id());
    }
  }

  private void closePage() {
    try {
      finish();
      overridePendingTransition(2130772035, 2130772036);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 支付结果通知
   *
   * @param payStatus 支付结果
   */
  private void onPayStatusCallback(Integer payStatus) {
    // The Integer is unboxed into an int, so a null status would throw NullPointerException.
    handlePayStatus(payStatus);
  }

  /**
   * @param status 支付状态码
   */
  private void handlePayStatus(int status) {
    // The temporary mobile is dropped whenever a stored user exists, whatever the status is.
    User user = SpHelper.getInstance().getObject("user", User.class);
    if (user != null) { //用户登录后 删除临时的手机号
      SpHelper.getInstance().remove("temp_mobile");
    }
    // Each of the three branches (success, cancel, anything else) ends by closing the page, and
    // the flag reset below runs for all of them.
    if (status == EnumWebPayStatus.成功.getCode()) {
      // 支付成功 刷新用户信息
      queryUserInfo(new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getCode(), ""));
      SpHelper.getInstance().putBoolean("icshow_is_vip", true);
      AnalyticsTracker.getInstance().setPayResult(EnumPayResult.成功.getCode());
      finishAfterPaySuccess();
    } else if (status == EnumWebPayStatus.取消.getCode()) {
      //取消支付
      handleCancelPay();
    } else {
      // Only a pay failure, or an unsupported status while telecomError is true, records a failed
      // result. Any other status, such as an unsupported one with telecomError false, only closes
      // the page and marks can_not_open_vip.
      boolean telecomError = SpHelper.getInstance().getBoolean("has_opened_operator_vip_error") && AppConfig2.getInstance().isActiveFlag();
      if (status == EnumWebPayStatus.支付失败.getCode()) {
        AnalyticsTracker.getInstance().setPayResult(EnumPayResult.失败.getCode());
      } else if (telecomError) {
        if (status == EnumWebPayStatus.不支持.getCode()) {
          AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getCode());
          AnalyticsTracker.getInstance().setPayResult(EnumPayResult.失败.getCode());
        }
      }
      handleCloseWithoutPay();
    }
    // closePage only asks the activity to finish, so this still runs normally afterwards.
    AppConfig2.getInstance().setEnabled(false);
  }


  /**
   * 支付成功后关闭页面
   */
  private void finishAfterPaySuccess() {
    // need_show_webpay_rec is true only after a cancel; success and the other failures set it
    // false.
    SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
    closePage();
  }

  /**
   * 取消了支付
   */
  private void handleCancelPay() {
    SpHelper.getInstance().putBoolean("need_show_webpay_rec", true);
    boolean telecomError = SpHelper.getInstance().getBoolean("has_opened_operator_vip_error") && AppConfig2.getInstance().isActiveFlag();
    if (telecomError) {
      AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getCode());
      AnalyticsTracker.getInstance().setPayResult(EnumPayResult.失败.getCode());
    }
    closePage();
  }

  /**
   * 支付未成功，关闭页面
   */
  private void handleCloseWithoutPay() {
    SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
    SpHelper.getInstance().putBoolean("can_not_open_vip", true);
    closePage();
  }


  /**
   * 加载页面顶部文案描述
   */
  private void loadOrderInfo() {
    try {
      // A missing config reads as "" and leaves the layout text as it is; a missing tip text below
      // also reads as "", so neither throws and the intent extras are still read.
      String content = AppConfig2.getInstance().getCustomConfig("vip_center_order_info");
      Logger.debug("webpay", TAG + " -> center_order_info : " + content);

      // The character class "[|]" matches a literal pipe, the same as "\\|" below. At least four
      // parts are needed: "A|B|<b>C</b>|Open" sets the title to A, the subtitle to B, the HTML
      // tips to C and the button text to Open. With fewer parts all four texts are left as they
      // are, and any extra parts are ignored.
      String[] arrContent = content.split("[" + "|" + "]");
      if (arrContent.length > 3) {
        mTvTitle.setText(arrContent[0]);
        mTvSubTitle.setText(arrContent[1]);

        mTvTips.setText(Html.fromHtml(arrContent[2]));
        mTvOpenVip.setText(arrContent[3]);
      }
      // The button style is applied whether or not the config text was used.
      ViewUtils.applyStyle(mTvOpenVip, -1);
      String tips = WebPayUtils.getSceneTipText(EnumWebPayOrderScene.取消互联网主套餐支付.getCode());
      String[] tipsArray = tips.split("\\|");
      if (tipsArray != null) {
        // Index 8 is the ninth part, so the tip text needs at least eight pipes and a non-blank
        // ninth part to show the policy row.
        if (tipsArray.length > 8 && StringUtils.isNotBlank(tipsArray[8])) {
          // 复选框勾选内容
          mTvPrivacyPolicy.setText(Html.fromHtml(tipsArray[8], null, new HtmlTagHandler()));
          mTvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
          ViewUtils.applyLinkStyle(mTvPrivacyPolicy);
        } else {
          // 隐藏
          mLayoutPrivacyPolicy.setVisibility(View.INVISIBLE);
        }
      }


      // These reads are inside the try, so an exception earlier in this method keeps the defaults
      // and also skips the show event.
      if (getIntent() != null) {
        orderFrom = getIntent().getIntExtra("order_from", EnumOrderFrom.会员中心.getCode());
        orderScene = getIntent().getIntExtra("webpay_order_scene", EnumWebPayOrderScene.详情页套餐入口.getCode());
        mobile = getIntent().getStringExtra("mobile");
      }
      // Sent after the extras are read, so the event carries the real order source and scene.
      trackEvent("web_order_page_show", -1);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * init meal list
   */
  private void initMealList() {
    try {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      mRvMeals.setLayoutManager(layoutManager);
      // Horizontal list with 8dp spacing, converted to pixels.
      mRvMeals.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dip2px(this, 8)));
      // aliMeals has not been loaded yet at this point; the response fills the list later through
      // setNewData.
      mealAdapter = new WebPayDetailListAdapter(aliMeals);
      mRvMeals.setAdapter(mealAdapter);
      mealAdapter.setOnItemTapListener(this::onMealItemClick);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * wx ali radio button init
   */
  private void initPayTypeViews() {
    try {
      // If the content already contains the radio group, the stub is left alone and the radio and
      // label fields stay null, which is why the click code checks them for null.
      RadioGroup group = findViewById(R.id.pay_type_radio_group);
      if (group == null && mVsWebpayType != null) {
        //viewstub
        mVsWebpayType.setLayoutResource(2131428139);
        mVsWebpayType.inflate();
        wxRadio = findViewById(R.id.rb_wx);
        aliRadio = findViewById(R.id.rb_ali);
        // The radios and their labels both route to onClick, and a label click also checks its
        // radio.
        wxRadio.setOnClickListener(this);
        aliRadio.setOnClickListener(this);

        aliTextView = findViewById(R.id.tv_ali);
        wxTextView = findViewById(R.id.tv_wx);

        aliTextView.setOnClickListener(this);
        wxTextView.setOnClickListener(this);

      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }


  private void onMealItemClick(BaseRecAdapter adapter, View view, int position) {
    selectMealAt(position);
  }

  private static void onMealsRequestStart(Disposable disposable) throws Exception {

  }

  /**
   * Clears every flag and then selects the tapped item. If getItem yields null, nothing is marked,
   * selectedMeal becomes null, updateMealDesc leaves the description as it was, and submitPayment
   * does nothing.
   */
  private void selectMealAt(int position) {
    if (mealAdapter != null) {
      List<WebPayMeal> meals = mealAdapter.getData();
      if (meals != null && !meals.isEmpty()) {
        for (WebPayMeal item : meals) {
          item.setSelected(false);
        }
      }
      selectedMeal = mealAdapter.getItem(position);
      if (selectedMeal != null) {
        selectedMeal.setSelected(true);
      }
      // A full refresh is needed so the highlight on the previously selected item is cleared too.
      mealAdapter.notifyDataSetChanged();
      updateMealDesc();
    }
  }


  /**
   * The description is rendered as HTML. A blank description hides the view with INVISIBLE, so the
   * layout height stays the same.
   */
  private void updateMealDesc() {
    if (mTvMealDesc != null && selectedMeal != null) {
      if (StringUtils.isNotBlank(selectedMeal.getMeal_desc())) {
        mTvMealDesc.setText(Html.fromHtml(selectedMeal.getMeal_desc()));
        mTvMealDesc.setVisibility(View.VISIBLE);
      } else {
        mTvMealDesc.setVisibility(View.INVISIBLE);
      }
    }
  }


  /**
   * 加载套餐详情
   */
  private void loadDetailMeals() {
    // The request runs on the io scheduler and its results arrive on the main thread, where the
    // views are updated.
    RingServiceManager.getInstance().getService(RingService.class).queryDetailWebPayMeals(new BaseRingReq())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(WebPayDetailActivity::onMealsRequestStart)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<QueryDetailWebPayMeals>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(QueryDetailWebPayMeals resp) {
            try {
              // Only responses flagged as successful are used, and a list is kept only when it is
              // non-empty.
              if (resp != null && resp.isFlag()) {
                if (resp.getAliMeals() != null && !resp.getAliMeals().isEmpty()) {
                  aliMeals = resp.getAliMeals();
                }
                if (resp.getWxMeals() != null && !resp.getWxMeals().isEmpty()) {
                  wxMeals = resp.getWxMeals();
                }
                // The ali list is shown by default, matching the ali default of the reported pay
                // type. Unlike setMeals, this does not clear other items' flags first.
                if (aliMeals != null && !aliMeals.isEmpty()) {
                  // 默认第一个套餐
                  selectedMeal = aliMeals.get(0);
                  selectedMeal.setSelected(true);
                  mealAdapter.setNewData(aliMeals);
                  updateMealDesc();
                }
                // With no wx packages the wx option is hidden, so only ali can be picked.
                if (wxMeals == null || wxMeals.isEmpty()) {
                  wxRadio.setVisibility(View.INVISIBLE);
                  wxTextView.setVisibility(View.INVISIBLE);
                }
                // Queued on the view so the scroll runs after this callback has returned and the
                // new content has been set.
                mSvBody.post(() -> scrollToBottom());
              }
            } catch (Throwable e) {
              e.printStackTrace();
            }
          }

          private void scrollToBottom() {
            if (mSvBody != null) {
              mSvBody.fullScroll(View.FOCUS_DOWN);
            }
          }

          @Override
          public void onError(Throwable e) {
            // On error the page keeps its layout defaults and an empty list.
            e.printStackTrace();
          }

          @Override
          public void onComplete() {

          }
        });
  }


  @Override
  public void onClick(View v) {
    // A label click checks its radio and then loads that list; a radio click checks itself, so it
    // only loads the list.
    switch (v.getId()) {
      case R.id.tv_ali:
        if (aliRadio != null) {
          aliRadio.setChecked(true);
        }
        setMeals(aliMeals);
        break;
      case R.id.tv_wx:
        if (wxRadio != null) {
          wxRadio.setChecked(true);
        }
        setMeals(wxMeals);
        break;
      case R.id.rb_ali:
        setMeals(aliMeals);
        break;
      case R.id.rb_wx:
        setMeals(wxMeals);
        break;
    }
  }


  /**
   * 事件上报 --> 点击支付等
   *
   * @param eventType 事件名称
   * @param payType   支付方式 -1: 不上报
   */
  private void trackEvent(String eventType, int payType) {
    // Any value of 0 or less leaves out the pay_type property; callers pass -1 for events that
    // have no pay type.
    if (payType > 0) {
      AnalyticsTracker.getInstance().reportAction(new UserActionLogSaveReq(eventType)
          .buildProperties("order_from", orderFrom)
          .buildProperties("order_scene", orderScene)
          .buildProperties("pay_type", payType)
      );
    } else {
      AnalyticsTracker.getInstance().reportAction(new UserActionLogSaveReq(eventType)
          .buildProperties("order_from", orderFrom)
          .buildProperties("order_scene", orderScene)
      );
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is reported before the default handling closes the page.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      trackEvent("web_order_page_close", -1);
    }

    return super.onKeyDown(keyCode, event);
  }

  private static void onUserInfoRequestStart(Disposable disposable) throws Exception {

  }

  /**
   * On a flagged response it stores the user and the mobile in both stores, the operator type only
   * when it is positive (so 0 keeps the old value), and the VIP flag. Both confirm flags come from
   * the same field. Finally it posts DurationHolder(1).
   */
  public void queryUserInfo(QueryUserInfoReq req) {
    RingServiceManager.getInstance().getService(RingService.class)
        .queryUserInfoByMobile(req)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(WebPayDetailActivity::onUserInfoRequestStart)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<QueryUserInfoRingResp>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(QueryUserInfoRingResp resp) {
            if (resp != null) {
              try {
                Logger.debug("webpay_detail", TAG + " ->  queryUserInfoByMobile -> resp: " + resp);
                if (resp.isFlag()) {
                  SpHelper.getInstance().putObject("user", resp.getUser());
                  SpHelper.getInstance().putString("mobile", resp.getUser().getMobile());
                  PrefsUtil.putString("mobile", resp.getUser().getMobile());
                  //缓存运营商类型
                  if (resp.getUser().getOperator_type() > 0) {
                    SpHelper.getInstance().putInt("operator_type", resp.getUser().getOperator_type());
                  }
                  //会员用户
                  SpHelper.getInstance().putBoolean("is_vip", resp.getUser().isVip_user());
                  //是否需要二次确认
                  SpHelper.getInstance().putBoolean("unicom_need_confirm", resp.getUser().isShow_confirm());
                  SpHelper.getInstance().putBoolean("telecom_need_confirm", resp.getUser().isShow_confirm());
                  EventBus2.getInstance().post(new DurationHolder(1));
                }
              } catch (Throwable e) {
                e.printStackTrace();
              }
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


  @Override
  public void onPause() {
    super.onPause();

  }

  @Override
  public void onResume() {
    super.onResume();

  }
}
