/*
 * Carries the content a user says they want, as one favorite_content string.
 */
package com.android.theme.xiu.model.req;

/**
 * 用户想要
 *
 */
public class UserWantReq extends BaseReq {
    private String favorite_content;

    /**
     * Leaves favorite_content null until setFavorite_content is called.
     */
    public UserWantReq() {
        super();
    }

    public String getFavorite_content() {
        return favorite_content;
    }

    public void setFavorite_content(String favorite_content) {
        this.favorite_content = favorite_content;
    }

    public UserWantReq(String favorite_content) {
        this.favorite_content = favorite_content;
    }
}
