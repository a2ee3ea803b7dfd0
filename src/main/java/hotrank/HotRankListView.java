package hotrank;

import com.android.theme.xiu.model.entity.HotThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of one hot rank list.
 */
public interface HotRankListView extends IView {
    void onSuccess(List<Video> videos);

    void showRelatedThemes(List<HotThemeInfo> hotThemeInfos);

    void hideRelatedThemes();
}
