/*
 * Turns a single edited profile field into an upload request and reports success to the caller.
 * Each public method passes an EnumUserEditType code plus its one value to uploadUserInfo, which
 * builds the matching UploadUserInfoReq, gets the Observable from the model, runs it on the io
 * scheduler and observes it on the main thread, tied to the view's lifecycle. The callback
 * receives an empty string only when the response flag is true; a false flag shows the server
 * message, and errors go to ErrorSubscriber with the injected RxErrorHandler.
 */
package com.android.theme.xiu.app.account.userinfo;

import app.contract.TraceLog;
import app.contract.VendorSettingsLauncher;

import app.account.ErrorSubscriber;
import app.callback.ValueReceiver;
import app.util.ToastUtils;
import util.Logger;
import app.util2.StringUtils;

import com.android.theme.xiu.model.enums.EnumUserEditType;
import com.android.theme.xiu.model.req.UploadUserInfoReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

public class UserInfoPresenter extends BasePresenter<TraceLog
        , VendorSettingsLauncher> {
    /**
     * Set by UserInfoPresenter_MembersInjector, handed to each ErrorSubscriber and cleared in
     * onDestroy.
     */
    RxErrorHandler errorHandler;

    public UserInfoPresenter(TraceLog model, VendorSettingsLauncher rootView) {
        super(model, rootView);

    }

    /**
     * 头像
     *
     */
    public void uploadAvatar(String url, ValueReceiver<String> callback) {
        // The -1 sex argument is a placeholder; uploadUserInfo reads sex only in the gender
        // branch.
        uploadUserInfo(EnumUserEditType.头像.getCode(), null, null, url, -1, null, callback);
    }

    /**
     * 生日
     *
     */
    public void uploadBirthday(String birthday, ValueReceiver<String> callback) {
        uploadUserInfo(EnumUserEditType.出生日期.getCode(), null, null, null, -1, birthday, callback);
    }

    /**
     * 简介
     *
     */
    public void uploadDescription(String des, ValueReceiver<String> callback) {
        uploadUserInfo(EnumUserEditType.简介.getCode(), null, des, null, -1, null, callback);
    }

    /**
     * 性别
     *
     */
    public void uploadSex(int sex, ValueReceiver<String> callback) {
        uploadUserInfo(EnumUserEditType.性别.getCode(), null, null, null, sex, null, callback);
    }


    /**
     * 昵称
     *
     */
    public void uploadNickName(String nickName, ValueReceiver<String> callback) {
        uploadUserInfo(EnumUserEditType.昵称.getCode(), nickName, null, null, -1, null, callback);
    }

    /**
     * 统一上传入口
     * @param model    编辑类型
     * @param nickName 昵称
     * @param desc     简介
     * @param avatar   头像
     * @param sex      性别
     * @param birthday 生日
     */
    private void uploadUserInfo(int model, String nickName, String desc, String avatar, int sex, String birthday, ValueReceiver<String> callback) {
        // Without a model nothing is sent and the callback is never called.
        if (mModel != null) {
            UploadUserInfoReq req = null;
            Observable<BaseResp> observable = null;
            // Each branch fills one slot of the request and leaves the others null or 0; as the
            // branches show, the slot order is birthday, sex, description, nickname, avatar.
            if (model == EnumUserEditType.昵称.getCode()) {
                req = new UploadUserInfoReq(null, 0, null, nickName, null);
                observable = mModel.uploadNickName(req);
            } else if (model == EnumUserEditType.简介.getCode()) {
                req = new UploadUserInfoReq(null, 0, desc, null, null);
                observable = mModel.uploadDescription(req);

            } else if (model == EnumUserEditType.头像.getCode()) {
                req = new UploadUserInfoReq(null, 0, null, null, avatar);
                observable = mModel.uploadAvatar(req);

            } else if (model == EnumUserEditType.性别.getCode()) {
                req = new UploadUserInfoReq(null, sex, null, null, null);
                observable = mModel.uploadSex(req);
            } else if (model == EnumUserEditType.出生日期.getCode()) {
                req = new UploadUserInfoReq(birthday, 0, null, null, null);
                observable = mModel.uploadBirthday(req);

            }


            // An unknown edit code leaves observable null, so no request is made.
            if (observable != null) {
                // The request runs on the io scheduler, results are delivered on the main thread,
                // and bindToLifecycle ends the subscription with the view's lifecycle, so
                // callbacks cannot reach a destroyed screen.
                observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showLoading(disposable))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideLoading())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(new ErrorSubscriber<BaseResp>(errorHandler) {
                            @Override
                            public void onNext(BaseResp baseResp) {
                                super.onNext(baseResp);
                                // A null response is logged nowhere and calls nothing.
                                if (baseResp != null) {
                                    Logger.debug("UserInfoActivity", "上传用户信息结果：" + baseResp.isFlag());
                                    if (baseResp.isFlag()) {
                                        if (callback != null) {
                                            // Callers receive an empty string; the activity uses
                                            // the call itself as the signal to apply the change.
                                            callback.receive("");
                                        }

                                    } else {
                                        // On a rejected upload the callback is skipped, so values
                                        // the activity applies only on success stay unchanged; the
                                        // toast appears only when the server sent a message.
                                        if (StringUtils.isNotEmpty(baseResp.getMsg())) {
                                            ToastUtils.showAlertText(baseResp.getMsg());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Errors are handled by ErrorSubscriber, and the callback is not
                                // called.
                                super.onError(t);
                            }
                        });
            }
        }
    }

    private static void showLoading(Disposable disposable) throws Exception {
        return;
    }

    private static void hideLoading() throws Exception {
        return;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so the presenter keeps no handler after destruction.
        this.errorHandler = null;
    }
}
