// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeHandler), not served by any registry.
// Java side handler for a call made by the page; reply through function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
