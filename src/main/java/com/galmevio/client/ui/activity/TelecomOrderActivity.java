/*
 * Hosts an order page in a bridge-enabled WebView and takes its url, title and order source from
 * the intent. The page reports back in two ways. The "callAndroid" bridge handler gets JSON whose
 * flag 1 stores the VIP state, notifies the ring setter or posts OpenVipEvent depending on the
 * source, then closes. The "interaction" object's cancel behaves like back and close, posting
 * CountFlagState with the source and finishing. A left icon appears only while offline and reloads
 * the url.
 */
package com.galmevio.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beizi.ad.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.event.OpenVipEvent;
import app.event.CountFlagState;

import app.util.ContextChecker;
import app.util2.StringUtils;

import bus.EventBus2;

import util.Logger;
import app.util2.SpHelper;

import app.order.RewardRingSetter;

import app.telecom.order.PayWebViewClient;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class TelecomOrderActivity extends BaseWithHeaderActivity {
    public static final String TAG = TelecomOrderActivity.class.getSimpleName();

    private String title;//页面的标题
    private String url;//页面加载的url
    private BridgeWebView webView;
    private TextView closeView;
    private TextView titleView;
    private ImageView backButton;
    private ProgressBar progressBar;
    private ViewStub errorViewStub;
    /**
     * Defaults to 0 when the extra is missing; it picks the success notification in handleJsResult
     * and is posted with CountFlagState on close.
     */
    private int orderFrom;//页面订购的来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427463);
        init(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // While offline the left icon is shown and acts as a retry button; see onClick.
            if (!ContextChecker.isNetworkConnected(activity)) {
                backButton.setVisibility(View.VISIBLE);
            }else {
                backButton.setVisibility(View.GONE);
            }
            // Uses views bound in initView, which therefore has to run first.
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            orderFrom = getIntent().getIntExtra("order_from", 0);
            titleView.setText(title);

            /******************** WebView 设置 **********************/
            final WebSettings settings = webView.getSettings();
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Caching is off, so each load or retry fetches the page again; file access is
            // disabled and mixed content is never allowed, while JavaScript and DOM storage stay
            // on for the page scripts.
            settings.setAppCacheEnabled(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAllowFileAccess(false);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);//硬件加速
            // Page scripts reach InteractionBridge as "interaction"; only its annotated cancel
            // method is callable from JavaScript.
            webView.addJavascriptInterface(new InteractionBridge(), "interaction");
            webView.setWebViewClient(new PayWebViewClient(webView, TAG));
            webView.setWebChromeClient(chromeClient);
            webView.loadUrl(url);
            webView.registerHandler("callAndroid", (data, function) -> onCallAndroid(data, function));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backButton = (ImageView) findViewById(R.id.iv_left);
        closeView = (TextView) findViewById(R.id.tv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        progressBar = (ProgressBar) findViewById(R.id.pb_load);

        errorViewStub = (ViewStub) findViewById(R.id.viewStubError);
        webView = (BridgeWebView) findViewById(R.id.webView);

        closeView.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        closeWithResult();
    }

    @Override
    protected boolean isHeaderEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {

        int newVisibility;
        switch (v.getId()) {
            case R.id.iv_left:
                // Retry: the icon's visibility is recomputed from the current network state and
                // the url is loaded again.
                newVisibility = ContextChecker.isNetworkConnected(activity) ? View.GONE : View.VISIBLE;
                if (backButton != null)
                    backButton.setVisibility(newVisibility);
                if (webView != null)
                    webView.loadUrl(url);
                break;
            case R.id.tv_close:
                closeWithResult();
                break;

            default:
                break;
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                // The bar hides only at exactly 100; any other value shows it with that progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        }

        public boolean onConsoleMessage(ConsoleMessage message) {

            // Only non-empty console messages are logged.
            if (message != null && StringUtils.isNotEmpty(message.message())) {
                Logger.log("TELECOM_ORDER", TAG + " -> onConsoleMessage -> messsage: " + message.message());
            }
            return super.onConsoleMessage(message);
        }

    };

    private void onCallAndroid(final String data, final CallBackFunction function) {
        handleJsResult(data);
    }

    public class InteractionBridge {

        @JavascriptInterface
        public void cancel() {
            // JavaScript interface calls arrive on the WebView's bridge thread, not the main
            // thread.
            closeWithResult();
        }
    }

    private void handleJsResult(String data) {
        try {
            Logger.log("TELECOM_ORDER", "callAndroid -> data: " + data);
            if (StringUtils.isNotEmpty(data)) {

                // A missing flag yields 0 and is ignored; malformed JSON throws and is caught
                // below. For example, {"flag":1} marks the user as VIP.
                final int flag = JSON.parseObject(data).getIntValue("flag");
                if (1 == flag) {
                    SpHelper.getInstance().putBoolean("icshow_is_vip", true);
                    // A ring-setting source is told of success through notifyResult(0); every
                    // other source gets OpenVipEvent(true).
                    if (orderFrom == EnumOrderFrom.设铃声.getCode()) {
                        RewardRingSetter.getInstance().notifyResult(0);
                    } else {
                        EventBus2.getDefault().post(new OpenVipEvent(true));
                    }
                    // Success closes with a plain finish, so no CountFlagState is posted on this
                    // path.
                    finish();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void closeWithResult() {
        // Posted on every close from back, the close button or the page's cancel, so listeners
        // learn which source closed the page.
        EventBus2.getDefault().post(new CountFlagState(orderFrom));
        finish();
    }
}
