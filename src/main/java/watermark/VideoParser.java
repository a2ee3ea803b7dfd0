package watermark;

import parser.ParseCallback;

public interface VideoParser {
    /**
     * WaterMarkController passes page HTML here. Results arrive only through the callback.
     */
    boolean parse(String url, ParseCallback callback);
}
