/*
 * Fills the light-stick widget with frame images read from storage and pushes it through
 * AppWidgetManager. The widget's stored row gives two things: its folder, holding the star frames
 * and background, and a Gson-parsed config whose animation path holds the frame_N images. Star
 * frames are skipped on devices DeviceUtils2 reports as low-performance. The animation frames and
 * background are loaded regardless of device class.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.LightStickConfigInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import app.util2.StoragePaths;
import util.Logger;

import app.permission2.DeviceUtils2;

public class LightStickView {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        Logger.debug("widgetdev", "LightStickView -> updateAppWidget()" + appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428405);
        // Twenty target views for effect_star1.png to effect_star20.png, in file order. Star i
        // goes to rImgIds[i - 1].
        int[] rImgIds = new int[20];
        rImgIds[0] = 2131231206;
        rImgIds[1] = 2131231217;
        rImgIds[2] = 2131231219;
        rImgIds[3] = 2131231220;
        rImgIds[4] = 2131231221;
        rImgIds[5] = 2131231222;
        rImgIds[6] = 2131231223;
        rImgIds[7] = 2131231224;
        rImgIds[8] = 2131231225;
        rImgIds[9] = 2131231207;
        rImgIds[10] = 2131231208;
        rImgIds[11] = 2131231209;
        rImgIds[12] = 2131231210;
        rImgIds[13] = 2131231211;
        rImgIds[14] = 2131231212;
        rImgIds[15] = 2131231213;
        rImgIds[16] = 2131231214;
        rImgIds[17] = 2131231215;
        rImgIds[18] = 2131231216;
        rImgIds[19] = 2131231218;

        // Eleven target views for frame_1.png to frame_11.png in the configured animation folder,
        // matched to files the same way as the star frames.
        int[] imgAnis = new int[11];
        imgAnis[0] = 2131233036;
        imgAnis[1] = 2131233040;
        imgAnis[2] = 2131233041;
        imgAnis[3] = 2131233042;
        imgAnis[4] = 2131233043;
        imgAnis[5] = 2131233044;
        imgAnis[6] = 2131233045;
        imgAnis[7] = 2131233046;
        imgAnis[8] = 2131233047;
        imgAnis[9] = 2131233037;
        imgAnis[10] = 2131233038;
        try {

            AppWidgetIdInfo info = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            LightStickConfigInfo config = new Gson().fromJson(info.getConfigInfo(),
                    LightStickConfigInfo.class);
            String dir = StoragePaths.getWidgetPath(info.getId());
            String animationPath = config.getAnimationPath();
            if(!DeviceUtils2.isLowPerformance()) {
                // The loop starts at 1 so the number matches the file name. For i = 20 the file is
                // effect_star20.png and the view is rImgIds[19].
                for (int i = 1; i <= 20; i++) {
                    String num = String.format("%d", i);
                    Bitmap lightView = BitmapUtils.decodeSampled(
                            BitmapFactory.decodeFile(dir + File.separator + "effect_star" + num + ".png"), 100, 100);
                    views.setImageViewBitmap(rImgIds[i - 1], lightView);

                }
            }
            for (int i = 1; i <= 11; i++) {
                String num = String.format("%d", i);
                // Each animation frame goes to BitmapUtils.decodeSampled with a 250 by 250 target,
                // larger than the 100 by 100 used for the stars.
                Bitmap imgView = BitmapUtils.decodeSampled(
                        BitmapFactory.decodeFile(animationPath + File.separator + "frame_" + num + ".png"), 250, 250);
                views.setImageViewBitmap(imgAnis[i - 1],  imgView);

            }

            Bitmap mbg = BitmapUtils.decodeSampled(BitmapFactory.decodeFile(dir
                    + File.separator + "bg_widget.png"), 200, 200);
            views.setImageViewBitmap(2131230958, mbg);

            // This first push happens before the click intent below is set. The tap handler
            // reaches the host only through the second update after this try.
            appWidgetManager.updateAppWidget(appWidgetId, views);

            views.setOnClickPendingIntent(2131232945, WidgetUtil.getWidgetMainActivityIntent(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the block above threw, pushing whatever had been set before the
        // exception. A missing row or unparsable config fails before any image is set, so the
        // update carries none.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("widgetdev", "LightStickView updateAppWidget() -> success:" + appWidgetId);
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }
}
