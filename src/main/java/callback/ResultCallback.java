package callback;

/**
 * Result of an action a screen asked for (set, unlock, order ...): a result type and its values.
 * The unlock gate answers with an EnumVideoSetCallBackType code.
 */
public interface ResultCallback<T, V> {
    @SuppressWarnings("unchecked")
    void onCallBack(T type, V... values);
}
