package app.hottopic;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the hot topic screen. onSuccess gets one page of videos, or null when there are none
 * or the request failed.
 */
public interface HotTopicView extends IView {

    void onSuccess(List<Video> list);
}
