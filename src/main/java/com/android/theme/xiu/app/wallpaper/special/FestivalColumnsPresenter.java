/*
 * Fetches festival columns for FestivalColumnsFragment and keeps the latest successful list.
 * doQueryCategory runs the model's request on the io scheduler and delivers the result on the main
 * thread, bound to the view's lifecycle. The result reaches the view through onSuccess or onError.
 * getCategoryList returns the same list the view received, so the view can map tab positions back
 * to columns. errorHandler must be injected before doQueryCategory is called.
 */
package com.android.theme.xiu.app.wallpaper.special;

import com.android.theme.xiu.model.entity.SpecialColumns;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SpecialColumnsResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.account.ErrorSubscriber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import festivalcolumns.FestivalColumnsRepository;
import festivalcolumns.FestivalColumnsView;

public class FestivalColumnsPresenter extends BasePresenter<FestivalColumnsRepository, FestivalColumnsView> {

    /**
     * Set by FestivalColumnsPresenter_MembersInjector and set to null in onDestroy.
     */
    RxErrorHandler errorHandler;

    /**
     * Replaced in place by clear and addAll on each successful response, so the list handed to the
     * view and returned by getCategoryList stays the same object.
     */
    private List<SpecialColumns> categoryList = new ArrayList<>();

    public FestivalColumnsPresenter(FestivalColumnsRepository model, FestivalColumnsView rootView) {
        super(model, rootView);
    }

    public void doQueryCategory() {
        BaseReq baseReq = new BaseReq();
        // Binding to the root view's lifecycle stops delivery once the view's lifecycle ends. The
        // empty doOnSubscribe and doFinally hooks change nothing.
        mModel.querySpecialColumns(baseReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<SpecialColumnsResp>(errorHandler) {
                    @Override
                    public void onNext(SpecialColumnsResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A response counts as success only when its flag is set and its data
                            // is non-empty. For example, flag true with an empty list goes to
                            // onError(null) and keeps the previous categoryList.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                categoryList.clear();
                                categoryList.addAll(resp.getData());
                                mRootView.onSuccess(categoryList);
                            } else {
                                mRootView.onError(null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes t to the error handler before the view shows its
                        // default layout.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                });
    }

    public List<SpecialColumns> getCategoryList() {
        return categoryList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
