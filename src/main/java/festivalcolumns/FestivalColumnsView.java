/*
 * View contract that receives the list of SpecialColumns entities through onSuccess.
 */
package festivalcolumns;

import com.android.theme.xiu.model.entity.SpecialColumns;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FestivalColumnsView extends IView {
    void onSuccess(List<SpecialColumns> specialColumns);
}
