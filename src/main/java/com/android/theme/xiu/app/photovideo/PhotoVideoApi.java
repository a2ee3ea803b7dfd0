package com.android.theme.xiu.app.photovideo;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SaveVodUploadInfoReq;
import com.android.theme.xiu.model.req.VodUploadInfoReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model calls for the publish flow. Each returns an Observable that the presenter subscribes to on
 * the io scheduler and observes on the main thread.
 */
public interface PhotoVideoApi extends IModel {

	/**
	 * 获取视频上传地址信息
	 *
	 * @param req Request
	 * @return Observable<VodUploadInfoResp>
	 */
	Observable<VodUploadInfoResp> uploadVideoAuth(VodUploadInfoReq req);

	/**
	 * 保存发布视频信息(模板)
	 *
	 * @param req Request
	 * @return Observable<BaseResp>
	 */
	Observable<BaseResp> saveTemplateVideo(SaveVodUploadInfoReq req);


	/**
	 * 获取图片上传地址信息
	 *
	 * @param req Request
	 * @return Observable<VodUploadInfoResp>
	 */
	Observable<VodUploadInfoResp> uploadImageAuth(BaseReq req);

	/**
	 * 保存发布视频信息
	 *
	 * @param req Request
	 * @return Observable<BaseResp>
	 */
	Observable<BaseResp> saveCheckVideo(SaveVodUploadInfoReq req);
}
