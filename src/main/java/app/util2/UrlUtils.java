package app.util2;

import android.text.TextUtils;

import okhttp3.HttpUrl;

/**
 * Decides the server every request goes to. The code names its hosts (https://api.example:4432,
 * http://api.example:9001, https://logs.example:4432, ...); when the Java system property
 * "xiu.server" holds a base URL (for example http://127.0.0.1:8080), every one of those hosts is
 * served there instead, keeping the path. Without the property the coded URL stays as it is.
 */
public final class UrlUtils {

    public static final String KEY_SERVER = "xiu.server";

    private UrlUtils() {
    }

    /**
     * The server set for this run, without a trailing slash, or null when none is set.
     */
    public static String getServer() {
        String server = System.getProperty(KEY_SERVER);
        if (server == null) {
            return null;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server.isEmpty() ? null : server;
    }

    /**
     * The base URL to use in place of the coded one.
     */
    public static String getBaseUrl(String baseUrl) {
        return convertUrl(baseUrl);
    }

    /**
     * Moves an absolute http(s) URL onto the server set for this run: scheme, host and port are
     * replaced, path and query kept. Anything else (no server set, a relative or local path) is
     * returned unchanged.
     */
    public static String convertUrl(String url) {
        String server = getServer();
        if (server == null || TextUtils.isEmpty(url)) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server);
        HttpUrl source = HttpUrl.parse(url);
        if (target == null || source == null) {
            return url;
        }
        HttpUrl moved = source.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        String result = moved.toString();
        // HttpUrl always writes a path; a bare base URL keeps its bare form.
        if (!url.endsWith("/") && "/".equals(source.encodedPath()) && source.query() == null && result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
