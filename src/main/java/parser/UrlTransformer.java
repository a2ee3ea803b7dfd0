package parser;

/**
 * Rewrites the video address found in a page before it is resolved, e.g. from the watermarked
 * play path to the plain one.
 */
public interface UrlTransformer {
    String transform(String url);
}
