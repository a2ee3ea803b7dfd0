/*
 * View callback that receives the fetched FunctionRankInfo list on success.
 */
package app.functionrank;

import com.android.theme.xiu.model.entity.FunctionRankInfo;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface FunctionRankView extends IView {
    void onSuccess(List<FunctionRankInfo> functionRankInfos);
}
