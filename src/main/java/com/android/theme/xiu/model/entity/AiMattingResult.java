package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 抠图结果: the job status, a message, and the URL of the cut-out image.
 */
public class AiMattingResult implements Serializable {
    private int status;
    private String msg;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
