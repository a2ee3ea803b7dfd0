/*
 * Renders a countdown home-screen widget from a template directory plus the user's saved settings
 * and pushes it through RemoteViews. The plain background image goes to one view. A transparent
 * layer built from it goes to a second view, carrying either the user's first chosen picture or
 * the template images, then the template texts, the target date, the days left and the title. The
 * template config.json is read first, and the user's stored JSON overrides four of its fields.
 * Tapping the widget opens its edit intent.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import com.android.theme.xiu.R;
import android.app.PendingIntent;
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
import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;

import app.util2.DateUtil;
import util.Logger;
import app.util2.StoragePaths;

//前面是自定义图片, 后面是自定义文字
public class ChangeImageCountDownView {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        try {
            Logger.log("mavren", "ChangeImageCountDownView -> updateAppWidget()");

            // The widget's database row supplies both the storage directory id and the user's
            // saved config JSON. Any exception from here on, including a missing row or file, is
            // caught at the bottom and only logged, so the widget keeps its previous look.
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), 2131428386);
            String bgPath = widgetPath + File.separator + "bg_widget.png";
            Bitmap bgBitmap = BitmapFactory.decodeFile(bgPath);
            // The undecorated background goes to its own view; everything drawn later lands on a
            // separate transparent layer set on a second view.
            remoteView.setImageViewBitmap(R.id.iv_bg, bgBitmap);

            NewCountDownConfig newCountDownConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", NewCountDownConfig.class);
            // Each of the four user fields replaces its template counterpart only when non-null,
            // so a partial user config keeps template defaults for the rest. When the stored JSON
            // string is null, Gson returns null and the template is used unchanged.
            NewCountDownConfig localConfig = new Gson().fromJson(appWidgetIdInfo.getConfigInfo(), NewCountDownConfig.class);
            Logger.log("mavren", "ChangeImageCountDownView localConfig:" + new Gson().toJson(localConfig));
            if (localConfig != null && localConfig.getTargetDate() != null) {
                newCountDownConfig.setTargetDate(localConfig.getTargetDate());
            }

            if (localConfig != null && localConfig.getTextLeftDays() != null) {
                newCountDownConfig.setTextLeftDays(localConfig.getTextLeftDays());
            }

            if (localConfig != null && localConfig.getTextTitle() != null) {
                newCountDownConfig.setTextTitle(localConfig.getTextTitle());
            }

            if (localConfig != null && localConfig.getPaths() != null) {
                newCountDownConfig.setPaths(localConfig.getPaths());
            }

            ////////////////////////////////////////////////////// 前半部分
            Bitmap transparentBitmap = Utils.createTransparentBitmap(bgBitmap);
            //计算图片缩小比例
            float ratio = transparentBitmap.getHeight() / 156f;
            // The layer's height divided by 156 is the scale factor that every draw helper below
            // receives; for example, a 312-pixel-high layer gives 2.
            Canvas canvas = new Canvas(transparentBitmap);
            String today = DateUtil.getToday();

            // With a user-chosen picture, only the first path and the first image config are used,
            // and the picture is combined with cover.png through replaceBitmapPixels before
            // drawing. Without one, all template image configs are drawn from files in the widget
            // directory.
            if (newCountDownConfig.getPaths() != null && !newCountDownConfig.getPaths().isEmpty()) {
                Logger.log("mavren", "ChangeImageCountDownView -> paths:" + newCountDownConfig.getPaths().toString());
                if (newCountDownConfig.getmImageConfigs() != null && !newCountDownConfig.getmImageConfigs().isEmpty()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(newCountDownConfig.getPaths().get(0));
                    Bitmap cover = BitmapFactory.decodeFile(widgetPath + File.separator + "cover.png");
                    bitmap = Utils.replaceBitmapPixels(bitmap, cover);

                    ImageConfig imageConfig = newCountDownConfig.getmImageConfigs().get(0);
                    Utils.drawBitmapAtXY(imageConfig, bitmap, canvas, ratio);
                }
            } else {
                Logger.log("mavren", "ChangeImageCountDownView -> paths:");
                if (newCountDownConfig.getmImageConfigs() != null && !newCountDownConfig.getmImageConfigs().isEmpty()) {
                    Utils.drawBitmapByConfigs(newCountDownConfig.getmImageConfigs(), canvas, widgetPath, ratio);
                }
            }

            ////////////////////////////////////////////////////// 后半部分
            Bitmap temp = transparentBitmap;
            // Template texts are drawn first, so the countdown texts below paint over them where
            // they overlap.
            if (newCountDownConfig.getmTextConfigs() != null && !newCountDownConfig.getmTextConfigs().isEmpty()) {
                temp = Utils.drawByTextConfigList(temp, new Canvas(temp), new Paint(), newCountDownConfig.getmTextConfigs(), ratio);
            }

            String temp3 = "";
            // An empty target date is filled with today and shown with 0 days left; that filled-in
            // value lives only in this in-memory config and is not saved here. Otherwise the
            // left-days text is whatever getDaysBetween returns for today and the target, turned
            // into a string by concatenation with the empty string.
            if (newCountDownConfig.getTargetDate() != null && TextUtils.isEmpty(newCountDownConfig.getTargetDate().getText())) {
                TextConfig textConfig = newCountDownConfig.getTargetDate();
                textConfig.setText(today);
                newCountDownConfig.setTargetDate(textConfig);
                temp3 = String.valueOf(0);
            } else {
                if (newCountDownConfig.getTargetDate() != null && !TextUtils.isEmpty(newCountDownConfig.getTargetDate().getText())) {
                    temp3 = temp3 + DateUtil.getDaysBetween(today, newCountDownConfig.getTargetDate().getText());
                }
            }

            // The left-days text is replaced here whatever the stored config held, so it reflects
            // the day of rendering; with no target date it becomes the empty string.
            if (newCountDownConfig.getTextLeftDays() != null) {
                newCountDownConfig.getTextLeftDays().setText(temp3);
            }

            // The three countdown texts are drawn in this order, and each call returns the bitmap
            // that the next one draws on.
            if (newCountDownConfig.getTargetDate() != null) {
                temp = Utils.drawByTextConfig(temp, new Canvas(temp), new Paint(), newCountDownConfig.getTargetDate(), ratio);
            }

            if (newCountDownConfig.getTextLeftDays() != null) {
                temp = Utils.drawByTextConfig(temp, new Canvas(temp), new Paint(), newCountDownConfig.getTextLeftDays(), ratio);
            }

            if (newCountDownConfig.getTextTitle() != null) {
                temp = Utils.drawByTextConfig(temp, new Canvas(temp), new Paint(), newCountDownConfig.getTextTitle(), ratio);
            }

            remoteView.setImageViewBitmap(2131231711, temp);

            // Tapping opens the edit intent for this widget id, not the general click intent.
            PendingIntent clickPendingIntent = WidgetUtil.getWidgetEditIntent(context, appWidgetId);
            remoteView.setOnClickPendingIntent(2131232945, clickPendingIntent);
            // 更新桌面
            appWidgetManager.updateAppWidget(appWidgetId, remoteView);

            Logger.log("mavren", "ChangeImageCountDownView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("mavren", "ChangeImageCountDownView updateAppWidget() -> Error:" + e.getMessage());

        }
    }
}
