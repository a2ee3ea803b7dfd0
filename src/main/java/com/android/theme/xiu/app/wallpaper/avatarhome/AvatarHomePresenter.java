/*
 * Runs the category query and passes results to the view. The request runs on the io scheduler,
 * results arrive on the main thread, and the subscription is tied to the view's lifecycle. The
 * last good response is kept in categoryList, which the fragment reads for tab changes and popup
 * taps. errorHandler must be injected before doQueryCategory, because it goes to the
 * ErrorSubscriber.
 */
package com.android.theme.xiu.app.wallpaper.avatarhome;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import avatarhome.AvatarHomeModelContract;
import avatarhome.AvatarHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class AvatarHomePresenter extends BasePresenter<AvatarHomeModelContract, AvatarHomeView> {

    public AvatarHomePresenter(AvatarHomeModelContract model, AvatarHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Set by the members injector and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    /**
     * The same instance goes to onSuccess and getCategoryList; a failed or empty response leaves
     * the previous contents in place.
     */
    private List<Category> categoryList = new ArrayList<>();

    public void doQueryCategory() {
        mModel.doQueryCategory(new BaseReq())
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(disposable -> {
          })
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(() -> {
          })
          .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
          .subscribe(new ErrorSubscriber<QueryCategoryResp>(errorHandler) {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mRootView != null) {
                    mRootView.onError(t);
                }
            }

            @Override
            public void onNext(QueryCategoryResp resp) {
                super.onNext(resp);
                if (mRootView != null) {

                    // A false flag, null data and an empty list all lead to onError(null), so the
                    // view gets a null throwable.
                    if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                        categoryList.clear();
                        categoryList.addAll(resp.getData());
                        mRootView.onSuccess(categoryList);
                    } else {
                        mRootView.onError(null);
                    }

                }
            }
        });
    }

    /**
     * Returns the live list, not a copy; later successful queries change what callers hold.
     */
    public List<Category> getCategoryList() {
        return categoryList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
