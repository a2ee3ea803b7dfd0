package app.order.js;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.ring.entity.RingItem;
import com.galmevio.client.domain.entity.H5Param;
import com.galmevio.client.domain.entity.MobileData;
import com.galmevio.client.domain.entity.User;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import app.order.UserStateSync;
import util.Logger;

/**
 * Talks to the operator order page hosted in a BridgeWebView: commands go to the page as H5Param
 * JSON, the page's answers come back as MobileData through onMobileData.
 */
public abstract class BaseJsHandler {

    protected Activity activity;
    protected BridgeWebView webView;
    protected User user;
    protected RingItem ringItem;
    /** Reply function of a page call that waits for an answer. */
    protected CallBackFunction pendingCall;

    public BaseJsHandler(Activity activity, BridgeWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void init(User user, RingItem ringItem) {
        this.user = user;
        this.ringItem = ringItem;
    }

    /** Sends a command to the page's default bridge handler. Nothing is sent without a page. */
    public void callJs(H5Param param) {
        if (webView == null || param == null) {
            return;
        }
        String json = JSON.toJSONString(param);
        Logger.debug("MOBILE_ORDER", "callJs: " + json);
        webView.send(json, data -> Logger.debug("MOBILE_ORDER", "callJs reply: " + data));
    }

    /** Fetches the user's state again from the server, so a new VIP state reaches every screen. */
    protected void reload() {
        if (activity != null) {
            new UserStateSync(activity).refreshUser(false, true);
        }
    }

    public abstract void onMobileData(MobileData data);

    public abstract void onJsCall(String command);

    public void onReopen() {
    }

    public void onRelease() {
        pendingCall = null;
        webView = null;
    }
}
