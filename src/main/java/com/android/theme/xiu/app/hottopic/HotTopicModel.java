/*
 * Supplies HotTopicRepository's calls as Retrofit observables from the repository manager: the
 * topic video query goes through WallpaperApi, and saving or deleting a favourite goes through
 * UserApi. For favourites, a non-empty "mobile" value in SpHelper selects the regular endpoint; a
 * missing or empty value selects the pre-collect variant. onDestroy also clears the gson and
 * application references.
 */
package com.android.theme.xiu.app.hottopic;

import android.app.Application;

import api.UserApi;
import api.WallpaperApi;

import com.android.theme.xiu.model.req.DeleteCollectReq;
import com.android.theme.xiu.model.req.HotTopicReq;
import com.android.theme.xiu.model.req.SaveCollectReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.hottopic.HotTopicRepository;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import app.util2.SpHelper;
import app.util2.StringUtils;

public class HotTopicModel extends BaseModel implements HotTopicRepository {

    Gson gson;
    Application application;

    public HotTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryHotTopics(HotTopicReq req) {
        // The request is passed through unchanged; the call runs only when the returned Observable
        // is subscribed.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryVideosByTopicId(req);
    }

    @Override
    public Observable<BaseResp> saveCollect(SaveCollectReq req) {
        String mobile = SpHelper.getInstance().getString("mobile");
        // A stored mobile value picks saveCollect; an empty or absent one falls to savePreCollect.
        if (StringUtils.isNotEmpty(mobile)) {
            return mRepositoryManager.obtainRetrofitService(UserApi.class).saveCollect(req);
        } else {
            return mRepositoryManager.obtainRetrofitService(UserApi.class).savePreCollect(req);
        }
    }

    @Override
    public Observable<BaseResp> deleteCollect(DeleteCollectReq req) {
        String mobile = SpHelper.getInstance().getString("mobile");
        // Uses the same mobile rule as saveCollect, so a favourite is deleted through the same
        // kind of endpoint that saved it.
        if (StringUtils.isNotEmpty(mobile)) {
            return mRepositoryManager.obtainRetrofitService(UserApi.class).deleteCollect(req);
        } else {
            return mRepositoryManager.obtainRetrofitService(UserApi.class).deletePreCollect(req);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
