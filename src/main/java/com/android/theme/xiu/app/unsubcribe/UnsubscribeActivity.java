/*
 * Shows the unsubscribe screen and opens an in-app web page when one of its entries is tapped. The
 * generated view binding routes clicks on all three bound views to onViewClicked. The switch there
 * picks a title and an address and passes them to openWebView. openWebView starts WebViewActivity
 * with those values as the data_title and data_url extras.
 */
package com.android.theme.xiu.app.unsubcribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.webview.WebViewActivity;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

public class UnsubscribeActivity extends BaseBzShowActivity {

    // ------------------------------- callback method -----------------------------

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_unsubscribe;
    }

    // ------------------------------- private method ------------------------------

    private void openWebView(String title, String url){
        try {
            Intent intent = new Intent(this,WebViewActivity.class);
            intent.putExtra("data_title",title);
            intent.putExtra("data_url",url);
            startActivity(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // ------------------------------- event listener -------------------------------

    @OnClick({R.id.tv_cost_refund, R.id.tv_alipay, R.id.tv_unsubscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cost_refund:
                openWebView("话费退订","http://unsubscribe.example:9001/");
                break;
            case R.id.tv_alipay:
                openWebView("支付宝","https://mp.weixin.qq.com/s/-iotH5uxJiVQhl9wwKKLYw");
                break;
        }
    }
}
