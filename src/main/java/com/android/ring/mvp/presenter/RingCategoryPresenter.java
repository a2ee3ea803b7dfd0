package com.android.ring.mvp.presenter;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.galmevio.client.access.model.req.QueryCategoryListReq;
import com.jess.arms.mvp.BasePresenter;

import contract.RingCategoryModel2;
import contract.RingCategoryView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import util.Logger;

/**
 * Ring categories shown under a parent column tab. The server lists the categories for the device,
 * so the parent column only names the tab in the log. dropDown loads them again; the view gets the
 * list through onSuccess (an empty list when the server has none), a failure through onError.
 */
public class RingCategoryPresenter extends BasePresenter<RingCategoryModel2, RingCategoryView> {

    RxErrorHandler errorHandler;

    private int pcolumnsId;

    public RingCategoryPresenter(RingCategoryModel2 model, RingCategoryView rootView) {
        super(model, rootView);
    }

    public void initParams(int pcolumnsId) {
        this.pcolumnsId = pcolumnsId;
    }

    public void dropDown() {
        addDispose(RingServiceManager.getInstance().getService(RingService.class)
                .queryRingCategoryList(new QueryCategoryListReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (mRootView != null) {
                        mRootView.onSuccess(resp != null && resp.isFlag() && resp.getList() != null
                                ? resp.getList() : new java.util.ArrayList<>());
                    }
                }, e -> {
                    Logger.debug("ring", TAG + " -> dropDown " + pcolumnsId + " failed: " + e);
                    if (mRootView != null) {
                        mRootView.onError(e);
                    }
                }));
    }
}
