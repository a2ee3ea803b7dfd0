/*
 * Provides the hot-column video query for the hotsearch screen. On each call it fetches
 * WallpaperApi from the repository manager and returns the byHotColumnsId Observable without
 * subscribing to it.
 */
package com.android.theme.xiu.app.search.hotsearch;

import com.android.theme.xiu.model.req.QueryHotColumnsReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import hotsearch.HotSearchService;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

import retrofit2.http.Body;

public class HotSearchModel extends BaseModel implements HotSearchService {
    @Inject
    public HotSearchModel(IRepositoryManager repositoryManager) {
          super(repositoryManager);
      }


        @Override
        public Observable<QueryVideoResp> queryHotColumns(@Body QueryHotColumnsReq req) {
            return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byHotColumnsId(req);
        }

        /**
         * Only forwards to BaseModel's teardown.
         */
        public void onDestroy() {
            super.onDestroy();
        }
}
