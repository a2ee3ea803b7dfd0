/*
 * Loads one tab's video list page by page and splices landscape feed ads into it before handing it
 * to the view. The fragment calls setColumnsAndEntity first, then queryCategoryVideos for each
 * page or dropDown to reload from page one. Each response is appended to the shared videos list,
 * and fillWithLandScapeAdList inserts ads into that same list. lastLandscapeAdIndex remembers
 * where the last pass stopped, so each page is scanned only from the old end. pageIndex only
 * advances when the server reports more data.
 */
package com.android.theme.xiu.app.sound;

import ads.AdConfigManager;
import ads.FeedAdCache;
import app.account.ErrorSubscriber;
import app.sound.SoundFragmentApi;
import app.sound.SoundFragmentView;
import util.Logger;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SoundFragmentPresenter extends BasePresenter<SoundFragmentApi, SoundFragmentView> {

  /**
   * Package-private so SoundFragmentPresenter_MembersInjector can set it; it is passed to every
   * ErrorSubscriber and cleared in onDestroy.
   */
  RxErrorHandler errorHandler;
  private int pageIndex = 1;
  /**
   * Both ids default to 0 and go into every request, so setColumnsAndEntity must run before the
   * first query.
   */
  private int columnsId;
  private int entityId;
  private List<Video> videos = new ArrayList<>();
  private Video adVideo;
  /**
   * Index where the next ad scan starts; reset to 0 by dropDown and set to the list size after
   * each scan.
   */
  private int lastLandscapeAdIndex;


  /**
   * The parameter order is entity first, then columns, the reverse of the field order.
   */
  public void setColumnsAndEntity(int entityId, int columnsId) {
    this.columnsId = columnsId;
    this.entityId = entityId;
  }

  public SoundFragmentPresenter(SoundFragmentApi model, SoundFragmentView rootView
  ) {
    super(model, rootView);
  }

  private static void showLoading(Disposable pDisposable) throws Exception {

  }

  private static void hideLoading() throws Exception {
  }


  /**
   * Resetting pageIndex to 1 makes onNext replace the list instead of appending, and the ad index
   * reset lets ads be placed again from the top.
   */
  public void dropDown() {
    pageIndex = 1;
    lastLandscapeAdIndex = 0;
    queryCategoryVideos();
  }

  /**
   * 《横屏广告》 插入广告
   */
  public void fillWithLandScapeAdList() {
    try {
      Logger.log("rowan", " -> fillWithLandScapeAdList");
      if (AdConfigManager.getInstance().shouldShowLandscapeFeed()) {
        Logger.log("rowan", " -> fillWithLandScapeAdList mLastLandscapeAdIndex : " + lastLandscapeAdIndex);
        // 在第3、13、23……位插入横屏广告
        for (int i = lastLandscapeAdIndex; i <= videos.size(); i++) {
          if (i > 0) {
            if (i == 3) {

            } else if (i + 1 > 4) {
              if ((i + 1 - 4) % 10 != 0) {
                continue;
              }
            } else {
              continue;
            }
            Object feedAd = FeedAdCache.getInstance().getLandscapeFeedAd();
            // When no ad is cached, that slot is skipped and not retried on later pages, because
            // the scan restarts from the list size.
            if (feedAd != null && feedAd instanceof TTFeedAd) {
              lastLandscapeAdIndex = i + 1;
              adVideo = new Video((TTFeedAd) feedAd);
              Logger.log("rowan", " -> fillWithLandScapeAdList add : " + i);
              videos.add(i, adVideo);
            }
          }
        }
        // For the next page of 20 (size 42, start 22), ads go in at 23, 33 and 43, leaving the
        // index at 45.
        lastLandscapeAdIndex = videos.size();
        Logger.log("rowan", TAG + " -> post 列表页信息流");
        if (mRootView != null) {
          mRootView.loadAd(EnumAdShowType.横屏视频图片信息流.getValue());
        }
      }
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }

  /**
   * 查询分类下视频数据
   */
  public void queryCategoryVideos() {
    // Requests 20 items per page.
    QueryHomeEnterListReq queryHomeEnterListReq = new QueryHomeEnterListReq(pageIndex, 20, entityId);
    queryHomeEnterListReq.setColumnsId(columnsId);
    mModel.queryHomeEnterList(queryHomeEnterListReq)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
          @Override
          public void onComplete() {

          }

          @Override
          public void onNext(QueryVideoResp queryVideoResp) {
            super.onNext(queryVideoResp);
            if (mRootView != null) {
              // A false flag or empty data is routed to onError, so the view gets its error
              // callback and pageIndex does not advance.
              if (!queryVideoResp.isFlag() || queryVideoResp.getData() == null || queryVideoResp.getData().isEmpty()) {
                onError(new Throwable());
                return;
              }
              if (pageIndex == 1) {
                videos = new ArrayList<>();
              }
              // Measured before the append so the view knows where the new range begins; the count
              // below includes any ads inserted into it.
              int currentSize = videos.size();
              videos.addAll(queryVideoResp.getData());
              // Ads are skipped when the first item has the EnumShowType.提示音套装 show type.
              if (videos.size() > 0 && videos.get(0).getDetailShowType() != EnumShowType.提示音套装.getValue()) {
                fillWithLandScapeAdList();
              }
              int currentAddSize = videos.size() - currentSize;
              mRootView.onSuccess(videos, currentSize, currentAddSize);
              mRootView.hasMore(queryVideoResp.has_more());
              if (queryVideoResp.has_more()) {
                pageIndex++;
                Logger.log("rowan", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", mEntityId:" + entityId
                    + ", currPageIndex: " + pageIndex
                    + ", pageSize: 20");

              }
            }
          }

          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            if (mRootView != null) {
              mRootView.onError(throwable);
            }
          }
        });
  }


}
