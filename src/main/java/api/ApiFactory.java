package api;

import android.content.Context;

/**
 * Hands out the ring server client. One WebPayApi serves the whole process; its calls block, so
 * callers run them off the main thread.
 */
public final class ApiFactory {

    private static volatile WebPayApi webPayApi;

    private ApiFactory() {
    }

    public static WebPayApi create(Context context) {
        if (webPayApi == null) {
            synchronized (ApiFactory.class) {
                if (webPayApi == null) {
                    webPayApi = new WebPayApi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return webPayApi;
    }

    /**
     * The same client as create; the blocking callers (market data, order status) name it so.
     */
    public static WebPayApi getInstance(Context context) {
        return create(context);
    }
}
