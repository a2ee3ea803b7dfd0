package com.galmevio.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.mvp.ui.adapter.WebPayDetailListAdapter;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.beizi.ad.R;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.resp.CreateWebPayOrderRingResp;
import com.galmevio.client.access.model.resp.QueryMainWebPayMeals;
import com.galmevio.client.domain.entity.WebPayMeal;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.jess.arms.base.BaseRecAdapter;

import java.util.List;

import app.account.AppConfig2;
import app.order.UserStateSync;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util2.SpHelper;
import app.webpay.BaseWebPay;
import app.webpay.PayStatusListener;
import app.webpay.WechatWebPay;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import util.Logger;

/**
 * Multi-plan web pay page (多选套餐): lists the main meals, lets the user pick one and pays it with
 * Alipay or WeChat, whichever the order body is for. A cancelled payment opens the multi-plan
 * retention page (WebPayMultiRecActivity).
 */
public class WebPayMultiOneActivity extends RingBaseActivity {

    private static final String TAG = "WebPayMultiOneActivity";

    CircleImageView mIvAvatar;
    TextView mTvPhone;
    RecyclerView mRvItems;
    NestedScrollView mLayoutTop;
    ViewStub mVsWebpayType;

    private Unbinder unbinder;
    private WebPayDetailListAdapter mealAdapter;
    private WebPayMeal selectedMeal;
    private BaseWebPay payer;
    private String mobile;
    private int orderFrom;
    private final int orderScene = EnumWebPayOrderScene.多选套餐.getCode();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        initialize(savedInstanceState);
    }

    /** This page's layout. */
    protected int layoutId() {
        return R.layout.activity_web_pay_multi_one;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRvItems.setLayoutManager(new LinearLayoutManager(this));
        mealAdapter = new WebPayDetailListAdapter(null);
        mRvItems.setAdapter(mealAdapter);
        mealAdapter.setOnItemTapListener(this::onMealClicked);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mobile = SpHelper.getInstance().getString("temp_mobile");
        if (StringUtils.isBlank(mobile)) {
            mobile = SpHelper.getInstance().getString("mobile");
        }
        orderFrom = SpHelper.getInstance().getInt("order_from");
        if (mTvPhone != null) {
            mTvPhone.setText(mobile);
        }
        loadMeals();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        AppConfig2.getInstance().setPosition(0);
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            closePage();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void onMealClicked(BaseRecAdapter adapter, View view, int position) {
        List<WebPayMeal> meals = mealAdapter.getData();
        for (WebPayMeal meal : meals) {
            meal.setSelected(false);
        }
        selectedMeal = mealAdapter.getItem(position);
        selectedMeal.setSelected(true);
        mealAdapter.notifyDataSetChanged();
    }

    /** The first meal is picked until the user taps another one. */
    private void loadMeals() {
        RingServiceManager.getInstance().getService(RingService.class)
                .queryMainWebPayMeals(new BaseRingReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryMainWebPayMeals>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(QueryMainWebPayMeals resp) {
                        if (resp != null && resp.isFlag() && resp.getList() != null && !resp.getList().isEmpty()) {
                            for (WebPayMeal meal : resp.getList()) {
                                meal.setSelected(false);
                            }
                            selectedMeal = resp.getList().get(0);
                            selectedMeal.setSelected(true);
                            mealAdapter.setNewData(resp.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("webpay", TAG + " -> loadMeals: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Nothing happens before a meal is picked. */
    protected void submit() {
        if (selectedMeal == null) {
            return;
        }
        final int chargeProductId = selectedMeal.getCharge_product_id();
        RingServiceManager.getInstance().getService(RingService.class)
                .createMainOrder(new CreateWebPayOrderReq(mobile, orderFrom, orderScene, chargeProductId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateWebPayOrderRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CreateWebPayOrderRingResp resp) {
                        if (resp == null || !resp.isFlag() || StringUtils.isBlank(resp.getOrder_body())) {
                            ToastUtils.showAlertText("抱歉，支付失败，请稍后再试！");
                            return;
                        }
                        if (resp.getCharge_product_id() > 0) {
                            AppConfig2.getInstance().setPosition(chargeProductId);
                        }
                        // As in WebPayPresenter: only an Alipay body carries alipay_root_cert_sn.
                        if (resp.getOrder_body().contains("alipay_root_cert_sn")) {
                            payer = new PayStatusListener(WebPayMultiOneActivity.this, orderScene);
                        } else {
                            payer = new WechatWebPay(WebPayMultiOneActivity.this, orderScene);
                        }
                        payer.pay(resp.getOrder_body(), status -> onPayStatus(status));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showAlertText("抱歉，支付失败，请稍后再试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onPayStatus(Integer status) {
        if (status == EnumWebPayStatus.成功.getCode()) {
            SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
            new UserStateSync(this).refreshUser(false, true);
            closePage();
        } else if (status == EnumWebPayStatus.取消.getCode()) {
            startActivity(new Intent(this, WebPayMultiRecActivity.class));
            closePage();
        } else {
            closePage();
        }
    }

    protected void closePage() {
        finish();
        overridePendingTransition(2130772035, 2130772036);
    }
}
