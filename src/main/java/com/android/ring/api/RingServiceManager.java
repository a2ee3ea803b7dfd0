/*
 * Lazily holds one manager that, once init runs, owns a single OkHttpClient and a Retrofit built
 * on it. getService then turns any Retrofit-annotated interface into a working client that shares
 * those settings. Every request first passes through UserAgentInterceptor, which may rewrite it
 * before it is sent. Responses are parsed by Gson and returned as RxJava 2 types.
 */
package com.android.ring.api;

import android.content.Context;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import app.util2.SslHelper;
import app.util2.UrlUtils;

import app.account.UserAgentInterceptor;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the galmeVio Retrofit client once. Call init before getService.
 */
public class RingServiceManager {
    public static final String TAG = "RingServiceManager";
    /**
     * The nested holder defers building the instance until getInstance is first called, and JVM
     * class initialisation makes that creation happen once even across threads.
     */
    private static class Holder{
        private static RingServiceManager INSTANCE = new RingServiceManager();

        static RingServiceManager getInstance2(){
            return  INSTANCE;
        }
    }
    public static RingServiceManager getInstance(){
        return Holder.getInstance2();
    }

    private OkHttpClient mOkHttpClient;
    //用于封装okhttp 对象，网络请求的地址，以及返回值的解析器
    private Retrofit mRetrofit;
    /**
     * Reads mRetrofit, which stays null until init has run, so calling this first throws a
     * NullPointerException.
     */
    public <T> T getService(Class<T> tClass) {
        return mRetrofit.create(tClass);
    }

    private RingServiceManager(){

    }

    /**
     * Each call builds a new client and Retrofit and replaces the old ones, while services created
     * earlier keep the instances they were made from. Returns this so getService can be chained
     * onto the call.
     */
    public RingServiceManager init(Context context){
        SSLSocketFactory sslSocketFactory = SslHelper.getSslSocketFactory();
        HostnameVerifier hostnameVerifier = SslHelper.getHostnameVerifier();
        final GlobalHttpHandler mRequestModifier = new UserAgentInterceptor(context);
        TimeUnit unit =  TimeUnit.SECONDS;
        // Connect, write and read timeouts are 30 seconds each. Failed connections are not
        // retried, and both the fixed proxy and the selector send every request directly.
        mOkHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, SslHelper.getTrustManager())
                .hostnameVerifier(hostnameVerifier)
                .connectTimeout(30, unit)
                .writeTimeout(30, unit)
                .readTimeout(30, unit)
                .retryOnConnectionFailure(false)
                .followSslRedirects(false)
                .proxy(Proxy.NO_PROXY)
                .proxySelector(new ProxySelector() {
                    @Override
                    public void connectFailed(URI uri, SocketAddress address, IOException e) {

                    }

                    @Override
                    public List<Proxy> select(URI uri) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }
                })
                .addInterceptor(chain -> {
                    // The modifier built in init from the given context decides what the outgoing
                    // request looks like; chain.proceed sends whatever it returns.
                    Request modifiedRequest = mRequestModifier.onHttpRequestBefore(chain, chain.request());
                    return chain.proceed(modifiedRequest);
                })
                .build();


        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(UrlUtils.getBaseUrl("https://api.ringservice.example:4432"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }
}
