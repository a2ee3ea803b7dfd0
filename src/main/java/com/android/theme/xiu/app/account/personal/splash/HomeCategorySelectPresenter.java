package com.android.theme.xiu.app.account.personal.splash;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;
import app.category.select.HomeCategoryApi;
import app.category.select.HomeCategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the first-run interest page: fetches the categories to choose from.
 */
public class HomeCategorySelectPresenter extends BasePresenter<HomeCategoryApi, HomeCategoryView> {
    /**
     * Set by HomeCategorySelectPresenter_MembersInjector after construction.
     */
    RxErrorHandler errorHandler;

    public HomeCategorySelectPresenter(HomeCategoryApi model, HomeCategoryView rootView) {
        super(model, rootView);
    }

    /**
     * A false flag or an empty list counts as a failure, as a network error does.
     */
    public void queryCategories() {
        mModel.queryCategories(new BaseReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<QueryCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        if (resp != null && resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                            mRootView.showCategories(resp.getData());
                        } else {
                            mRootView.onFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onFailure();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
