/*
 * Maps each request of the panorama play screen onto a Retrofit service call and returns the
 * RxJava Observable unchanged, so the caller subscribes and handles threading and errors. Collect
 * save and delete go to UserApi and choose a signed-in or pre-login endpoint by whether a mobile
 * number is stored in shared preferences. Every video query goes to WallpaperApi. queryColumnsPage
 * is the one method that rebuilds its request, switching to byColumnsNew when the configured
 * personalized type is above 1. Services come from the repository manager passed to the
 * constructor; the class keeps no other state.
 */
package com.android.theme.xiu.app.play.panorama;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.DeleteCollectReq;
import com.android.theme.xiu.model.req.QueryAmuseListReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.req.SaveCollectReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import api.UserApi;
import api.WallpaperApi;

import app.account.AppConfig2;
import app.util2.SpHelper;
import app.util2.StringUtils;

import contract.IPanoramaPlayModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class PanoramaPlayModel extends BaseModel implements IPanoramaPlayModel
{
	public PanoramaPlayModel(IRepositoryManager repositoryManager)
	{
		super(repositoryManager);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Without a stored mobile number, the same request object goes to savePreCollect instead.
	 */
	@Override
	public Observable<BaseResp> saveCollect(SaveCollectReq req)
	{
		// A stored mobile number means a signed-in user
		if (StringUtils.isNotEmpty(SpHelper.getInstance().getString("mobile")))
			return mRepositoryManager.obtainRetrofitService(UserApi.class).saveCollect(req);
		else
			return mRepositoryManager.obtainRetrofitService(UserApi.class).savePreCollect(req);
	}

	@Override
	public Observable<BaseResp> deleteCollect(DeleteCollectReq req)
	{
		// Uses the same sign-in test as saveCollect, so a user's saves and deletes use the
		// matching endpoint pair.
		if (StringUtils.isNotEmpty(SpHelper.getInstance().getString("mobile")))
			return this.mRepositoryManager.obtainRetrofitService(UserApi.class).deleteCollect(req);
		else
			return mRepositoryManager.obtainRetrofitService(UserApi.class).deletePreCollect(req);
	}

	@Override
	public Observable<QueryVideoResp> queryCollectPage(VideoPageReq req)
	{
		return this.mRepositoryManager.obtainRetrofitService(UserApi.class).queryCollectPage(req);
	}

	@Override
	public Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req)
	{
		return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byAmuseId(req);
	}

	@Override
	public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req)
	{
		return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byHomeEnter(req);
	}

	@Override
	public Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req)
	{
		return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byWpColumnsV2(req);
	}

	@Override
	public Observable<QueryVideoResp> queryColumnsPage(VideoPageReq req)
	{
		// The type is read from app config on every call, so a config change takes effect on the
		// next page request.
		int type = AppConfig2.getInstance().resolvePersonalizedType();
		if (type > 1)
		{
			// Only page index, page size and columns id are carried over from req; the type is set
			// to the resolved value and the last argument to false. Example: type 3, page 2, size
			// 20 builds VideoPageReq(2, 20, 3, false), which is sent to byColumnsNew.
			VideoPageReq newReq = new VideoPageReq(req.getPageIndex(), req.getPageSize(), type, false);
			newReq.setColumnsId(req.getColumnsId());
			return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byColumnsNew(newReq);
		}

		// Reached for a type of 1 or less; the caller's request is sent as is.
		return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byColumns(req);
	}

	@Override
	public Observable<QueryVideoResp> queryGravityContent(BaseQueryReq req)
	{
		return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryGravityContent(req);
	}

	@Override
	public Observable<QueryVideoResp> searchMix(VideoPageReq req)
	{
		return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchMix(req);
	}
}
