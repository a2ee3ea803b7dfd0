/*
 * View callbacks for video lists: a list with request type and last id, an overload that takes
 * only the list, and a more-available flag.
 */
package videolist;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface VideoListView extends IView{

    void onSuccess(List<Video> videoList,int requestType,int lastId);
    void onSuccess(List<Video> videoList);
    void hasMore(boolean more);
}
