package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 投票项
 */
public class VoteItem implements Serializable {
    private int id;
    private String name;
    private String iconUrl;
    private boolean canVote;
    private long hotValue;
    private boolean preCheck;

    public VoteItem() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean getCanVote() {
        return canVote;
    }

    public long getHotValue() {
        return hotValue;
    }

    public boolean isPreCheck() {
        return preCheck;
    }

    public void setPreCheck(boolean preCheck) {
        this.preCheck = preCheck;
    }
}
