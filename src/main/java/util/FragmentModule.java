package util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Link helpers for the watermark remover: finds the share link in pasted text and follows a
 * short link to the page it redirects to.
 */
public final class FragmentModule {

    private static final Pattern URL_PATTERN = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");
    private static final int MAX_REDIRECTS = 5;
    private static final int TIMEOUT_MS = 10000;

    private FragmentModule() {
    }

    /**
     * The first http(s) address in the text, or null when there is none.
     */
    public static String extractUrl(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = URL_PATTERN.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * Follows the address's redirects (at most five) and returns where they end. Returns null
     * when the address is empty or cannot be reached.
     */
    public static String getRedirectUrl(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String current = url;
        try {
            for (int i = 0; i < MAX_REDIRECTS; i++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(current).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                try {
                    int code = connection.getResponseCode();
                    String location = connection.getHeaderField("Location");
                    if (code < 300 || code >= 400 || location == null) {
                        return current;
                    }
                    current = new URL(new URL(current), location).toString();
                } finally {
                    connection.disconnect();
                }
            }
            return current;
        } catch (Exception e) {
            Logger.debug("FragmentModule", "getRedirectUrl failed: " + e);
            return null;
        }
    }
}
