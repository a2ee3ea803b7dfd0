/*
 * Static setters that fill the error handler, app manager and Application of a
 * WechatPayEntryPresenter by direct field assignment. This works only because the injector shares
 * the presenter's package and the fields are package-private. The three calls need no particular
 * order.
 */
package com.android.theme.xiu.app.webpay.wechat;

import android.app.Application;


import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WechatPayEntryPresenter_MembersInjector {

    public static void injectAppManager(WechatPayEntryPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(WechatPayEntryPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(
            WechatPayEntryPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
