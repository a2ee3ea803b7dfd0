/*
 * Declares screen callbacks for upload progress, upload info, completion and toasts, plus separate
 * submit and query errors that carry a code, an action and a message.
 */
package app.operation;

import com.android.theme.xiu.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface TemplateOperationView extends IView {
    void showToast(String msg);

    void showUploading();

    void onUploadInfo(UploadInfo uploadInfo);
    void onUploadComplete();
    void showSubmitError(int code, String action, String msg);
    void showQueryError(int code, String action, String msg);
}
