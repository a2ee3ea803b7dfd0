/*
 * View callbacks for a paged Video list: onSuccess gets a page with its number and total, hasMore
 * gets a flag, and loadAd gets the current page.
 */
package app.sound;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SoundFragmentView extends IView {
	/**
	 * 视频列表
	 */
	void onSuccess(List<Video> videoList, int currentPage, int total);


	/**
	 * 是否有更多的数据
	 *
	 * @param hasMore
	 */
	void hasMore(boolean hasMore);

	void loadAd(int currentPage);

}
