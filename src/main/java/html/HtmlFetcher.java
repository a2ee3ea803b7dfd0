package html;

import android.text.TextUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;

/**
 * Turns a video page into a jsoup tree. The page comes either as its HTML (what
 * WaterMarkWebView reports) or as an http(s) address, which is then downloaded.
 */
public final class HtmlFetcher {

    private static final int TIMEOUT_MS = 10000;

    private HtmlFetcher() {
    }

    /**
     * Returns the parsed page, or null when the input is blank.
     */
    public static Element fetch(String page) throws IOException {
        if (TextUtils.isEmpty(page) || page.trim().isEmpty()) {
            return null;
        }
        String text = page.trim();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            return Jsoup.connect(text).timeout(TIMEOUT_MS).get();
        }
        return Jsoup.parse(text);
    }
}
