package app.play;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View contract for the play screens.
 */
public interface PlayView extends IView {

    void refresh();

    void showLoading3();
    void hideLoading4();
    /**
     * The list arrives with its category code and user id.
     */
    void onSuccess(List<Video> list, int categoryCode, int userId);
    void hasMore(boolean hasMore);
    void onDismiss();
}
