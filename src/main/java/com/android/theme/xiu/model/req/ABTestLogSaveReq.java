package com.android.theme.xiu.model.req;

/**
 * AB测试日志
 */
public class ABTestLogSaveReq extends BaseReq {
    private String ab_key;
    private String ab_value;
    private int op_type;

    public String getAb_key() {
        return ab_key;
    }

    public void setAb_key(String ab_key) {
        this.ab_key = ab_key;
    }

    public String getAb_value() {
        return ab_value;
    }

    public void setAb_value(String ab_value) {
        this.ab_value = ab_value;
    }

    public int getOp_type() {
        return op_type;
    }

    public void setOp_type(int op_type) {
        this.op_type = op_type;
    }

}
