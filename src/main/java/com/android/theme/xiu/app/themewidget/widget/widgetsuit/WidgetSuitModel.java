/*
 * Fetches a suit's child widget list from the network. doQueryWidgetList obtains the WallpaperApi
 * service from the repository manager and returns its queryChildWidgets Observable unchanged.
 * Threading and subscription are left to the caller, WidgetSuitPresenter.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetsuit;

import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

public class WidgetSuitModel extends BaseModel implements WidgetSuitContract.Model {

    public WidgetSuitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WidgetListResp> doQueryWidgetList(WidgetListReq widgetListReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryChildWidgets(widgetListReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
