package aistyle;

import com.android.theme.xiu.model.entity.AiHomeStyleInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the AI style home screen. onError (from IView) receives null when the list came back
 * empty or rejected.
 */
public interface AiStyleView extends IView {

    void onSuccess(List<AiHomeStyleInfo> list);
}
