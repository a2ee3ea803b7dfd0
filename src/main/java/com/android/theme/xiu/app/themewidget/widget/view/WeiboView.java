/*
 * Builds a widget that shows hot-search entries fetched over the network. updateAppWidget loads
 * the widget row and its directory files, draws shapes and images onto a copy of the background,
 * pushes a first update, then requests 8 entries. When the response arrives, the callback writes
 * an update time and the entries onto the text bitmap and canvas created before the request. It
 * then pushes the same RemoteViews again: one column of four entries for 小号, two columns of four
 * for 中号. Other show types get no feed text. Tapping the cover view goes through openHotSearch.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.net.AsyncRequestExample;
import com.android.theme.xiu.model.entity.WeiboItem;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.model.req.WeiboReq;
import com.android.theme.xiu.model.resp.WeiboResp;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.util.BitmapUtils;

import app.util2.StoragePaths;
import util.Logger;
import app.util2.DateUtil;

public class WeiboView {

    private static final String TAG = "WeiboView";

    /**
     * This is the entry point for the 中号 layout. The canvas passed in must draw into bitmap,
     * because badges are drawn only through the canvas while bitmap is what ends up in img_top.
     */
    static void showMediumLayout(Bitmap bitmap, WeiboResp result, Canvas widgetCanvas, float multiple, AppWidgetIdInfo widgetIdInfo, RemoteViews views, int appWidgetId,
                                 AppWidgetManager appWidgetManager, String path) {
        updateMiddleImage(bitmap, result, widgetCanvas, multiple, widgetIdInfo, views, appWidgetId, appWidgetManager, path);
    }

    /**
     * Same as showMediumLayout, but for the 小号 layout with one column of four entries.
     */
    static void showSmallLayout(Bitmap bitmap, WeiboResp result, Canvas widgetCanvas, float multiple, AppWidgetIdInfo widgetIdInfo, RemoteViews views, int appWidgetId,
                                AppWidgetManager appWidgetManager, String path) {
        updateSmallView(bitmap, result, widgetCanvas, multiple, widgetIdInfo, views, appWidgetId, appWidgetManager, path);
    }

    /**
     * Draws a badge image from the widget directory next to one entry. Label type 1 picks new.png,
     * 2 picks hot.png and 3 picks superhot.png. A null item or any other label type draws nothing.
     * x and y are design units, passed to Utils.drawBitmapAtXY together with multiple.
     */
    private static void drawPng(Canvas widgetCanvas, float multiple, String path, WeiboItem videoItem, int x, int y) {
        if (videoItem == null) {
            return;
        }
        if (videoItem.getLabelType() == 1) {
            ImageConfig imageConfig = new ImageConfig();
            imageConfig.setName("new.png");
            imageConfig.setX(x);
            imageConfig.setY(y);
            Utils.drawBitmapAtXY(imageConfig, path + File.separator + imageConfig.getName(), widgetCanvas, multiple);
        } else if (videoItem.getLabelType() == 2) {
            ImageConfig imageConfig = new ImageConfig();
            imageConfig.setName("hot.png");
            imageConfig.setX(x);
            imageConfig.setY(y);
            Utils.drawBitmapAtXY(imageConfig, path + File.separator + imageConfig.getName(), widgetCanvas, multiple);
        } else if (videoItem.getLabelType() == 3) {
            ImageConfig imageConfig = new ImageConfig();
            imageConfig.setName("superhot.png");
            imageConfig.setX(x);
            imageConfig.setY(y);
            Utils.drawBitmapAtXY(imageConfig, path + File.separator + imageConfig.getName(), widgetCanvas, multiple);
        }
    }

    /**
     * Keeps at most seven characters and appends "...". For example, a 10-character word becomes
     * its first 7 characters followed by "...", while a word of 7 or fewer comes back unchanged. A
     * null word throws NullPointerException. Length counts UTF-16 code units, so a character
     * outside the Basic Multilingual Plane counts as two.
     */
    public static String getShortenedWord(WeiboItem weiboItem) {
        String word = weiboItem.getWord();
        if (word.length() > 7) {
            word = word.substring(0, 7) + "...";
        }
        return word;
    }

    /**
     * Click target for the cover view. If the jump package has no launch intent, the click opens
     * the com.elbelix.xiu launch intent instead. Otherwise it views the hot search summary URL
     * inside the jump package. Any exception also falls back to com.elbelix.xiu. All branches use
     * request code 0 and FLAG_IMMUTABLE.
     */
    public static PendingIntent openHotSearch(Context context) {
        PendingIntent pendingIntent;
        try {
            Intent intent = new Intent();
            PackageManager packageManager = context.getPackageManager();
            String jumpPackageName = "com.sina.weibo";
            // The empty Intent from the line above is replaced here. This lookup is used only to
            // learn whether the jump package has a launch intent; it is not the intent that gets
            // opened.
            intent = packageManager.getLaunchIntentForPackage(jumpPackageName);
            Logger.log("devlog", " createJumpIntent() -> jumpPackageName:" + jumpPackageName);
            if (intent == null) {
                intent = packageManager.getLaunchIntentForPackage("com.elbelix.xiu");
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                Intent weiboHotIntent = new Intent(Intent.ACTION_VIEW);
                weiboHotIntent.setPackage("com.sina.weibo");
                Logger.log("devlog","微博未安装");
                weiboHotIntent.setData(Uri.parse("https://s.weibo.com/top/summary"));
                pendingIntent = PendingIntent.getActivity(context, 0, weiboHotIntent, PendingIntent.FLAG_IMMUTABLE);
            }
        } catch (Exception e) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.elbelix.xiu");
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return pendingIntent;
    }

    /**
     * Works in two phases. First it synchronously draws and pushes the background and content
     * layers. Then it sends an asynchronous feed request whose callback draws the text layer and
     * pushes again.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Logger.log("devlog", "WeiboView -> updateAppWidget()");
            // If the row is null, the next line throws, the catch logs it, and no update or
            // request happens.
            AppWidgetIdInfo widgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            String path = StoragePaths.getWidgetPath(widgetIdInfo.getId());
            RemoteViews views = null;
            // 小号 uses widget_minisc. Every other show type, including 中号, uses widget_smallmini.
            if (widgetIdInfo.getShowType() == EnumWidgetType.小号.getCode()) {
                views = new RemoteViews(context.getPackageName(), R.layout.widget_minisc);
            } else {
                views = new RemoteViews(context.getPackageName(), R.layout.widget_smallmini);
            }
            Bitmap bitmapBg = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
            CommonConfig commonConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
            Gson gson = new Gson();
            // Only targetTime is taken from the row's JSON. Every other setting comes from
            // config.json.
            CommonConfig newCommonConfig = gson.fromJson(widgetIdInfo.getConfigInfo(), CommonConfig.class);
            if (commonConfig != null && newCommonConfig != null) {
                if (newCommonConfig.getTargetTime() != null) {
                    commonConfig.setTargetTime(newCommonConfig.getTargetTime());
                }
            }

            // 创建新的Bitmap对象作为绘制目标
            Bitmap widgetBitmap = bitmapBg.copy(Bitmap.Config.ARGB_4444, true);
            // 创建Canvas对象，并指定绘制目标为新创建的Bitmap对象
            Canvas widgetCanvas = new Canvas(widgetBitmap);
            // Same scaling as the other widget views. For example, a 670-pixel-wide 大号 bitmap
            // gives 670 / 335 = 2.0, which turns design unit 29 into pixel 58.
            float baseSize = 156;
            float multiple = widgetBitmap.getHeight() / baseSize;
            if (widgetIdInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
                baseSize = 156;
                multiple = widgetBitmap.getWidth() / baseSize;
            } else if (widgetIdInfo.getShowType() == EnumWidgetType.大号.getCode()) {
                baseSize = 335;
                multiple = widgetBitmap.getWidth() / baseSize;
            }
            // The list of shapes is drawn before the single draw config, so the single shape
            // paints over the list.
            if (commonConfig != null && commonConfig.getmDrawConfigs() != null && !commonConfig.getmDrawConfigs().isEmpty()) {
                Logger.log("devlog", "WeiboViewdrawConfigs:" + commonConfig.getmDrawConfigs().toString());
                Utils.drawRectByConfigs(commonConfig.getmDrawConfigs(), widgetCanvas, multiple);
            }

            if (commonConfig != null && commonConfig.getmDrawConfig() != null) {
                DrawConfig drawConfig = commonConfig.getmDrawConfig();
                Logger.log("devlog", "WeiboViewdrawConfig:" + drawConfig.toString());
                Utils.drawRectByConfig(drawConfig, widgetCanvas, multiple);
            }
            // bg.png is set first. A tempbg.png or bgColor set below for the same view replaces
            // it, because RemoteViews applies its actions in the order they were added. So bg.png
            // shows only when neither of those applies.
            if (Utils.isPngFileExists(path + File.separator + "bg.png")) {
                Logger.log("devlog", "WeiboViewFile.separator +bg.png:");
                Bitmap avatarBitmap = BitmapFactory.decodeFile(path + File.separator + "bg.png");
                views.setImageViewBitmap(R.id.img_bg, avatarBitmap);
            }
            if (Utils.isPngFileExists(path + File.separator + "tempbg.png")) {
                Bitmap tempbg = BitmapFactory.decodeFile(path + File.separator + "tempbg.png");
                // The background calls receive widgetBitmap as it stands at this point: rectangles
                // are drawn, but the image configs below are not drawn yet.
                views.setImageViewBitmap(R.id.img_bg, BitmapUtils.cropToRounded(tempbg, widgetBitmap, 10.0F));
            } else {
                // A malformed bgColor makes Color.parseColor throw, and the catch then skips the
                // push and the feed request.
                if (commonConfig != null && commonConfig.getBgColor() != null && !TextUtils.isEmpty(commonConfig.getBgColor())) {
                    views.setImageViewBitmap(R.id.img_bg, BitmapUtils.roundCorners(widgetBitmap, Color.parseColor(commonConfig.getBgColor()), 10.0F));
                }
            }
            // An optional dynamic.png is cropped to rounded corners the same way and set on its
            // own image view.
            if (Utils.isPngFileExists(path + File.separator + "dynamic.png")) {
                Bitmap dynamicBmp = BitmapFactory.decodeFile(path + File.separator + "dynamic.png");
                views.setImageViewBitmap(2131231729, BitmapUtils.cropToRounded(dynamicBmp, widgetBitmap, 10.0F));
            }
            if (commonConfig != null && commonConfig.getmImageConfigs() != null && !commonConfig.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(commonConfig.getmImageConfigs(), widgetCanvas, path, multiple);
            }
            views.setImageViewBitmap(R.id.img_content, widgetBitmap);
            // This click intent is built per widget id and attached to a view separate from
            // coverView, which gets openHotSearch below.
            views.setOnClickPendingIntent(2131231646, WidgetUtil.getWidgetClickIntent(context, appWidgetId));
            // The callback captures multBitmap and canvasText, so any config text drawn now and
            // the feed text drawn later share this one bitmap.
            Bitmap multBitmap = Utils.createTransparentBitmap(widgetBitmap);
            Canvas canvasText = new Canvas(multBitmap);
            if (commonConfig != null && commonConfig.getmTextConfigs() != null && !commonConfig.getmTextConfigs().isEmpty()) {
                // The return value is not kept here, so the config text must land in multBitmap
                // through canvasText.
                Utils.drawByTextConfigList(multBitmap, canvasText, new Paint(), commonConfig.getmTextConfigs(), multiple);
            }
            if (commonConfig != null && commonConfig.getmFunctionTextConfigs() != null && !commonConfig.getmFunctionTextConfigs().isEmpty()) {
                Utils.drawByFunctionTextConfigs(commonConfig.getmFunctionTextConfigs(), canvasText, multiple);
            }

            views.setOnClickPendingIntent(R.id.coverView, openHotSearch(context));
            // This first push never sets img_top. The text layer reaches the host only when a
            // layout method in the callback sets it and pushes again.
            appWidgetManager.updateAppWidget(appWidgetId, views);
            AsyncRequestExample asyncRequest = new AsyncRequestExample();
            WeiboReq weiboReq = new WeiboReq();
            // Eight entries fill the two columns of four used by 中号; 小号 uses only the first four.
            int count = 8;
            weiboReq.setCount(count);
            // Java requires locals captured by the anonymous callback to be effectively final.
            // multiple and views are both assigned more than once, so final copies are captured
            // instead.
            float finalMultiple = multiple;
            RemoteViews finalViews = views;
            asyncRequest.sendAsyncRequest(weiboReq, new AsyncRequestExample.Callback() {
                @Override
                public void onResponse(WeiboResp result) {
                    // Only 小号 and 中号 draw the feed. Both layout methods read result.getData()
                    // without a check, so result must be non-null.
                    if (widgetIdInfo.getShowType() == EnumWidgetType.小号.getCode()) {
                        showSmallLayout(multBitmap, result, canvasText, finalMultiple, widgetIdInfo, finalViews, appWidgetId, appWidgetManager, path);
                    } else if (widgetIdInfo.getShowType() == EnumWidgetType.中号.getCode()) {
                        showMediumLayout(multBitmap, result, canvasText, finalMultiple, widgetIdInfo, finalViews, appWidgetId, appWidgetManager, path);
                    }
                }

                @Override
                public void onFailure(IOException e) {
                    // On failure only a log line is written, so the widget keeps the first push
                    // and its text layer is never shown.
                    Logger.log("devlog", "Request failed: ");
                }
            });

            // This runs once the request has been sent, not when the response arrives.
            Logger.log("devlog", "WeiboView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.log("devlog", "WeiboView updateAppWidget() -> Error:" + e.getMessage());
        }
    }

    /**
     * Draws the update time, then up to eight entries. Indices 0 to 3 go in a left column at x 29
     * and indices 4 to 7 in a right column at x 192, on rows y 55, 82, 109 and 136, which are 27
     * units apart. Each badge sits at x 134 or 309, 10 units above its text row. Missing or null
     * entries are skipped. The method ends by setting img_top and pushing the views again.
     */
    private static void updateMiddleImage(Bitmap bitmap1, WeiboResp result, Canvas canvasText, float multiple, AppWidgetIdInfo widgetIdInfo, RemoteViews finalViews, int appWidgetId,
                                          AppWidgetManager appWidgetManager, String path) {
        // 更新时间
        TextConfig updateTime = new TextConfig();
        // At 14:05 this produces "14:05更新", drawn grey at size 13 at design point (244, 27).
        String timeStr = DateUtil.formatNow("HH:mm");
        updateTime.setText(timeStr + "更新");
        updateTime.setTextX(244);
        updateTime.setTextY(27);
        updateTime.setTextSize(13);
        updateTime.setTextColor("#BBBBBB");
        bitmap1 = Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), updateTime, multiple);
        Logger.log("devlog", "Received: " + result.getData());
        // If the list is null, only the update time is drawn before img_top is set.
        List<WeiboItem> list = result.getData();
        //第一《条》数据
        if (list != null && list.size() > 0) {
            WeiboItem weiboItem = list.get(0);
            if (weiboItem != null) {
                TextConfig wordTextConfigOne = new TextConfig();
                Logger.log("devlog", "热搜结果: " + weiboItem.getWord());
                wordTextConfigOne.setText(getShortenedWord(weiboItem));
                wordTextConfigOne.setTextX(29);
                wordTextConfigOne.setTextY(55);
                wordTextConfigOne.setTextSize(12);
                wordTextConfigOne.setTextColor("#000000");
                bitmap1 = Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigOne, multiple);
                drawPng(canvasText, multiple, path, weiboItem, 134, 45);
            }
        }
        if (list != null && list.size() > 1) {
            WeiboItem weiboItem = list.get(1);
            if (weiboItem != null) {
                TextConfig wordTextConfigTwo = new TextConfig();
                wordTextConfigTwo.setText(getShortenedWord(weiboItem));
                wordTextConfigTwo.setTextX(29);
                wordTextConfigTwo.setTextY(82);
                wordTextConfigTwo.setTextSize(12);
                wordTextConfigTwo.setTextColor("#000000");
                Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigTwo, multiple);
            }
            // This call sits outside the null check and relies on drawPng returning early for a
            // null item.
            drawPng(canvasText, multiple, path, weiboItem, 134, 72);
        }
        if (list != null && list.size() > 2) {
            WeiboItem weiboItem = list.get(2);
            if (weiboItem != null) {
                TextConfig wordTextConfigThree = new TextConfig();
                wordTextConfigThree.setText(getShortenedWord(weiboItem));
                wordTextConfigThree.setTextX(29);
                wordTextConfigThree.setTextY(109);
                wordTextConfigThree.setTextSize(12);
                wordTextConfigThree.setTextColor("#000000");
                Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigThree, multiple);
            }
            drawPng(canvasText, multiple, path, weiboItem, 134, 99);
        }
        if (list != null && list.size() > 3) {
            WeiboItem weiboItem = list.get(3);
            if (weiboItem != null) {
                TextConfig wordTextConfigFour = new TextConfig();
                wordTextConfigFour.setText(getShortenedWord(weiboItem));
                wordTextConfigFour.setTextX(29);
                wordTextConfigFour.setTextY(136);
                wordTextConfigFour.setTextSize(12);
                wordTextConfigFour.setTextColor("#000000");
                Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigFour, multiple);
            }
            drawPng(canvasText, multiple, path, weiboItem, 134, 126);
        }

        //第二《条》数据
        if (list != null && list.size() > 4) {
            WeiboItem weiboItem = list.get(4);
            if (weiboItem != null) {
                TextConfig wordTextConfigOne = new TextConfig();
                Logger.log("devlog", "热搜结果: " + weiboItem.getWord());
                wordTextConfigOne.setText(getShortenedWord(weiboItem));
                wordTextConfigOne.setTextX(192);
                wordTextConfigOne.setTextY(55);
                wordTextConfigOne.setTextSize(12);
                wordTextConfigOne.setTextColor("#000000");
                bitmap1 = Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigOne, multiple);
                drawPng(canvasText, multiple, path, weiboItem, 309, 45);
            }
        }
        if (list != null && list.size() > 5) {
            WeiboItem weiboItem = list.get(5);
            if (weiboItem != null) {
                TextConfig wordTextConfigTwo = new TextConfig();
                wordTextConfigTwo.setText(getShortenedWord(weiboItem));
                wordTextConfigTwo.setTextX(192);
                wordTextConfigTwo.setTextY(82);
                wordTextConfigTwo.setTextSize(12);
                wordTextConfigTwo.setTextColor("#000000");
                Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigTwo, multiple);
            }
            drawPng(canvasText, multiple, path, weiboItem, 309, 72);
        }
        if (list != null && list.size() > 6) {
            WeiboItem weiboItem = list.get(6);
            if (weiboItem != null) {
                TextConfig wordTextConfigThree = new TextConfig();
                wordTextConfigThree.setText(getShortenedWord(weiboItem));
                wordTextConfigThree.setTextX(192);
                wordTextConfigThree.setTextY(109);
                wordTextConfigThree.setTextSize(12);
                wordTextConfigThree.setTextColor("#000000");
                Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigThree, multiple);
            }
            drawPng(canvasText, multiple, path, weiboItem, 309, 99);
        }
        if (list != null && list.size() > 7) {
            WeiboItem weiboItem = list.get(7);
            if (weiboItem != null) {
                TextConfig wordTextConfigFour = new TextConfig();
                wordTextConfigFour.setText(getShortenedWord(weiboItem));
                wordTextConfigFour.setTextX(192);
                wordTextConfigFour.setTextY(136);
                wordTextConfigFour.setTextSize(12);
                wordTextConfigFour.setTextColor("#000000");
                Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigFour, multiple);
            }
            drawPng(canvasText, multiple, path, weiboItem, 309, 126);
        }
        // bitmap1 holds the bitmap returned by the last reassigning drawByTextConfig call, and
        // badges drawn through canvasText must be in it too.
        finalViews.setImageViewBitmap(R.id.img_top, bitmap1);
        appWidgetManager.updateAppWidget(appWidgetId, finalViews);
    }

    /**
     * Same flow as updateMiddleImage, narrowed to one column. The time goes at x 78 with size 11,
     * entries 0 to 3 go at x 29, and badges go at x 130.
     */
    private static void updateSmallView(Bitmap bitmap1, WeiboResp result, Canvas canvasText, float multiple, AppWidgetIdInfo widgetIdInfo, RemoteViews finalViews, int appWidgetId,
                                        AppWidgetManager appWidgetManager, String path) {
        // 更新时间
        TextConfig updateTime = new TextConfig();
        String timeStr = DateUtil.formatNow("HH:mm");
        updateTime.setText(timeStr + "更新");
        updateTime.setTextX(78);
        updateTime.setTextY(27);
        updateTime.setTextSize(11);
        updateTime.setTextColor("#BBBBBB");
        bitmap1 = Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), updateTime, multiple);
        Logger.log("devlog", "Received: " + result.getData());
        List<WeiboItem> list = result.getData();
        //第一《条》数据
        if (list != null && list.size() > 0) {
            WeiboItem weiboItem = list.get(0);
            if (weiboItem != null) {
                TextConfig wordTextConfigOne = new TextConfig();
                Logger.log("devlog", "热搜结果: " + weiboItem.getWord());
                wordTextConfigOne.setText(getShortenedWord(weiboItem));
                wordTextConfigOne.setTextX(29);
                wordTextConfigOne.setTextY(55);
                wordTextConfigOne.setTextSize(12);
                wordTextConfigOne.setTextColor("#000000");
                bitmap1 = Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigOne, multiple);
                drawPng(canvasText, multiple, path, weiboItem, 130, 45);
            }
        }
        if (list != null && list.size() > 1) {
            WeiboItem weiboItem = list.get(1);
            if (weiboItem != null) {
                TextConfig wordTextConfigTwo = new TextConfig();
                wordTextConfigTwo.setText(getShortenedWord(weiboItem));
                wordTextConfigTwo.setTextX(29);
                wordTextConfigTwo.setTextY(82);
                wordTextConfigTwo.setTextSize(12);
                wordTextConfigTwo.setTextColor("#000000");
                Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigTwo, multiple);
            }
            drawPng(canvasText, multiple, path, weiboItem, 130, 72);
        }
        if (list != null && list.size() > 2) {
            WeiboItem weiboItem = list.get(2);
            if (weiboItem != null) {
                TextConfig wordTextConfigThree = new TextConfig();
                wordTextConfigThree.setText(getShortenedWord(weiboItem));
                wordTextConfigThree.setTextX(29);
                wordTextConfigThree.setTextY(109);
                wordTextConfigThree.setTextSize(12);
                wordTextConfigThree.setTextColor("#000000");
                Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigThree, multiple);
            }
            drawPng(canvasText, multiple, path, weiboItem, 130, 99);
        }
        if (list != null && list.size() > 3) {
            WeiboItem weiboItem = list.get(3);
            if (weiboItem != null) {
                TextConfig wordTextConfigFour = new TextConfig();
                wordTextConfigFour.setText(getShortenedWord(weiboItem));
                wordTextConfigFour.setTextX(29);
                wordTextConfigFour.setTextY(136);
                wordTextConfigFour.setTextSize(12);
                wordTextConfigFour.setTextColor("#000000");
                Utils.drawByTextConfig(bitmap1, canvasText, new Paint(), wordTextConfigFour, multiple);
            }
            drawPng(canvasText, multiple, path, weiboItem, 130, 126);
        }
        finalViews.setImageViewBitmap(R.id.img_top, bitmap1);
        // This second push reuses the RemoteViews from the first push with img_top added, so the
        // background and content layers are sent again unchanged.
        appWidgetManager.updateAppWidget(appWidgetId, finalViews);
    }

}
