package app.contract;

import com.android.theme.xiu.model.entity.AdviceTypeInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View side of the feedback screen.
 */
public interface IFeedbackView extends IView {

    /**
     * Shows the advice types the user can pick from.
     */
    void showAdviceTypes(List<AdviceTypeInfo> adviceTypes);

    /**
     * The feedback was accepted by the server.
     */
    void onFeedbackSent();
}
