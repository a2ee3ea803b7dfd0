/*
 * Generic serializable envelope for server replies, holding a success flag, an optional code and
 * message, a has_new flag, a server time string, two URL strings and a typed data payload.
 * Subclasses fix T to a concrete entity or list. Reading the success flag through isFlag also
 * pushes urls and cdn_urls into the shared H5TabManager singleton, so that manager's state depends
 * on which response was checked last.
 */
package com.android.theme.xiu.model.resp;

import androidx.room.Ignore;

import java.io.Serializable;

import app.account.H5TabManager;

public class BaseResp<T> implements Serializable {
    /**
     * 请求是否成功
     */
    private boolean flag;

    /**
     * Stays null when the two-argument constructor is used.
     */
    private String code;
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 是否有新
     */
    private boolean has_new;
    /**
     * 服务器当前时间
     */
    private String now;
    @Ignore
    private String urls;
    @Ignore
    private String cdn_urls;
    /**
     * 业务数据
     */
    @Ignore
    private T data;

    public BaseResp(boolean flag, String msg) {
        // Delegates to the three-argument constructor with code set to null.
        this(flag,null,msg);
    }

    public BaseResp(boolean flag, String code,String msg) {
        this.flag = flag;
        this.code = code;
        this.msg = msg;
    }

    public BaseResp() {
    }

    public String getCdn_urls() {
        return cdn_urls;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getNow() {
        return now;
    }

    public String getUrls() {
        return urls;
    }

    public boolean has_new() {
        return has_new;
    }

    /**
     * Not a plain getter. When flag is true, every call hands urls and cdn_urls to H5TabManager as
     * they are, null included, replacing what an earlier response set. When flag is false, nothing
     * is pushed and false is returned.
     */
    public boolean isFlag() {
        if(flag){
            H5TabManager.getInstance().setLdxUrls(urls);
            H5TabManager.getInstance().setValidResDomain(cdn_urls);
        }
        return flag;
    }

    public void setCdn_urls(String cdn_urls) {
        this.cdn_urls = cdn_urls;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setHas_new(boolean has_new) {
        this.has_new = has_new;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        return "BaseResp{" +
                "flag=" + flag +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", has_new=" + has_new +
                ", now='" + now + '\'' +
                ", urls='" + urls + '\'' +
                ", cdn_urls='" + cdn_urls + '\'' +
                ", data=" + data +
                '}';
    }
}
