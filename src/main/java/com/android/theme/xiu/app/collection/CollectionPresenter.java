/*
 * Loads compilations 20 at a time, keeping a page counter that starts at 1 and a list that grows
 * with each response. Each successful response appends to that list, hands the whole list to the
 * view, and advances the page only when the server reports more. A false flag, empty data or a
 * request failure reaches the view through onLoadError together with the current page.
 * errorHandler is set by field injection and cleared in onDestroy.
 */
package com.android.theme.xiu.app.collection;

import com.android.theme.xiu.model.entity.CompilationInfo;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryCompilationListResp;
import com.jess.arms.mvp.BasePresenter;

import app.collection.CollectionDataSource;
import app.collection.CollectionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class CollectionPresenter extends BasePresenter<CollectionDataSource, CollectionView> {
    RxErrorHandler errorHandler;
    /**
     * Page to request next; it stays unchanged after a failure, so a retry asks for the same page.
     */
    private int page = 1;
    private List<CompilationInfo> compilations = new ArrayList<>();

    public CollectionPresenter(CollectionDataSource model, CollectionView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    // intentionally empty: no loading indicator is shown
    private static void showLoading(Disposable disposable) throws Exception {
    }

    // intentionally empty: no loading indicator is hidden
    private static void hideLoading() throws Exception {
    }

    public void dropDown() {
        page = 1;
        loadCompilations();
    }

    public void loadCompilations() {
        // The page size is fixed at 20.
        BaseQueryReq baseQueryReq = new BaseQueryReq(page, 20);
        // The request runs on the io scheduler and results are delivered on the main thread; the
        // lifecycle binding ends the subscription along with the view.
        mModel.queryCompilationList(baseQueryReq).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> showLoading(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryCompilationListResp>(errorHandler) {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(QueryCompilationListResp result) {
                try {
                    super.onNext(result);
                    // A response counts as a failure when its flag is false or its data is null or
                    // empty, and it takes the same path as a network error.
                    if (!result.isFlag() || result.getData() == null || result.getData().isEmpty()) {
                        onError(new Throwable());
                        return;
                    }
                    // For example, page 1 starts a fresh list of 20; if has_more is true the page
                    // becomes 2, and the next load appends to make 40.
                    if (page == 1) compilations = new ArrayList<>();
                    compilations.addAll(result.getData());
                    mRootView.onSuccess(compilations);
                    mRootView.hasMore(result.has_more());
                    if (result.has_more()) {
                        page++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The null check covers callbacks arriving after the view has been detached.
                if (mRootView != null) mRootView.onLoadError(page, t);
            }
        });
    }

}
