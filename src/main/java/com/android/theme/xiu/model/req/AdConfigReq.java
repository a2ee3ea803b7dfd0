/*
 * Request that carries one ad position id, fixed at construction. Its toString shows only that id
 * and none of the inherited BaseReq fields.
 */
package com.android.theme.xiu.model.req;

public class AdConfigReq extends BaseReq{

    private int positionId;

    public AdConfigReq(int positionId) {
        this.positionId = positionId;
    }

    @Override
    public String toString() {
        return "AdConfigReq{" +
                "positionId=" + positionId +
                '}';
    }
}
