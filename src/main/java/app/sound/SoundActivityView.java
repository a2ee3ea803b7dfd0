/*
 * View callbacks. One onSuccess overload receives SecondColumnInfo entries, and the other a page
 * of Video items with its current page and total. hideLoading and hasMore are also reported.
 */
package app.sound;

import com.android.theme.xiu.model.entity.SecondColumnInfo;
import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SoundActivityView extends IView {
	/**
	 * 展示提示音
	 */
	void onSuccess(List<SecondColumnInfo> list);

	/**
	 * 同步更新查询的view
	 */
	void onSuccess(List<Video> videoList, int currentPage, int total);

	void hideLoading();

	/**
	 * 是否有更多的数据
	 * @param hasMore
	 */
	void hasMore(boolean hasMore);


}
