package contract;

import com.android.theme.xiu.model.entity.TemplateInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the template list. showTemplates gets the whole list with the range that is new
 * (startIndex, count); page 1 means the list was reloaded.
 */
public interface TemplateContractView extends IView {

    void showTemplates(int pageIndex, List<TemplateInfo> list, int startIndex, int count);

    void hasMore(boolean hasMore);
}
