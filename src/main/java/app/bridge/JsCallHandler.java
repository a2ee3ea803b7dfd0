package app.bridge;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Receives what the order page sends through the bridge handler "callAndroid".
 */
public interface JsCallHandler {

    void onCallAndroid(String data, CallBackFunction function);
}
