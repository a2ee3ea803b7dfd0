/*
 * Serializable hot-search category that holds an id, a name and a list of HsKeywordInfo. It
 * implements ItabData by mapping getId to hotSearchId, getName to hotSearchName and getOtherId to
 * 0, so code that sees it only as ItabData gets the same id and name as the specific getters.
 */
package com.android.theme.xiu.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * describe：热门搜索分类集合数据
 */
public class HotSearchInfo implements Serializable, ItabData {
    private int hotSearchId;
    private String hotSearchName;
    private List<HsKeywordInfo> hsKeywordInfos;

    public int getHotSearchId() {
        return hotSearchId;
    }

    public String getHotSearchName() {
        return hotSearchName;
    }

    public List<HsKeywordInfo> getHsKeywordInfos() {
        return hsKeywordInfos;
    }

    @Override
    public int getId() {
        return hotSearchId;
    }

    @Override
    public String getName() {
        return hotSearchName;
    }

    /**
     * Returns 0 whatever the fields hold.
     */
    @Override
    public int getOtherId() {
        return 0;
    }

    public void setHotSearchId(int hotSearchId) {
        this.hotSearchId = hotSearchId;
    }

    public void setHotSearchName(String hotSearchName) {
        this.hotSearchName = hotSearchName;
    }

    public void setHsKeywordInfos(List<HsKeywordInfo> hsKeywordInfos) {
        this.hsKeywordInfos = hsKeywordInfos;
    }

    /**
     * The keyword list is printed through its own toString, so the output grows with the list.
     */
    @Override
    public String toString() {
        return "HotSearchInfo{" +
                "hotSearchId=" + hotSearchId +
                ", hotSearchName='" + hotSearchName + '\'' +
                ", hsKeywordInfos=" + hsKeywordInfos +
                '}';
    }
}
