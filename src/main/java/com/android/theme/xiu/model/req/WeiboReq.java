package com.android.theme.xiu.model.req;

/**
 * Asks the server for the current hot-search list; count is how many entries come back.
 */
public class WeiboReq extends BaseReq {

    private int count;

    public WeiboReq() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
