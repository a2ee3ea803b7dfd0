package com.galmevio.client.domain.entity;

/**
 * One search suggestion for the text typed so far.
 */
public class SuggestKeyword {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
