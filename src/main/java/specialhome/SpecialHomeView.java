/*
 * View callbacks for compilation lists: loaded items, a more-pages flag, and errors with a type
 * code.
 */
package specialhome;

import com.android.theme.xiu.model.entity.CompilationInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SpecialHomeView  extends IView{

    void onSuccess(List<CompilationInfo> compilations);

    void hasMore(boolean has);

    void showError(int errorType, Throwable t);

}
