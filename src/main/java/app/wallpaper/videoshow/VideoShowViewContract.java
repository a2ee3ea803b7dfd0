package app.wallpaper.videoshow;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * A video tab: receives the whole list with the range just added, whether more pages exist, the
 * server's message and failures.
 */
public interface VideoShowViewContract extends IView {
    void onSuccess(List<Video> list, int startIndex, int itemCount);

    void hasMore(boolean hasMore);

    void onError(Throwable e);
}
