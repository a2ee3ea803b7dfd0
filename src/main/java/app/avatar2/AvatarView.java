package app.avatar2;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface AvatarView extends IView {
    void hasMore(boolean hasMore);
    /**
     * One page of avatars, passed with its type, page number and page size.
     */
    void showAvatars(int amuseType, List<Video> list, int currentPage, int pageSize);
}
