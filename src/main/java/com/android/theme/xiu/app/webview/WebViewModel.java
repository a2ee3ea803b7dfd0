/*
 * Model for the web view screen. It holds a Gson and an Application injected through
 * WebViewModel_MembersInjector and releases both in onDestroy after the base class cleanup.
 */
package com.android.theme.xiu.app.webview;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import app.webview.di.WebViewModelContract;

public class WebViewModel extends BaseModel implements WebViewModelContract {

    Gson gson;
    Application application;

    public WebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
