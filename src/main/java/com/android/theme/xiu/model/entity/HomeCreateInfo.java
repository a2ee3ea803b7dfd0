/*
 * Mutable holder for an author entry: id, name, avatar, description text, a show type int and a
 * list of Video productions.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

public class HomeCreateInfo {
    private int id; // 作者Id
    private String name; // 作者名称
    private String avatar; //作者头像
    private String descText;// 作者内容文字描述
    /**
     * showType is a plain int that defaults to 0; the class defines no set of allowed values.
     */
    private int showType; // 首页展示类型
    /**
     * The list is kept by reference and is null until setProductionList is called, so callers
     * should check before iterating.
     */
    private List<Video> productionList; // 记录集合

    public String getAvatar() {
        return avatar;
    }

    public String getDescText() {
        return descText;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Video> getProductionList() {
        return productionList;
    }

    public int getShowType() {
        return showType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductionList(List<Video> productionList) {
        this.productionList = productionList;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
