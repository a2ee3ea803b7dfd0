package app.text;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Texts exchanged with the order page travel URL encoded (UTF-8): names sent to the page are
 * encoded, messages coming from it are decoded.
 */
public class MessageUtils {

    private MessageUtils() {
    }

    /** null stays null; a failure leaves the text as it was. */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Throwable e) {
            return text;
        }
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Throwable e) {
            return text;
        }
    }
}
