package com.galmevio.base.model.net.resp;

import java.io.Serializable;

/**
 * 铃声服务应答基类: success flag, code and message.
 */
public class BaseRingResp implements Serializable {
    private boolean flag;
    private String code;
    private String msg;

    public BaseRingResp() {
    }

    public BaseRingResp(boolean flag, String msg) {
        this.flag = flag;
        this.msg = msg;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
