/*
 * Supplies QR template pages to QrWallpaperHomePresenter. It gets the WallpaperApi Retrofit
 * service from the repository manager and returns its queryPaymentTemplateList call as an
 * Observable. It keeps no state, and the request is made only when the caller subscribes.
 */
package com.android.theme.xiu.app.wallpaper.qr.home;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QrTemplateResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import qrwallpaper.QrWallpaperPresenter2;

public class QrWallpaperHomeModel extends BaseModel implements QrWallpaperPresenter2 {

  public QrWallpaperHomeModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<QrTemplateResp> fetchQrTemplates(BaseQueryReq queryReq) {
      return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryPaymentTemplateList(queryReq);
  }
}
