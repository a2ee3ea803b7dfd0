/*
 * Runs the publish flow for photo and video works and reports each outcome to PhotoVideoView. It
 * first asks PhotoVideoApi for video or image upload info, then saves the published record. Every
 * request is subscribed on the IO scheduler, observed on the main thread, and wrapped in an
 * ErrorSubscriber built from the injected errorHandler. Failed responses, or responses whose flag
 * is false, either hide loading or show a publish error. Separately, it maps button action codes
 * to log tabs and shows result dialogs on an Activity that is present and not finishing.
 */
package com.android.theme.xiu.app.photovideo;

import android.app.Activity;
import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SaveVodUploadInfoReq;
import com.android.theme.xiu.model.req.VodUploadInfoReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;
import com.android.theme.xiu.widget.SetMoreDialog;
import com.android.theme.xiu.widget.SuccessDialog;
import com.jess.arms.mvp.BasePresenter;
import com.qq.e.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.util.StringUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;
import util.PathUtils;
import app.util2.SpHelper;
import app.util2.ToastUtils;

import app.account.ErrorSubscriber;

import app.callback.DialogView;

public class PhotoVideoPresenter extends BasePresenter<PhotoVideoApi, PhotoVideoView> {

	/**
	 * Set after construction by PhotoVideoPresenter_MembersInjector; every request hands it to its
	 * ErrorSubscriber, so it must be injected before any request method runs.
	 */
	RxErrorHandler errorHandler;

	public PhotoVideoPresenter(PhotoVideoApi api, PhotoVideoView view) {
		super(api, view);
	}


	@Override
	public void onStart() {

	}

	/**
	 * Action trigger enum
	 *
	 * @param actionType action type
	 * @return trigger enum
	 */
	public LogEnums.SET_TAB getSetTab(int actionType) {
		// SET_VIDEO is the fallback for any code that matches none of the five checks below; the
		// checks run in order, so the first equal code wins.
		LogEnums.SET_TAB setTab = LogEnums.SET_TAB.SET_VIDEO;
		if (actionType == EnumVideoBtnClickType.设壁纸.getCode()) {
			setTab = LogEnums.SET_TAB.SET_WALL_PAPER;
		} else if (actionType == EnumVideoBtnClickType.设铃声.getCode()) {
			setTab = LogEnums.SET_TAB.SET_RING;
		} else if (actionType == EnumVideoBtnClickType.设锁屏.getCode()) {
			setTab = LogEnums.SET_TAB.SET_LOCK_SCREEN;
		} else if (actionType == EnumVideoBtnClickType.设微信来电.getCode()){
			setTab = LogEnums.SET_TAB.SET_WE_CHAT;
		} else if (actionType == EnumVideoBtnClickType.设充电视频.getCode()){
			setTab = LogEnums.SET_TAB.SET_CHARGE_VIDEO;
		}
		return setTab;
	}


	@Override
	public void onDestroy() {

	}


	/**
	 * 请求视频上传链接
	 */
	public void requestUploadAuth(String url, String fileName) {
		try {

			// TextUtils.isEmpty covers both null and ""; for example, null becomes the app name
			// plus .mp4 and "clip" becomes "clip.mp4", while "clip.mov", or any name with a dot
			// anywhere, stays as given.
			if (TextUtils.isEmpty(fileName)) {
				fileName = GlobalApp.getInstance().getString(R.string.app_name) + ".mp4";
			} else if (!fileName.contains(".")) {
				fileName += ".mp4";
			}

			// A url that StringUtils.isBlank rejects falls back to the default video path.
			String defaultVideoPath = StringUtils.isBlank(url)? PathUtils.getDefaultVideoPath() : url;


			// The try block only catches errors thrown while building the request and subscribing;
			// the callbacks run later on the main thread, outside it.
			mModel.uploadVideoAuth(new VodUploadInfoReq(defaultVideoPath, fileName))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new ErrorSubscriber<VodUploadInfoResp>(errorHandler) {

								@Override
								public void onNext(VodUploadInfoResp resp) {
									super.onNext(resp);
									if (mRootView != null) {
										// When the flag is false, the server message is toasted
										// and loading is hidden instead of passing data; nothing
										// reaches the view when mRootView is null.
										if (resp != null && resp.isFlag()) {
											mRootView.showUploadInfo(resp.getData());
										} else {
											ToastUtils.getInstance().showToast(resp.getMsg());
											Logger.logDebug("robin", TAG + " -> 发布失败");
											mRootView.hideLoading2();
										}
									}
								}

								@Override
								public void onError(Throwable t) {
									super.onError(t);
									// The toast and log run even when the view is null; only the
									// hideLoading2 call needs the view.
									ToastUtils.getInstance().showToast("发布失败");
									Logger.logDebug("robin", TAG + " -> 发布失败:" + t.getMessage());
									if (mRootView != null) {
										mRootView.hideLoading2();
									}
								}
							});
		} catch (Exception e) {
			Logger.logError("robin", TAG + " -> getUploadAuth ", e);
		}
	}

	/**
	 * 请求图片上传链接
	 */
	public void requestUploadImageAuth() {
		try {
			// Same flow as the video request, but with an empty BaseReq, and results go to
			// showUploadImageInfo.
			mModel.uploadImageAuth(new BaseReq())
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new ErrorSubscriber<VodUploadInfoResp>(errorHandler) {

								@Override
								public void onNext(VodUploadInfoResp resp) {
									super.onNext(resp);
									if (mRootView != null) {
										if (resp != null && resp.isFlag()) {
											mRootView.showUploadImageInfo(resp.getData());
										} else {
											ToastUtils.getInstance().showToast(resp.getMsg());
											Logger.logDebug("robin", TAG + " -> 发布失败");
											mRootView.hideLoading2();
										}
									}
								}

								@Override
								public void onError(Throwable t) {
									super.onError(t);
									ToastUtils.getInstance().showToast("发布失败");
									Logger.logDebug("robin", TAG + " -> 发布失败:" + t.getMessage());
									if (mRootView != null) {
										mRootView.hideLoading2();
									}
								}
							});
		} catch (Exception e) {
			Logger.logError("robin", TAG + " -> getUploadImageAuth ", e);
		}
	}

	/**
	 * 保存发布视频信息
	 */
	public void saveCheckVideo(int type, String videoId, String videoPath, String imagePath, int imageWidth, int imageHeight, String musicId, String musicName, String content, int activityId, int activitySource) {
		try {
			// Sends all eleven arguments unchanged in one SaveVodUploadInfoReq; only a response
			// with its flag set counts as success.
			mModel.saveCheckVideo(new SaveVodUploadInfoReq(type, videoId, videoPath, imagePath, imageWidth, imageHeight,
							musicId, musicName, content, activityId, activitySource))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new ErrorSubscriber<BaseResp>(errorHandler) {

								@Override
								public void onNext(BaseResp resp) {
									super.onNext(resp);
									// A null response or a null view skips both the view update
									// and the result log.
									if (resp != null && mRootView != null) {
										if (resp.isFlag()) {
											mRootView.onPublishSuccess();
										} else {
											String errorMsg = resp.getMsg();
											// An empty or null server message is replaced by the
											// fixed failure text, so showPublishError always
											// receives a non-empty message here.
											if (TextUtils.isEmpty(errorMsg)) {
												errorMsg = "发布失败";
											}
											mRootView.showPublishError(errorMsg);
										}
										Logger.logDebug("robin", TAG + " -> 发布结果： " + resp.isFlag());
									}
								}

								@Override
								public void onError(Throwable t) {
									// The view is told before the error passes to ErrorSubscriber,
									// which is the reverse of the order used in the upload
									// callbacks.
									if (mRootView != null) {
										mRootView.showPublishError("发布失败");
									}
									Logger.logDebug("robin", TAG + " -> 发布失败:" + t.getMessage());
									super.onError(t);
								}
							});
		} catch (Exception e) {
			Logger.logError("robin", TAG + " -> saveCheckVideo ", e);
		}
	}


	/**
	 * 保存发布视频信息(activityId大于0时，作品类型为模板创作)
	 */
	public void saveTemplateVideo(int type, String videoId, String videoPath, String imagePath, int imageWidth, int imageHeight, String musicId, String musicName, String content, int activityId, int activitySource) {
		try {
			// A positive activityId overrides the caller's type. For example, activityId 12 sends
			// EnumProductionType.创作_模板's value whatever type was given, while 0 or a negative id
			// keeps type as passed.
			if (activityId > 0){ //模板创作
				type = EnumProductionType.创作_模板.getValue();
			}
			mModel.saveTemplateVideo(new SaveVodUploadInfoReq(type, videoId, videoPath, imagePath, imageWidth, imageHeight,
							musicId, musicName, content, activityId, activitySource))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new ErrorSubscriber<BaseResp>(errorHandler) {

								@Override
								public void onNext(BaseResp resp) {
									super.onNext(resp);
									// Response handling here matches saveCheckVideo.
									if (resp != null && mRootView != null) {
										if (resp.isFlag()) {
											mRootView.onPublishSuccess();
										} else {
											String errorMsg = resp.getMsg();
											if (TextUtils.isEmpty(errorMsg)) {
												errorMsg = "发布失败";
											}
											mRootView.showPublishError(errorMsg);
										}
										Logger.logDebug("robin", TAG + " -> 发布结果： " + resp.isFlag());
									}
								}

								@Override
								public void onError(Throwable t) {
									if (mRootView != null) {
										mRootView.showPublishError("发布失败");
									}
									Logger.logDebug("robin", TAG + " -> 发布失败:" + t.getMessage());
									super.onError(t);
								}
							});
		} catch (Exception e) {
			Logger.logError("robin", TAG + " -> saveCheckVideo ", e);
		}
	}


	/**
	 * Fills a format string resource with a label chosen by the action code; codes other than the
	 * three checked below keep the default label. Any exception is printed and no dialog is shown.
	 */
	private static void showSetSuccessDialog(final int actionType, final Activity mActivity, DialogView dialogCallback) {
		try {
			String btnOk = "来电秀";
			if (actionType == EnumVideoBtnClickType.设壁纸.getCode()) {
				btnOk = "壁纸";
			} else if (actionType == EnumVideoBtnClickType.设铃声.getCode()) {
				btnOk = "铃声";
			} else if (actionType == EnumVideoBtnClickType.设锁屏.getCode()) {
				btnOk = "锁屏";
			}
			String tip = String.format(mActivity.getString(2131756106), btnOk);

			//设置成功之后去掉open_vip_first_tip
			if (SpHelper.getInstance().getBoolean("is_vip")) {
				SpHelper.getInstance().putBoolean("open_vip_first_tip", false);
			}

			new SuccessDialog(mActivity, tip, dialogCallback).show();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	public void showResultDialog(final Activity mActivity, final int actionType, DialogView dialogCallback) {
		// The finishing check happens at call time; runOnUiThread runs the dialog code immediately
		// when already on the UI thread and otherwise posts it.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		mActivity.runOnUiThread(() -> showSetSuccessDialog(actionType, mActivity, dialogCallback));
	}


	public void showVideoBtnDialog(Activity mActivity, Video mVideo, final int actionType, int cash, DialogView dialogCallback) {


		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}

		// The EnumVideoBtnClickType.视频失效 code shows SetMoreDialog with a message picked by cash: 0
		// selects one string resource and any other value selects the other. Every other code goes
		// to the success dialog.
		if (actionType == EnumVideoBtnClickType.视频失效.getCode()) { //选中的视频失效

			final String content = GlobalApp.getInstance().getString(cash == 0 ? 2131756108 : 2131756107);
			new SetMoreDialog(mActivity, actionType, actionType, content, dialogCallback).show();

		} else { //选中的是可用视频


			showResultDialog(mActivity,actionType, dialogCallback);

		}
	}

	public void handleBtnClick(Activity mActivity, Video mVideo, final int actionType, DialogView dialogCallback) {

		// Always passes cash 0, so the 视频失效 path reached from here always uses the cash == 0
		// message.
		showVideoBtnDialog(mActivity, mVideo, actionType, 0, dialogCallback);

	}


}
