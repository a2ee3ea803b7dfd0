/*
 * Request that names one collected item by its id.
 */
package com.android.theme.xiu.model.req;

public class DeleteCollectReq extends BaseReq {

    private static final long serialVersionUID = 1L;
    private int id;

    public DeleteCollectReq() {
    }

    /**
     * The Integer argument is unboxed into an int field, so passing null throws a
     * NullPointerException.
     */
    public DeleteCollectReq(Integer id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
