/*
 * Callbacks through which the hot-search presenter reports a failure or delivers the loaded
 * videos.
 */
package hotsearch;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HotSearchView extends IView {
    void onError();

    void onSuccess(List<Video> videos);
}
