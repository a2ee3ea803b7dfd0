package callback;

/**
 * Reports an action code together with the values that go with it.
 */
public interface ActionCallBack<A, V> {
    void onCallBack(A action, V[] values);
}
