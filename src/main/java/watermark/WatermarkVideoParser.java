package watermark;

import android.text.TextUtils;

import com.android.theme.xiu.parse.error.ParseError;

import html.HtmlFetcher;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import parser.ParseCallback;
import parser.UrlTransformer;

import util.FragmentModule;
import util.Logger;

public final class WatermarkVideoParser {

    /**
     * Reports exactly one outcome through the callback and returns true only when onSuccess was
     * reached. Any step that finds nothing ends with its own ParseError code.
     */
    public static boolean parse(VideoParser parser, String shareUrl, ParseCallback callback, UrlTransformer transformer) {
        boolean retVal = false;
        try {
            Element videoDiv = HtmlFetcher.fetch(shareUrl);
            if (null == videoDiv) {
                if (null != callback) {
                    callback.onFailure(ParseError.HTML_CONTENT_NULL);
                }
                retVal = false;
            } else {
                // 获取video标签
                Elements video = videoDiv.getElementsByTag("video");
                Logger.debug("WaterMark", "video标签: " + video);
                if (null == video || video.isEmpty()) {
                    if (null != callback) {
                        callback.onFailure(ParseError.VIDEO_TAG_NULL);
                    }
                    retVal = false;
                } else {
                    // jsoup's Elements.attr gives the value from the first element that has the
                    // attribute, or an empty string when none does.
                    String videoUrl = video.attr("src");

                    Logger.debug("WaterMark", "videoUrl: " + videoUrl);
                    if (TextUtils.isEmpty(videoUrl)) {
                        if (null != callback) {
                            callback.onFailure(ParseError.URL_NULL);
                        }
                        retVal = false;
                    } else {
                        // The transformer runs before the scheme check, so it may return a
                        // relative path and still get the host prefix below.
                        if (null != transformer) {
                            videoUrl = transformer.transform(videoUrl);
                        }
                        String transformedUrl = videoUrl;
                        // A path such as "/play/x" gets the fixed host prepended. Values already
                        // starting with "http" pass through unchanged.
                        if (!transformedUrl.startsWith("http")) {
                            transformedUrl = "https://aweme.snssdk.com" + transformedUrl;
                        }

                        // 获取Redirect的URL(重定向URL)
                        String redirectUrl = FragmentModule.getRedirectUrl(transformedUrl);
                        Logger.debug("WaterMark", "获取重定向的URL: " + redirectUrl);
                        if (TextUtils.isEmpty(redirectUrl)) {
                            if (null != callback) {
                                callback.onFailure(ParseError.REDIRECT_URL_NULL);
                            }
                            retVal = false;
                        } else {
                            if (null != callback) {
                                callback.onSuccess(redirectUrl);
                            }
                            retVal = true;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any throwable, including one from the transformer or the redirect lookup, is
            // reported as URL_GET_EXCEPTION.
            th.printStackTrace();
            if (null != callback) {
                callback.onFailure(ParseError.URL_GET_EXCEPTION);
            }
            retVal = false;
        }
        return retVal;
    }
}
