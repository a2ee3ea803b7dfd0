/*
 * Supplies the two network requests the presenter needs. Both take the same HotThemeReq and come
 * from the WallpaperApi Retrofit service: byThemeId for a theme's videos and querySimilarTheme for
 * related themes.
 */
package com.android.theme.xiu.app.hotrank.list;

import hotrank.HotRankListDataSource;

import com.android.theme.xiu.model.req.HotThemeReq;
import com.android.theme.xiu.model.resp.QueryHotThemeListResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class HotRankListModel extends BaseModel implements HotRankListDataSource
{

    public HotRankListModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryHotVideos(HotThemeReq hotThemeReq)
    {
        // The Observable is returned unsubscribed; the request runs only when the presenter
        // subscribes to it.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byThemeId(hotThemeReq);
    }

    @Override
    public Observable<QueryHotThemeListResp> queryHotThemes(HotThemeReq hotThemeReq)
    {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySimilarTheme(hotThemeReq);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
