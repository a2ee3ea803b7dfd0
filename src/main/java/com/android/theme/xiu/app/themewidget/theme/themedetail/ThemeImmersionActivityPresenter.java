/*
 * Drives the theme-detail screen: it asks the model for theme lists, subject widgets and
 * background themes, and sends results or failures to the view. Each query requests on the io
 * scheduler, delivers on the main thread and is bound to the view's lifecycle. Paged theme results
 * collect in mTotalThemeList, which can be seeded from the data cache by initParams, continued
 * with setPageIndex and doQueryThemeList, and reset by dropDown. saveWallpaperVideoDb writes
 * wallpaper records to the database on a background thread and then broadcasts a change.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import android.text.TextUtils;

import util.DataCache;
import util.Logger;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.wallpaper3.WallpaperHelper;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.req.ThemeRecommandtListReq;
import com.android.theme.xiu.model.req.WidgetListInfoReq;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

public class ThemeImmersionActivityPresenter extends BasePresenter<ThemeImmersionContract.Model, ThemeImmersionContract.View> {
    /**
     * Injected after construction by the members injector, and set to null in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    /**
     * Replaced with a fresh copy on each successful background query, so a list passed to the view
     * earlier is not changed later.
     */
    List<ThemeInfo> mThemeList;
    /**
     * Set only by initParams; it is the third argument of every paged request.
     */
    private int mColumnsId;
    private List<WidgetListInfo> mWidgetList = new ArrayList<>();
    /**
     * Page number of the next page to request. It starts at 1 and moves forward only when a
     * response reports more data.
     */
    private int mCurrPageIndex = 1;
    /**
     * Collects every page loaded so far. The view gets this same list together with the range that
     * was just added.
     */
    List<ThemeInfo> mTotalThemeList = new ArrayList<>();

    public ThemeImmersionActivityPresenter(ThemeImmersionContract.Model model, ThemeImmersionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Lets the caller continue paging after the items restored by initParams, which leaves the
     * page index unchanged.
     */
    public void setPageIndex(int currPageIndex) {
        this.mCurrPageIndex = currPageIndex;
    }

    /**
     * Requests a single theme. A failed flag or empty data is sent through onError, so both cases
     * end in the no-data toast. No view callback is made on failure.
     */
    public void doQueryTheme() {
        Logger.log("mira", TAG + "-> doQueryTheme");
        QueryWidgetPageReq req = new QueryWidgetPageReq(1, 1, 1);
        // The lifecycle binding disposes the request when the view ends, so callbacks do not
        // outlive it.
        mModel.doQueryThemeList(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<ThemeListResp>(mErrorHandler) {
                    @Override
                    public void onNext(ThemeListResp resp) {
                        super.onNext(resp);
                        // A null view drops the response silently, including the failure path.
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.onOneThemeSuccess(resp.getData());
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.getInstance().show("暂无数据");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the background themes of a subject and reports success or onThemeBgFailed. An empty
     * result counts as a failure.
     */
    public void doQueryThemeBgList(int subjectId) {
        Logger.log("tobin", TAG + "-> doQueryThemeList");
        Logger.log("tobin", TAG + "-> mModel是否为空：" + mModel);

        Logger.log("tobin", TAG + "-> mModel是否为空：id" + subjectId);
        ThemeRecommandtListReq req = new ThemeRecommandtListReq();
        req.setFromType(2);
        req.setSubjectId(subjectId);
        mModel.doQueryThemeList(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<ThemeListResp>(mErrorHandler) {
                    @Override
                    public void onNext(ThemeListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                Logger.log("tobin", "主题信息列表：" + resp.getData());
                                mThemeList = new ArrayList<>();
                                mThemeList.addAll(resp.getData());
                                mRootView.onThemeBgSuccess(mThemeList);
                            } else {
                                mRootView.onThemeBgFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onThemeBgFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the next page of up to 20 themes and appends it. For example, with 20 items held and
     * 20 new ones returned, startIndex is 20, insertCount is 20 and the view gets (list, 20, 20).
     * If has_more is true, the page index then moves from 2 to 3.
     */
    public void doQueryThemeList() {
        Logger.log("mira", TAG + "-> doQueryThemeList");
        QueryWidgetPageReq req = new QueryWidgetPageReq(mCurrPageIndex, 20, mColumnsId);
        mModel.doQueryThemeList(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<ThemeListResp>(mErrorHandler) {
                    @Override
                    public void onNext(ThemeListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                // The size before adding marks where the new items begin, so the
                                // view can insert a range instead of redrawing everything.
                                int startIndex = mTotalThemeList.size();
                                mTotalThemeList.addAll(resp.getData());
                                int insertCount = mTotalThemeList.size() - startIndex;
                                mRootView.onImmersionThemeSuccess(mTotalThemeList, startIndex, insertCount);
                                mRootView.hasMore(resp.has_more());
                                // When has_more is false the index stays the same, so another call
                                // requests the same page again.
                                if (resp.has_more()) {
                                    mCurrPageIndex++;
                                    Logger.log("mira", TAG + " -> doQueryThemeList -> currPageIndex: " + mCurrPageIndex + ", pageSize: 20");
                                }
                            } else {
                                // An empty or unflagged page leaves both the list and the page
                                // index unchanged.
                                mRootView.onFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the widgets of a subject into a fresh list. An empty result is reported through the
     * same onFailed as a network error.
     */
    public void doQueryWidgetList(int subjectId) {
        Logger.log("mira", TAG + "-> doQueryWidgetList");
        Logger.log("mira", TAG + "-> mModel是否为空：" + mModel);
        WidgetListInfoReq req = new WidgetListInfoReq(subjectId);
        mModel.doQueryWidgetList(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<WidgetListResp>(mErrorHandler) {
                    @Override
                    public void onNext(WidgetListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                Logger.log("tobin", "组件信息列表：" + resp.getData());
                                mWidgetList = new ArrayList<>();
                                mWidgetList.addAll(resp.getData());
                                mRootView.onSuccess(mWidgetList);
                            } else {
                                mRootView.onFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Restarts paging from page 1 with a new list, so the next view callback starts at index 0. A
     * list the view already holds is not cleared.
     */
    public void dropDown() {
        mCurrPageIndex = 1;
        mTotalThemeList = new ArrayList<>();
        doQueryThemeList();
    }

    /**
     * Restores themes from the data cache under a fixed key and drops every entry that carries a
     * feed ad. The cache entry must hold a list of ThemeInfo, because the loop reads it without a
     * null check. For example, 5 cached items with 1 ad give 4 items, and the view gets (list, 0,
     * 4).
     */
    public void initParams(int columnsId) {
        mColumnsId = columnsId;
        //获取缓存主题数据
        mTotalThemeList = (List<ThemeInfo>) DataCache.getInstance()
                .get("data_collection_theme_list");
        List<ThemeInfo> list = new ArrayList<>();
        for (ThemeInfo mThemeInfo : mTotalThemeList) {
            //去除广告数据
            if(mThemeInfo.getTtFeedAd() == null){
                list.add(mThemeInfo);
            }
        }
        mTotalThemeList = list;
        // An empty result after filtering sends nothing to the view.
        if (mRootView != null && !mTotalThemeList.isEmpty()) {
            mRootView.onImmersionThemeSuccess(mTotalThemeList, 0, mTotalThemeList.size());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released together with the base presenter resources; a query started after this would
        // use a null handler.
        this.mErrorHandler = null;
    }

    /**
     * 保存设置壁纸信息和视频信息
     */
    public void saveWallpaperVideoDb(Video item, String extraInfo, int type) {
        // Runs off the calling thread and changes the caller's Video in place, setting its time
        // and possibly its download URL. With type 0 the item itself is also inserted, and the
        // clone gets id -8888; any other type becomes the clone's id.
        ThreadUtils.execute(() -> {
            String reason = "自动换壁纸";
            int wallpaperId = type;
            if (type == 0) {
                reason = "默认壁纸";
                // For the default case the stored time is twice the current millisecond value
                // instead of the current time.
                item.setTime(System.currentTimeMillis() * 2);
                WallPaperDatabase.getInstance().videoDao().insert(item);
                wallpaperId = -8888;
            } else {
                item.setTime(System.currentTimeMillis());
            }
            String fileName = item.getDownloadUrl();
            // Falls back to the overlay URL and writes it back to the item, so the clone below
            // carries it too.
            if (TextUtils.isEmpty(fileName)) {
                //若下载链接为空,则使用叠加视频地址
                fileName = item.getVideoOverlayUrl();
                item.setDownloadUrl(fileName);
            }
            // The clone stores the id, the extra info, the wallpaper tab code and the reason text.
            Video db = item.clone(wallpaperId, extraInfo, EnumTabType.壁纸.getCode(), reason);
            Logger.log("mira", " -> 保存设置壁纸成功 : " + db.toString());
            WallPaperDatabase.getInstance().videoDao().insert(db);
            ArrayList<String> list = new ArrayList<>();
            // The broadcast goes out only after the insert, with operation 0 and an empty list.
            WallpaperHelper.sendOperateBroadcast(GlobalApp.getContext(), 0, list);
        });
    }
}
