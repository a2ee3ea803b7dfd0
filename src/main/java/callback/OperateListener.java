package callback;

/**
 * Told when an operation on an item finished: the operation type, its result and the item.
 */
public interface OperateListener<T, R, I> {
    void onOperate(T type, R result, I item);
}
