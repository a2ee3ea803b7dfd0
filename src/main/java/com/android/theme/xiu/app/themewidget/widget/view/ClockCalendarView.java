/*
 * Builds a clock and week-calendar widget. Colors come from resources and can be overridden by
 * config.json; the background and optional animation frames come from the widget directory; the
 * current weekday and date are stamped in at update time. updateAppWidget gathers the config and
 * images, then setTheme applies the label colors, the weekday highlight pills from
 * createRoundedCornerBitmap, and the year and month/day text. Only the final push to
 * AppWidgetManager is wrapped in a try.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.ClockCalenderConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.beizi.ad.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.Calendar;

import util.Logger;
import app.util2.StoragePaths;

public class ClockCalendarView {
    private static final String TAG = "ClockCalendarView";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.log("mavren", "ClockCalendarView -> updateAppWidget()");

        Logger.log("tolvan", "BatteryWidgetView -> updateAppWidget()");

        // Everything before the final updateAppWidget call is unguarded, so a missing database row
        // or an unparsable color string throws out of this method to the caller.
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String widgetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), 2131428396);
        ClockCalenderConfig config = WidgetUtil.readJsonFile(widgetPath + File.separator + "config.json", ClockCalenderConfig.class);
        // Defaults come from resources. Each config color string, once trimmed, replaces its
        // default only when non-empty, and it must be in a form that Color.parseColor accepts,
        // such as "#RRGGBB".
        int textColor = context.getResources().getColor(R.color.white);
        int textSelectColor = context.getResources().getColor(R.color.white);
        int weekTextSelectBgColor = context.getResources().getColor(2131034232);
        if (null != config) {
            if (!TextUtils.isEmpty(config.getTextColor())) {
                textColor = Color.parseColor(config.getTextColor().trim());
            }

            if (!TextUtils.isEmpty(config.getTextSelectColor())) {
                textSelectColor = Color.parseColor(config.getTextSelectColor().trim());
            }

            if (!TextUtils.isEmpty(config.getWeekTextSelectBgColor())) {
                weekTextSelectBgColor = Color.parseColor(config.getWeekTextSelectBgColor().trim());
            }
        }

        // Only the widget whose stored id is 73 has this extra image view made visible and given a
        // fixed drawable.
        if (appWidgetIdInfo.getId() == 73) {
            remoteView.setViewVisibility(2131230822, View.VISIBLE);
            remoteView.setInt(2131230822, "setImageResource", 2131167082);
        }
        // A dynamic config reveals the animation container and loads four frame images. The
        // background is set in both branches, but it is skipped when bg_widget.png cannot be
        // decoded, leaving whatever the layout itself shows.
        if (null != config && config.isDynamic()) {
            remoteView.setViewVisibility(2131231315, View.VISIBLE);
            setAnimate(remoteView, widgetPath);
            Bitmap bgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            if (bgBitmap != null) {
                remoteView.setImageViewBitmap(2131231444, bgBitmap);
            }
        } else {
            Bitmap bgBitmap = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
            if (bgBitmap != null) {
                remoteView.setImageViewBitmap(2131231444, bgBitmap);
            }
        }

        // The colors, weekday highlight and date text are computed at this moment, so they only
        // change to the next day when updateAppWidget runs again.
        setTheme(remoteView, context, textColor, weekTextSelectBgColor, textSelectColor);


        // Tapping opens the app's main activity rather than this widget's edit screen.
        PendingIntent mainPendingIntent = WidgetUtil.getWidgetMainActivityIntent(context);
        remoteView.setOnClickPendingIntent(2131232945, mainPendingIntent);
        try {
            appWidgetManager.updateAppWidget(appWidgetId, remoteView);
            Logger.log("mavren", "CalendarView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("mavren", "CalendarView updateAppWidget() -> Error:" + e.getMessage());
        }
    }

    /**
     * All labels get the normal color first, then setWeekBgColor overrides the current day's
     * label, and finally the year and month/day text is filled in.
     */
    private static void setTheme(RemoteViews remoteView, Context context, int textColor, int weekTextSelectBgColor, int textSelectColor) {
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        setTextColor(remoteView, textColor);
        setWeekBgColor(remoteView, week, weekTextSelectBgColor, textSelectColor, textColor, context);
        setTextDate(remoteView);
    }

    /**
     * The frame file i.png for i from 1 to 4 goes to liveImageViewIds[i-1]; for example, 3.png
     * goes to the third id. The four array entries match the loop bound.
     */
    private static void setAnimate(RemoteViews remoteViews, String widgetPath) {
        int[] liveImageViewIds = new int[]{2131233036, 2131233040, 2131233041, 2131233042};
        for (int i = 1; i <= 4; i++) {
            String name = String.format("%d", i);
            String animateImage = widgetPath + File.separator + name + ".png";
            Bitmap bitmap = BitmapFactory.decodeFile(animateImage);
            remoteViews.setImageViewBitmap(liveImageViewIds[i - 1], bitmap);
        }
    }

    /**
     * Every day cell first gets the same normal-color pill, one bitmap shared by all seven views;
     * then the current day's cell gets a fresh pill in bgColor and its label gets textSelectColor.
     * RemoteViews applies its actions in the order they were recorded, so the later highlight
     * replaces the default for that cell.
     */
    private static void setWeekBgColor(RemoteViews rv, int selectWeek, int bgColor, int textSelectColor, int textNormalColor, Context context) {
        final int[] imgViewIds = new int[]{
                2131231758,
                2131231752,
                2131231753,
                2131231754,
                2131231755,
                2131231756,
                2131231757
        };

        int normalColor = context.getResources().getColor(2131034676);

        Bitmap bitmap = createRoundedCornerBitmap(context, normalColor);
        for (int i = 0; i < 7; i++) {
            rv.setImageViewBitmap(imgViewIds[i], bitmap);
        }


        setTextColor(rv, textNormalColor);

        // Calendar.DAY_OF_WEEK: 1 is Sunday
        switch (selectWeek) {
            // Values run from 1 to 7, so Wednesday is 4 and highlights the pill and label paired
            // in that case. Any value outside 1 to 7 leaves every cell in the normal color.
            case 1:
                rv.setImageViewBitmap(2131231758, createRoundedCornerBitmap(context, bgColor));
                rv.setTextColor(2131233312, textSelectColor);
                break;
            case 2:
                rv.setImageViewBitmap(2131231752, createRoundedCornerBitmap(context, bgColor));
                rv.setTextColor(2131233306, textSelectColor);
                break;
            case 3:
                rv.setImageViewBitmap(2131231753, createRoundedCornerBitmap(context, bgColor));
                rv.setTextColor(2131233307, textSelectColor);
                break;
            case 4:
                rv.setImageViewBitmap(2131231754, createRoundedCornerBitmap(context, bgColor));
                rv.setTextColor(2131233308, textSelectColor);
                break;
            case 5:
                rv.setImageViewBitmap(2131231755, createRoundedCornerBitmap(context, bgColor));
                rv.setTextColor(2131233309, textSelectColor);
                break;
            case 6:
                rv.setImageViewBitmap(2131231756, createRoundedCornerBitmap(context, bgColor));
                rv.setTextColor(2131233310, textSelectColor);
                break;
            case 7:
                rv.setImageViewBitmap(2131231757, createRoundedCornerBitmap(context, bgColor));
                rv.setTextColor(2131233311, textSelectColor);
                break;
        }
    }

    /**
     * Ten text views get the normal color: the seven weekday labels, the year and month/day views
     * that setTextDate fills, and one more view.
     */
    private static void setTextColor(RemoteViews rv, int textNormalColor) {
        rv.setTextColor(2131233306, textNormalColor);
        rv.setTextColor(2131233307, textNormalColor);
        rv.setTextColor(2131233308, textNormalColor);
        rv.setTextColor(2131233309, textNormalColor);
        rv.setTextColor(2131233310, textNormalColor);
        rv.setTextColor(2131233311, textNormalColor);
        rv.setTextColor(2131233312, textNormalColor);
        rv.setTextColor(2131233489, textNormalColor);
        rv.setTextColor(2131233488, textNormalColor);
        rv.setTextColor(2131233909, textNormalColor);
    }


    private static void setTextDate(RemoteViews rv) {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added; a month index of 2 with day 5 produces
        // "3/5", while the year is written alone into its own view.
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        rv.setTextViewText(2131233489, year + "");
        rv.setTextViewText(2131233488, month + "/" + day);
    }


    /**
     * Draws a 22x43 dp pill with a 15 dp corner radius in bgColor on an ARGB_8888 bitmap that is
     * otherwise transparent. Each call allocates a new bitmap.
     */
    private static Bitmap createRoundedCornerBitmap(Context context, int bgColor) {
        Bitmap bitmap = Bitmap.createBitmap((int) dp2px(context, 22), (int) dp2px(context, 43), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(bgColor);

        float dp15 = dp2px(context, 15);
        canvas.drawRoundRect(new RectF(0, 0, dp2px(context, 22), dp2px(context, 43)), dp15, dp15, paint);
        return bitmap;
    }

    /**
     * Adding 0.5 makes an (int) cast round to the nearest pixel; at density 1.5, 15 dp gives 22.5
     * + 0.5 = 23. Callers that skip the cast, such as the rectangle and radius, get the float with
     * the 0.5 included.
     */
    private static float dp2px(Context context, int dp) {
        return context.getResources().getDisplayMetrics().density * dp + 0.5f;
    }


    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is rendered at its intrinsic
     * size into a new ARGB_8888 bitmap. If createBitmap throws, for example on a drawable with no
     * intrinsic size, the stack trace is printed and null is returned.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Gson returns null for null or empty input, in which case the toString call in the log line
     * throws a NullPointerException before anything is returned.
     */
    private static ClockCalenderConfig parseJson(String clockCanlenderJson) {
        ClockCalenderConfig config = new Gson().fromJson(clockCanlenderJson, ClockCalenderConfig.class);
        Logger.log("mavren", "时间日历组件配置数据 " + config.toString());
        return config;
    }
}
