/*
 * Carries one AI home style option: a code, a name, a description, icon and image URLs, and the
 * URL of the original image. It also has an isSelect flag that the app sets itself to mark the
 * style the user picked.
 */
package com.android.theme.xiu.model.entity;

/**
 * Ai首页风格信息类
 */
public class AiHomeStyleInfo{

    private boolean isSelect; // 客户端使用
    private String code;
    private String name;
    /**
     * Read and written through getDesc and setDesc, so accessor-based bean mapping sees a property
     * named desc, not styleDesc.
     */
    private String styleDesc;
    private String iconUrl;
    private String imgUrl;
    private String originImgUrl;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return styleDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getOriginImgUrl() {
        return originImgUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String styleDesc) {
        this.styleDesc = styleDesc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginImgUrl(String originImgUrl) {
        this.originImgUrl = originImgUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
