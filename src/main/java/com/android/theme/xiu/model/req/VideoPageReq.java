/*
 * Paged video query that carries many optional filters on top of the page number and size from
 * BaseQueryReq. Each constructor fills one group of filters for one kind of listing: by column, by
 * keyword, by category with topic and music, by compilation, or by type with a first-request flag.
 * It leaves the rest at 0, null or false. The setters fill any further filter before the request
 * is sent.
 */
package com.android.theme.xiu.model.req;

/**
 * 视频分页
 *
 */
public class VideoPageReq extends BaseQueryReq {
    private int columnsId;
    private int videoId;
    private int type;
    private int compilationId;
    private int fromType;
    private String keyword;
    private int keyword_id;
    private String category;
    private String topic;
    /**
     * 是否首次请求
     */
    private boolean firstReq;
    private String music;
    private int videoType;

    public VideoPageReq() {
        super();
    }

    public String getCategory() {
        return category;
    }

    public int getColumnsId() {
        return columnsId;
    }

    public int getCompilationId() {
        return compilationId;
    }

    public int getFromType() {
        return fromType;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getKeyword_id() {
        return keyword_id;
    }

    public String getMusic() {
        return music;
    }

    public String getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getVideoType() {
        return videoType;
    }

    public boolean isFirstReq() {
        return firstReq;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setCompilationId(int compilationId) {
        this.compilationId = compilationId;
    }

    public void setFirstReq(boolean firstReq) {
        this.firstReq = firstReq;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeyword_id(int keyword_id) {
        this.keyword_id = keyword_id;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoId(int orderId) {
        this.videoId = orderId;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public VideoPageReq(Integer pageNumber, Integer pageSize) {
        super(pageNumber, pageSize);
    }

    /**
     * With a literal null as the third argument this overload cannot apply, since an int cannot be
     * null, so the String category overload is chosen instead.
     */
    public VideoPageReq(Integer pageNumber, Integer pageSize, int columnsId) {
        super(pageNumber, pageSize);
        this.columnsId = columnsId;
    }

    /**
     * Keyword search: keyword_id and keyword are set together with fromType, while columnsId and
     * the other ids stay 0.
     */
    public VideoPageReq(Integer pageNumber, Integer pageSize, int keyword_id, String keyword, int fromType) {
        super(pageNumber, pageSize);
        this.keyword_id = keyword_id;
        this.keyword = keyword;
        this.fromType = fromType;
    }

    public VideoPageReq(Integer pageNumber, Integer pageSize, String category) {
        super(pageNumber, pageSize);
        this.category = category;
    }

    /**
     * Category, topic and music are strings, so any of them can be passed as null, the same as if
     * it were never set.
     */
    public VideoPageReq(Integer pageNumber, Integer pageSize, String category, String topic, String music) {
        super(pageNumber, pageSize);
        this.category = category;
        this.topic = topic;
        this.music = music;
    }

    /**
     * The argument order is compilationId first, then videoId. Both are int, so swapping them
     * still compiles but fills the wrong fields.
     */
    public VideoPageReq(Integer pageNumber, Integer pageSize, int compilationId, int videoId) {
        super(pageNumber, pageSize);
        this.compilationId = compilationId;
        this.videoId = videoId;
    }

    /**
     * firstReq is true only when it is passed in here or set through setFirstReq; every other
     * constructor leaves it false.
     */
    public VideoPageReq(Integer pageNumber, Integer pageSize, int type, boolean firstReq) {
        super(pageNumber, pageSize);
        this.type = type;
        this.firstReq = firstReq;
    }
}
