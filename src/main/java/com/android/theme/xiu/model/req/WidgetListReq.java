/*
 * Unpaged request for the widget list of one widgetId, with an optional fromType.
 */
package com.android.theme.xiu.model.req;

/**
 * 查询贴纸列表
 *
 */
public class WidgetListReq extends BaseReq {

    private int widgetId;
    private int fromType;

    /**
     * Leaves both ids at 0 until the setters are called.
     */
    public WidgetListReq() {
        super();
    }

    public int getFromType() {
        return fromType;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    /**
     * Leaves fromType at 0; use the two-argument form to set both at once.
     */
    public WidgetListReq(int widgetId) {
        this.widgetId = widgetId;
    }

    public WidgetListReq(int widgetId, int fromType) {
        this.widgetId = widgetId;
        this.fromType = fromType;
    }
}
