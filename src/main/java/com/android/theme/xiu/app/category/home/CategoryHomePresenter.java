/*
 * Loads the category list for the home screen. doQueryCategory runs the model's request on an IO
 * thread, delivers results on the main thread, and reports either onSuccess or onError to the
 * view. The subscription is tied to the view's lifecycle. errorHandler is set by the members
 * injector and cleared in onDestroy.
 */
package com.android.theme.xiu.app.category.home;

import categoryhome.CategoryHomeRepository;
import categoryhome.CategoryHomeView;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.enums.EnumWallpaperType;
import com.android.theme.xiu.model.req.QueryWallpaperCategoryReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;

public class CategoryHomePresenter extends BasePresenter<CategoryHomeRepository, CategoryHomeView>
{
    RxErrorHandler errorHandler;

    private List<Category> categoryList = new ArrayList<>();

    public CategoryHomePresenter(CategoryHomeRepository repository, CategoryHomeView rootView)
    {
        super(repository, rootView);
    }

    /**
     * Empty hooks that run on subscribe and at stream end. They change nothing.
     */
    private static void onSubscribeStart(Disposable disposable) throws Exception {
    }

    private static void onStreamFinally() throws Exception {
    }

    /**
     * 查询分类列表
     */
    public void doQueryCategory() {
        Logger.debug("neil", TAG + "-> doQueryCategory");
        // Each call builds a fresh request, so repeated calls start independent subscriptions.
        QueryWallpaperCategoryReq req = new QueryWallpaperCategoryReq(EnumWallpaperType.动态壁纸.getCode(), 4);

        mModel.queryCategories(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onStreamFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryCategoryResp>(errorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(QueryCategoryResp result) {
                        super.onNext(result);

                        if(mRootView != null){
                            // A response counts as success only when flag is true and data is
                            // non-empty. Otherwise onError(null) shows the retry layout even
                            // though no exception occurred.
                            if(result.isFlag() && result.getData() != null && !result.getData().isEmpty()) {
                                mRootView.onSuccess(result.getData());
                            }else{
                                mRootView.onError(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // ErrorSubscriber's own handling runs first, and then the view is told
                        // about the failure.
                        super.onError(t);

                        if(mRootView != null){
                            mRootView.onError(t);
                        }
                    }
                });
    }

    public List<Category> getCategoryList() {
        // Returns the live list, not a copy. The fragment indexes it by tab position.
        return categoryList;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The handler is dropped after super.onDestroy so the presenter no longer keeps it.
        errorHandler = null;
    }

}
