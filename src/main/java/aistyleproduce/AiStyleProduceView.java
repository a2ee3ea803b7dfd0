package aistyleproduce;

import com.android.theme.xiu.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

/**
 * View of the AI style produce screen.
 */
public interface AiStyleProduceView extends IView {

    /** Upload credentials for the chosen photo arrived. */
    void onImageAuthSuccess(UploadInfo uploadInfo);

    /** No upload credentials: rejected or a network failure. */
    void onAuthFailed();

    /** Status 1 means the drawing request was queued under requestId. */
    void onSubmitResult(int status, String message, String requestId);
}
