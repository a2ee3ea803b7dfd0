package aidraw;

import com.android.theme.xiu.model.entity.AiImgStyleInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the AI drawing home screen. onError (from IView) may receive null when the style list
 * came back empty.
 */
public interface AiDrawView extends IView {

    /** A suggested prompt. */
    void onSuccess(String desc);

    /** The drawing styles, each group with its child styles. */
    void onSuccess(List<AiImgStyleInfo> list);

    /** The keyword labels, or null when there are none. */
    void onStyleListLoaded(List<AiImgStyleInfo> list);

    void onSubmitResult(int code, String msg, String requestId);
}
