package wallpapermain;

import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * What the wallpaper main tab is told by its presenter.
 */
public interface WallpaperMainView extends IView {
    void onFunctionSuccess(List<HomeFunctionInfo> list);

    void onFunctionFailed();

    void onSearchWordsSuccess(List<String> words);

    void onSearchWordsFailed();

    void onVideoListSuccess(List<Video> videos);

    /**
     * The hot-column request has ended without videos to show.
     */
    void onVideoLoadFinished();
}
