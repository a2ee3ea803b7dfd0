package app.callback;

/**
 * Single-value callback.
 */
public interface ValueReceiver<T> {
    void receive(T obj);
}
