package app.callback;

/**
 * 动作回调接口
 * 用于执行无返回值的操作
 */
public interface ActionCallback {

    /**
     * 执行回调
     */
    void execute();

    /**
     * Called instead of execute when the action is abandoned.
     */
    void cancel();
}
