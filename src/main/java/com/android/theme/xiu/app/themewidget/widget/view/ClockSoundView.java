/*
 * Shows a configurable widget that can also play a sound at a saved time. updateAppWidget merges
 * the text configs saved with the widget record over the downloaded config.json. It draws
 * rectangles and images on a mutable copy of bg_widget.png and sets the optional bg, tempbg and
 * dynamic layers. Text is then drawn on a transparent overlay. When the saved target time matches,
 * it shows six animation frames if the config is dynamic and starts voice.MP3 through the shared
 * AudioPlayer. The completion listener or stopPlayVoice later hides the animation and shows the
 * static face again.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import util.Logger;
import app.util2.StoragePaths;

import audio.AudioPlayer;

public class ClockSoundView {
    private static final String TAG = "ClockSoundView";

    /**
     * Loads 1.png to 6.png from the widget folder, rounds their corners with radius 30, and puts
     * them into the six frame views. If one frame throws, the frames after it are left unset on
     * this RemoteViews.
     */
    private static void setAnimate(RemoteViews remoteView, String rootFolder) {
        try {
            int[] animImage = new int[]{R.id.iv_anim_one, R.id.iv_anim_two, R.id.iv_anim_three, R.id.iv_anim_four,
                    R.id.iv_anim_five, R.id.iv_anim_six};

            // The loop counts from 1 to match the file names, while the view array is indexed from
            // 0, hence i - 1.
            for (int i = 1; i <= 6; i++) {
                String imageIndex = String.format("%d", i);  // 格式化数字为字符串
                Bitmap bitmap = BitmapFactory.decodeFile(rootFolder + File.separator + imageIndex + ".png"); // 从文件中加载图像资源
                bitmap = BitmapUtils.toRoundedCorners(bitmap, 30.0F, false);
                remoteView.setImageViewBitmap(animImage[i - 1], bitmap);
            }
        } catch (Exception e) {
            Logger.log("arthur", TAG + " setAnimate() -> Error:" + e.getMessage());
        }

    }

    /**
     * The listener holds the same RemoteViews that updateAppWidget filled. When playback ends it
     * flips visibility and sends a full update with it, so the bitmaps and click intent set
     * earlier are sent again along with the change.
     */
    public static void startPlayVoice(int widgetId, String rootFolder, RemoteViews remoteView, AppWidgetManager appWidgetManager) {
        try {
            AudioPlayer mAudioPlayer = AudioPlayer.getInstance();
            Logger.log("arthur", TAG + " updateAppWidget() -> 开始调用闹铃" + rootFolder);
            mAudioPlayer.play(rootFolder + File.separator + "voice.MP3", new AudioPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    Logger.log("arthur", TAG + " updateAppWidget() -> 闹铃结束");
                    remoteView.setViewVisibility(R.id.view_anim, View.GONE);
                    remoteView.setViewVisibility(R.id.tv_center, View.VISIBLE);
                    appWidgetManager.updateAppWidget(widgetId, remoteView);
                }
            });
        } catch (Exception e) {
            Logger.log("arthur", TAG + " updateAppWidget() -> Error:" + e.getMessage());
        }
    }

    /**
     * Builds a fresh RemoteViews holding only the two visibility changes. It must use
     * partiallyUpdateAppWidget so the widget's existing bitmaps and click intents are kept; a full
     * update would replace them with this almost empty view.
     */
    public static void stopPlayVoice(int widgetId) {
        try {
            AudioPlayer mAudioPlayer = AudioPlayer.getInstance();
            mAudioPlayer.stop();
            RemoteViews remoteView = new RemoteViews(GlobalApp.getContext().getPackageName(), R.layout.app_widget_common_layout);
            remoteView.setViewVisibility(R.id.view_anim, View.GONE);
            remoteView.setViewVisibility(R.id.tv_center, View.VISIBLE);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(GlobalApp.getContext());
            appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteView);
        } catch (Exception e) {
            Logger.log("arthur", TAG + " updateAppWidget() -> Error:" + e.getMessage());
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        try {
            Logger.log("arthur", TAG + " -> updateAppWidget()");
            AppWidgetIdInfo widgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId);
            String rootFolder = StoragePaths.getWidgetPath(widgetIdInfo.getId());
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.app_widget_common_layout);
            Bitmap bitmap = BitmapFactory.decodeFile(rootFolder + File.separator + "bg_widget.png");
            //读取配置文件
            CommonConfig mCommonConfig = WidgetUtil.readJsonFile(rootFolder + File.separator + "config.json", CommonConfig.class);

            // The widget record holds the user's saved settings as JSON; here they supply the
            // target time and possibly edited texts.
            CommonConfig mCommonSaveConfig = new Gson().fromJson(widgetIdInfo.getConfigInfo(), CommonConfig.class);
            // Only a non-empty saved text list replaces the downloaded texts; an empty or missing
            // one keeps config.json's defaults.
            if (mCommonConfig != null && mCommonSaveConfig != null && mCommonSaveConfig.getmTextConfigs() != null && !mCommonSaveConfig.getmTextConfigs().isEmpty()) {
                mCommonConfig.setmTextConfigs(mCommonSaveConfig.getmTextConfigs());
            }
            // Decoded bitmaps are immutable by default and a Canvas needs a mutable one, hence the
            // ARGB_4444 copy.
            Bitmap tempBitBitmap = bitmap.copy(Bitmap.Config.ARGB_4444, true);
            Canvas c = new Canvas(tempBitBitmap);
            // The default scale uses a 156-unit height. The 2x1 type scales by width over 156 and
            // the large type by width over 335, so a large widget 670 px wide gets 2.0.
            float scale = tempBitBitmap.getHeight() / 156.0F;
            if (widgetIdInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                scale = tempBitBitmap.getWidth() / 156.0F;
            } else if (widgetIdInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                scale = tempBitBitmap.getWidth() / 335.0F;
            }
            if (mCommonConfig != null && mCommonConfig.getmDrawConfigs() != null && !mCommonConfig.getmDrawConfigs().isEmpty()) {
                Logger.log("arthur", TAG + "drawConfigs:" + mCommonConfig.getmDrawConfigs().toString());
                // The rectangle list is drawn before the single rectangle, so the single one ends
                // up on top.
                Utils.drawRectByConfigs(mCommonConfig.getmDrawConfigs(), c, scale);
            }
            if (mCommonConfig != null && mCommonConfig.getmDrawConfig() != null) {
                DrawConfig mDrawConfig = mCommonConfig.getmDrawConfig();
                Logger.log("arthur", TAG + "drawConfig:" + mDrawConfig.toString());
                Utils.drawRectByConfig(mDrawConfig, c, scale);
            }
            // bg.png, tempbg.png and the colour fill all target iv_special_1. When more than one
            // applies, the later call on the same view wins.
            if (Utils.isPngFileExists(rootFolder + File.separator + "bg.png")) {
                Logger.log("arthur", TAG + "File.separator +bg.png:");
                Bitmap bgBitmap = BitmapFactory.decodeFile(rootFolder + File.separator + "bg.png");
                remoteView.setImageViewBitmap(R.id.iv_special_1, bgBitmap);
            }
            if (Utils.isPngFileExists(rootFolder + File.separator + "tempbg.png")) {
                Bitmap bgBitmapSecond = BitmapFactory.decodeFile(rootFolder + File.separator + "tempbg.png");
                bgBitmapSecond = BitmapUtils.cropToRounded(bgBitmapSecond, tempBitBitmap, 10.0F);
                remoteView.setImageViewBitmap(R.id.iv_special_1, bgBitmapSecond);
            } else if (mCommonConfig != null && mCommonConfig.getBgColor() != null && !TextUtils.isEmpty(mCommonConfig.getBgColor())) {
                String bgColor = mCommonConfig.getBgColor();
                // Color.parseColor throws on an unrecognised colour string, and the catch below
                // then skips the whole update.
                remoteView.setImageViewBitmap(R.id.iv_special_1, BitmapUtils.roundCorners(tempBitBitmap, Color.parseColor(bgColor), 10.0F));
            }
            if (Utils.isPngFileExists(rootFolder + File.separator + "dynamic.png")) {
                Bitmap bgBitmapSecond = BitmapFactory.decodeFile(rootFolder + File.separator + "dynamic.png");
                bgBitmapSecond = BitmapUtils.cropToRounded(bgBitmapSecond, tempBitBitmap, 10.0F);
                remoteView.setImageViewBitmap(R.id.anim_special, bgBitmapSecond);
            }
            // Images are drawn onto the background only after it has been passed to the crop and
            // round helpers above.
            if (mCommonConfig != null && mCommonConfig.getmImageConfigs() != null && !mCommonConfig.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(mCommonConfig.getmImageConfigs(), c, rootFolder, scale);
            }
            // The composed background goes to iv_bg. The variable then switches to a transparent
            // layer for text.
            remoteView.setImageViewBitmap(R.id.iv_bg, tempBitBitmap);
            tempBitBitmap = Utils.createTransparentBitmap(tempBitBitmap);
            // A new Canvas is needed because the old one still draws onto the background bitmap.
            c = new Canvas(tempBitBitmap);
            if (mCommonConfig != null && mCommonConfig.getmTextConfigs() != null && !mCommonConfig.getmTextConfigs().isEmpty()) {
                tempBitBitmap = Utils.drawByTextConfigList(tempBitBitmap, c, new Paint(), mCommonConfig.getmTextConfigs(), scale);
            }
            if (mCommonConfig != null && mCommonConfig.getmFunctionTextConfigs() != null && !mCommonConfig.getmFunctionTextConfigs().isEmpty()) {//绘制动态功能数字
                Utils.drawByFunctionTextConfigs(mCommonConfig.getmFunctionTextConfigs(), c, scale);
            }
            remoteView.setImageViewBitmap(R.id.tv_center, tempBitBitmap);
            remoteView.setOnClickPendingIntent(R.id.iv_edit, WidgetUtil.getWidgetClickIntent(context, widgetId));
            // Without a saved config the animation and text views keep the layout's default
            // visibility.
            if (mCommonSaveConfig != null) {
                String targetTime = mCommonSaveConfig.getTargetTime();
                Logger.log("arthur", TAG + " updateAppWidget() -> success:" + targetTime);
                // On a match the animation is shown only for dynamic configs, but the sound always
                // starts.
                if (WidgetUtil.isTimeMatching(targetTime)) {
                    Logger.log("arthur", TAG + " updateAppWidget() -> success:" + targetTime);
                    if (mCommonConfig != null && mCommonConfig.isDynamic()) {
                        remoteView.setViewVisibility(R.id.view_anim, View.VISIBLE);
                        remoteView.setViewVisibility(R.id.tv_center, View.GONE);
                        setAnimate(remoteView, rootFolder);
                    }
                    // Playback starts before the update below is sent; the listener later resends
                    // the same views with the static face visible.
                    startPlayVoice(widgetId, rootFolder, remoteView, appWidgetManager);
                } else {
                    // Outside the target time the static text layer is forced visible, which also
                    // clears any animation left from an earlier update.
                    remoteView.setViewVisibility(R.id.view_anim, View.GONE);
                    remoteView.setViewVisibility(R.id.tv_center, View.VISIBLE);
                }
            }
            appWidgetManager.updateAppWidget(widgetId, remoteView);
            Logger.log("arthur", TAG + " updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("arthur", TAG + " updateAppWidget() -> Error:" + e.getMessage());
        }
    }

}
