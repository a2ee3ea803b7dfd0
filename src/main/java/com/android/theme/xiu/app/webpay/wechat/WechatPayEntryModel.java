/*
 * Model for the WeChat pay entry screen. It holds a Gson and an Application set later by
 * WechatPayEntryModel_MembersInjector, and it drops both in onDestroy after the base class
 * cleanup.
 */
package com.android.theme.xiu.app.webpay.wechat;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import paycontract.WechatPayEntryModelContract;

public class WechatPayEntryModel extends BaseModel implements WechatPayEntryModelContract {

    /**
     * Package-private so the injector in this package can assign it. It is null until injection
     * and null again after onDestroy.
     */
    Gson gson;
    Application application;

    public WechatPayEntryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
