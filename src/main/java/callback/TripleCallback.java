package callback;

/**
 * A result made of three values (for a download: the business type, the refresh type and the item).
 */
public interface TripleCallback<A, B, C> {
    void onResult(A first, B second, C third);
}
