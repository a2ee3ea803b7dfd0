/*
 * Describes a vote page. It holds a name, a background colour string, a notice text and its
 * description, and image or video URLs for a top, a middle and a bottom section. The middle and
 * bottom sections each get their own list of VoteItem entries. Every member is a plain getter or
 * setter, so unset strings and lists stay null.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

public class VoteInfo {

    private String name;   //活动名称
    /**
     * Only the top section has a video URL besides its images. The class does not pick between
     * topBgVideoUrl and topBgImgUrl; both are returned as stored.
     */
    private String topBgVideoUrl;    //顶部背景视频
    private String topBgImgUrl;    //顶部背景图片
    private String topHeaderImgUrl;    //顶部header图片
    private String middleBgImgUrl;    //中间背景图片
    private String middleHeaderImgUrl;    //中间部分header图片
    private String bottomBgImgUrl;    //底部背景图片
    private String bottomHeaderImgUrl;    //底部部分header图片
    /**
     * Kept as text with no colour parsing here, so any format check happens outside this class.
     */
    private String bgColor;//背景颜色
    private String noticeText;    //提示信息
    private String noticeTextDesc;    //信息描述
    /**
     * Both lists are held by reference: the setter keeps the caller's list and the getter hands
     * back that same list. Changes made through either side show up in this object. Each list
     * stays null until set, so readers must handle null as well as empty.
     */
    private List<VoteItem> middleVoteList;
    private List<VoteItem> bottomVoteList;

    public String getBgColor() {
        return bgColor;
    }

    public String getBottomBgImgUrl() {
        return bottomBgImgUrl;
    }

    public String getBottomHeaderImgUrl() {
        return bottomHeaderImgUrl;
    }

    public List<VoteItem> getBottomVoteList() {
        return bottomVoteList;
    }

    public String getMiddleBgImgUrl() {
        return middleBgImgUrl;
    }

    public String getMiddleHeaderImgUrl() {
        return middleHeaderImgUrl;
    }

    public List<VoteItem> getMiddleVoteList() {
        return middleVoteList;
    }

    public String getName() {
        return name;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public String getNoticeTextDesc() {
        return noticeTextDesc;
    }

    public String getTopBgImgUrl() {
        return topBgImgUrl;
    }

    public String getTopBgVideoUrl() {
        return topBgVideoUrl;
    }

    public String getTopHeaderImgUrl() {
        return topHeaderImgUrl;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBottomBgImgUrl(String bottomBgImgUrl) {
        this.bottomBgImgUrl = bottomBgImgUrl;
    }

    public void setBottomHeaderImgUrl(String bottomHeaderImgUrl) {
        this.bottomHeaderImgUrl = bottomHeaderImgUrl;
    }

    public void setBottomVoteList(List<VoteItem> bottomVoteList) {
        this.bottomVoteList = bottomVoteList;
    }

    public void setMiddleBgImgUrl(String middleBgImgUrl) {
        this.middleBgImgUrl = middleBgImgUrl;
    }

    public void setMiddleHeaderImgUrl(String middleHeaderImgUrl) {
        this.middleHeaderImgUrl = middleHeaderImgUrl;
    }

    public void setMiddleVoteList(List<VoteItem> middleVoteList) {
        this.middleVoteList = middleVoteList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setNoticeTextDesc(String noticeTextDesc) {
        this.noticeTextDesc = noticeTextDesc;
    }

    public void setTopBgImgUrl(String topBgImgUrl) {
        this.topBgImgUrl = topBgImgUrl;
    }

    public void setTopBgVideoUrl(String topBgVideoUrl) {
        this.topBgVideoUrl = topBgVideoUrl;
    }

    public void setTopHeaderImgUrl(String topHeaderImgUrl) {
        this.topHeaderImgUrl = topHeaderImgUrl;
    }

}
