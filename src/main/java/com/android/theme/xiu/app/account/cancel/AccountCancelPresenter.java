/*
 * Presenter for account cancellation. It sends an empty BaseReq through the model on the io
 * scheduler, delivers the result on the main thread, and binds the stream to the view's lifecycle.
 * A true response flag starts local table cleanup on a worker thread and calls the view's
 * onSuccess. A false flag passes the server message to showMessage. Errors go to the
 * ErrorSubscriber built on the injected RxErrorHandler.
 */
package com.android.theme.xiu.app.account.cancel;

import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.database.PhotoVideoDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;

import account.cancel.di.AccountCancelModelContract;
import account.cancel.di.AccountCancelViewContract;

import app.account.ErrorSubscriber;

import app.util2.ThreadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * <pre>
 *     desc  : 账号注销
 * </pre>
 */
public class AccountCancelPresenter extends BasePresenter<AccountCancelModelContract, AccountCancelViewContract> {
    /**
     * Set by AccountCancelPresenterMembersInjector after construction and nulled in onDestroy;
     * cancelAccount needs it injected first.
     */
    RxErrorHandler errorHandler;

    public AccountCancelPresenter(AccountCancelModelContract modelContract, AccountCancelViewContract viewContract) {
        super(modelContract, viewContract);
    }

    /**
     * Local data clearing starts only after the server reports success. Local tables are kept
     * when the request fails or is rejected.
     */
    public void cancelAccount() {
        // The lifecycle binding disposes the subscription when the view's lifecycle ends, so
        // neither callback runs against a destroyed activity.
        mModel.cancelAccount(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showProgress(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(AccountCancelPresenter::hideProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        super.onNext(baseResp);
                        // 清除本地具体数据库
                        if (baseResp != null && baseResp.isFlag()) ThreadUtils.execute(() -> clearLocalData());
                        // A null response gives no cleanup and no UI feedback at all.
                        if (mRootView != null && baseResp != null) {
                            if (baseResp.isFlag()) mRootView.onSuccess();
                            else mRootView.showMessage(baseResp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorSubscriber, which hands the throwable to the injected
                        // error handler; the view gets neither onSuccess nor showMessage.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * No-op progress hooks that satisfy the doOnSubscribe and doFinally signatures.
     */
    private static void showProgress(Disposable d) throws Exception {
    }

    private static void hideProgress() throws Exception {
    }

    private static void clearLocalData() {
        try {
            // 删除收藏视频表
            List<Video> videoList = CollectionDatabase.getCollectionDatabase().videoDao().getAllByTime();
            // The collected videos are loaded and deleted as a list; an empty or null result skips
            // the delete call.
            if (videoList != null && videoList.size() > 0)
                CollectionDatabase.getCollectionDatabase().videoDao().deleteList(videoList);

            List<Video> photoVideolist = PhotoVideoDatabase.getInstance().getVideoDao().getCheckResultAbove(-1);
            if (photoVideolist != null && photoVideolist.size() > 0)
                PhotoVideoDatabase.getInstance().getVideoDao().deleteList(photoVideolist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
