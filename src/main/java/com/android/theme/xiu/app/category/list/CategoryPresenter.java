/*
 * Loads paged video or wallpaper lists for a category and mixes feed ads into them. setQueryParams
 * fixes the query, and dropDown restarts at page 1 and picks the tag query or the wallpaper query
 * by tab type. Each successful page is appended to videoList, passed through fillWithAdList, and
 * handed to the view with its start position and count. currPageIndex and lastAdIndex carry the
 * paging and ad placement from one page to the next.
 */
package com.android.theme.xiu.app.category.list;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.QueryVideoByTagReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.account.ErrorSubscriber;
import app.event.KeyedData;
import util.Logger;
import app.util2.SpHelper;

import ads.AdConfigManager;
import ads.FeedAdCache;

import category.CategoryService;
import category.CategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;

public class CategoryPresenter extends BasePresenter<CategoryService, CategoryView> {
  /**
   * Package-visible so the members injector can set it; it is passed to every subscriber and
   * cleared in onDestroy.
   */
  RxErrorHandler errorHandler;

  /**
   * 栏目id
   */
  private int categoryId;

  // 这个分类的视频信息流
  private int currPageIndex = 1;
  private List<Category> categories = new ArrayList<>();
  private List<Video> videoList = new ArrayList<>();
  private Video adVideo; // 信息流广告
  /**
   * Index where the next ad pass starts scanning videoList: set to 0 by dropDown and set to the
   * list size after each pass.
   */
  private int lastAdIndex;
  private int tabType;
  private String keyword;
  private int sortId;
  private int tagId; // 标签id

  public CategoryPresenter(CategoryService model, CategoryView rootView) {
    super(model, rootView);
  }

  public int getTabType() {
    return tabType;
  }

  public void setQueryParams(int tabType, int categoryId, int sortId, int tagId, String keyword) {
    this.tabType = tabType;
    this.categoryId = categoryId;
    this.sortId = sortId;
    this.tagId = tagId;
    this.keyword = keyword;
  }

  /**
   * Call setQueryParams first, because both queries read the values it sets.
   */
  public void dropDown() {
    currPageIndex = 1;
    lastAdIndex = 0;
    if (tabType == EnumTabType.同分类.getCode()) {
      queryVideosByTag();
    } else {
      queryWallpapers();
    }
  }

  /**
   * 列表中插入广告
   */
  public void fillWithAdList() {
    try {
      Logger.debug("mira", " -> fillWithAdList");
      if (AdConfigManager.getInstance().shouldShowVideoListFeed()) {
        // Falls back to 5 when unset. A stored 0 also becomes 5, so the modulo below never divides
        // by zero.
        int adFrequency = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流,
            5);
        if (adFrequency == 0) {
          adFrequency = 5;
        }
        Logger.debug("mira", " -> fillWithAdList mLastAdIndex : " + lastAdIndex);
        // The bound is read again at every step, so each inserted ad extends the scan by one. When
        // i equals the size, add appends at the end.
        for (int i = lastAdIndex; i <= videoList.size(); i++) {
          if (i == 0) {
            continue;
          }
          // Indexes are absolute and count ads too. Example: with frequency 5 and 20 items
          // starting from 0, ads go in at 3, 9, 14, 19 and 24. i = 4 fails because i + 1 must
          // exceed 5.
          if (i == 3 || (i + 1 > adFrequency && (i + 1) % adFrequency == 0)) {
            // 第3条及按配置的频率插入一条广告
            Object object = FeedAdCache.getInstance().getNativeFeedAd();
            // If the cache returns none of the three supported ad types, this position gets no ad.
            if (object instanceof TTFeedAd) {
              lastAdIndex = i + 1;
              adVideo = new Video((TTFeedAd) object);
              Logger.debug("mira", " -> fillWithAdList add : " + i);
              videoList.add(i, adVideo);
            } else if (object instanceof NativeUnifiedADData) {
              lastAdIndex = i + 1;
              adVideo = new Video((NativeUnifiedADData) object);
              Logger.debug("mira", " -> fillWithAdList add : " + i);
              videoList.add(i, adVideo);
            } else if (object instanceof KsNativeAd) {
              lastAdIndex = i + 1;
              adVideo = new Video((KsNativeAd) object);
              Logger.debug("mira", " -> fillWithAdList add : " + i);
              videoList.add(i, adVideo);
            }
          }
        }

        // Overrides the per-insert values, so the next page's pass starts at its first new item.
        lastAdIndex = videoList.size();

        Logger.debug("mira", TAG + " -> post 列表页信息流");
        EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), Integer.valueOf(EnumAdShowType.视频图片列表信息流.getValue())));
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  public int getCurrPageIndex() {
    return currPageIndex;
  }

  public List<Video> getVideoList() {
    return videoList;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }

  /**
   * 通过Tag查视频
   */
  public void queryVideosByTag() {
    // The page size is fixed at 20, the same as in queryWallpapers.
    QueryVideoByTagReq req = new QueryVideoByTagReq(currPageIndex, 20, keyword,
        null,
        null, tagId);
    mModel.queryVideoByTag(req)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> { })
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> { })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
          @Override
          public void onNext(QueryVideoResp data) {
            super.onNext(data);
            if (mRootView != null) {
              // A failed or empty response only shows the server message. The list, the page index
              // and hasMore stay as they were.
              if (data.isFlag() && data.getData() != null && !data.getData().isEmpty()) {
                if (currPageIndex == 1) {
                  // Page 1 starts a new list object instead of clearing the old one.
                  videoList = new ArrayList<>();
                }
                // This page's start position in the combined list, taken before the new items and
                // ads are added.
                int dataListSize = videoList.size();
                videoList.addAll(data.getData());

                // 塞广告数据
                fillWithAdList();

                // The count includes ads. Example: 20 items before the load, 20 new items and 4
                // ads give a start of 20 and a count of 24.
                int addedCount = videoList.size() - dataListSize;
                mRootView.showVideos(currPageIndex, videoList, dataListSize, addedCount);
                mRootView.hasMore(data.has_more());
                // The page index advances only when the server reports more, so the next load asks
                // for the following page.
                if (data.has_more()) {
                  currPageIndex++;
                  Logger.debug("mira", TAG + " -> doQueryCategoryVideos -> columnsId: "
                      + categoryId + ", currPageIndex: " + currPageIndex + ", pageSize: 20");
                }
              } else {
                mRootView.showMessage(data.getMsg());
              }
            }
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            if (mRootView != null) {
              mRootView.onError(t);
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Same flow as queryVideosByTag, but the request is built from categoryId and sortId.
   */
  public void queryWallpapers() {
    QueryWallpaperPageReq reqWallpaperPage = new QueryWallpaperPageReq(currPageIndex,
        20,
        categoryId, sortId, 1);
    mModel.queryWallpaperPage(reqWallpaperPage)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> { })
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> { })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
          @Override
          public void onNext(QueryVideoResp data) {
            super.onNext(data);
            if (mRootView != null) {
              if (data.isFlag() && data.getData() != null && !data.getData().isEmpty()) {
                if (currPageIndex == 1) {
                  videoList = new ArrayList<>();
                }
                int dataListSize = videoList.size();
                videoList.addAll(data.getData());

                // 塞广告数据
                fillWithAdList();

                int addedCount = videoList.size() - dataListSize;
                mRootView.showVideos(currPageIndex, videoList, dataListSize, addedCount);
                mRootView.hasMore(data.has_more());
                if (data.has_more()) {
                  currPageIndex++;
                  Logger.debug("mira", TAG + " -> doQueryCategoryVideos -> columnsId: "
                      + categoryId + ", currPageIndex: " + currPageIndex + ", pageSize: 20");
                }
              } else {
                mRootView.showMessage(data.getMsg());
              }
            }
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            if (mRootView != null) {
              mRootView.onError(t);
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }
}
