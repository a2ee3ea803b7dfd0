/*
 * Skin search view callbacks: show videos at a position and size, flag whether more remain, load
 * an ad by width, show hot keywords.
 */
package app.skinsearch;

import com.android.theme.xiu.model.entity.HotSearchKeyword;
import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SkinSearchView extends IView {
    void showVideos(int position, List<Video> list, int width, int height);

    void hasMore(boolean b);

    void loadAd(int width);

    void showHotKeywords(List<HotSearchKeyword> keywordList);
}
