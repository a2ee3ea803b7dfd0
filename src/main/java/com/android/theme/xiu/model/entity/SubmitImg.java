/*
 * Carries an int status, a return message and a request id through plain getters and setters, with
 * no checks or derived values.
 */
package com.android.theme.xiu.model.entity;

public class SubmitImg {
    private int status;                    //状态
    private String return_msg;             //返回消息
    /**
     * Stored and returned unchanged; nothing here validates it or relates it to status.
     */
    private String requestId;

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getReturn_msg() {
        return this.return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
