/*
 * Queries the categories under one column and hands them to the list view, holding the column id
 * and paging values that setPaging records. dropDown resets the page to 1 and repeats the query
 * for the stored column id, so setPaging must run first or the id is 0. A successful, non-empty
 * response refills the presenter's list and goes to showCategories. A false flag or empty data
 * sends null to the view's onError, while stream failures send their cause there.
 */
package com.android.theme.xiu.app.category.categorylist;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.QueryWallpaperSecondCategoryReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import category.di.CategoryListModel2;
import category.di.CategoryListView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class DynamicsCategoryPresenter extends BasePresenter<CategoryListModel2, CategoryListView> {
    /**
     * Injected after construction and set to null in onDestroy; the subscriber is built with
     * whatever value it holds when the query runs.
     */
    RxErrorHandler errorHandler;
    private List<Category> categories;
    private List<Video> videos;
    private int pageCount;
    private int pageNum = 1;
    private int categoryId;
    private int firstId;

    public DynamicsCategoryPresenter(CategoryListModel2 model, CategoryListView rootView) {
        super(model, rootView);
        this.categories = new ArrayList<>();
        this.videos = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 重置页码并重新查询当前栏目
     */
    public void dropDown() {
        pageNum = 1;
        queryCategories(categoryId);
    }

    /**
     * Returns the live list that each successful query clears and refills, not a copy.
     */
    public List<Category> getCategoryList() {
        return this.categories;
    }

    /**
     * 保存栏目与分页参数
     */
    public void setPaging(int firstId, int categoryId, int pageCount) {
        this.firstId = firstId;
        this.categoryId = categoryId;
        this.pageCount = pageCount;
    }


    /**
     * 按栏目id查询分类列表
     */
    public void queryCategories(int categoryId) {
        Logger.debug("jdoe", TAG + "-> doQuerySecondCategory");
        // The parameter is used as given and is not saved, so a later dropDown still uses the id
        // from setPaging.
        QueryWallpaperSecondCategoryReq request = new QueryWallpaperSecondCategoryReq(categoryId, 4);
        mModel.queryCategory(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryCategoryResp response) {
                        super.onNext(response);

                        if (mRootView != null) {
                            if (response.isFlag() && response.getData() != null && !response.getData().isEmpty()) {
                                categories.clear();
                                categories.addAll(response.getData());
                                mRootView.showCategories(categories);
                            } else {
                                // The view gets null here, so its onError must accept a missing
                                // throwable.
                                mRootView.onError(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) mRootView.onError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
