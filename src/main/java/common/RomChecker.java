package common;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import app.order.js.ShowStateManager;
import app.util2.SpHelper;
import util.Logger;

/**
 * Web client of the operator order page: keeps the bridge working and logs the page's loading
 * under the owner's tag. reset() forgets the order page state kept for the current number.
 */
public class RomChecker extends BridgeWebViewClient {

    private final String tag;

    public RomChecker(BridgeWebView webView, String tag) {
        super(webView);
        this.tag = tag;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.debug("MOBILE_ORDER", tag + " -> onPageStarted: " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.debug("MOBILE_ORDER", tag + " -> onPageFinished: " + url);
    }

    /**
     * Called when the stored user changes number: the shown/ready flags of the order page belong
     * to the old number.
     */
    public static void reset() {
        ShowStateManager.getInstance().reset();
        SpHelper.getInstance().putBoolean("ready_to_show", false);
        SpHelper.getInstance().putBoolean("has_shown", false);
    }
}
