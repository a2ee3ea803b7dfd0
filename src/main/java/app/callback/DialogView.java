package app.callback;

/**
 * Dialog controls for the enabled state, a count and dismissal.
 */
public interface DialogView {
    void setEnabled(Boolean enabled);
    void setCount(int count);
    void dismiss();
}
