/*
 * Supplies the compilation list by obtaining the WallpaperApi Retrofit service from the repository
 * manager and calling queryCompilationListV3 with the paging request.
 */
package com.android.theme.xiu.app.special.home;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryCompilationListResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import specialhome.SpecialHomeService;

public class SpecialHomeModel extends BaseModel implements SpecialHomeService {

    public SpecialHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCompilationListResp> queryCompilationList(BaseQueryReq baseQueryReq) {
        // The returned Observable sends nothing until subscribed; the presenter chooses its
        // threads and lifecycle.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryCompilationListV3(baseQueryReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
