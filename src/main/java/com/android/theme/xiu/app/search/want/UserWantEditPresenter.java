package com.android.theme.xiu.app.search.want;

import android.text.TextUtils;

import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;
import app.userwant.UserWantEditModelContract;
import app.userwant.UserWantEditView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * "我想要": sends the user's wish. Blank text is not sent.
 */
public class UserWantEditPresenter extends BasePresenter<UserWantEditModelContract, UserWantEditView> {
    private RxErrorHandler mErrorHandler;

    public UserWantEditPresenter(UserWantEditModelContract model, UserWantEditView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    public void submit(String content) {
        if (TextUtils.isEmpty(content) || content.trim().isEmpty()) {
            mRootView.showMessage("请输入你想要的内容");
            return;
        }
        mModel.saveWant(content.trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        // A false flag passes the server's message on; a missing response counts as sent.
                        if (resp != null && !resp.isFlag()) {
                            mRootView.showMessage(resp.getMsg());
                        } else {
                            mRootView.onSubmitted();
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
