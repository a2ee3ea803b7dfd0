package callback;

/**
 * Events of the app's own (in-house) advertisement dialog: shown, clicked through, or closed.
 */
public interface AdvertiseListener {
    void onAdShow();

    void onAdClick();

    void onAdClose(boolean complete, boolean valid);
}
