package app.foundhome;

import com.android.theme.xiu.model.entity.FoundHomeInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the discover home page.
 */
public interface FoundHomeView extends IView {
    void onSuccess(List<FoundHomeInfo> homeInfoList);
}
