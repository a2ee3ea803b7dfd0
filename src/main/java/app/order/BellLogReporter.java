/*
 * Sends event log requests through one shared Retrofit client, dropping a report when the same
 * event key was sent less than 500 ms earlier. initRetrofit builds the client and must run before
 * reportLog or createService, because both use the retrofit field, which stays null until then.
 * reportLog adds the stored user's mobile, day-cohort flags and device build details to the
 * request, applies the throttle, then hands it to sendLog. sendLog posts it through LogApi on an
 * io thread and logs the outcome on the main thread. The throttle map is static, so every caller
 * in the process shares it.
 */
package app.order;

import android.content.Context;
import android.os.Build;

import com.android.theme.xiu.model.req.BellLogReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.galmevio.client.domain.entity.User;

import api.LogApi;

import app.account.UserAgentInterceptor;
import app.util2.StringUtils;
import app.util2.DeviceInfo;
import util.Logger;
import app.util2.SpHelper;
import app.util2.SslHelper;
import app.util2.UrlUtils;

import com.jess.arms.http.GlobalHttpHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import support.FallbackResponses;

public class BellLogReporter {

    private String source;
    private Retrofit retrofit;

    private static final String TAG = "v";
    /**
     * Maps an event key built in reportLog to the time of its last send in epoch milliseconds;
     * entries are only ever added or overwritten, never removed.
     */
    private static Map<String, Long> lastSendTimes = new HashMap<>();

    private BellLogReporter() {
    }

    public static BellLogReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is created when this holder class is first initialised, which happens on the
     * first getInstance call; the JVM runs class initialisation once, so every caller gets the
     * same reporter.
     */
    private static class SingletonHolder {

        private static BellLogReporter instance = new BellLogReporter();

        static BellLogReporter getInstance() {
            return SingletonHolder.instance;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Uses the client built by initRetrofit; calling this earlier dereferences a null retrofit
     * field and throws NullPointerException.
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    public void initRetrofit(final Context context) {
        SSLSocketFactory sslSocketFactory = SslHelper.createSslSocketFactory(1);

        HostnameVerifier hostnameVerifier = SslHelper.getHostnameVerifier();

        final GlobalHttpHandler payRequestInterceptor = new UserAgentInterceptor(context);

        // Connection failures are not retried and SSL redirects are not followed. Proxy.NO_PROXY
        // and a selector that always returns NO_PROXY together make every route a direct
        // connection. Each request passes through proceedWithFallback.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, SslHelper.getTrustManager())
                .hostnameVerifier(hostnameVerifier)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .followSslRedirects(false)
                .proxy(Proxy.NO_PROXY) // 对于Android 从代码层面禁用代理
                .proxySelector(new ProxySelector() { // 对于Android 从代码层面禁用代理
                    @Override
                    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                        // ignore
                    }

                    @Override
                    public List<Proxy> select(URI uri) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return proceedWithFallback(payRequestInterceptor, chain);
                    }
                })
                .build();

        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(UrlUtils.getBaseUrl("https://logs.example:4432"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Lets UserAgentInterceptor rewrite the request, then sends it. Any Throwable, including
     * network IOExceptions, is caught and replaced by a FallbackResponses response for the
     * original request. Callers therefore receive that response instead of an exception.
     */
    private static Response proceedWithFallback(GlobalHttpHandler payRequestInterceptor, Interceptor.Chain chain) throws IOException {
        try {
            Request originalRequest = chain.request();
            Request request = payRequestInterceptor.onHttpRequestBefore(chain, originalRequest);
            Response originalResponse = chain.proceed(request);
            return originalResponse;
        } catch (Throwable e) {
            return FallbackResponses.create(chain.request());
        }
    }

    public void reportLog(BellLogReq req) {
        // A null request or a blank ev_path sends nothing and leaves the throttle map unchanged.
        if (req != null && !StringUtils.isBlank(req.getEv_path())) {
            // 补充参数
            User user = SpHelper.getInstance().getObject("user", User.class);
            if (user != null) {
                req.setMobile(user.getMobile());
            }
            req.setSecond_day_user(DeviceInfo.getInstance().isSecondDay());
            req.setSeven_day_user(DeviceInfo.getInstance().isSevenDay());
            req.setOs_version(Build.VERSION.RELEASE);
            req.setModel("厂商:" + Build.MANUFACTURER + ",Model:" + Build.MODEL);

            // Example: path "play", resource "12", status 1, keyword null, column 0 gives "play12_1null_0".
            String key = req.getEv_path() + req.getResource_id() + "_" + req.getSet_status() + req.getKeyword() + "_" + req.getColumns_id();
            long duration = 500; // 2次事件上报时间间隔不能小于500ms

            if (lastSendTimes != null) {
                if (lastSendTimes.containsKey(key)) { // 存在时
                    long lastSendTime = lastSendTimes.get(key);
                    // The check is strictly less-than. Example: with a send at t=1000, a repeat at
                    // 1499 gives 499 < 500 and is dropped, while a repeat at 1500 is sent. A
                    // dropped report does not refresh the timestamp, so the window always counts
                    // from the last accepted send.
                    if (System.currentTimeMillis() - lastSendTime < duration) { // 在短时间内已经上报过，不允许
                        return;
                    }
                }
            } else {
                lastSendTimes = new WeakHashMap<>();
            }
            // The time is recorded before the request goes out, so a send that later fails still
            // blocks repeats for the next 500 ms.
            lastSendTimes.put(key, System.currentTimeMillis()); // 更新日志上报时间

            sendLog(req);
        }
    }

    private void sendLog(BellLogReq req) {
        Logger.debug(TAG, "BellReq -> " + req.toString());
        createService(LogApi.class)
                .saveBellOperateLog(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (d != null) {
                            Logger.debug("dev", TAG + " -> newSave -> 保存日志成功");
                        }
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged with the throwable; nothing is retried or queued.
                        Logger.error("dev", TAG + " -> newSave -> 保存日志失败 ", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
