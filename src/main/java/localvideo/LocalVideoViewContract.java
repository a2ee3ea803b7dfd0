package localvideo;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the local video list.
 */
public interface LocalVideoViewContract extends IView {

    void showVideos(List<Video> videoList);
}
