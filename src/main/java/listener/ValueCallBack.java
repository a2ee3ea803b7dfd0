package listener;

/**
 * Result of an action handed back to the screen that asked for it: a result type and its values.
 */
public interface ValueCallBack<T, V> {
    @SuppressWarnings("unchecked")
    void onCallBack(T type, V... values);
}
