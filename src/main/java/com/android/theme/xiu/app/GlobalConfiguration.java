package com.android.theme.xiu.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import app.account.ResponseErrorHandler;
import app.account.UserAgentInterceptor;
import app.util2.SslHelper;
import app.util2.UrlUtils;

/**
 * The app's global network configuration (MVPArms ConfigModule): every Retrofit service the
 * repository manager hands out talks to the API host (https://api.example:4432, or the server set
 * for this run, see UrlUtils), signs its requests through UserAgentInterceptor and reports
 * failures through ResponseErrorHandler. The client settings match the hand-built clients
 * (RemoteApi, RecommendApi): platform TLS checks, no proxy, no silent retry.
 */
public final class GlobalConfiguration implements ConfigModule {

    public static final String BASE_URL = "https://api.example:4432";

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        builder.baseurl(UrlUtils.getBaseUrl(BASE_URL))
                .globalHttpHandler(new UserAgentInterceptor(context))
                .responseErrorListener(new ResponseErrorHandler())
                .okhttpConfiguration((ctx, okhttpBuilder) -> okhttpBuilder
                        .sslSocketFactory(SslHelper.getSslSocketFactory(0), SslHelper.getTrustManager())
                        .hostnameVerifier(SslHelper.getHostnameVerifier())
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .proxy(Proxy.NO_PROXY));
    }
}
