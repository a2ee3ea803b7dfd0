package util;

import java.net.URLEncoder;

/**
 * Makes a text safe to append to a URL as a parameter value (UTF-8 URL encoding).
 */
public class ParamEncoder {

    private ParamEncoder() {
    }

    /** Returns "" for null; a failure leaves the text as it was. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
            return text;
        }
    }
}
