package com.galmevio.base.model.net.req;

/**
 * 铃声分页请求基类
 */
public class BaseQueryRingReq extends BaseRingReq {
    protected int page_index;
    protected int page_size;

    public BaseQueryRingReq() {
    }

    public BaseQueryRingReq(int page_index, int page_size) {
        this.page_index = page_index;
        this.page_size = page_size;
    }

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

}
