package com.github.lzyzsd.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BridgeWebViewTest {

    @Test
    public void pageCallsJavaAndJavaCallsPageWithReplies() {
        BridgeWebView web = new BridgeWebView(RuntimeEnvironment.getApplication());
        List<String> javaGot = new ArrayList<>();
        web.registerHandler("callAndroid", (data, reply) -> {
            javaGot.add(data);
            reply.onCallBack("ok:" + data);
        });
        web.getWebViewClient().onPageFinished(web, "about:blank");
        BridgeWebView.NativeChannel page =
                (BridgeWebView.NativeChannel) shadowOf(web).getJavascriptInterface(BridgeWebView.NATIVE_NAME);

        // page -> Java, and Java's reply back to the page's callback
        page.send("{\"handlerName\":\"callAndroid\",\"data\":\"{\\\"flag\\\":1}\",\"callbackId\":\"cb_7\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"flag\":1}"), javaGot);
        String toPage = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(toPage, toPage.contains("cb_7") && toPage.contains("ok:"));

        // Java -> page, and the page's reply back to Java's callback
        List<String> javaReplies = new ArrayList<>();
        web.callHandler("showTip", "hello", javaReplies::add);
        String call = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(call, call.contains("showTip") && call.contains("hello"));
        Matcher id = Pattern.compile("JAVA_CB_\\d+_\\d+").matcher(call);
        assertTrue(call, id.find());
        page.send("{\"responseId\":\"" + id.group() + "\",\"responseData\":\"shown\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown"), javaReplies);
    }
}
