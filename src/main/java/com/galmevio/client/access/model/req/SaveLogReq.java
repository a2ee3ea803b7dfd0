package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 铃声操作日志请求: column visits, searches, collects and other ring operations.
 */
public class SaveLogReq extends BaseRingReq {
    private int type;
    private String columns_id;
    private String position;
    private String search_keyword;
    private int ring_operate_type;
    private int ring_type;
    private String resource_id;
    private String user_id;
    private String uid;
    private boolean has_result;
    private int columns_operate_type;
    private int columns_visit_from;

    public SaveLogReq() {
    }

    public String getResource_id() {
        return resource_id;
    }

    public int getRing_operate_type() {
        return ring_operate_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setColumns_id(String columns_id) {
        this.columns_id = columns_id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    public void setRing_operate_type(int ring_operate_type) {
        this.ring_operate_type = ring_operate_type;
    }

    public void setRing_type(int ring_type) {
        this.ring_type = ring_type;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHas_result(boolean has_result) {
        this.has_result = has_result;
    }

    public void setColumns_operate_type(int columns_operate_type) {
        this.columns_operate_type = columns_operate_type;
    }

    public void setColumns_visit_from(int columns_visit_from) {
        this.columns_visit_from = columns_visit_from;
    }
}
