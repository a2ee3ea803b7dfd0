/*
 * Loads one page of stickers for a classification id and hands the outcome to the view.
 * doQueryStickerList asks the model for the list on the IO scheduler, switches to the main thread,
 * ties the subscription to the view's lifecycle, and reports either a success list or a failure.
 * The error handler is set by the members injector after construction and cleared in onDestroy.
 */
package com.android.theme.xiu.app.themewidget.sticker;

import com.android.theme.xiu.model.entity.StickerItemInfo;
import com.android.theme.xiu.model.req.StickerReq;
import com.android.theme.xiu.model.resp.StickerResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;

import util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

public class StickerActivityPresenter extends BasePresenter<StickerActivityContract.Model, StickerActivityContract.View> {

    RxErrorHandler mErrorHandler;
    private int mColumnsId;
    private int mEntityId;
    /**
     * Starts at 1 and is sent unchanged with every request.
     */
    private int mCurrPageIndex = 1;
    /**
     * A single instance is reused: each success clears and refills it, and the same object is
     * handed to the view every time.
     */
    private List<StickerItemInfo> mStickers = new ArrayList<>();

    public StickerActivityPresenter(StickerActivityContract.Model model, StickerActivityContract.View rootView) {
        super(model, rootView);
    }

    public void initParams(int i) {
        this.mEntityId = i;
    }

    public void doQueryStickerList(int classifyId) {
        Logger.log("jordan", TAG + "-> doQueryStickerList mColumnsId : " + classifyId);
        // The request carries mCurrPageIndex, the fixed 40 and classifyId, in that order.
        mModel.queryStickerList(new StickerReq(mCurrPageIndex, 40, classifyId))//页数参数
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<StickerResp>(mErrorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Guards against the view having been released before the network result
                        // arrives.
                        if (mRootView != null) {
                            mRootView.onFailure();
                        }
                    }

                    @Override
                    public void onNext(final StickerResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Only a flagged response whose data is non-null and non-empty counts
                            // as success; a false flag, null data or an empty list all go to
                            // onFailure, so an empty category is shown as a failure.
                            if (resp.isFlag()
                                    && resp.getData() != null
                                    && !resp.getData().isEmpty()) {
                                mStickers.clear();
                                mStickers.addAll((Collection) resp.getData());
                                mRootView.onSuccess(mStickers);
                            } else {
                                mRootView.onFailure();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
