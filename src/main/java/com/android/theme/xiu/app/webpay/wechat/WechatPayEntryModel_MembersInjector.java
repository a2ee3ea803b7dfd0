/*
 * Static setters that write a Gson and an Application straight into a WechatPayEntryModel's
 * package-private fields. Each call overwrites whatever value was there, including with null.
 */
package com.android.theme.xiu.app.webpay.wechat;

import android.app.Application;

import com.google.gson.Gson;


public final class WechatPayEntryModel_MembersInjector {

    public static void injectApplication(WechatPayEntryModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(WechatPayEntryModel instance, Gson gson) {
        instance.gson = gson;
    }
}
