/*
 * Loads a theme's videos and related themes for HotRankListView. Each load builds a HotThemeReq
 * from the theme id, runs the model's request on the io scheduler, delivers the result on the main
 * thread, ties the subscription to the view's lifecycle and reports through the view's callbacks.
 * Video results are collected in the videos list, which getVideoList hands out. errorHandler must
 * be set through PresenterErrorHandlerInjector before a load, since each load reads it when
 * building its subscriber.
 */
package com.android.theme.xiu.app.hotrank.list;

import hotrank.HotRankListDataSource;
import hotrank.HotRankListView;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.HotThemeReq;
import com.android.theme.xiu.model.resp.QueryHotThemeListResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class HotRankListPresenter extends BasePresenter<HotRankListDataSource, HotRankListView>
{
    /**
     * Package-visible so PresenterErrorHandlerInjector can set it; onDestroy clears it.
     */
    RxErrorHandler errorHandler;
    private List<Category> categories = new ArrayList<>();
    /**
     * getVideoList returns this list itself, not a copy, so callers see later additions.
     */
    private List<Video> videos = new ArrayList<>();

    public HotRankListPresenter(HotRankListDataSource model, HotRankListView rootView)
    {
        super(model, rootView);
    }

    public List<Video> getVideoList()
    {
        return videos;
    }

    public void loadVideos(int themeId)
    {
        HotThemeReq hotThemeReq = new HotThemeReq(themeId);
        // subscribeOn(Schedulers.io()) moves the request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings the callbacks back so they may touch
        // views.
        mModel.queryHotVideos(hotThemeReq).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onVideoSubscribe(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onVideoFinally()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler)
        {
            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                // The view may already be gone, so every callback checks mRootView first.
                if(mRootView != null)
                {
                    mRootView.onError(e);
                }
            }

            @Override
            public void onComplete()
            {

            }

            @Override
            public void onNext(QueryVideoResp queryVideoResp)
            {
                super.onNext(queryVideoResp);
                if(mRootView != null)
                {
                    // Only a flagged response with a non-empty list counts as success; for
                    // example, flag true with an empty list goes to showMessage with the
                    // response's message.
                    if(queryVideoResp.isFlag() && queryVideoResp.getData() != null && !queryVideoResp.getData().isEmpty())
                    {
                        // Results are appended, not replaced, and the whole accumulated list goes
                        // to onSuccess.
                        videos.addAll(queryVideoResp.getData());
                        mRootView.onSuccess(videos);
                    }
                    else
                    {
                        mRootView.showMessage(queryVideoResp.getMsg());
                    }
                }
            }
        });
    }

    private static void onVideoSubscribe(Disposable disposable) throws Exception
    {

    }

    private static void onVideoFinally() throws Exception
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        errorHandler = null;
    }

    public void loadThemes(int themeId)
    {
        HotThemeReq hotThemeReq = new HotThemeReq(themeId);
        mModel.queryHotThemes(hotThemeReq).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onThemeSubscribe(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onThemeFinally()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryHotThemeListResp>(errorHandler)
        {
            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                if(mRootView != null)
                {
                    // A failed related-theme load hides that section instead of showing an error.
                    mRootView.hideRelatedThemes();
                }
            }

            @Override
            public void onComplete()
            {

            }

            @Override
            public void onNext(QueryHotThemeListResp queryHotThemeListResp)
            {
                super.onNext(queryHotThemeListResp);
                if(mRootView != null)
                {
                    if(queryHotThemeListResp.isFlag() && queryHotThemeListResp.getData() != null && !queryHotThemeListResp.getData().isEmpty())
                    {
                        mRootView.showRelatedThemes(queryHotThemeListResp.getData());
                    }
                    else
                    {
                        // A response without a usable list is treated as a failure, so it goes
                        // through onError and hides the related section.
                        onError(new Throwable());
                    }
                }
            }
        });
    }

    private static void onThemeSubscribe(Disposable disposable) throws Exception
    {

    }

    private static void onThemeFinally() throws Exception
    {

    }
}
