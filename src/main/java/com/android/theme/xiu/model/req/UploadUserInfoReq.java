/*
 * Uploads the user's profile: birthday, gender, description, nickname and avatar. Gender has no
 * field of its own in this class; it goes into the gender field inherited from BaseReq, so this
 * class has no getter or setter for it.
 */
package com.android.theme.xiu.model.req;

/**
 * 上报用户信息
 *
 */
public class UploadUserInfoReq extends BaseReq {

    /**
     * 生日
     */
    private String birthday;
    /**
     * 描述
     */
    private String description;
    /**
     * 自定义昵称
     */
    private String nick_name;
    /**
     * 头像
     */
    private String avatar;

    /**
     * Every argument is stored as given. The birthday string is not parsed or checked here.
     */
    public UploadUserInfoReq(String birthday, int gender, String description, String nick_name, String avatar) {
        this.birthday = birthday;
        this.gender = gender;
        this.description = description;
        this.nick_name = nick_name;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDescription() {
        return description;
    }

    public String getNick_name() {
        return nick_name;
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

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
