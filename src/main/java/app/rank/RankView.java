package app.rank;

import com.android.theme.xiu.model.entity.RankInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the rank screen: gets the rank tabs, or an empty state when they could not be had.
 */
public interface RankView extends IView {
    void onSuccess(List<RankInfo> rankInfos);

    void onError();
}
