package wallpaperhome;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.QueryHomeCardInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * What a wallpaper home page is told by WallpaperHomePresenter. Failures of the category and card
 * queries arrive in onError (with null when the answer was empty).
 */
public interface WallpaperHomePageData extends IView {
    /** Categories of the tab asked for with queryWallpaperCategory. */
    void onSuccess(List<Category> categoryList);

    /** The live-wallpaper categories asked for with doQueryCategory. */
    void onDynamicSuccess(List<Category> categoryList);

    void onHomeCardInfoSuccess(List<QueryHomeCardInfo> homeCardInfoList);

    void onSearchWordsSuccess(List<String> searchWords);

    void onSearchWordsFailed();
}
