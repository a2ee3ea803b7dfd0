/*
 * Pages through templates for one entityId using the model's queryTemplatePage, 20 at a time.
 * Results build up in templateInfos, and the view learns where the new items start and how many
 * were added. initParams must set entityId before the first load, and dropDown restarts from page
 * 1. Each later call to loadTemplatePage asks for whatever page pageIndex names.
 */
package com.android.theme.xiu.app.festivalavatar;

import com.android.theme.xiu.model.entity.TemplateInfo;
import com.android.theme.xiu.model.req.QueryTemplatePageReq;
import com.android.theme.xiu.model.resp.TemplateResp;
import com.jess.arms.mvp.BasePresenter;

import festivalavatar.TemplateModel2;
import festivalavatar.TemplateListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class FestivalAvatarFragmentPresenter extends BasePresenter<TemplateModel2, TemplateListView> {

    /**
     * Passed to each request's ErrorSubscriber and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * Page to request next, starting at 1; it advances only after a successful page that reports
     * more.
     */
    private int pageIndex = 1;
    private int entityId;
    /**
     * The same list instance grows across pages and is handed to the view on each success; only a
     * successful first page replaces it.
     */
    private List<TemplateInfo> templateInfos = new ArrayList<>();

    public FestivalAvatarFragmentPresenter(TemplateModel2 model, TemplateListView rootView) {
        super(model, rootView);
    }

    /**
     * Restarts paging from the first page, so the next success replaces the list.
     */
    public void dropDown() {
        pageIndex = 1;
        loadTemplatePage();
    }

    public void initParams(int entityId) {
        this.entityId = entityId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    // Loads the current page (20 items) and advances the page index while more pages exist
    public void loadTemplatePage() {
        Logger.debug("robin", TAG + ", mEntityId:" + entityId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
        QueryTemplatePageReq queryTemplatePageReq = new QueryTemplatePageReq(this.pageIndex, 20, entityId);
        // The request runs on the io scheduler, results are delivered on the main thread, and the
        // stream is bound to the view's lifecycle.
        mModel.queryTemplatePage(queryTemplatePageReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(FestivalAvatarFragmentPresenter::onSubscribeStart)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(FestivalAvatarFragmentPresenter::onFinallyDo)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<TemplateResp>(errorHandler) {

                    @Override
                    public void onNext(TemplateResp baseResp) {
                        super.onNext(baseResp);
                        // The view may already be gone when a late response arrives.
                        if (mRootView == null) {
                            return;
                        }

                        // A false flag, null data or an empty page is reported as an error, and
                        // pageIndex is left unchanged.
                        if (baseResp.isFlag() && baseResp.getData() != null && !baseResp.getData().isEmpty()) {
                            // The first page replaces the previously loaded list
                            if (pageIndex == 1) {
                                templateInfos = new ArrayList<>();
                            }

                            // Example: with 20 items held and 20 returned, the view gets
                            // onSuccess(list, 20, 20) and can insert just that range.
                            int oldPageSize = templateInfos.size();
                            templateInfos.addAll(baseResp.getData());
                            int newPageSize = templateInfos.size();
                            int sizeDiff = newPageSize - oldPageSize;
                            mRootView.onSuccess(templateInfos, oldPageSize, sizeDiff);
                            mRootView.hasMore(baseResp.has_more());
                            // When no more pages exist, pageIndex stays the same, so calling
                            // loadTemplatePage again asks for the same page.
                            if (baseResp.has_more()) {
                                pageIndex++;
                                Logger.debug("robin", TAG + " -> doQueryCategoryVideos -> columnsId: , mEntityId:" + entityId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                            }
                        } else {
                            onError(new Throwable());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The view is notified only while it is still attached.
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private static void onFinallyDo() throws Exception {

    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {

    }
}
