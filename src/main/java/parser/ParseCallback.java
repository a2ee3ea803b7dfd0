package parser;

import com.android.theme.xiu.parse.error.ParseError;

/**
 * Outcome of one video-page parse: the watermark-free video URL, or why there is none.
 */
public interface ParseCallback {
    void onSuccess(String url);

    void onFailure(ParseError error);
}
