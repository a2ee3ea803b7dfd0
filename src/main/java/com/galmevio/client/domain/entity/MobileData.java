package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * 移动订购页 (H5) 回传给客户端的数据 (parsed with fastjson through the setters): the function called,
 * its result flag, return code and message.
 */
public class MobileData implements Serializable {
    private String func_name;
    private String flag;
    private String return_code;
    private String msg;

    public String getFunc_name() {
        return func_name;
    }

    public String getFlag() {
        return flag;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setFunc_name(String func_name) {
        this.func_name = func_name;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
