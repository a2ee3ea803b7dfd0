package app.webpay;

/**
 * Constants of the web pay flow.
 */
public final class WebPayConst {

    /**
     * Log tag of the web pay flow.
     */
    public static final String LOG_TAG = "webpay";

    private WebPayConst() {
    }
}
