/*
 * Request that holds one fromType value, which stays 0 until setFromType is called after
 * construction.
 */
package com.android.theme.xiu.model.req;

public class BannerListReq extends BaseReq{

    /**
     * 来源
     */
    private int fromType;

    public BannerListReq() {
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
