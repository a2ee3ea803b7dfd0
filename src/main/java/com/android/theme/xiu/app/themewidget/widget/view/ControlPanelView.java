/*
 * Shows a control-panel widget. The configured rectangle and images are drawn on a mutable copy of
 * bg_widget.png for iv_bg, and configured texts go on a transparent overlay for tv_center. Slots
 * one to three show Wi-Fi and Bluetooth icons chosen by their current state, plus a fixed
 * mobile-data icon. Slots four to six show app1.png to app3.png. Click targets come from the
 * config's package list by position, and any Throwable is logged so a failed refresh leaves the
 * widget as it was.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;

import java.io.File;
import java.util.List;

import util.Logger;
import app.util2.StoragePaths;

public class ControlPanelView {
    private static final String TAG = "ControlPanelView";

    /**
     * Maps list position i to slot i+1 for the first six entries. Empty strings skip their slot
     * and entries past the sixth are ignored, so ["", "b"] wires only iv_two. The caller has
     * already checked that the list is non-null and non-empty.
     */
    private static void setOnClick(RemoteViews remoteView, Context context, List<String> actionList) {
        if (actionList.isEmpty()) return;
        if (actionList.size() >= 1 && !TextUtils.isEmpty(actionList.get(0))) {
            remoteView.setOnClickPendingIntent(R.id.iv_one, WidgetUtil.createJumpIntent(context, actionList.get(0)));
        }
        if (actionList.size() >= 2 && !TextUtils.isEmpty(actionList.get(1))) {
            remoteView.setOnClickPendingIntent(R.id.iv_two, WidgetUtil.createJumpIntent(context, actionList.get(1)));
        }
        if (actionList.size() >= 3 && !TextUtils.isEmpty(actionList.get(2))) {
            remoteView.setOnClickPendingIntent(R.id.iv_three, WidgetUtil.createJumpIntent(context, actionList.get(2)));
        }
        if (actionList.size() >= 4 && !TextUtils.isEmpty(actionList.get(3))) {
            remoteView.setOnClickPendingIntent(R.id.iv_four, WidgetUtil.createJumpIntent(context, actionList.get(3)));
        }
        if (actionList.size() >= 5 && !TextUtils.isEmpty(actionList.get(4))) {
            remoteView.setOnClickPendingIntent(R.id.iv_five, WidgetUtil.createJumpIntent(context, actionList.get(4)));
        }
        if (actionList.size() >= 6 && !TextUtils.isEmpty(actionList.get(5))) {
            remoteView.setOnClickPendingIntent(R.id.iv_six, WidgetUtil.createJumpIntent(context, actionList.get(5)));
        }

    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("arthur", TAG + " -> updateAppWidget()");
        try {
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.app_widget_controlpanel);
            AppWidgetIdInfo widgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String rootPath = StoragePaths.getWidgetPath(widgetIdInfo.getId());
            //读取配置文件
            CommonConfig mCommonConfig = WidgetUtil.readJsonFile(rootPath + File.separator + "config.json", CommonConfig.class);
            Bitmap bitmap = BitmapFactory.decodeFile(rootPath + File.separator + "bg_widget.png");
            // The copy makes the bitmap mutable so the Canvas can draw on it.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_4444, true);
            Canvas c = new Canvas(bitmap);
            // The same scaling rules apply: height over 156 by default, width over 156 for the 2x1
            // type, and width over 335 for the large type.
            float scale = bitmap.getHeight() / 156.0F;
            if (widgetIdInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                scale = bitmap.getWidth() / 156.0F;
            } else if (widgetIdInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                scale = bitmap.getWidth() / 335.0F;
            }
            if (mCommonConfig != null && mCommonConfig.getmDrawConfig() != null) {
                DrawConfig mDrawConfig = mCommonConfig.getmDrawConfig();
                Logger.log("arthur", TAG + "drawConfig:" + mDrawConfig.toString());
                Utils.drawRectByConfig(mDrawConfig, c, scale);
            }
            if (mCommonConfig != null && mCommonConfig.getmImageConfigs() != null && !mCommonConfig.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(mCommonConfig.getmImageConfigs(), c, rootPath, scale);
            }

            // The background is sent before the variable is replaced by the transparent text
            // layer.
            remoteView.setImageViewBitmap(R.id.iv_bg, bitmap);
            bitmap = Utils.createTransparentBitmap(bitmap);
            // The Canvas is rebuilt because the old one still targets the background bitmap.
            c = new Canvas(bitmap);
            if (mCommonConfig != null && mCommonConfig.getmTextConfigs() != null && !mCommonConfig.getmTextConfigs().isEmpty()) {
                bitmap = Utils.drawByTextConfigList(bitmap, c, new Paint(), mCommonConfig.getmTextConfigs(), scale);
            }
            if (mCommonConfig != null && mCommonConfig.getmFunctionTextConfigs() != null && !mCommonConfig.getmFunctionTextConfigs().isEmpty()) {//绘制动态功能数字
                Utils.drawByFunctionTextConfigs(mCommonConfig.getmFunctionTextConfigs(), c, scale);
            }
            remoteView.setImageViewBitmap(R.id.tv_center, bitmap);
            // Click intents are attached only when the config lists packages; otherwise the slots
            // have no tap action.
            if (mCommonConfig != null && mCommonConfig.getPackages() != null && !mCommonConfig.getPackages().isEmpty()) {//动态定义点击事件
                setOnClick(remoteView, context, mCommonConfig.getPackages());
            }
            Bitmap font1Bitmap = BitmapFactory.decodeFile(rootPath + File.separator + "app1.png"); // 从文件中加载图像资源
            Bitmap font2Bitmap = BitmapFactory.decodeFile(rootPath + File.separator + "app2.png"); // 从文件中加载图像资源
            Bitmap font3Bitmap = BitmapFactory.decodeFile(rootPath + File.separator + "app3.png"); // 从文件中加载图像资源
            // Slots four to six show fixed app icons; a missing file decodes to null.
            remoteView.setImageViewBitmap(R.id.iv_four, font1Bitmap);
            remoteView.setImageViewBitmap(R.id.iv_five, font2Bitmap);
            remoteView.setImageViewBitmap(R.id.iv_six, font3Bitmap);
            Bitmap wifiBitmap = null;
            Bitmap blueTootBitmap = null;
            // The state is read only while this update runs, so the icon shows Wi-Fi and Bluetooth
            // as they were at the last refresh.
            if (WidgetUtil.isWiFiConnected(context)) {
                wifiBitmap = BitmapFactory.decodeFile(rootPath + File.separator + "wifi_open.png"); // 从文件中加载图像资源
            } else {
                wifiBitmap = BitmapFactory.decodeFile(rootPath + File.separator + "wifi_close.png"); // 从文件中加载图像资源
            }
            if (WidgetUtil.isBluetoothConnected()) {
                blueTootBitmap = BitmapFactory.decodeFile(rootPath + File.separator + "bluetooth_open.png");
            } else {
                blueTootBitmap = BitmapFactory.decodeFile(rootPath + File.separator + "bluetooth_close.png");
            }
            // The mobile-data slot always uses the open icon, whatever the real state.
            Bitmap netBitmap = BitmapFactory.decodeFile(rootPath + File.separator + "net_data_open.png");
            remoteView.setImageViewBitmap(R.id.iv_one, wifiBitmap);
            remoteView.setImageViewBitmap(R.id.iv_two, blueTootBitmap);
            remoteView.setImageViewBitmap(R.id.iv_three, netBitmap);
            // The full update replaces all earlier views and click intents for this widget.
            appWidgetManager.updateAppWidget(appWidgetId, remoteView);
            Logger.log("arthur", TAG + " updateAppWidget() -> success:");
        } catch (Throwable e) {
            Logger.log("arthur", TAG + " updateAppWidget() -> error:" + e.getMessage());
            e.printStackTrace();
        }


    }
}
