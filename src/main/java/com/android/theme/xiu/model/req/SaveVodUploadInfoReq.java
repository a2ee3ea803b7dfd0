/*
 * Request to save the record of an uploaded video, holding the media id, title, music, author,
 * local path, template and topic. The constructor takes every field and ties related_id and
 * music_id together, so that either one alone fills both. The setters change single fields
 * afterwards and skip that pairing.
 */
package com.android.theme.xiu.model.req;

/**
 * 保存视频上传信息
 *
 */
public class SaveVodUploadInfoReq extends BaseReq {
    private static final long serialVersionUID = 1L;

    /**
     * 作品类型
     */
    private int production_type;
    /**
     * 媒体ID
     */
    private String media_id;
    /**
     * 视频标题
     */
    private String title;
    /**
     * 音乐
     */
    private String music;
    /**
     * 关联ID
     */
    private int related_id;
    /**
     * 音乐ID
     */
    private int music_id;
    /**
     * 音乐作者
     */
    private String music_author;
    /**
     * 作者信息
     */
    private String author;
    /**
     * 本地路径
     */
    private String local_url;
    /**
     * 模板ID
     */
    private int mould_id;
    /**
     * 话题ID
     */
    private int topic_id=0;

    /**
     * All eleven values are required, and there is no no-argument constructor, so each request
     * begins fully filled. The field initializer of 0 for topic_id is always overwritten by the
     * argument.
     */
    public SaveVodUploadInfoReq(int production_type, String media_id, String title, String music, int related_id, int music_id, String music_author, String author, String local_url, int mould_id,
                                int topic_id) {
        this.production_type = production_type;
        this.media_id = media_id;
        this.title = title;
        this.music = music;
        // 两个ID中为0的一方取另一方的值
        this.related_id = (related_id==0)?music_id:related_id;
        // Both ternaries read the constructor parameters, not the fields, so the first assignment
        // does not change the second. Traces: related 0 and music 7 give 7 and 7; related 5 and
        // music 0 give 5 and 5; related 5 and music 7 stay 5 and 7; both 0 stay 0.
        this.music_id = (music_id==0)?related_id:music_id;
        this.music_author = music_author;
        this.author = author;
        this.local_url = local_url;
        this.mould_id = mould_id;
        this.topic_id = topic_id;
    }

    public String getAuthor() {
        return author;
    }

    public String getLocal_url() {
        return local_url;
    }

    public String getMedia_id() {
        return media_id;
    }

    public int getMould_id() {
        return mould_id;
    }

    public String getMusic() {
        return music;
    }

    public String getMusic_author() {
        return music_author;
    }

    public int getMusic_id() {
        return music_id;
    }

    public int getProduction_type() {
        return production_type;
    }

    public int getRelated_id() {
        return related_id;
    }

    public String getTitle() {
        return title;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public void setMould_id(int mould_id) {
        this.mould_id = mould_id;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setMusic_author(String music_author) {
        this.music_author = music_author;
    }

    public void setMusic_id(int music_id) {
        this.music_id = music_id;
    }

    public void setProduction_type(int production_type) {
        this.production_type = production_type;
    }

    /**
     * Sets related_id alone; unlike the constructor it leaves music_id as it is, so the two can
     * differ afterwards.
     */
    public void setRelated_id(int related_id) {
        this.related_id = related_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }
}
