package app.callback;

/**
 * 简单回调接口
 * 用于无参数回调场景的快捷实现
 */
public interface SimpleCallback {

    /**
     * 执行回调
     */
    void callback();
}
