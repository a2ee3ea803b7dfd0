package aidraw;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

/**
 * View of the AI drawing waiting screen. Status 1 is done (with the picture as a video entry),
 * 0, 2 and 4 are failures with a message; any other status means still drawing.
 */
public interface IAiWaitingView extends IView {

    void showResult(int status, String message, String imgUrl, Video video);
}
