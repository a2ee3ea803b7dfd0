/*
 * Supplies the function-entry list by passing the request to the queryHomeEnterList call of the
 * WallpaperApi Retrofit service. That service is obtained from the repository manager given in the
 * constructor.
 */
package com.android.theme.xiu.app.more;

import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import morefunction.MoreFunctionService;

public class MoreFunctionModel extends BaseModel implements MoreFunctionService {

    public MoreFunctionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req) {
        // The service is fetched from the repository manager on each call rather than kept in a
        // field.
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryHomeEnterList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
