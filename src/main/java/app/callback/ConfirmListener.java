package app.callback;

/**
 * Two-way choice callback: cancel or confirm.
 */
public interface ConfirmListener {
    void cancel();
    void sure();
}
