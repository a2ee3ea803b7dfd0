/*
 * View contract that receives the fetched list of SpecialColumns after a successful load.
 */
package diyrecommend;

import com.android.theme.xiu.model.entity.SpecialColumns;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SpecialColumnsView extends IView {
    void onSuccess(List<SpecialColumns> sc);
}
