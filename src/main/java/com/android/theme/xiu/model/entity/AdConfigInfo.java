/*
 * Describes one ad position by its id, code, name and status. Further AdConfigInfo entries can be
 * nested under adScenarioConfig, so a configuration can form a tree of positions. The accessors
 * just read and write fields, and toString prints every field, including the nested list.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

/**
 * 广告位配置信息
 */
public class AdConfigInfo {
    /**
     * May be null; each nested entry has this same shape, and toString calls toString on each of
     * them in turn.
     */
    private List<AdConfigInfo> adScenarioConfig;
    private String positionCode;
    private String positionStatus;
    private int positionId;
    private String positionName;

    public List<AdConfigInfo> getAdScenarioConfig() {
        return adScenarioConfig;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public int getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPositionStatus() {
        return positionStatus;
    }


    public void setAdScenarioConfig(List<AdConfigInfo> adScenarioConfig) {
        this.adScenarioConfig = adScenarioConfig;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPositionStatus(String positionStatus) {
        this.positionStatus = positionStatus;
    }

    @Override
    public String toString() {
        // A null nested list prints as the word null inside the quotes.
        return "AdConfigInfo{" +
                "positionId=" + positionId +
                ", positionCode='" + positionCode + '\'' +
                ", positionName='" + positionName + '\'' +
                ", positionStatus='" + positionStatus + '\'' +
                ", adScenarioConfig='" + adScenarioConfig + '\'' +
                '}';
    }
}
