// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView), not served by any registry.
// A WebView with a two-way message bridge:
//  - the page calls window.WebViewJavascriptBridge.callHandler(name, data, callback) / send(data, callback)
//    and registerHandler(name, fn); its messages reach Java through a JavascriptInterface;
//  - Java calls registerHandler / setDefaultHandler / callHandler / send; its messages reach the page through
//    evaluateJavascript. Replies travel back with the message's callback id.
// Messages are JSON objects: handlerName, data, callbackId, responseId, responseData.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    /** Name under which the Java side is visible to the page. */
    public static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    static final String PAGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1,defaultHandler=null;"
            + "function post(m){" + NATIVE_NAME + ".send(JSON.stringify(m));}"
            + "function send(data,cb){callHandler(null,data,cb);}"
            + "function callHandler(name,data,cb){var m={data:data};if(name){m.handlerName=name;}"
            + "if(cb){var id='cb_'+(uid++)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "function registerHandler(name,fn){handlers[name]=fn;}"
            + "function init(fn){defaultHandler=fn;}"
            + "function _handleMessageFromNative(json){var m=typeof json==='string'?JSON.parse(json):json;"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){cb(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var reply=function(d){if(m.callbackId){post({responseId:m.callbackId,responseData:d});}};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,reply);}}"
            + "window.WebViewJavascriptBridge={init:init,send:send,callHandler:callHandler,"
            + "registerHandler:registerHandler,_handleMessageFromNative:_handleMessageFromNative};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeChannel(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    /** Calls the handler the page registered under handlerName. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        sendToPage(handlerName, data, callBack);
    }

    /** Sends data to the page's default handler. */
    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction callBack) {
        sendToPage(null, data, callBack);
    }

    private void sendToPage(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchToPage(message);
        }
    }

    private void dispatchToPage(JSONObject message) {
        String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");";
        Runnable run = () -> evaluateJavascript(js, null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    /** Called by BridgeWebViewClient when a page has loaded: installs the page side and sends what waited. */
    void onBridgePageFinished() {
        evaluateJavascript("javascript:" + PAGE_SCRIPT, null);
        List<JSONObject> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (JSONObject message : waiting) {
                dispatchToPage(message);
            }
        }
    }

    /** A message from the page, on the main thread. */
    void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null && !responseId.isEmpty()) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
            }
            return;
        }
        String callbackId = message.optString("callbackId", null);
        CallBackFunction reply;
        if (callbackId != null && !callbackId.isEmpty()) {
            reply = data -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    return;
                }
                queueMessage(response);
            };
        } else {
            reply = data -> { };
        }
        String handlerName = message.isNull("handlerName") ? null : message.optString("handlerName", null);
        BridgeHandler handler = handlerName != null ? handlers.get(handlerName) : defaultHandler;
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(message.isNull("data") ? null : message.optString("data"), reply);
        }
    }

    /** The page's way in; JavaScript calls arrive on a binder thread and are moved to the main thread. */
    final class NativeChannel {
        @JavascriptInterface
        public void send(String json) {
            mainHandler.post(() -> handleMessageFromPage(json));
        }
    }
}
