/*
 * Paged query for a pool of videos filtered by tag name, music name, topic name and a video id,
 * with page index and size passed to BaseQueryReq. The no-argument constructor leaves the three
 * strings null and the id 0, so the filters must then be supplied through the setters.
 */
package com.android.theme.xiu.model.req;

/**
 * 获取视频列表池请求参数
 *
 */

public class QueryVideoByTagReq extends BaseQueryReq {

    /**
     * 标签名称
     */
    private String category;

    /**
     * 音乐名称
     */
    private String music;

    /**
     * 话题名称
     */
    private String topic;

    /**
     * 资源id
     */
    private int videoId;

    /**
     * QueryVideoByTagReq 默认构造方法
     */
    public QueryVideoByTagReq() {

    }

    public String getCategory() {
        return category;
    }

    public String getMusic() {
        return music;
    }

    public String getTopic() {
        return topic;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    /**
     * QueryVideoByTagReq 用于分页列表的构造方法
     *  @param pageIndex
     * @param pageSize
     * @param category
     * @param music
     * @param topic
     * @param videoId
     */
    public QueryVideoByTagReq(Integer pageIndex, Integer pageSize, String category, String music, String topic, int videoId) {
        // Paging goes to the parent before the four filters are stored; any of the strings may be
        // passed as null and is stored as given.
        super(pageIndex, pageSize);
        this.category = category;
        this.music = music;
        this.topic = topic;
        this.videoId = videoId;
    }
}
