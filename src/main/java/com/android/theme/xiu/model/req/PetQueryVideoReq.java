package com.android.theme.xiu.model.req;

/**
 * 宠物视频分页请求
 */
public class PetQueryVideoReq extends BaseQueryReq {
    private int petId;

    public PetQueryVideoReq() {
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

}
