/*
 * Drives the wallpaper home screen. It asks the data source for wallpaper categories, home cards
 * and search words, and writes wallpaper choices and set-history records to local databases. Each
 * query runs on the io scheduler, delivers on the Android main thread and is bound to the view's
 * lifecycle through RxLifecycleUtils. Each query reports through an ErrorSubscriber built with the
 * injected errorHandler, so that handler must be injected before any query starts. Category and
 * card results are kept in the presenter's own lists, which are cleared and refilled in place
 * before being passed to the view.
 */
package com.android.theme.xiu.app.wallpaper.home;

import wallpaperhome.WallpaperHomeDataSource;
import wallpaperhome.WallpaperHomePageData;

import android.text.TextUtils;

import app.account.ErrorSubscriber;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.wallpaper3.WallpaperHelper;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.SetHistoryDatabase;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.QueryHomeCardInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumWallpaperType;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryWallpaperCategoryReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.android.theme.xiu.model.resp.QueryHomeCardInfoResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BasePresenter;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import api.ApiFactory;

import api.WebPayApi;

import prefs.PrefsUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import util.task.BackgroundTask;

public class WallpaperHomePresenter extends BasePresenter<WallpaperHomeDataSource, WallpaperHomePageData> {

    /**
     * Package-private so WallpaperHomePresenter_MembersInjector can assign it. Each query hands
     * its value at that moment to the ErrorSubscriber it builds.
     */
    RxErrorHandler errorHandler;
    /**
     * Cards from the last successful home-card query. The same instance is always refilled, so
     * references held by the view or taken from homeCardListOf stay current.
     */
    private List<QueryHomeCardInfo> homeCardList = new ArrayList<>();
    /**
     * Filled only by queryWallpaperCategory and kept apart from wallpaperCategoryList, so the two
     * category queries never overwrite each other.
     */
    private List<Category> categoryList = new ArrayList<>();
    private List<Category> wallpaperCategoryList = new ArrayList<>();

    public WallpaperHomePresenter(WallpaperHomeDataSource model, WallpaperHomePageData rootView) {
        super(model, rootView);
    }

    /**
     * Hooks passed to doOnSubscribe and doFinally in the query chains. Their bodies are empty, and
     * throws Exception matches the RxJava Consumer and Action signatures.
     */
    private static void showCategoryLoading(Disposable disposable) throws Exception {

    }

    private static void hideCategoryLoading() throws Exception {

    }

    private static void showSearchWordsLoading(Disposable disposable) throws Exception {

    }

    private static void hideSearchWordsLoading() throws Exception {

    }

    private static void showHomeCardLoading(Disposable disposable) throws Exception {

    }

    private static void hideHomeCardLoading() throws Exception {

    }

    /**
     * Stores a clone of the video stamped with the EnumTabType.我的设置历史 code and the current time.
     * An empty download URL first falls back to the overlay URL. Any Throwable, including a
     * database failure, is caught and only printed.
     */
    private static void recordSetHistory(final Video video) {
        try {
            if (TextUtils.isEmpty(video.getDownloadUrl())) {
                video.setDownloadUrl(video.getVideoOverlayUrl());
            }
            final Video perpetual = video.clone(EnumTabType.我的设置历史.getCode(), System.currentTimeMillis());
            Logger.debug("kai", " -> 保存我设置的历史成功 : " + perpetual.toString());
            SetHistoryDatabase.getInstance().videoDao().insert(perpetual);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 0 becomes -8888 with the label "默认壁纸" and a doubled timestamp, and the unchanged video
     * is also inserted before the clone. Any other type keeps its value, gets "自动换壁纸" and the
     * current time. No exception is caught here.
     */
    private static void recordWallpaperSetting(final int type, Video video, final String filePath) {
        int finalType = type;
        String findWallLabel = "";
        final Video finalVideo;
        if (type == 0) {
            finalType = -8888;
            findWallLabel = "默认壁纸";
            //标识默认壁纸，取最大时间
            video.setTime(System.currentTimeMillis() * 2);
            WallPaperDatabase.getInstance().videoDao().insert(video);
        } else {
            findWallLabel = "自动换壁纸";
            video.setTime(System.currentTimeMillis());
        }
        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }
        finalVideo = video.clone(finalType, filePath, EnumTabType.壁纸.getCode(), findWallLabel);
        Logger.debug("kai", " -> 保存设置壁纸成功 : " + finalVideo.toString());
        WallPaperDatabase.getInstance().videoDao().insert(finalVideo);
        WallpaperHelper.sendOperateBroadcast(GlobalApp.getContext(), 0, new ArrayList());

    }

    /**
     * These accessors return the fields themselves, not copies, so later clear and addAll calls
     * show through them.
     */
    static List categoryListOf(WallpaperHomePresenter presenter) {
        return presenter.categoryList;
    }

    static List wallpaperCategoryListOf(WallpaperHomePresenter presenter) {
        return presenter.wallpaperCategoryList;
    }

    static List homeCardListOf(WallpaperHomePresenter presenter) {
        return presenter.homeCardList;
    }


    /**
     * The wallpaper kind defaults to the 动态壁纸 code and becomes the 静态壁纸 code for the
     * EnumTabType.静态壁纸 tab. An indexType of 1 overrides both with 3; for example, the 静态壁纸 tab
     * with indexType 1 sends 3.
     */
    public void queryWallpaperCategory(int tabType, int indexType) {

        int ifVideoLiveWp = EnumWallpaperType.动态壁纸.getCode();
        if (tabType == EnumTabType.静态壁纸.getCode()) {
            ifVideoLiveWp = EnumWallpaperType.静态壁纸.getCode();
        }
        if (indexType == 1) {
            ifVideoLiveWp = 3;
        }
        QueryWallpaperCategoryReq req = new QueryWallpaperCategoryReq(ifVideoLiveWp, indexType);
        mModel.queryWpColumnsList(req).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {

        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {

        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryCategoryResp>(errorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }

                    @Override
                    public void onNext(QueryCategoryResp queryCategoryResp) {
                        super.onNext(queryCategoryResp);
                        if (mRootView != null) {
                            // All three checks must pass. Clearing before addAll replaces the old
                            // result instead of appending to it, while keeping the same list
                            // instance. A bad reply gives onError(null).
                            if (queryCategoryResp.isFlag() && queryCategoryResp.getData() != null && queryCategoryResp.getData().isEmpty() == false) {
                                //如果成功
                                categoryList.clear();
                                categoryList.addAll(queryCategoryResp.getData());
                                mRootView.onSuccess(categoryList);
                            } else {
                                mRootView.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Follows the same flow as the category queries, but the result goes to homeCardList and
     * onHomeCardInfoSuccess.
     */
    public void queryHomeCardList() {
        Logger.debug("kai", TAG + "-> queryHomeCardList");
        BaseReq req = new BaseReq();
        mModel.queryHomeCardList(req).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> showHomeCardLoading(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideHomeCardLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryHomeCardInfoResp>(errorHandler) {
            @Override
            public void onNext(QueryHomeCardInfoResp queryHomeCardInfoResp) {
                super.onNext(queryHomeCardInfoResp);
                if (mRootView != null) {
                    if (queryHomeCardInfoResp.isFlag() && queryHomeCardInfoResp.getData() != null && queryHomeCardInfoResp.getData().isEmpty() == false) {
                        //如果成功
                        homeCardList.clear();
                        homeCardList.addAll(queryHomeCardInfoResp.getData());
                        mRootView.onHomeCardInfoSuccess(homeCardList);
                    } else {
                        mRootView.onError(null);
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mRootView != null) {
                    mRootView.onError(e);
                }
            }
        });
    }

    /**
     * 根据手机号查询用户信息
     *
     * @param mobile 手机号
     */
    public void queryUserInfo(final String mobile) {
        // doInBackground leaves the reply in qrir for onSuccess to read. User, mobile and VIP flag
        // are saved only when the reply and its user are non-null, with the mobile written to both
        // SpHelper and PrefsUtil. Errors store nothing.
        final WebPayApi webPayApi = ApiFactory.create(GlobalApp.getContext());
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            QueryUserInfoRingResp qrir;

            @Override
            public void doInBackground() {
                qrir = webPayApi.queryUserInfo(mobile, EnumOrderFrom.浮动入口.getCode(), EnumLoginType.订购.getCode(), "");
            }

            @Override
            public void onSuccess() {
                if (qrir != null && qrir.getUser() != null) {
                    SpHelper.getInstance().putObject("user", qrir.getUser());
                    SpHelper.getInstance().putString("mobile", qrir.getUser().getMobile());
                    PrefsUtil.putString("mobile", qrir.getUser().getMobile());
                    SpHelper.getInstance().putBoolean("is_vip", qrir.getUser().isVip_user());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    public void recordSetHistoryAsync(final Video video) {
        ThreadUtils.execute(() -> recordSetHistory(video));
    }

    /**
     * Sends fixed arguments, the 动态壁纸 code and index type 3. The result goes to
     * wallpaperCategoryList and onDynamicSuccess, leaving categoryList alone.
     */
    public void doQueryCategory() {
        Logger.debug("kai", TAG + "-> doQueryCategory");
        QueryWallpaperCategoryReq req = new QueryWallpaperCategoryReq(EnumWallpaperType.动态壁纸.getCode(), 3);
        mModel.queryWpColumnsList(req).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> showCategoryLoading(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideCategoryLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryCategoryResp>(errorHandler) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mRootView != null) {
                    mRootView.onError(e);
                }
            }

            @Override
            public void onNext(QueryCategoryResp queryCategoryResp) {
                super.onNext(queryCategoryResp);
                if (mRootView != null) {
                    if (queryCategoryResp.isFlag() && queryCategoryResp.getData() != null && queryCategoryResp.getData().isEmpty() == false) {
                        //如果成功
                        wallpaperCategoryList.clear();
                        wallpaperCategoryList.addAll(queryCategoryResp.getData());
                        mRootView.onDynamicSuccess(wallpaperCategoryList);
                    } else {
                        mRootView.onError(null);
                    }
                }
            }
        });
    }

    public void doQuerySearchWords() {
        Logger.debug("kai", TAG + "-> doQueryCategory");
        BaseReq req = new BaseReq();
        mModel.doQuerySearchWords(req).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> showSearchWordsLoading(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideSearchWordsLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<SearchWordsResp>(errorHandler) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mRootView != null) {
                    mRootView.onSearchWordsFailed();
                }
            }

            @Override
            public void onNext(SearchWordsResp searchWordsResp) {
                super.onNext(searchWordsResp);
                if (mRootView != null) {
                    if (searchWordsResp.isFlag() && searchWordsResp.getData() != null && searchWordsResp.getData().isEmpty() == false) {
                        //如果成功
                        mRootView.onSearchWordsSuccess(searchWordsResp.getData());

                    } else {
                        // A bad reply goes through this subscriber's own onError, so the view gets
                        // onSearchWordsFailed, as on a network error, rather than onError.
                        onError(new Throwable());
                    }
                }
            }
        });
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    /**
     * Only the presenter's field is dropped here. Subscribers built earlier keep the handler they
     * were given.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Runs on a ThreadUtils thread; the arguments are passed on in the order type, video, path.
     */
    public void saveWallpaperVideoDb(final Video appointVideo, final String path, final int type) {
        ThreadUtils.execute(() -> recordWallpaperSetting(type, appointVideo, path));
    }
}
