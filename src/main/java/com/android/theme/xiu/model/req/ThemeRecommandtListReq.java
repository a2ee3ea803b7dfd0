/*
 * Recommendation-list request keyed by subject, widget and source type, with no paging fields.
 */
package com.android.theme.xiu.model.req;

/**
 * 推荐列表请求
 *
 */
public class ThemeRecommandtListReq extends BaseReq {
    private int subjectId;
    private int widgetId;
    private int fromType;

    /**
     * Sets only widgetId; subjectId and fromType stay 0 unless their setters are called
     * afterwards.
     */
    public ThemeRecommandtListReq(int widgetId) {
        this.widgetId = widgetId;
    }

    public int getFromType() {
        return fromType;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    /**
     * Leaves all three ids at 0.
     */
    public ThemeRecommandtListReq() {
        super();
    }
}
