/*
 * Room relation result that pairs one MyWidgetInfo row, embedded column by column, with every
 * MyWidgetImage row whose widgetId equals that row's widgetId.
 */
package com.android.theme.xiu.app.themewidget.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyWidgetBean {
    //小组件信息
    @Embedded
    private MyWidgetInfo widgetInfo;

    //小组件image列表
    @Relation(parentColumn  ="widgetId",entityColumn = "widgetId")
    private List<MyWidgetImage> widgetImageList;

    /**
     * Takes only the info; the image list stays null until setWidgetImageList is called.
     */
    public MyWidgetBean(MyWidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    /**
     * Sorts the stored list in place by ascending sort value each time it is read, then returns
     * that same list. The field itself ends up reordered; for example, sort values 3, 1, 2 come
     * back as 1, 2, 3. The list must be set before this is called.
     */
    public List<MyWidgetImage> getWidgetImageList() {
        Collections.sort(widgetImageList, new Comparator<MyWidgetImage>() {
            @Override
            public int compare(MyWidgetImage o1, MyWidgetImage o2) {
                // Ties keep their existing relative order, because Collections.sort is stable.
                return o1.getSort() - o2.getSort();
            }
        });
        return widgetImageList;
    }

    public MyWidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    public void setWidgetImageList(List<MyWidgetImage> widgetImageList) {
        this.widgetImageList = widgetImageList;
    }

    public void setWidgetInfo(MyWidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }


}
