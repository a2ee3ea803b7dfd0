/*
 * Renders an image widget whose background alternates between two files in the widget's directory
 * on each updateAppWidget call, using a per-widget preference flag as the shared state. Both
 * methods merge the template config.json with the user's stored text configs. They draw a
 * rectangle and template images onto a copy of the background, and draw texts onto a separate
 * transparent layer shown in a second view. updateAppWidgetTime reads the flag without flipping
 * it, so it redraws the background that updateAppWidget most recently chose.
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
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;

import prefs.PrefsUtil;

public class ChangeImageView {
    private static final String TAG = "ChangeImageView";

    /**
     * Prefix of a per-widget preference flag; the widget id is appended so that each widget
     * alternates its background independently of the others.
     */
    private static final String KEY_IS_FIRST_IMAGE = "key_is_first_image";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        try {
            Logger.log("mavren", "ChangeImageView -> updateAppWidget()");

            // The row gives both the storage directory and the user's stored JSON. Any exception,
            // such as a missing row or an undecodable background, is caught at the bottom and only
            // logged, leaving the widget as it was.
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), 2131428386);
            Bitmap bgBitmap = null;
            // The flag flips on every call: true picks bg_widget_two.png and clears it, while
            // false or unset picks bg_widget.png and sets it. A new widget therefore shows
            // bg_widget.png first, then bg_widget_two.png, then bg_widget.png again.
            if (PrefsUtil.getBoolean(KEY_IS_FIRST_IMAGE + appWidgetId, false)) {
                String bgPath = widgetPath + File.separator + "bg_widget_two.png";
                bgBitmap = BitmapFactory.decodeFile(bgPath);

                PrefsUtil.putBoolean(KEY_IS_FIRST_IMAGE + appWidgetId, false);
            } else {
                String bgPath = widgetPath + File.separator + "bg_widget.png";
                bgBitmap = BitmapFactory.decodeFile(bgPath);

                PrefsUtil.putBoolean(KEY_IS_FIRST_IMAGE + appWidgetId, true);
            }

            // Only the text configs come from the user, and only when the stored list is
            // non-empty; the rectangle, images and function texts always stay from the template.
            // If either config is null, no merge happens.
            CommonConfig commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);
            CommonConfig localConfig = new Gson().fromJson(appWidgetIdInfo.getConfigInfo(), CommonConfig.class);
            if (commonConfig != null && localConfig != null && localConfig.getmTextConfigs() != null && !localConfig.getmTextConfigs().isEmpty()) {
                commonConfig.setmTextConfigs(localConfig.getmTextConfigs());
            }

            ////////////////////////////////////////////////////// 前半部分
            Bitmap temp = bgBitmap.copy(Bitmap.Config.ARGB_8888, true);
            //新建一个临时画布
            Canvas canvas = new Canvas(temp);
            //计算图片缩小比例
            float ratio = temp.getHeight() / 156f;
            // The scale is normally the height of the mutable ARGB_8888 copy divided by 156. For
            // the 2x1 show type it uses the width instead, so a 312x156 background gives 2 rather
            // than 1.
            if (appWidgetIdInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                ratio = temp.getWidth() / 156f;//模块特殊大小 需要根据宽度缩放
            }
            //绘制背景
            if (commonConfig != null && commonConfig.getmDrawConfig() != null) {
                DrawConfig drawConfig = commonConfig.getmDrawConfig();
                Logger.log("mavren", "ChangeImageView" + "drawConfig:" + drawConfig.toString());
                // The rectangle is drawn before the image configs, so the images sit on top of it.
                Utils.drawRectByConfig(drawConfig, canvas, ratio);
            }
            if (commonConfig != null && commonConfig.getmImageConfigs() != null && !commonConfig.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(commonConfig.getmImageConfigs(), canvas, widgetPath, ratio);
            }
            // The decorated background is final at this point; all text goes on a separate
            // transparent layer instead.
            remoteView.setImageViewBitmap(R.id.iv_bg, temp);

            ////////////////////////////////////////////////////// 后半部分
            Bitmap temp2 = Utils.createTransparentBitmap(temp);
            // 计算图片缩小比例
            ratio = temp2.getHeight() / 156f;
            // The overlay scale is always height divided by 156, with no 2x1 exception. On a
            // 312x156 2x1 widget the text therefore uses 1 while the background used 2.
            Canvas canvas2 = new Canvas(temp2);
            // 绘制内容
            if (commonConfig != null && commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                temp2 = Utils.drawByTextConfigList(temp2, canvas2, new Paint(), commonConfig.getmTextConfigs(), ratio);
            }

            if (commonConfig != null && commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                // Function texts are drawn after the plain text configs, so they appear on top
                // where the two overlap.
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), canvas2, ratio);
            }

            remoteView.setImageViewBitmap(2131231711, temp2);

            // Tapping uses the general widget click intent for this id.
            PendingIntent clickPendingIntent = WidgetUtil.getWidgetClickIntent(context, appWidgetId);
            remoteView.setOnClickPendingIntent(2131232945, clickPendingIntent);
            // 更新桌面
            appWidgetManager.updateAppWidget(appWidgetId, remoteView);
            Logger.log("mavren", "ChangeImageView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("mavren", "ChangeImageView updateAppWidget() -> error:" + e.getMessage());
        }
    }

    /**
     * Redraws with the same merge and drawing steps as updateAppWidget but never writes the
     * preference flag, so calling it repeatedly does not advance the alternation. A change to
     * either rendering path has to be made in both to keep them in step.
     */
    public static void updateAppWidgetTime(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        try {
            Logger.log("mavren", "ChangeImageView -> updateAppWidget()");

            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), 2131428386);
            Bitmap bgBitmap = null;
            // The mapping is the reverse of updateAppWidget. After updateAppWidget shows
            // bg_widget.png it has set the flag to true, and true here also picks bg_widget.png;
            // after it shows bg_widget_two.png the flag is false, and false here picks
            // bg_widget_two.png.
            if (PrefsUtil.getBoolean(KEY_IS_FIRST_IMAGE + appWidgetId, false)) {
                String bgPath = widgetPath + File.separator + "bg_widget.png";
                bgBitmap = BitmapFactory.decodeFile(bgPath);
            } else {
                String bgPath = widgetPath + File.separator + "bg_widget_two.png";
                bgBitmap = BitmapFactory.decodeFile(bgPath);
            }

            CommonConfig commonConfig = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", CommonConfig.class);
            CommonConfig localConfig = new Gson().fromJson(appWidgetIdInfo.getConfigInfo(), CommonConfig.class);
            if (commonConfig != null && localConfig != null && localConfig.getmTextConfigs() != null && !localConfig.getmTextConfigs().isEmpty()) {
                commonConfig.setmTextConfigs(localConfig.getmTextConfigs());
            }

            ////////////////////////////////////////////////////// 前半部分
            Bitmap temp = bgBitmap.copy(Bitmap.Config.ARGB_8888, true);
            //新建一个临时画布
            Canvas canvas = new Canvas(temp);
            //计算图片缩小比例
            float ratio = temp.getHeight() / 156f;
            if (appWidgetIdInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                ratio = temp.getWidth() / 156f;//模块特殊大小 需要根据宽度缩放
            }
            //绘制背景
            if (commonConfig != null && commonConfig.getmDrawConfig() != null) {
                DrawConfig drawConfig = commonConfig.getmDrawConfig();
                Logger.log("mavren", "ChangeImageView" + "drawConfig:" + drawConfig.toString());
                Utils.drawRectByConfig(drawConfig, canvas, ratio);
            }
            if (commonConfig != null && commonConfig.getmImageConfigs() != null && !commonConfig.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(commonConfig.getmImageConfigs(), canvas, widgetPath, ratio);
            }
            remoteView.setImageViewBitmap(R.id.iv_bg, temp);

            ////////////////////////////////////////////////////// 后半部分
            Bitmap temp2 = Utils.createTransparentBitmap(temp);
            // 计算图片缩小比例
            ratio = temp2.getHeight() / 156f;
            Canvas canvas2 = new Canvas(temp2);
            // 绘制内容
            if (commonConfig != null && commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                temp2 = Utils.drawByTextConfigList(temp2, canvas2, new Paint(), commonConfig.getmTextConfigs(), ratio);
            }

            if (commonConfig != null && commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), canvas2, ratio);
            }

            remoteView.setImageViewBitmap(2131231711, temp2);

            PendingIntent clickPendingIntent = WidgetUtil.getWidgetClickIntent(context, appWidgetId);
            remoteView.setOnClickPendingIntent(2131232945, clickPendingIntent);
            // 更新桌面
            appWidgetManager.updateAppWidget(appWidgetId, remoteView);
            Logger.log("mavren", "ChangeImageView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("mavren", "ChangeImageView updateAppWidget() -> error:" + e.getMessage());
        }
    }
}
