package app.search;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of a hot word list.
 */
public interface SearchVideoView extends IView {
    void onSuccess(List<Video> videoList);

    /**
     * The list could not be had; carries no data.
     */
    void onError();
}
