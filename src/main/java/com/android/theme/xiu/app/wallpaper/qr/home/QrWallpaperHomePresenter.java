/*
 * Loads QR templates page by page and keeps them in one list that the fragment shares. dropDown
 * resets to page 1 and calls loadPage, which fetches 20 templates of the current templateType on
 * an IO thread and handles the reply on the main thread. A good page is appended, or starts a
 * fresh list when it is page 1, and the view is told the appended range and whether more exist.
 * pageIndex moves on only when more exist, and an empty or unflagged reply is turned into an
 * error. Each request reads templateType when it is built, so setTemplateType must come before the
 * load it should affect.
 */
package com.android.theme.xiu.app.wallpaper.qr.home;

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

import com.jess.arms.utils.RxLifecycleUtils;

import qrwallpaper.QrWallpaperPresenter2;
import qrwallpaper.QrWallpaperView;

import app.account.ErrorSubscriber;

import util.Logger;

public class QrWallpaperHomePresenter extends BasePresenter<QrWallpaperPresenter2, QrWallpaperView> {
    /**
     * Set by QrWallpaperHomePresenter_MembersInjector and passed to every ErrorSubscriber; it is
     * null after onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * The next page to request, starting at 1.
     */
    private int pageIndex = 1;
    private int templateType = 1;
    /**
     * getTemplates returns this list as it is; page 1 replaces it with a new list instead of
     * clearing it.
     */
    private List<QrTemplate> templates = new ArrayList<>();

    public QrWallpaperHomePresenter(QrWallpaperPresenter2 model, QrWallpaperView rootView) {
        super(model, rootView);
    }

    public List<QrTemplate> getTemplates() {
        return templates;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void dropDown() {
        // Only catches what is thrown while building and subscribing the request; request failures
        // arrive in the subscriber's onError.
        try {
            pageIndex = 1;
            loadPage();
        } catch (Exception e) {
            Logger.error("mira", TAG + " -> dropDown", e);
        }
    }

    public void loadPage() {
        // Captured before the request so onNext can compare it with pageIndex. For example, a
        // page-3 reply that lands after dropDown has reset pageIndex to 1 is ignored.
        final int requestedPage = pageIndex;
        mModel.fetchQrTemplates(new QueryQrTemplatePageReq(requestedPage, 20, templateType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QrTemplateResp>(errorHandler) {
                    @Override
                    public void onNext(QrTemplateResp qrTemplateResp) {
                        super.onNext(qrTemplateResp);
                        if (mRootView == null) return;
                        // A response for a page other than the one now due is stale and is dropped.
                        if (requestedPage != pageIndex) return;

                        // A reply counts only when it is flagged and non-empty; anything else goes
                        // to this subscriber's onError.
                        if (qrTemplateResp.isFlag() && qrTemplateResp.getData() != null && !qrTemplateResp.getData().isEmpty()) {
                            if (pageIndex == 1) {
                                templates = new ArrayList<>();
                            }

                            // The list sizes before and after give the appended range: page 1
                            // gives start 0, and a third page after two full pages gives start 40.
                            int currentSize = templates.size();
                            templates.addAll(qrTemplateResp.getData());
                            int newSize = templates.size();
                            int newCount = newSize - currentSize;
                            mRootView.showTemplates(pageIndex, templates, currentSize, newCount);
                            mRootView.hasMore(qrTemplateResp.has_more());

                            // pageIndex only moves forward when more pages exist, so after the
                            // last page it still holds that page's number.
                            if (qrTemplateResp.has_more()) {
                                pageIndex++;
                                Logger.debug("mira", TAG + " -> doQueryCategoryVideos -> currPageIndex: " +
                                        pageIndex + ", pageSize: " + 20);
                            }
                        } else {
                            // Calls this subscriber's own onError, so both the base handler and
                            // the view see the failure.
                            this.onError(new Throwable());
                        }
                    }

                    // Overridden as empty, so completion does nothing here.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // The view may already be detached when the error arrives.
                        if (mRootView != null) {
                            mRootView.onError(ex);
                        }
                    }
                });
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
