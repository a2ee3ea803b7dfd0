// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.CallBackFunction), not served by any registry.
// Carries a reply back to the other side of the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
