package app.callback;

/**
 * 结果回调接口
 * 用于异步操作的成功/失败回调
 *
 * @param <T> 成功结果类型
 */
public interface ResultCallback<T> {

    /**
     * 操作成功
     *
     * @param data 结果数据
     */
    void onSuccess(T data);

    /**
     * 操作失败
     *
     * @param errorMessage 错误信息
     */
    void onError(String errorMessage);
}
