/*
 * Receives presenter results: video or image upload info, loading dismissal, publish error text
 * and publish success.
 */
package com.android.theme.xiu.app.photovideo;

import com.android.theme.xiu.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface PhotoVideoView extends IView {

	void showUploadInfo(UploadInfo data);
	void showUploadImageInfo(UploadInfo data);
	void hideLoading2();
	void showPublishError(String msg);
	/**
	 * 发布视频成功
	 */
	void onPublishSuccess();
}
