/*
 * Steps an unlock request passes through, with setNext linking handlers into a chain.
 */
package app.action;

public interface UnlockHandler {
    void preUnlock(UnlockRequest request);

    void setNext(UnlockHandler handler);

    void unlock(UnlockRequest request);
}
