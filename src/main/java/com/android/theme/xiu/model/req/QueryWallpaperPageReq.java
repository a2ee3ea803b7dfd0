/*
 * Paged wallpaper query that adds column, second-level column and source filters to the page
 * number and size kept by BaseQueryReq. Filters left unset keep their default of 0. adVideoId
 * stays null unless its setter is called, since no constructor takes it.
 */
package com.android.theme.xiu.model.req;

/**
 * 壁纸
 *
 */
public class QueryWallpaperPageReq extends BaseQueryReq {
    private int wpColumnsId;
    private int secondWpColumnsId;
    private int fromType;
    private String adVideoId;

    public QueryWallpaperPageReq() {
        super();
    }

    public String getAdVideoId() {
        return adVideoId;
    }

    public int getFromType() {
        return fromType;
    }

    public int getSecondWpColumnsId() {
        return secondWpColumnsId;
    }

    public int getWpColumnsId() {
        return wpColumnsId;
    }

    public void setAdVideoId(String adVideoId) {
        this.adVideoId = adVideoId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSecondWpColumnsId(int secondWpColumnsId) {
        this.secondWpColumnsId = secondWpColumnsId;
    }

    public void setWpColumnsId(int wpColumnsId) {
        this.wpColumnsId = wpColumnsId;
    }

    public QueryWallpaperPageReq(Integer pageNumber, Integer pageSize) {
        super(pageNumber, pageSize);
    }

    /**
     * Sets the page, both column ids and fromType in one call; only adVideoId still has to be set
     * separately.
     */
    public QueryWallpaperPageReq(Integer pageNumber, Integer pageSize, int wpColumnsId, int secondWpColumnsId, int fromType) {
        super(pageNumber, pageSize);
        this.wpColumnsId = wpColumnsId;
        this.secondWpColumnsId = secondWpColumnsId;
        this.fromType = fromType;
    }
}
