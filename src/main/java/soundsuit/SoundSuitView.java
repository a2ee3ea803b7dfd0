/*
 * View contract with three callbacks, each receiving a list of Video entities for a different
 * display case.
 */
package soundsuit;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SoundSuitView extends IView {
    void showVideos(List<Video> videos);
    void showMoreVideos(List<Video> videos);
    void showLatestVideos(List<Video> videos);
}
