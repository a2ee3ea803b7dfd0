/*
 * View contract for the template home: the presenter passes one page of templates with page and
 * count values, and reports whether more remain.
 */
package cpcontract;

import com.android.theme.xiu.model.entity.QrTemplate;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface CpWallpaperHomeViewContract extends IView {
    void showTemplates(int pageIndex, List<QrTemplate> list, int pageCount, int count);
    void hasMore(boolean b);
}
