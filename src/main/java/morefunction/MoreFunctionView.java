/*
 * View callbacks for the function-list query: a success carrying the list, or a bare failure.
 */
package morefunction;

import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface MoreFunctionView  extends IView {

    void onFunctionSuccess(List<HomeFunctionInfo> functionInfoList);

    void onFunctionFailed();

}
