/*
 * Holds a user's profile as a Serializable value. The fields are mobile, two integer ids,
 * nickname, a gender code, avatar, birthday, description and a separate local avatar. Getters
 * return stored values unchanged. Ints default to 0 and strings to null when a setter was never
 * called.
 */
package com.android.theme.xiu.model.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String mobile;                  //手机号
    /**
     * show_id and id are separate integer fields. Nothing here derives one from the other or
     * checks that they differ.
     */
    private int show_id;                    //showID
    private int id;                         //用户ID
    private String nick_name;               //昵称
    /**
     * Kept as an int code; this class defines no mapping from numbers to genders.
     */
    private int gender;                     //用户性别
    private String avatar;                  //用户头像
    /**
     * Kept as a String, so no date parsing or format check happens in this class.
     */
    private String birthday;                //用户出生日期
    private String description;             //用户个性签名
    /**
     * Stored apart from avatar, and neither setter touches the other field. The two values can
     * therefore differ or be null independently.
     */
    private String localAvatar;             //本地头像


    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDescription() {
        return description;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getShow_id() {
        return show_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setShow_id(int show_id) {
        this.show_id = show_id;
    }

    @NonNull
    @Override
    public String toString() {
        // Puts avatar after description and localAvatar last, not in declaration order. Null
        // fields print as null without quotes.
        return "UserInfo mobile:" + mobile
                + ", show_id:" + show_id
                + ", id:" + id
                + ", nick_name:" + nick_name
                + ", gender:" + gender
                + ", birthday:" + birthday
                + ", description:" + description
                + ", avatar:" + avatar
                + ", localAvatar:" + localAvatar;
    }
}
