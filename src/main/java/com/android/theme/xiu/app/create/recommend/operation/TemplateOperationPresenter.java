/*
 * Runs the screen's server requests and turns each result into one view callback. Upload
 * authorization, publishing, matting submission and matting queries go through the model. Each
 * request runs on the io scheduler and is observed on the main thread. A failed flag or an error
 * becomes a fixed fallback message. A separate path writes a wallpaper Video into the local
 * database on a worker thread and then sends an operate broadcast. The RxErrorHandler is injected
 * after construction and nulled in onDestroy, so it is shared by every subscriber created in
 * between.
 */
package com.android.theme.xiu.app.create.recommend.operation;

import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.AiImgResultReq;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SaveVodUploadInfoReq;
import com.android.theme.xiu.model.req.SubmitMattingReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryMattingResultResp;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;
import app.operation.TemplateOperationApi;
import app.operation.TemplateOperationView;
import util.Logger;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.wallpaper3.WallpaperHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

public class TemplateOperationPresenter extends BasePresenter<TemplateOperationApi,TemplateOperationView> {

    /**
     * Package-private so TemplateOperationPresenter_MembersInjector can assign it. Each subscriber
     * captures the value current at subscribe time, so a request made before injection passes
     * null.
     */
    RxErrorHandler errorHandler;

    public TemplateOperationPresenter(TemplateOperationApi model, TemplateOperationView rootView) {
        super(model, rootView);
    }


    public void getUploadImageAuth(){
        // The catch covers only exceptions thrown while building or subscribing the chain.
        // Failures of the request itself arrive in onError.
        try {
            mModel.getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull VodUploadInfoResp vodUploadInfoResp) {
                            super.onNext(vodUploadInfoResp);
                            // mRootView can be null once the view is detached, in which case the
                            // response is dropped silently.
                            if (mRootView != null){
                                // Only a non-null response with flag true yields upload info.
                                // Anything else ends the upload state and shows the server's
                                // message.
                                if(vodUploadInfoResp!=null && vodUploadInfoResp.isFlag()){
                                    mRootView.onUploadInfo(vodUploadInfoResp.getData());
                                }else {
                                    if (mRootView != null){
                                        mRootView.onUploadComplete();
                                        ToastUtils.getInstance().showToast(vodUploadInfoResp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                            super.onError(t);
                            if (mRootView != null){
                                mRootView.onUploadComplete();
                                // The toast text is a fixed "network error, please try again
                                // later" message, shown after ending the upload state.
                                ToastUtils.getInstance().showToast("网络异常，请稍后再试！");
                            }
                        }
                    });
        }catch (Exception e){
            Logger.e("orin",TAG+" -> getUploadImageAuth ",e);
        }
    }



    /**
     * The eleven arguments go into SaveVodUploadInfoReq positionally, so their order must match
     * that constructor.
     */
    public void saveCheckVideo(int style_id, String vid,String video_url,String cover_url,int video_width,int video_height,String video_tag,String video_subject,String summary,int duration,int size) {
        try {
            mModel.saveVodUploadInfo(new SaveVodUploadInfoReq(style_id, vid,video_url,cover_url,video_width,video_height,video_tag,video_subject,summary,duration,size))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorSubscriber<BaseResp>(errorHandler) {
                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull BaseResp baseResp) {
                            super.onNext(baseResp);
                            // A null response or a detached view skips everything, including the
                            // result log below.
                            if (baseResp != null && mRootView != null) {
                                if (baseResp.isFlag()) {
                                    mRootView.showUploading();
                                } else {
                                    String msg = baseResp.getMsg();
                                    // A failure with an empty or null server message falls back to
                                    // "发布失败" (publish failed).
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = "发布失败";
                                    }
                                    mRootView.showToast(msg);
                                }
                                Logger.i("orin",TAG+" -> 发布结果： "+baseResp.isFlag());
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                            // This handler informs the view before calling super.onError, unlike
                            // the handlers that call super first.
                            if (mRootView != null){
                                mRootView.showToast("发布失败");
                            }
                            Logger.i("orin",TAG+" -> 发布失败:"+(t.getMessage()));
                            super.onError(t);
                        }
                    });
        }catch (Exception e){
            Logger.e("orin",TAG+" -> saveCheckVideo ",e);
        }
    }


    public void queryImgResult(String requestId){
        Logger.d("orin",TAG+" -> queryImgResult :  requestId : "+requestId);
        // Unlike the upload methods, there is no try block here. The chain is bound to the view's
        // lifecycle through RxLifecycleUtils.
        mModel.queryMattingResult(new AiImgResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onQuerySubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onQueryFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryMattingResultResp>(errorHandler) {
                    @Override
                    public void onNext(QueryMattingResultResp resp) {
                        super.onNext(resp);
                        if (mRootView != null){
                            // 是否成功
                            if(resp.isFlag() && resp.getData()!=null){
                                mRootView.showSubmitError(resp.getData().getStatus(), resp.getData().getMsg(), resp.getData().getUrl());
                            }else {
                                mRootView.showSubmitError(0, "网络繁忙，请稍后再试!",null);
                            }
                        }
                    }

                    // Overridden with an empty body, so ErrorSubscriber's own onComplete does not
                    // run for this request.
                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        super.onError(t);
                        if (mRootView != null){
                            mRootView.showSubmitError(0, "网络繁忙，请稍后再试!",null);
                        }
                    }
                });
    }

    /**
     * These hooks run on every query through doOnSubscribe and doFinally, but their bodies are
     * empty.
     */
    private static void onQuerySubscribe(Disposable disposable) throws Exception {

    }

    private static void onQueryFinally() throws Exception {
    }


    /**
     * The matchTemplateId is logged as styleCode and sent with the media id in one
     * SubmitMattingReq.
     */
    public void submitImg(String mediaId,String matchTemplateId){
        Logger.d("orin",TAG+" -> submitImg :  mediaId : "+mediaId+" styleCode : "+matchTemplateId);
        mModel.submitMatting(new SubmitMattingReq(mediaId,matchTemplateId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubmitSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSubmitFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null){
                            // Status, return message and request id are forwarded on success. On
                            // failure the view gets status 0, the message "too many people queued,
                            // try later" and the string "0" as request id.
                            if(resp.isFlag() && resp.getData()!=null){
                                mRootView.showQueryError(resp.getData().getStatus(),resp.getData().getReturn_msg(),resp.getData().getRequestId());
                            }else {
                                mRootView.showQueryError(0,"当前排队人数过多，请稍后再试!","0");
                            }
                        }
                    }

                    // Left empty so completion triggers nothing beyond the onNext result.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        super.onError(t);
                        if (mRootView != null){
                            mRootView.showQueryError(0,"当前排队人数过多，请稍后再试!","0");
                        }
                    }
                });
    }

    /**
     * These are empty hooks attached through doOnSubscribe and doFinally of submitImg.
     */
    private static void onSubmitSubscribe(Disposable disposable) throws Exception {

    }

    private static void onSubmitFinally() throws Exception {
    }

    /**
     * The handler is nulled after BasePresenter cleanup, so requests started after destroy hand
     * null to ErrorSubscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Returns at once. The Video is modified and saved on a ThreadUtils worker, so the caller
     * should not change it until that work finishes.
     */
    public void saveWallpaperVideoDb(Video video,String videoFileName,int finalWallpaperType) {
        ThreadUtils.execute(()->{
            doSaveWallpaperVideo(finalWallpaperType,video,videoFileName);
        });
    }

    /**
     * Type 0 stores the video twice: the video itself and a clone under category -8888 "默认壁纸",
     * with time set to twice the current millis. Any other type, for example 3, stores only a
     * clone under category 3 "自动换壁纸" with the current millis.
     */
    private static void doSaveWallpaperVideo(int finalWallpaperType,Video video,String videoFileName) {
        int categoryId;
        String categoryName;
        if(finalWallpaperType == 0){ // 默认设置的为 最新使用
            categoryId = -8888;
            categoryName = "默认壁纸";
            video.setTime(System.currentTimeMillis()*2);
            WallPaperDatabase.getInstance().videoDao().insert(video);
        }else {
            categoryId = finalWallpaperType;
            categoryName = "自动换壁纸";
            video.setTime(System.currentTimeMillis());
        }
        // An empty download URL is filled from the overlay URL before cloning, so the clone is
        // built from the updated video.
        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }

        Video cloneVideo = video.clone(categoryId,videoFileName,EnumTabType.壁纸.getCode(),categoryName);

        Logger.d("orin"," -> 保存设置壁纸成功 : "+cloneVideo.toString());
        WallPaperDatabase.getInstance().videoDao().insert(cloneVideo);
        // Sent after the insert with operation 0 and an empty list. Receivers therefore see the
        // new row once the broadcast arrives.
        WallpaperHelper.sendOperateBroadcast(GlobalApp.getContext(), 0, new ArrayList<>());
    }
}
