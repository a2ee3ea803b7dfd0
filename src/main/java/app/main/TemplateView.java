/*
 * View callback that receives a list of TemplateInfo to show.
 */
package app.main;

import com.android.theme.xiu.model.entity.TemplateInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface TemplateView extends IView {
	void showTemplates(List<TemplateInfo> templateList);
}
