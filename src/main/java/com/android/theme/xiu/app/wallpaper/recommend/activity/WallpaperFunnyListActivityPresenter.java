/*
 * Runs the search-keyword query for the list screen: the model's request runs on an io thread and
 * its result is delivered to the view on the main thread. A response counts as a success only when
 * its flag is set and its data list is non-null and non-empty; any other response and any stream
 * error end in onSearchWordsFailed. errorHandler is set by
 * WallpaperFunnyListActivityPresenter_MembersInjector and cleared in onDestroy.
 */
package com.android.theme.xiu.app.wallpaper.recommend.activity;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BasePresenter;

import app.funny.SearchWordsApi;
import app.funny.SearchWordsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;

public class WallpaperFunnyListActivityPresenter extends BasePresenter<SearchWordsApi, SearchWordsView> {

    RxErrorHandler errorHandler;

    public WallpaperFunnyListActivityPresenter(SearchWordsApi model, SearchWordsView rootView) {
        super(model, rootView);
    }

    /**
     * 搜索词查询
     */
    public void doQuerySearchWords() {
        Logger.log("app", TAG + "-> doQuerySearchWords");

        // The stream is tied to the view's lifecycle through RxLifecycleUtils, and each callback
        // still checks mRootView before using it.
        mModel.doQuerySearchWords(new BaseReq())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> {
                // do nothing
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                // do nothing
            })
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorSubscriber<SearchWordsResp>(errorHandler) {
                @Override
                public void onNext(SearchWordsResp searchListResp) {
                    super.onNext(searchListResp);

                    if (mRootView != null) {
                        if (searchListResp.isFlag()
                            && searchListResp.getData() != null
                            && !searchListResp.getData().isEmpty()) {
                            mRootView.onSearchWordsSuccess(searchListResp.getData());
                        } else {
                            // An unusable response, e.g. flag set but an empty list, is routed to
                            // onError so the view gets the same fallback as a network failure.
                            onError(new Throwable());
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (mRootView != null) {
                        mRootView.onSearchWordsFailed();
                    }
                }

                @Override
                public void onComplete() {
                    // do nothing
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
