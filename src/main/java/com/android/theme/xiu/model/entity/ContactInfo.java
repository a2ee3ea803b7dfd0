/*
 * Serializable contact record; its four constructors fill different subsets of phone id, name,
 * mobile, pinyin and avatar. getName picks a display name from three name fields, and the mobile
 * and pinyin getters return "" in place of null, so all three return non-null text.
 */
package com.android.theme.xiu.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    private String name;
    private String uname;
    private String username;
    private String icon;
    private String mobile;
    private String pinyin;
    /**
     * avatar is the only public field, so other code can write it directly as well as through the
     * five-argument constructor.
     */
    public String avatar;
    private long phoneId;
    private boolean isSelect;

    public ContactInfo(long phoneId, String uname, String mobile) {
        this.phoneId = phoneId;
        this.mobile = mobile;
        this.uname = uname;
    }

    public ContactInfo(long phoneId, String mobile) {
        this.phoneId = phoneId;
        this.mobile = mobile;
    }

    /**
     * This constructor leaves phoneId at 0.
     */
    public ContactInfo(String uname, String mobile) {
        this.uname = uname;
        this.mobile = mobile;
    }

    /**
     * Only args[0] is used, as the avatar; a null or empty array leaves avatar null, and any
     * further elements are ignored.
     */
    public ContactInfo(long phoneId, String uname, String args[], String pinyin, String mobile) {
        this.phoneId = phoneId;
        this.uname = uname;
        this.pinyin = pinyin;
        this.mobile = mobile;
        if (args != null && args.length > 0) {
            this.avatar = args[0];
        }
    }

    private String getNotNullStr(String str) {
        return str == null ? "" : str;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobilePhone() {
        return getNotNullStr(mobile);
    }


    /**
     * Returns the first of uname, username and name that is neither null nor empty. For example,
     * uname "" with username "abc" returns "abc"; if all three are empty, it returns "".
     */
    public String getName() {
        if (!TextUtils.isEmpty(uname)) {
            return uname;
        } else if (!TextUtils.isEmpty(username)) {
            return username;
        } else if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "";
    }

    public long getPhoneId() {
        return phoneId;
    }

    public String getPname() {
        return getNotNullStr(pinyin);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "ContactInfo{" +
                "name='" + name + '\'' +
                ", uname='" + uname + '\'' +
                ", username='" + username + '\'' +
                ", icon='" + icon + '\'' +
                ", mobile='" + mobile + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", avatar='" + avatar + '\'' +
                ", phoneId=" + phoneId +
                ", isSelect=" + isSelect +
                '}';
    }
}
