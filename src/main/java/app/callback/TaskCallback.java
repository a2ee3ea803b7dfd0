package app.callback;

/**
 * 任务回调接口
 * 用于通知任务执行的进度、成功和失败状态
 */
public interface TaskCallback {

    /**
     * 任务进度更新
     * @param progress 进度值
     */
    void onProgress(int progress);


    /**
     * Progress comes through onProgress; the task ends in exactly one of these.
     */
    void onSuccess();

    void onFailure();
}
