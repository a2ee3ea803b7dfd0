/*
 * Paged query request that is built either around a column id or around a keyword. Both forms pass
 * offset and limit on to BaseQueryReq.
 */
package com.android.theme.xiu.model.req;

public class CategoryCountReq extends BaseQueryReq {

    /**
     * The accessors for this field are named getKeywordId and setKeywordId instead of following
     * the field name.
     */
    private int keyword_id;

    private String keyword;

    /**
     * 资源的分类ID
     */
    private int columnsId;

    private int videoId;

    private int compilationId;

    /**
     * 分类名称
     */
    private String category;

    public int getColumnsId() {
        return columnsId;
    }

    public String getCategory() {
        return category;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getKeywordId() {
        return keyword_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordId(int keyword_id) {
        this.keyword_id = keyword_id;
    }

    public CategoryCountReq() {

    }

    /**
     * Column form: keyword_id stays 0 and keyword stays null.
     */
    public CategoryCountReq(Integer offset, Integer limit, int columnsId) {
        super(offset, limit);
        this.columnsId = columnsId;
    }

    /**
     * Keyword form: columnsId stays 0. The Integer offset and limit are passed to the BaseQueryReq
     * constructor unchanged.
     */
    public CategoryCountReq(Integer offset, Integer limit, int keyword_id, String keyword) {
        super(offset, limit);
        this.keyword_id = keyword_id;
        this.keyword = keyword;
    }
}
