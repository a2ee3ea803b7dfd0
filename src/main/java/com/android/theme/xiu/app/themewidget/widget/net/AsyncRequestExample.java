/*
 * Posts a request object as JSON to one fixed endpoint and hands the decoded reply back
 * asynchronously through the nested Callback interface. The constructor builds a single
 * OkHttpClient that every sendAsyncRequest call on this instance reuses. That client passes each
 * outgoing request through the user-agent handler and connects without any proxy. sendAsyncRequest
 * serializes the request with Gson and enqueues it. It sends a decoded reply to onResponse, and
 * sends transport errors, non-success statuses and undecodable or empty bodies to onFailure.
 */
package com.android.theme.xiu.app.themewidget.widget.net;

import androidx.annotation.NonNull;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.WeiboItem;
import com.android.theme.xiu.model.req.WeiboReq;
import com.android.theme.xiu.model.resp.WeiboResp;
import com.google.gson.Gson;

import app.account.UserAgentInterceptor;
import util.Logger;
import app.util2.SslHelper;
import app.util2.UrlUtils;
import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncRequestExample {

    private static final String BASE_URL = "https://api.example:4432/client/video/query_wb_hs";
    /**
     * Shared by all requests from this instance, so OkHttp can pool connections between calls.
     */
    private final OkHttpClient client;

    // 定义回调接口
    public interface Callback {
        /**
         * Runs on OkHttp's dispatcher thread, not the main thread, so a caller that touches views
         * must switch threads itself.
         */
        void onResponse(@NonNull WeiboResp result);
        /**
         * Receives OkHttp's own network errors unchanged, and also the IOExceptions built in
         * sendAsyncRequest for parse errors, null results and unsuccessful statuses.
         */
        void onFailure(@NonNull IOException e);
    }

    public AsyncRequestExample() {
        client = createOkHttpClient();
    }

    private OkHttpClient createOkHttpClient() {
        // onHttpRequestBefore returns the request that is actually sent, so whatever this handler
        // changes applies to every call made by the client.
        GlobalHttpHandler signer = new UserAgentInterceptor(GlobalApp.getContext());
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY);
        // An application interceptor: each request is replaced by the handler's version before the
        // chain continues.
        builder.addInterceptor(chain ->
                chain.proceed(signer.onHttpRequestBefore(chain, chain.request())));
        // The selector also answers NO_PROXY for every URI, and connectFailed ignores failures, so
        // no proxy is ever tried.
        builder.proxySelector(new ProxySelector() {
            @Override
            public List<Proxy> select(java.net.URI uri) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(java.net.URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        // A failure here is only printed and the client is still built, keeping the defaults for
        // whichever TLS setting was not yet applied.
        try {
            builder.sslSocketFactory(SslHelper.getSslSocketFactory(0), SslHelper.getTrustManager());
            builder.hostnameVerifier(SslHelper.getHostnameVerifier());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * Converts each array element separately with Gson. An empty array yields an empty list, and
     * malformed text or a non-object element throws JSONException.
     */
    private List<WeiboItem> parseJsonArray(String jsonArrayString) throws JSONException {
        List<WeiboItem> items = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(jsonArrayString);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Gson gson = new Gson();
            WeiboItem item = gson.fromJson(jsonObject.toString(), WeiboItem.class);
            items.add(item);
        }
        return items;
    }

    public void sendAsyncRequest(WeiboReq weiboReq, Callback callback) {
        Gson gson = new Gson();
        String requestBodyString = gson.toJson(weiboReq);

        // With this create overload OkHttp encodes the string in the charset named by the media
        // type, here UTF-8.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                requestBodyString
        );
        Logger.log("sam", "请求参数： " + requestBodyString);

        // The endpoint goes through UrlUtils.convertUrl first, so the host contacted is whatever
        // that method returns.
        Request request = new Request.Builder()
                .url(UrlUtils.convertUrl(BASE_URL))
                .post(requestBody)
                .build();

        // enqueue returns immediately, and OkHttp calls one of the methods below later on its own
        // thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.log("sam", "请求失败： " + e.toString());
                callback.onFailure(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the body on every path, including the early returns
                // below, which releases the connection.
                try (ResponseBody responseBody = response.body()) {
                    if (response.isSuccessful() && responseBody != null) {
                        // string() reads the whole body into memory and can only be called once,
                        // so the text is kept for both logging and parsing.
                        String responseString = responseBody.string();
                        Logger.log("sam", "请求结果： " + responseString);
                        // Gson parse errors and empty replies are reported as onFailure. An exception
                        // thrown by callback.onResponse itself is only logged.
                        WeiboResp weiboResp;
                        try {
                            Gson responseGson = new Gson();
                            weiboResp = responseGson.fromJson(responseString, WeiboResp.class);
                        } catch (Exception e) {
                            // 处理 JSON 解析错误
                            callback.onFailure(new IOException("JSON parse error", e));
                            return;
                        }
                        if (weiboResp == null) {
                            callback.onFailure(new IOException("Empty response"));
                            return;
                        }
                        try {
                            callback.onResponse(weiboResp);
                        } catch (Exception e) {
                            Logger.log("sam", "回调异常： " + e.toString());
                        }
                    } else {
                        // Also reached when a success status arrives without a body. The
                        // IOException carries no status code, so a caller cannot tell a 404 from a
                        // 500.
                        Logger.log("sam", "请求失败： " + response.code());
                        callback.onFailure(new IOException("Request failed"));
                    }
                }
            }
        });
    }
}
