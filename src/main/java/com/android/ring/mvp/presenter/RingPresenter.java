package com.android.ring.mvp.presenter;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.RingItem;
import com.galmevio.client.access.model.req.QueryIndexRingListRingReq;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import contract.RingListModel;
import contract.RingListView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import util.Logger;

/**
 * Rings of one column, page by page (20 a page). dropDown starts again from page 1, loadMore
 * fetches the next page; the view gets each page through showRings and whether more follow
 * through hasMore. The first argument the view gets is the page number (1 for a fresh load).
 */
public class RingPresenter extends BasePresenter<RingListModel, RingListView> {

    static final int PAGE_SIZE = 20;

    RxErrorHandler errorHandler;

    private int columnsId;
    private boolean isFirstTab;
    private int pageIndex = 1;
    /** Every ring loaded since the last dropDown; the view always gets the whole list. */
    private final List<RingItem> rings = new ArrayList<>();

    public RingPresenter(RingListModel model, RingListView rootView) {
        super(model, rootView);
    }

    public void initParams(int columnsId, boolean isFirstTab) {
        this.columnsId = columnsId;
        this.isFirstTab = isFirstTab;
    }

    public void dropDown() {
        pageIndex = 1;
        rings.clear();
        loadPage(pageIndex);
    }

    public void loadMore() {
        loadPage(pageIndex + 1);
    }

    /** The ring server has no banner list for columns, so the first tab shows none. */
    public void requestBanners() {
        if (mRootView != null && isFirstTab) {
            mRootView.showBanners(new ArrayList<>());
        }
    }

    private void loadPage(final int page) {
        if (columnsId <= 0) {
            return;
        }
        addDispose(RingServiceManager.getInstance().getService(RingService.class)
                .queryRingList(new QueryIndexRingListRingReq(String.valueOf(columnsId), page, PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onPage(page, resp), e -> onPageError(page, e)));
    }

    private void onPage(int page, QueryIndexRingListRingResp resp) {
        if (mRootView == null) {
            return;
        }
        if (resp != null && resp.isFlag()) {
            pageIndex = page;
            if (resp.getList() != null) {
                rings.addAll(resp.getList());
            }
            mRootView.showRings(page, new ArrayList<>(rings));
            mRootView.hasMore(resp.has_more());
        } else {
            mRootView.showRings(page, null);
            mRootView.hasMore(false);
        }
    }

    private void onPageError(int page, Throwable e) {
        Logger.debug("ring", TAG + " -> page " + page + " failed: " + e);
        if (mRootView != null) {
            mRootView.onError2(page, e);
        }
    }
}
