package com.android.theme.xiu.model.req;

/**
 * 意见反馈请求
 */
public class FeedbackReq extends BaseReq {
    private String content;
    private String contact;
    private String user_type;
    private int user_advice_type;

    public FeedbackReq(String content, String contact, String user_type) {
        this.content = content;
        this.contact = contact;
        this.user_type = user_type;
    }

    public void setUser_advice_type(int user_advice_type) {
        this.user_advice_type = user_advice_type;
    }

}
