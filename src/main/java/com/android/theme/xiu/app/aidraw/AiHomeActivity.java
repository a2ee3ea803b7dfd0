/*
 * Hosts one of two AI screens under a titled header and reacts to a payment result. The parameters
 * read in initParms set the title and decide which fragment initData places into content_layout.
 * The back button leads into onBackPressed. When the result for request 995 arrives, a
 * WebPayPresenter is built from the stored mobile value and the configured page size, and its
 * status callback either shows a toast or posts an OpenVipEvent.
 */
package com.android.theme.xiu.app.aidraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.aidraw.draw.AiDrawHomeFragment;
import com.android.theme.xiu.app.aidraw.style.AiStyleHomeFragment;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import bus.EventBus2;
import app.account.AppConfig2;
import app.event.OpenVipEvent;
import com.jess.arms.di.component.AppComponent;
import app.webpay.WebPayPresenter;
import app.util2.SpHelper;
import app.util2.ToastUtils;

public class AiHomeActivity extends BaseBzShowActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int dataType;
    private String title;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ai_draw_home;
    }

    @Override
    public void initParms(Bundle bundle) {
        // With no bundle, dataType stays 0 and title stays null, so initData later picks the
        // drawing fragment.
        if(bundle!=null) {
            dataType = bundle.getInt("data_type",0);
            title = bundle.getString("data_title");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(title);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Only data_type 1 shows the style list. Any other value, including the default 0, shows
        // the drawing screen, which gets the activity's full intent extras as its arguments.
        if(dataType==1){
            Fragment fragment = AiStyleHomeFragment.newInstance(0);//二次元list
            transaction.replace(R.id.content_layout,fragment);

        }else{
            Fragment fragment = new AiDrawHomeFragment();//AI绘画
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.content_layout,fragment);
        }

        // Allowing state loss lets the commit go through even after the activity state has been
        // saved, at the risk of the transaction being dropped on restore.
        transaction.commitAllowingStateLoss();

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 995) {
            String shop = SpHelper.getInstance().getString("mobile");
            int pageSize = AppConfig2.getInstance().getPageSize();
            // The page size is passed on as the pay type of the resulting event.
            new WebPayPresenter(shop, pageSize, this, (payStatus) -> {
                handlePayStatus(pageSize, payStatus);
            }).waitAndFinish();
        }
    }

    private static void handlePayStatus(int payType, Integer payStatus) {
        int cancel = EnumWebPayStatus.取消.getValue();
        int forceSign = EnumWebPayStatus.强制签约.getValue();
        // payStatus is unboxed for these comparisons, so a null status would throw. Cancel and
        // force-sign both lead to the toast, and every other status posts the VIP event.
        if (payStatus == cancel || payStatus == forceSign) {
            ToastUtils.getInstance().show("点击一键生成进入支付宝页面,点击同意后再来使用该功能吧！");
        } else {
            EventBus2.getDefault().post(new OpenVipEvent(true, payType));
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick({R.id.bt_full_back})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.bt_full_back) {
            onBackPressed();
        }
    }


}
