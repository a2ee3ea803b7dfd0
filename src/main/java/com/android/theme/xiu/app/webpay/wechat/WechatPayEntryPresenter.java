/*
 * Presenter that pairs a WechatPayEntryModelContract with a WechatPayEntryRepository view through
 * BasePresenter. It also carries an error handler, an app manager and an Application, which its
 * members injector fills in after construction. onDestroy lets the base class tear down first and
 * then nulls these three references, so they are null both before injection and after destruction.
 */
package com.android.theme.xiu.app.webpay.wechat;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import paycontract.WechatPayEntryModelContract;
import app.webpay.di.WechatPayEntryRepository;

public class WechatPayEntryPresenter extends BasePresenter<WechatPayEntryModelContract, WechatPayEntryRepository> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;

    public WechatPayEntryPresenter(WechatPayEntryModelContract model, WechatPayEntryRepository wechatPayEntryView) {
        super(model, wechatPayEntryView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
