package videoselect;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * <pre>
 *     desc   : 本地视频选择 回调
 * </pre>
 */
public interface VideoSelectView extends IView {

    /**
     * Receives the local videos found for selection.
     */
    void showVideos(List<Video> videos);
}
