package com.android.theme.xiu.app.search.want;

import com.android.theme.xiu.model.req.UserWantReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.UserApi;
import app.userwant.UserWantRepository;
import io.reactivex.Observable;

/**
 * "我想要": the wish goes to /client/user/save_favorite.
 */
public class UserWantEditModel extends BaseModel implements UserWantRepository {

    public UserWantEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> saveWant(String content) {
        // Returned unscheduled; the presenter chooses the threads.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).saveFavorite(new UserWantReq(content));
    }
}
