/*
 * Paints a status-bar style widget. The background from the widget's folder is copied into a
 * mutable bitmap. Three icons are drawn onto it through Utils.drawBitmapByConfigs with a
 * size-dependent scale: a battery icon chosen by charge level, a Wi-Fi icon chosen by connection
 * state, and a mobile-network icon. The finished bitmap becomes the layout's single image, and any
 * exception along the way is logged and the update skipped.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.StoragePaths;
import util.Logger;

public class StatusbarView {
    private static final String TAG = "StatusbarView";
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.d("arthur", "StatusbarView -> updateAppWidget()");
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String path = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidgetstatusbar);

            // 获取背景图片
            Bitmap bgCanvas = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
            // Decoded bitmaps are immutable and a Canvas needs a mutable one, so the pixels are
            // copied as ARGB_8888 before drawing.
            Bitmap mutableBitmap = bgCanvas.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(mutableBitmap);
            // 缩放倍数
            float ss;
            // 自适应宽高
            ss = mutableBitmap.getHeight() / 156f;
            if (appWidgetIdInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                ss = mutableBitmap.getWidth() / 156f;
            }else if (appWidgetIdInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                ss = mutableBitmap.getWidth() / 335f;
            }

            int batteryLevel = Utils.getBatteryLevel(context);
            String battery;
            // Five icons split the percent into bands of twenty with inclusive upper bounds: 20
            // picks battery_1.png, 55 picks battery_3.png and 81 picks battery_5.png.
            if (batteryLevel <= 20) {
                battery = "battery_1.png";
            } else if (batteryLevel <= 40) {
                battery = "battery_2.png";
            } else if (batteryLevel <= 60) {
                battery = "battery_3.png";
            } else if (batteryLevel <= 80) {
                battery = "battery_4.png";
            } else {
                battery = "battery_5.png";
            }
            String wifi = WidgetUtil.isWiFiConnected(context) ? "wifi_open.png" : "wifi_close.png";


            // Each icon config names a file in the widget folder plus an x, y position; all three
            // share y 13, with the network icon at x 12, Wi-Fi at 56 and battery at 100.
            ImageConfig batteryConfig = new ImageConfig();
            batteryConfig.setName(battery);
            batteryConfig.setX(100);
            batteryConfig.setY(13);

            ImageConfig wifiConfig = new ImageConfig();
            wifiConfig.setName(wifi);
            wifiConfig.setX(56);
            wifiConfig.setY(13);

            ImageConfig msgNetConfig = new ImageConfig();
            msgNetConfig.setName("mobile_net.png");
            msgNetConfig.setX(12);
            msgNetConfig.setY(13);

            List<ImageConfig> imageConfigs = new ArrayList<>();
            imageConfigs.add(batteryConfig);
            imageConfigs.add(wifiConfig);
            imageConfigs.add(msgNetConfig);

            Utils.drawBitmapByConfigs(imageConfigs,canvas,path,ss);


            // 设置图标到ImageView
            remoteViews.setImageViewBitmap(R.id.iv_canvas, mutableBitmap);


            // 设置小部件在点击时启动应用程序的意图
            remoteViews.setOnClickPendingIntent(R.id.fl_main,WidgetUtil.getWidgetMainActivityIntent(context));
            // 更新小部件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.d("arthur", "StatusbarView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.d("arthur", "StatusbarView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
