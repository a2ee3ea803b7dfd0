/*
 * Draws a countdown widget as one bitmap, rendering text onto the bitmap returned by
 * Utils.createTransparentBitmap instead of setting text views. Settings start from config.json in
 * the widget's folder. The Gson-parsed config stored in the database then overrides the target
 * date, days-left and title entries where it has them. The days-left text is computed before
 * drawing, and all drawing is scaled by background height. The whole update runs in one try, so
 * any exception logs a message and no update is pushed.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import com.android.theme.xiu.R;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.NewCountDownConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;

import app.util2.StoragePaths;
import util.Logger;
import app.util2.DateUtil;

public class NewCountDownView {

    /**
     * Decodes 1.png to 4.png from the given folder into four image views, file i going to
     * rImgIds[i - 1]. A file that cannot be decoded gives its view a null bitmap.
     */
    private static void setAnimate(RemoteViews views, String dir) {
        int[] rImgIds = new int[4];
        rImgIds[0] = 2131233036;
        rImgIds[1] = 2131233040;
        rImgIds[2] = 2131233041;
        rImgIds[3] = 2131233042;
        for (int i = 1; i <= 4; i++) {

            String num = String.format("%d", i);
            Bitmap lightView = BitmapFactory.decodeFile(dir + File.separator + num + ".png");
            views.setImageViewBitmap(rImgIds[i-1], lightView);
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        try {
            Logger.debug("widgetdev", "NewCountDownView -> updateAppWidget()");
            AppWidgetIdInfo info = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String dir = StoragePaths.getWidgetPath(info.getId());
            RemoteViews views = new RemoteViews(context.getPackageName(), 2131428386);
            Bitmap bgBitmap = BitmapFactory.decodeFile(dir
                    + File.separator + "bg_widget.png");

            views.setImageViewBitmap(R.id.iv_bg, bgBitmap);


            // 从 json 文件读取参数，再用数据库中的配置覆盖
            NewCountDownConfig newCountDownConfigJson = WidgetUtil.readJsonFile(dir + File.separator + "config.json", NewCountDownConfig.class);

            NewCountDownConfig newCountDownConfigDB = new Gson().fromJson(info.getConfigInfo(),
                    NewCountDownConfig.class);

            // Each override needs both configs parsed and the database field non-null. A null
            // database field keeps the JSON value, and a missing config.json leaves nothing to
            // override.
            if (newCountDownConfigJson != null && newCountDownConfigDB != null && newCountDownConfigDB.getTargetDate() != null) {
                newCountDownConfigJson.setTargetDate(newCountDownConfigDB.getTargetDate());
            }

            if (newCountDownConfigJson != null && newCountDownConfigDB != null && newCountDownConfigDB.getTextLeftDays() != null) {
                newCountDownConfigJson.setTextLeftDays(newCountDownConfigDB.getTextLeftDays());
            }

            if (newCountDownConfigJson != null && newCountDownConfigDB != null && newCountDownConfigDB.getTextTitle() != null) {
                newCountDownConfigJson.setTextTitle(newCountDownConfigDB.getTextTitle());
            }


            Bitmap bitmap = bgBitmap;
            bitmap = Utils.createTransparentBitmap(bitmap);
            // Text positions and sizes are scaled by background height over 156. A 312-pixel-high
            // bitmap gives scale 2.0, and a 156-pixel one gives 1.0.
            float scale = bitmap.getHeight() / 156.0F;
            String targetDateStr = DateUtil.getNowDateTime();
            String leftDaysStr;

            // When the target date entry exists but its text is empty, the current date-time is
            // written into it and the days-left text becomes 0.
            if (newCountDownConfigJson != null && newCountDownConfigJson.getTargetDate() != null && TextUtils.isEmpty(newCountDownConfigJson.getTargetDate().getText())) {
                TextConfig textConfig = newCountDownConfigJson.getTargetDate();
                textConfig.setText(targetDateStr);
                newCountDownConfigJson.setTargetDate(textConfig);
                leftDaysStr = String.valueOf(0);
            } else {
                // Otherwise the days-left text is the DateUtil day count between now and the
                // configured date. It is an empty string when there is no target date entry at
                // all.
                leftDaysStr = (newCountDownConfigJson != null && newCountDownConfigJson.getTargetDate() != null && !TextUtils.isEmpty(newCountDownConfigJson.getTargetDate().getText())) ?
                        "" + DateUtil.getDaysBetween(targetDateStr, newCountDownConfigJson.getTargetDate().getText()) : "";
            }
            // The computed string replaces whatever days-left text came from either config.
            if (newCountDownConfigJson != null && newCountDownConfigJson.getTextLeftDays() != null)
                newCountDownConfigJson.getTextLeftDays().setText(leftDaysStr);

            // Drawing order matters. The general text list goes first, then the target date, days
            // left and title, so later entries paint over earlier ones where they overlap.
            if (newCountDownConfigJson != null && newCountDownConfigJson.getmTextConfigs() != null && !newCountDownConfigJson.getmTextConfigs().isEmpty()) {
                bitmap = Utils.drawByTextConfigList(bitmap, new Canvas(bitmap), new Paint(), newCountDownConfigJson.getmTextConfigs(), scale);
            }
            if (newCountDownConfigJson != null && newCountDownConfigJson.getTargetDate() != null) {
                bitmap = Utils.drawByTextConfig(bitmap, new Canvas(bitmap), new Paint(), newCountDownConfigJson.getTargetDate(), scale);
            }


            if (newCountDownConfigJson != null && newCountDownConfigJson.getTextLeftDays() != null) {
                bitmap = Utils.drawByTextConfig(bitmap, new Canvas(bitmap), new Paint(), newCountDownConfigJson.getTextLeftDays(), scale);
            }

            bitmap = (newCountDownConfigJson != null && newCountDownConfigJson.getTextTitle() != null) ?
                    Utils.drawByTextConfig(bitmap, new Canvas(bitmap), new Paint(), newCountDownConfigJson.getTextTitle(), scale) : bitmap;

            views.setImageViewBitmap(2131231711, bitmap);

            views.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetEditIntent(context, appWidgetId));
            // Reached only if every step above succeeded. An exception anywhere, including a
            // missing row, skips the push and only logs the message.
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("widgetdev", "CountDownView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.debug("widgetdev", "CountDownView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
