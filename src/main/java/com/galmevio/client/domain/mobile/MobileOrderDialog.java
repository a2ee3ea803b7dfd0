/*
 * Hosts a bridged web page in a full-screen dialog. initView styles the window, configures the
 * BridgeWebView, builds a URL from stored settings plus an encoded JSON of app and device values,
 * registers the caller's JsCallHandler for "callAndroid", and loads the URL. The built url is kept
 * so reloadUrl can load it again. getBridgeWebView hands the view to code that needs to talk to
 * the page. Back presses are ignored while ShowStateManager reports back as disabled.
 */
package com.galmevio.client.domain.mobile;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.theme.xiu.widget.BaseDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmevio.client.domain.entity.MobileSdkParam;
import com.galmevio.client.domain.enums.EnumMobileOCType;

import app.util2.DeviceInfo;
import app.util2.SpHelper;

import app.order.js.MobileOrderManager;
import common.RomChecker;
import app.order.js.ShowStateManager;

import app.bridge.JsCallHandler;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import ring2.RingHelper;

import util.ParamEncoder;

public class MobileOrderDialog extends BaseDialog {

    @BindView(2131234097)
    BridgeWebView mBridgeWebView;

    private String url;
    /**
     * Receives the page's "callAndroid" bridge calls; it is set once, in the constructor.
     */
    private JsCallHandler callback;


    public MobileOrderDialog(@NonNull Activity context, JsCallHandler callback) {
        super(context, 2131820795);
        this.callback = callback;
    }

    @Override
    protected int getLayoutResId() {
        return 2131428304;
    }

    @Override
    protected void initView() {
        // Any failure during setup is printed and swallowed, which can leave url unset and the
        // page unloaded.
        try {
            Window window = this.getWindow();
            window.setGravity(Gravity.CENTER);

            this.getWindow().getDecorView().setBackgroundColor(this.getContext().getResources().getColor(2131034676));
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.getWindow().setStatusBarColor(this.getContext().getResources().getColor(android.R.color.transparent));

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            // A colour of 0 is fully transparent, so the window background set above shows through
            // until the page paints.
            mBridgeWebView.setBackgroundColor(0);
            mBridgeWebView.setDefaultHandler(new DefaultHandler());
            mBridgeWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            WebSettings settings = mBridgeWebView.getSettings();
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Caching is off and every load goes to the network, so each load gets the server's
            // current page.
            settings.setAppCacheEnabled(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAllowFileAccess(false);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);

            String appId = RingHelper.getAdAppId();
            String appKey = RingHelper.getAdAppKey();
            String mobile = SpHelper.getInstance().getString("mobile");
            String versionCode = DeviceInfo.getInstance().getAppVersionName();
            String deviceCode = DeviceInfo.getInstance().getUuid();

            MobileSdkParam param = new MobileSdkParam(appId, appKey, mobile, versionCode, deviceCode);
            // The five values are serialised to JSON by fastjson and passed through ParamEncoder.
            // The encoded text is then appended to the stored base URL with no separator.
            String mobileSdkParam = ParamEncoder.encode(JSON.toJSONString(param));

            String parkSourceUrl = SpHelper.getInstance().getString("mobile_order_url");
            int ocType = SpHelper.getInstance().getInt("oc_type");
            // Each known ocType picks its own v value. For example, an ocType equal to HZ_VRBT's
            // value gives base + encoded + "&v=344". Any unmatched value falls back to "&v=342",
            // the same as SW_TONE.
            if (ocType == EnumMobileOCType.HZ_CRBT.getValue()) {
                url = parkSourceUrl + mobileSdkParam + "&" + "v=340";
            } else if (ocType == EnumMobileOCType.SW_CRBT.getValue()) {
                url = parkSourceUrl + mobileSdkParam + "&" + "v=341";
            } else if (ocType == EnumMobileOCType.SW_TONE.getValue()) {
                url = parkSourceUrl + mobileSdkParam + "&" + "v=342";
            } else if (ocType == EnumMobileOCType.HZ_TONE.getValue()) {
                url = parkSourceUrl + mobileSdkParam + "&" + "v=343";
            } else if (ocType == EnumMobileOCType.HZ_VRBT.getValue()) {
                url = parkSourceUrl + mobileSdkParam + "&" + "v=344";
            } else {
                url = parkSourceUrl + mobileSdkParam + "&" + "v=342";
            }

            mBridgeWebView.setWebViewClient(new RomChecker(mBridgeWebView, MobileOrderManager.TAG));
            // Registered before loadUrl, so the handler is in place once the page starts running.
            mBridgeWebView.registerHandler("callAndroid", callback::onCallAndroid);
            mBridgeWebView.loadUrl(url);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isOutsideTouchCancelable() {
        return false;
    }

    @Override
    public void onBackPressed() {

        // While back is disabled the press is consumed and the dialog stays open.
        if (ShowStateManager.getInstance().isBackDisabled()) return;

        super.onBackPressed();
    }

    public BridgeWebView getBridgeWebView() {

        return mBridgeWebView;
    }

    public void reloadUrl() {
        try {
            if (mBridgeWebView != null) {
                // Appending the current millisecond count makes each reload URL distinct, e.g. url
                // + "&time=" followed by that count.
                mBridgeWebView.loadUrl(url + "&time=" + System.currentTimeMillis());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
