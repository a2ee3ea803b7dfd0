/*
 * Shows a carrier payment URL in a full-screen dialog that wraps a BridgeWebView, and turns page
 * events into PayCallback calls. A single instance is created when InstanceHolder loads and is
 * shared by all callers. showPayPage overwrites its activity, item, orderFrom and callback,
 * dismisses any earlier dialog and rebuilds the dialog and web view, so each call replaces the
 * previous callback. PayWebViewClient reports page shown, success and failure through
 * PayPageListener. The back key and the page's "interaction.cancel" both lead to onPayCanceled,
 * while a separate LoadingDialog covers the page until loading reaches 100.
 */
package app.telecom.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.R;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.ui.activity.IcShowOrderActivity;

import app.util.KeyboardUtils;
import app.util2.ActivityUtils;

import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.SpHelper;

import analytics.AnalyticsTracker;

import com.github.lzyzsd.jsbridge.DefaultHandler;

import app.pay.confirm.BaseDialog;

import com.android.theme.xiu.widget.LoadingDialog;

public class PayWebDialog extends BaseDialog implements DialogInterface.OnKeyListener{

    private BridgeWebView webView;
    /**
     * Replaced by each showPayPage, so only the latest caller receives later page events.
     */
    private PayCallback callback;
    /**
     * Used to build both dialogs and checked by the loading helpers; it stays referenced by the
     * shared instance until the next showPayPage.
     */
    private Activity activity;
    private RingItem ringItem;
    private Integer resultType;
    private AlertDialog alertDialog;
    private Window window;
    private ProgressBar progressBar;
    private String tag = PayWebDialog.class.getSimpleName();
    private Integer orderFrom;
    private LoadingDialog loadingDialog;
    /**
     * Read in initWebView and used as the LoadingDialog title, which is why initWebView runs
     * before showLoading.
     */
    private String title;

    /**
     * Builds a non-cancelable AlertDialog, so back presses reach onKey instead of closing it. The
     * dialog is shown before the window content is set, so the layout installed by setContentView
     * is the one that initWebView searches with findViewById.
     */
    private void initDialog() {
        alertDialog = new AlertDialog.Builder(activity, R.style.Loading_Dialog).create();
        alertDialog.setCancelable(false);
        showDialog();

        alertDialog.setOnKeyListener(this);

        window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_web_pay);
        window.setGravity(Gravity.CENTER);

        // 窗口铺满屏幕
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        // Clearing these two flags lets fields in the web page take focus and bring up the soft
        // keyboard inside the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static PayWebDialog getInstance() {
        return InstanceHolder.get();
    }

    private static class InstanceHolder {
        private static PayWebDialog instance = new PayWebDialog();

        private static PayWebDialog get() {
            return instance;
        }

    }

    /**
     * The dialog must exist before the views are looked up. The page gets JavaScript, DOM storage
     * and the "interaction" bridge, with caching and file access turned off. The dialog is hidden
     * at the end and reappears only when the client reports onPageShow. Any exception is printed
     * and may leave webView null, which showPayPage checks before loading.
     */
    public void initWebView() {
        try {
            title = activity.getString(R.string.str_pay_web_title);
            initDialog();
            webView = alertDialog.findViewById(R.id.web_view);
            progressBar = alertDialog.findViewById(R.id.progress_bar);

            webView.setDefaultHandler(new DefaultHandler());
            webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            webView.addJavascriptInterface(new PayJsBridge(), "interaction");
            WebSettings webSettings = webView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webSettings.setBlockNetworkImage(false);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCacheEnabled(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowFileAccess(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);

            webView.setWebViewClient(new PayWebViewClient(webView, tag, new PayWebViewClient.PayPageListener() {


                // Reports success to the callback and logs pay_status 1; unlike onPayFailed, it
                // leaves the dialog open.
                @Override
                public void onPaySuccess() {
                    if (null != callback) {
                        callback.onPayed(activity, ringItem, resultType, orderFrom);
                    }
                    AnalyticsTracker.getInstance().saveAction(new UserActionLogSaveReq("pay")
                            .buildProperties("order_from", orderFrom)
                            .buildProperties("pay_type", EnumPayType.运营商.getValue())
                            .buildProperties("pay_status", 1));
                }

                // The callback runs before the dialog is dismissed, and the failure is logged with
                // pay_status 2.
                @Override
                public void onPayFailed() {
                    if (null != callback) {
                        callback.onFailed();
                    }

                    dismissDialog();

                    AnalyticsTracker.getInstance().setUnlockReason("订购失败后的广告解锁");
                    AnalyticsTracker.getInstance().saveAction(new UserActionLogSaveReq("pay")
                            .buildProperties("order_from", orderFrom)
                            .buildProperties("pay_type", EnumPayType.运营商.getValue())
                            .buildProperties("pay_status", 2));

                }

                // Shows the dialog that initWebView hid, once the confirm page has finished
                // loading.
                @Override
                public void onPageShow() {
                    showDialog();

                    AnalyticsTracker.getInstance().saveAction(new UserActionLogSaveReq("pay_page_show")
                            .buildProperties("order_from", orderFrom)
                            .buildProperties("pay_type", EnumPayType.运营商.getValue()));
                }
            }));
            webView.setWebChromeClient(chromeClient);

            // 初始化webview隐藏，显示时调用show方法
            alertDialog.hide();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by a field initializer, so it exists before initWebView attaches it. At 100 the bar is
     * hidden and the loading dialog is dismissed one second later; below 100 the bar shows the
     * current progress.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                if (newProgress == 100) {
                    // 网页加载完毕，关闭ProgressBar
                    progressBar.setVisibility(View.GONE);

                    ThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                        }
                    }, 1000L);
                } else {
                    // 在进度条中更新网页加载的进度
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    };

    /**
     * An empty URL returns at once, without changing state or calling the callback. Otherwise the
     * fields are set before initWebView, so the listener built there reads the new values.
     */
    public void showPayPage(Activity activity, String url, RingItem ringItem, Integer resultType, Integer orderFrom, PayCallback callback) {
        if (StringUtils.isEmpty(url)) {
            return;
        }

        this.activity = activity;
        this.ringItem = ringItem;
        this.resultType = resultType;
        this.orderFrom = orderFrom;
        this.callback = callback;

        dismissDialog();
        initWebView();
        showLoading();
        if (null != webView) {
            webView.loadUrl(url);
        }
    }

    public void showDialog() {
        try {
            if (null != alertDialog) {
               alertDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The keyboard is hidden first, and any exception is printed, so calling this before a dialog
     * exists does nothing further.
     */
    public void dismissDialog() {
        try {
            KeyboardUtils.hideInputMethod(webView);
            if (null != alertDialog) {
                alertDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing once the activity is destroyed, and replaces any loading dialog still showing
     * so only one is tracked. Back on the loading dialog dismisses only that dialog.
     */
    public void showLoading() {
        try {
            if (ActivityUtils.isDestroyed(activity)) {
                return;
            }

            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            loadingDialog = new LoadingDialog(activity, title, true);
            loadingDialog.show();
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> onLoadingKey(dialog, keyCode, event));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            if (ActivityUtils.isDestroyed(activity)) {
                return;
            }

            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private boolean onLoadingKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissLoading();
        }
        // Returning false leaves the key event unconsumed, so the dialog's default handling still
        // runs.
        return false;
    }

    /**
     * Despite its name, onSuccess is what this dialog calls when the user cancels by the back key
     * or JS cancel. onPayed is called for the success page, and onFailed, a no-op by default, for
     * the fail page.
     */
    public interface PayCallback {

        void onSuccess();

        void onPayed(Activity activity, RingItem ringItem,Integer resultType, Integer orderFrom);

        default void onFailed() {
        }
    }

    private PayWebDialog() {
    }



    /**
     * When "telecom_show_page" is true, the callback runs only if the current activity is an
     * IcShowOrderActivity; otherwise it always runs. The dialog is dismissed first, and the close
     * is logged in both cases.
     */
    private void onPayCanceled() {
        dismissDialog();
        AnalyticsTracker.getInstance().setUnlockReason("取消包月支付后的广告解锁");

        if(SpHelper.getInstance().getBoolean("telecom_show_page")){
            if(null != activity && activity instanceof IcShowOrderActivity){
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        }else {
            if (null != callback) {
                callback.onSuccess();
            }
        }

        AnalyticsTracker.getInstance().saveAction(new UserActionLogSaveReq("pay_page_close")
                .buildProperties("order_from", orderFrom)
                .buildProperties("pay_type", EnumPayType.运营商.getValue()));
    }

    /**
     * 网页 JS 调用的取消接口
     */
    public class PayJsBridge {
        /**
         * Reachable from page script as interaction.cancel(); Android calls it off the UI thread.
         */
        @JavascriptInterface
        public void cancel() {
            onPayCanceled();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on the first back-key release makes one press cancel exactly once, and
        // returning true for every back event stops the dialog's own back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {
            onPayCanceled();
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
