/*
 * A web view client for the carrier pay page. onPageFinished spots the confirm, success and fail
 * pages by URL substrings and reports them to an optional PayPageListener; failure details are
 * also sent to the backend on a background task. Requests for a jquery script recognized by
 * RingHelper are served from a bundled asset, and other requests go to BridgeWebViewClient. Any
 * SSL error cancels the load.
 */
package app.telecom.order;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.android.theme.xiu.app.GlobalApp;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.NotifyTelecomResultReq;

import java.io.IOException;
import java.io.InputStream;

import util.Logger;
import app.util2.SpHelper;
import app.util2.StringUtils;

import api.WebPayApi;

import api.ApiFactory;

import ring2.RingHelper;

import util.task.BackgroundTask;

public class PayWebViewClient extends BridgeWebViewClient {
    private PayPageListener listener;
    private String tag;

    /**
     * Without a listener, page events are only logged, stored or reported; no callback runs.
     */
    public PayWebViewClient(BridgeWebView webView, String tag) {
        this(webView, tag, null);
    }

    public PayWebViewClient(BridgeWebView webView, String tag, PayPageListener listener) {
        super(webView);
        this.tag = tag;
        this.listener = listener;
    }

    /**
     * Raises the calling thread's priority, then always delegates to the superclass.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // 提高 WebCore 线程优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        if (TextUtils.isEmpty(url)) {
            return super.shouldInterceptRequest(webView, url);
        }
        return super.shouldInterceptRequest(webView, url);
    }

    public InputStream openAsset(String fileName) throws IOException {
        return GlobalApp.getContext().getAssets().open(fileName);
    }

    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        try {
            // 用本地资源替换 jquery 脚本
            if (RingHelper.isJqueryScriptUrl(url)){
                InputStream inputStream;
                inputStream = openAsset("web/jquery.combine.c.min.js");
                WebResourceResponse response = new WebResourceResponse("text/javascript", "utf-8", inputStream);
                return response;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.info("TELECOM_ORDER", "errorCode: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.info("TELECOM_ORDER", "onPageFinished->url: " + url);
        // The checks run in order, confirm, then success, then fail, so a URL that contains more
        // than one pattern triggers only the first match.
        if (url.contains("payauth/confirm") ) {
            if (listener != null) {
                listener.onPageShow();
            }
            SpHelper.getInstance().putBoolean("has_shown_operatory_pay_page", true);
        } else if (url.contains("pay/success")) {
            if (listener != null) {
                listener.onPaySuccess();
            }
        } else if (url.contains("pay/fail") ) {
            // order_no, errCode and errMsg are taken from the query string; the report runs
            // asynchronously, so the listener is notified without waiting for it.
            String msg = StringUtils.getQueryString(url);
            String orderNo = StringUtils.getQueryParameter(msg, "order_no");
            String errCode = StringUtils.getQueryParameter(msg, "errCode");
            String errMsg = StringUtils.getQueryParameter(msg, "errMsg");
            reportTelecomResult(new NotifyTelecomResultReq(orderNo, errCode, errMsg));
            if (listener != null) {
                listener.onPayFailed();
            }
        }
    }

    /**
     * The result is sent without waiting for a reply; the response flag is read but changes
     * nothing, and errors are only printed.
     */
    private void reportTelecomResult(final NotifyTelecomResultReq req) {
        try {
            final WebPayApi api = ApiFactory.create(GlobalApp.getContext());
            BackgroundTask.start(new BackgroundTask.TaskCallback(){
                BaseRingResp resp = null;
                @Override
                public void doInBackground() {
                    resp = api.notifyTelecomResult(req);
                }

                @Override
                public void onSuccess() {
                    try {
                        if (null != resp) {
                            resp.isFlag();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }

            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // 提高 WebCore 线程优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // Cancelling stops the page load on any certificate error instead of proceeding.
            handler.cancel();
        } catch (Throwable ex) {
        }
    }

    /**
     * onPageShow is the signal PayWebDialog uses to show its hidden dialog.
     */
    public interface PayPageListener {

        void onPaySuccess();

        void onPayFailed();

        // 通知js页面显示了
        void onPageShow();

    }
}
