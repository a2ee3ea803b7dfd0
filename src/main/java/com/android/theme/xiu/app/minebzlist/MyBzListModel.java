/*
 * Supplies data for the list screen. Three methods return Retrofit Observables from UserApi,
 * obtained through the repository manager. Two methods work directly on the video DAO of the
 * download database, on the caller's thread. None of the Observables are subscribed here, so
 * callers pick the schedulers.
 */
package com.android.theme.xiu.app.minebzlist;

import android.app.Application;

import com.android.theme.xiu.database.MyDownloadDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.DeleteProductionReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.ProductionResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import api.UserApi;

import mybzlist.MyBzListRepository;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

public class MyBzListModel extends BaseModel implements MyBzListRepository {

    Gson gson;
    Application application;

    public MyBzListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideoPage(VideoPageReq req) {
        // Page requests go to the collection-page endpoint, and the request is passed through
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).queryCollectPage(req);
    }

    @Override
    public Observable<BaseResp> deleteProduction(DeleteProductionReq req) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).deleteUserProduction(req);
    }

    @Override
    public List<Video> getVideos() {
        // A synchronous DAO query. The presenter calls it inside an Observable subscribed on the
        // io scheduler.
        return MyDownloadDatabase.getInstance().getVideoDao().getAllVideos();
    }

    @Override
    public void saveVideo(Video collect) {
        // Passes the video to the DAO's delete, which removes its row from the download database.
        MyDownloadDatabase.getInstance().getVideoDao().delete(collect);
    }

    @Override
    public Observable<ProductionResp> queryProductions(BaseQueryReq req) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).queryUserProductionNew(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the held references when the model is destroyed.
        this.gson = null;
        this.application = null;
    }
}
