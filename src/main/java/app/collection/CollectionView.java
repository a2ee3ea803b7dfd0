/*
 * View callbacks for loaded compilations, whether more pages remain, and failures tagged with
 * their page.
 */
package app.collection;

import com.android.theme.xiu.model.entity.CompilationInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CollectionView extends IView {
    void onSuccess(List<CompilationInfo> compilationInfos);
    void hasMore(boolean hasMore);
    void onLoadError(int page, Throwable throwable);
}
