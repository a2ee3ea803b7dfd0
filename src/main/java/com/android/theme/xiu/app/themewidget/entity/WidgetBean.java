/*
 * Holds one widget row together with its image rows, matched on widgetId, as Room reads them back
 * in a single query result. convertFrom builds a new pair from a MyWidgetBean: it copies the
 * padding, transparency, autoplay interval, titles and types into a fresh WidgetInfo, and points
 * the WidgetInfo and every copied image at the widgetId passed in. getWidgetImageList sorts the
 * shared list in place on every call, so every caller sees the images ordered by their sort value.
 */
package com.android.theme.xiu.app.themewidget.entity;

import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.Relation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WidgetBean {
    /**
     * Room reads WidgetInfo's columns straight from the query row into this field, with no prefix.
     */
    @Embedded
    private WidgetInfo widgetInfo;

    /**
     * Room fills this with every WidgetImage row whose widgetId equals the embedded WidgetInfo's
     * widgetId.
     */
    @Relation(
            parentColumn = "widgetId",
            entityColumn = "widgetId"
    )
    private List<WidgetImage> widgetImageList;

    /**
     * The widgetId argument, not the source's own id, goes on the info and on each image, so the
     * relation above links them once both are stored; bean.getWidgetInfo() must be non-null or the
     * first copy throws.
     */
    public static WidgetBean convertFrom(MyWidgetBean bean, int widgetId) {
        WidgetInfo widgetInfo = new WidgetInfo();
        widgetInfo.setWidgetId(widgetId);
        widgetInfo.setTopPadding(bean.getWidgetInfo().getTopPadding());
        widgetInfo.setBottomPadding(bean.getWidgetInfo().getBottomPadding());
        widgetInfo.setLeftPadding(bean.getWidgetInfo().getLeftPadding());
        widgetInfo.setRightPadding(bean.getWidgetInfo().getRightPadding());
        widgetInfo.setWidgetTransparency(bean.getWidgetInfo().getWidgetTransparency());
        widgetInfo.setAutoPlayInterval(bean.getWidgetInfo().getAutoPlayInterval());
        widgetInfo.setTitle(bean.getWidgetInfo().getTitle());
        widgetInfo.setSubTitle(bean.getWidgetInfo().getSubTitle());
        widgetInfo.setThirdTitle(bean.getWidgetInfo().getThirdTitle());
        widgetInfo.setWidgetType(bean.getWidgetInfo().getWidgetType());
        widgetInfo.setSubWidgetType(bean.getWidgetInfo().getSubWidgetType());
        // The stamp is the conversion time, not the source's createTime.
        widgetInfo.setCreateTime(System.currentTimeMillis());

        // When the source has a null or empty image list, this stays an empty list rather than
        // null.
        List<WidgetImage> widgetImageList = new ArrayList<>();
        if(bean.getWidgetImageList() != null && bean.getWidgetImageList().size() > 0) {
            for (MyWidgetImage myWidgetImage : bean.getWidgetImageList()) {
                WidgetImage widgetImage = new WidgetImage();
                widgetImage.setImageId(myWidgetImage.getImageId());
                widgetImage.setWidgetId(widgetId);
                widgetImage.setImageUrl(myWidgetImage.getImageUrl());
                widgetImage.setSort(myWidgetImage.getSort());
                // Each image reads the clock separately, so stamps in one batch may differ by a
                // few milliseconds.
                widgetImage.setCreateTime(System.currentTimeMillis());

                widgetImageList.add(widgetImage);
            }
        }
        WidgetBean widgetBean = new WidgetBean();
        widgetBean.setWidgetInfo(widgetInfo);
        widgetBean.setWidgetImageList(widgetImageList);
        return widgetBean;
    }

    public void setWidgetImageList(List<WidgetImage> widgetImageList) {
        this.widgetImageList = widgetImageList;
    }

    public void setWidgetInfo(WidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    /**
     * The list must be set first, since sorting a null list throws; Collections.sort is stable, so
     * images with equal sort values keep their stored order.
     */
    public List<WidgetImage> getWidgetImageList() {
        Collections.sort(widgetImageList, new Comparator<WidgetImage>() {

            @Override
            public int compare(WidgetImage o1, WidgetImage o2) {
                // Ascending by sort: comparing sort 3 with sort 1 gives 2, so the image with sort
                // 1 comes first.
                return o1.getSort() - o2.getSort();
            }
        });
        return widgetImageList;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    /**
     * Room ignores this constructor; it leaves widgetImageList null until setWidgetImageList is
     * called.
     */
    @Ignore
    public WidgetBean(WidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    /**
     * Room builds instances through this constructor and the two setters.
     */
    public WidgetBean() {
    }
}
