package com.android.theme.xiu.parse;

import parser.ParseCallback;
import parser.UrlTransformer;
import watermark.VideoParser;
import watermark.WatermarkVideoParser;

/**
 * The short-video platforms whose share links can be turned into a watermark-free video. A
 * share link belongs to a platform when it contains the platform's domain.
 */
public enum Platform {
    /** Douyin's page gives the watermarked "playwm" address; "play" is the same video without it. */
    DOUYIN("douyin.com", url -> url.replace("playwm", "play")),
    KUAISHOU("kuaishou.com", null),
    XIGUA("ixigua.com", null);

    private final String domain;
    private final VideoParser parser;

    Platform(String domain, UrlTransformer transformer) {
        this.domain = domain;
        this.parser = new PageVideoParser(transformer);
    }

    public String getDomain() {
        return domain;
    }

    public VideoParser getParser() {
        return parser;
    }

    /**
     * Reads the page's video tag through WatermarkVideoParser, with the platform's own rewrite.
     */
    private static final class PageVideoParser implements VideoParser {
        private final UrlTransformer transformer;

        PageVideoParser(UrlTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public boolean parse(String url, ParseCallback callback) {
            return WatermarkVideoParser.parse(this, url, callback, transformer);
        }
    }
}
