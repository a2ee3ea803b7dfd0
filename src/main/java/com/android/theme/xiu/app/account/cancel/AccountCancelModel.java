/*
 * Model for account cancellation: it turns the presenter's request body into a UserApi call
 * obtained from the repository manager and returns the response stream unsubscribed.
 */
package com.android.theme.xiu.app.account.cancel;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.mvp.BaseModel;

import account.cancel.di.AccountCancelModelContract;

import api.UserApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import retrofit2.http.Body;

/**
 * <pre>
 *     desc  : 账号注销
 * </pre>
 */
public class AccountCancelModel extends BaseModel implements AccountCancelModelContract {

    public AccountCancelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> cancelAccount(@Body BaseReq baseReq) {
        // The Observable is returned unsubscribed; no request goes out until the presenter
        // subscribes with its schedulers attached.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .cancelAccount(baseReq);
    }
}
