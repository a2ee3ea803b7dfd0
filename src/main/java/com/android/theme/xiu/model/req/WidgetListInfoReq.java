package com.android.theme.xiu.model.req;

/**
 * 主题下的组件列表请求
 */
public class WidgetListInfoReq extends BaseReq {
    private int subjectId;

    public WidgetListInfoReq(int subjectId) {
        this.subjectId = subjectId;
    }

}
