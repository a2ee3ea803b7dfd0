/*
 * View callbacks delivering a page of templates with its page and count, and whether more remain.
 */
package festivalavatar;

import com.android.theme.xiu.model.entity.TemplateInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface TemplateListView extends IView {


    void onSuccess(List<TemplateInfo> list, int page, int cnt);
    void hasMore(boolean hasMore);
}
