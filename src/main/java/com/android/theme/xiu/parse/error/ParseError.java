package com.android.theme.xiu.parse.error;

/**
 * Why a watermark-free video link could not be extracted. The codes follow the order of the
 * extraction steps; WaterMarkController retries codes 4 and 5 through the plain redirect path.
 */
public enum ParseError {
    HTML_CONTENT_NULL(1, "网页内容为空"),
    VIDEO_TAG_NULL(2, "未找到video标签"),
    URL_NULL(3, "视频地址为空"),
    REDIRECT_URL_NULL(4, "获取重定向地址失败"),
    URL_GET_EXCEPTION(5, "获取视频地址异常");

    private final int code;
    private final String message;

    ParseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
