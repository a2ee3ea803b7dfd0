package app.util2;

import util.Logger;

import app.callback.ValueReceiver;

/**
 * The API domain in use. Requests pass their final URL through convertUrl, so they follow the
 * server set for this run (see UrlUtils). A reply with code "9999" (domain no longer valid) asks
 * for a refresh: the domain is looked up again and handed to the callback, which retries.
 */
public final class DomainManager {

    public static final String DEFAULT_DOMAIN = "https://api.example:4432";

    private DomainManager() {
    }

    public static String getDomain() {
        return UrlUtils.getBaseUrl(DEFAULT_DOMAIN);
    }

    public static String convertUrl(String url) {
        return UrlUtils.convertUrl(url);
    }

    /**
     * Looks the domain up again and passes it to the callback (which may be null).
     */
    public static void refreshDomain(ValueReceiver<String> callback) {
        String domain = getDomain();
        Logger.i("neil", "DomainManager -> refreshDomain -> " + domain);
        if (callback != null) {
            callback.receive(domain);
        }
    }
}
