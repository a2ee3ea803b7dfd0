/*
 * Model for the auto-wallpaper screen. queryAutoWallpaperList sends the request to
 * WallpaperApi.byCategoryIdV2 through a Retrofit service from the repository manager and returns
 * the Observable without subscribing to it.
 */
package com.android.theme.xiu.app.wallpaper.auto;

import com.android.theme.xiu.model.req.QueryAutoWallpaperListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.wallpaper5.WallpaperAutoApi;

import retrofit2.http.Body;

public class WallpaperAutoSettingModel extends BaseModel implements WallpaperAutoApi {
	public WallpaperAutoSettingModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public Observable<QueryVideoResp> queryAutoWallpaperList(@Body QueryAutoWallpaperListReq queryAutoWallpaperListReq) {
		// The request is passed through unchanged. Its values are filled in by
		// WallpaperAutoSettingPresenter.loadAutoWallpapers.
		return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byCategoryIdV2(queryAutoWallpaperListReq);
	}
}
