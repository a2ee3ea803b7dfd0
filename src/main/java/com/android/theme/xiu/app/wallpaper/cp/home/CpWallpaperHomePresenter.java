/*
 * Loads templates page by page from the model and keeps them in one growing list that the view's
 * adapter shares. dropDown resets to page 1, and loadTemplates requests the current page with a
 * page size of 20 and the type. The answer is handled on the main thread: page 1 starts a fresh
 * list, later pages are appended, and the page index moves on only when the response says more
 * exist. Answers that arrive after the index has changed, or after the view is gone, are ignored.
 * Invalid or empty answers go to the view's onError.
 */
package com.android.theme.xiu.app.wallpaper.cp.home;

import com.android.theme.xiu.model.entity.QrTemplate;
import com.android.theme.xiu.model.req.QueryQrTemplatePageReq;
import com.android.theme.xiu.model.resp.QrTemplateResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import cpcontract.CpWallpaperHomeModelContract;
import cpcontract.CpWallpaperHomeViewContract;

public class CpWallpaperHomePresenter extends BasePresenter<CpWallpaperHomeModelContract, CpWallpaperHomeViewContract> {
    /**
     * Set by CpWallpaperHomePresenter_MembersInjector, cleared in onDestroy, and handed to each
     * request's subscriber.
     */
    RxErrorHandler errorHandler;

    /**
     * The 1-based page to request next. dropDown resets it, and it advances only after a response
     * that reports more data.
     */
    private int pageIndex = 1;
    private int type = 1; // 2-首页
    private List<QrTemplate> templates = new ArrayList<>();

    public CpWallpaperHomePresenter(CpWallpaperHomeModelContract model, CpWallpaperHomeViewContract rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Returns the live list. After a page-1 response the field points to a new list, which the
     * view then receives through showTemplates.
     */
    public List<QrTemplate> getTemplates() {
        return templates;
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    /**
     * 下拉刷新
     */
    public void dropDown() {
        try {
            pageIndex = 1;
            loadTemplates();
        } catch (Exception e) {
            Logger.error("dev", TAG + " -> dropDown", e);
        }
    }

    public void loadTemplates() {
        // Captured before the request so onNext can compare it. For example, if dropDown sets the
        // index back to 1 while page 3 is loading, the page 3 answer no longer matches and is
        // dropped.
        final int requestedPage = this.pageIndex;
        mModel.queryTemplates(new QueryQrTemplatePageReq(requestedPage, 20,type))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QrTemplateResp>(errorHandler){
                    @Override
                    public void onNext(QrTemplateResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        // A response for a page other than the one now due is stale and is dropped.
                        if (requestedPage != readPageIndex(CpWallpaperHomePresenter.this)) {
                            return;
                        }

                        // A failed flag or an empty page is handled like a request error, so the
                        // view shows its empty state.
                        if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()){
                            onError(new Throwable());
                            return;
                        }

                        if (readPageIndex(CpWallpaperHomePresenter.this) == 1) {
                            replaceTemplates(CpWallpaperHomePresenter.this, new ArrayList<>());
                        }

                        // positionStart is the old size and itemCount is the number appended. For
                        // example, 40 existing plus 20 received gives 40 and 20. On page 1 the
                        // list was just replaced by an empty one, so positionStart is 0.
                        int positionStart = peekTemplates(CpWallpaperHomePresenter.this).size();
                        peekTemplates(CpWallpaperHomePresenter.this).addAll(resp.getData());
                        int itemCount = peekTemplates(CpWallpaperHomePresenter.this).size() - positionStart;
                        mRootView.showTemplates(readPageIndex(CpWallpaperHomePresenter.this), peekTemplates(CpWallpaperHomePresenter.this), positionStart, itemCount);
                        mRootView.hasMore(resp.has_more());

                        // Without more data the index stays put, so another loadTemplates asks for
                        // the same page again.
                        if (resp.has_more()) {
                            writePageIndex(CpWallpaperHomePresenter.this, readPageIndex(CpWallpaperHomePresenter.this) + 1);
                            Logger.debug("dev", CpWallpaperHomePresenter.this.TAG + " -> doQueryCategoryVideos -> currPageIndex: " + readPageIndex(CpWallpaperHomePresenter.this) + ", pageSize: " + 20);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null){
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    static int readPageIndex(CpWallpaperHomePresenter presenter) {
        return presenter.pageIndex;
    }

    static void writePageIndex(CpWallpaperHomePresenter presenter, int value) {
        presenter.pageIndex = value;
    }

    static List<QrTemplate> peekTemplates(CpWallpaperHomePresenter presenter) {
        return presenter.templates;
    }

    static void replaceTemplates(CpWallpaperHomePresenter presenter, List<QrTemplate> templates) {
        presenter.templates = templates;
    }

    public void setType(int type) {
        this.type = type;
    }
}
