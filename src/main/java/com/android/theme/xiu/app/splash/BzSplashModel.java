/*
 * Data source for the splash presenter. Its only query sends the given request to the
 * queryConfigInfo endpoint of WallpaperApi and returns the response as an Observable.
 */
package com.android.theme.xiu.app.splash;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryAppConfigResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import app.splash.BzSplashDataSource;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

/**
 * <pre>
 *     desc: 启动页
 * </pre>
 */
public class BzSplashModel extends BaseModel implements BzSplashDataSource {

    public BzSplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryAppConfigResp> queryAppConfig(BaseReq reqParam) {
        // The service comes from the repository manager. The request runs only when the returned
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryConfigInfo(reqParam);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
