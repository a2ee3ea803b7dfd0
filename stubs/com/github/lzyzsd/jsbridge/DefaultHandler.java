// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.DefaultHandler), not served by any registry.
// Handles page messages that name no registered handler: answers with a fixed text.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
