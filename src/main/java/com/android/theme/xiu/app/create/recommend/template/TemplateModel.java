/*
 * Fetches one page of templates by obtaining the WallpaperApi Retrofit service from the repository
 * manager and forwarding the request to byCreateColumnsId. The Observable is returned
 * unsubscribed, and the caller picks its threads.
 */
package com.android.theme.xiu.app.create.recommend.template;

import com.android.theme.xiu.model.req.QueryTemplatePageReq;
import com.android.theme.xiu.model.resp.TemplateResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import contract.TemplateModelContract;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class TemplateModel extends BaseModel implements TemplateModelContract {

	public TemplateModel(IRepositoryManager manager) {
		super(manager);
	}

	@Override
	public Observable<TemplateResp> queryTemplatePage(QueryTemplatePageReq req) {
		WallpaperApi api = mRepositoryManager.obtainRetrofitService(WallpaperApi.class);
		return api.byCreateColumnsId(req);
	}
}
