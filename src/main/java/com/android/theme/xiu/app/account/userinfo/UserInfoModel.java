/*
 * Maps each profile-field upload to its endpoint on the Retrofit UserApi service, which it obtains
 * from the repository manager, and returns the Observable for UserInfoPresenter to subscribe to.
 * gson and application are set by UserInfoModel_MembersInjector and cleared in onDestroy.
 */
package com.android.theme.xiu.app.account.userinfo;

import app.contract.TraceLog;

import android.app.Application;

import api.UserApi;

import com.android.theme.xiu.model.req.UploadUserInfoReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class UserInfoModel extends BaseModel implements TraceLog {
    Gson gson;
    Application application;

    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResp> uploadNickName(UploadUserInfoReq req) {
        // The service is requested from the repository manager on every call; this class caches
        // nothing.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).editNickName(req);
    }

    @Override
    public Observable<BaseResp> uploadBirthday(UploadUserInfoReq req) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).editBirthday(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped so the model holds nothing after being destroyed.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResp> uploadSex(UploadUserInfoReq req) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).editGender(req);
    }

    @Override
    public Observable<BaseResp> uploadAvatar(UploadUserInfoReq req) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).editAvatar(req);
    }

    @Override
    public Observable<BaseResp> uploadDescription(UploadUserInfoReq req) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).editDescription(req);
    }
}
