/*
 * Presenter for the profile-edit screen; it keeps four injected helpers, starts no requests of its
 * own, and releases every helper in onDestroy after the base teardown.
 */
package com.android.theme.xiu.app.account.edit;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import editcontract.EditDataHelper;
import editcontract.PermissionUtil;
import com.jess.arms.http.imageloader.ImageLoader;

public class UserInfoEditPresenter extends BasePresenter<EditDataHelper, PermissionUtil> {
    /**
     * These four fields are filled by UserInfoEditPresenterMembersInjector, not the constructor,
     * so they are null until injection runs.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader dataHelper;
    AppManager baseHelper;

    public UserInfoEditPresenter(EditDataHelper model, PermissionUtil rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.baseHelper = null;
        this.dataHelper = null;
        this.application = null;
    }
}
