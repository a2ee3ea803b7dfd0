package com.android.ring.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.RingDetailModel;
import contract.RingDetailView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the ring home (the column tabs). The tabs come from the index list loaded at start,
 * so it requests nothing itself.
 */
public class RingHomePresenter extends BasePresenter<RingDetailModel, RingDetailView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public RingHomePresenter(RingDetailModel model, RingDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
