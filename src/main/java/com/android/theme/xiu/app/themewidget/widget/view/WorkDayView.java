/*
 * Draws a weekday widget from files in the widget's storage folder. The folder is found through
 * the database row for the widget id. The widget shows a background, a picture chosen by today's
 * day of week and the date text from DateUtil, and a tap opens the main activity.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.File;
import java.util.Calendar;

import app.util2.DateUtil;
import util.Logger;
import app.util2.StoragePaths;

/**
 * @description : 工作日
 */
public class WorkDayView {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("devlog", "WorkDayView -> updateAppWidget()");
        // The row's id, not the widget id, names the folder that StoragePaths resolves.
        AppWidgetIdInfo info = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String packagePath = StoragePaths.getWidgetPath(info.getId());
        Calendar ca = Calendar.getInstance();
        // Calendar numbers days 1 for Sunday through 7 for Saturday. The switch shifts this so
        // Monday gets student_1 and Sunday student_7; Wednesday, 4, gives student_3.
        int week = ca.get(Calendar.DAY_OF_WEEK);
        Bitmap bitmap = BitmapFactory.decodeFile(packagePath + File.separator + "bg_widget.png");
        Bitmap workCat;
        switch (week) {
            case 1:// 星期日
                workCat = BitmapFactory.decodeFile(packagePath + File.separator + "student_7.png");
                break;
            case 2:// 星期一
                workCat = BitmapFactory.decodeFile(packagePath + File.separator + "student_1.png");
                break;
            case 3:// 星期二
                workCat = BitmapFactory.decodeFile(packagePath + File.separator + "student_2.png");
                break;
            case 4:// 星期三
                workCat = BitmapFactory.decodeFile(packagePath + File.separator + "student_3.png");
                break;
            case 5:// 星期四
                workCat = BitmapFactory.decodeFile(packagePath + File.separator + "student_4.png");
                break;
            case 6:// 星期五
                workCat = BitmapFactory.decodeFile(packagePath + File.separator + "student_5.png");
                break;
            case 7:// 星期六
                workCat = BitmapFactory.decodeFile(packagePath + File.separator + "student_6.png");
                break;
            // Calendar only returns 1 to 7, so this branch is just a fallback.
            default://星期一
                workCat = BitmapFactory.decodeFile(packagePath + File.separator + "student_1.png");
                break;
        }
        RemoteViews rv;
        rv = new RemoteViews(context.getPackageName(), 2131428422);
        rv.setImageViewBitmap(2131231760, bitmap);
        rv.setImageViewBitmap(2131231764, workCat);

        rv.setTextViewText(2131234002, DateUtil.getDateText());
        //设置按钮事件
        rv.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetMainActivityIntent(context));
        // A failure is only logged, and the widget keeps its previous content.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, rv);
            Logger.log("devlog", "WorkDayView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("devlog", "WorkDayView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
