/*
 * Renders home-screen widget content onto a Canvas that the caller supplies. The content comes
 * from lists of configuration objects: text entries (TextConfig and FunctionTextConfig), image
 * entries (ImageConfig) and shape entries (DrawConfig), all scaled by a common multiple factor.
 * Function text entries are sent by function name to drawers that fill the entry's text from live
 * device state, then usually hand it to drawByTextConfig, which chooses plain or fit-and-align
 * drawing. Shape and image entries read battery level, brightness, storage or connectivity to pick
 * sizes, arc sweeps or which PNG to load, and calendar entries carry a JSON payload routed to one
 * of three grid layouts. Separate helpers build heart-shaped crops and flip-animation frames saved
 * as PNG files; all methods are static, and the Paint and config objects passed in are modified by
 * several of them.
 */
package com.android.theme.xiu.app.themewidget.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.entity.CalendarDrawConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.FunctionTextConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import util.Logger;
import app.util2.DateUtil;

import app.util2.DensityUtils;
import prefs.PrefsUtil;

import lunar.EditDataHelper;

import app.permission2.DeviceUtils2;

public class Utils {
    /**
     * Shape identifiers compared against DrawConfig.getName() in drawRectByConfig;
     * DRAW_DAYS_TILL_END_OF_YEAR and DRAW_STORAGE_NUM are instead compared against
     * FunctionTextConfig.getFunction() in drawByFunctionTextConfigs.
     */
    public static final String DRAW_ARC = "draw_arc";
    public static final String DRAW_BATTERY_RECT = "draw_battery_rect";
    public static final String DRAW_BATTERY_RECT_VERTICAL = "draw_battery_rect_vertical";
    public static final String DRAW_CIRCLE = "draw_circle";
    public static final String DRAW_BATTERY_ARC = "draw_battery_arc";
    public static final String DRAW_STORAGE_ARC = "draw_storage_arc";
    public static final String DRAW_LIGHTING_RECT = "draw_lighting_rect";
    public static final String DRAW_LIGHTING_RECT_VERTICAL = "draw_lighting_rect_vertical";
    public static final String DRAW_BATTERY_RECT_COLORFUL = "draw_battery_rect_colorful";
    public static final String DRAW_DAYS_TILL_END_OF_YEAR = "draw_days_till_end_of_year";
    public static final String DRAW_STORAGE_NUM = "draw_storage_num";


    /**
     * Keys matched against FunctionTextConfig.getFunctionDetail(): "星期" and WEEK_ENGLISH pick the
     * weekday text in drawWeek, and the lunar and 干支 keys pick lunar output in getDateByConfig.
     */
    public static final String DAY_OF_WEEK_XINGQI = "星期";
    public static final String DAY_OF_WEEK_ZHOU = "周";
    /**
     * Holds the same string as WEEK_ENGLISH, so both constants match the same configuration value.
     */
    public static final String DAY_OF_WEEK_ENGLISH = "week_English";
    public static final String DAY_OF_LUNAR = "农历日";// 农历
    public static final String MONTH_OF_LUNAR = "农历月";// 农历
    public static final String YEAR_OF_GAN_ZHI = "干支纪年";
    public static final String MONTH_DAY_OF_LUNAR = "农历月日";// 农历
    public static final String WEEK_ENGLISH = "week_English";
    /**
     * Values for the calendar's weekFormat, read by getWeekDays; an unmatched value falls back to
     * the same Sunday-first English array as WEEK_ENGLISH.
     */
    public static final String WEEK_CHINESE = "week_Chinese";
    public static final String WEEK_SINGLE = "week_single";
    public static final String WEEK_CHINESE_XINGQI = "week_chinese_xingqi";

    /**
     * Layout selectors read from CalendarDrawConfig.getCalendarType() in drawCalendarByConfig; any
     * other value, including null, draws the full month grid.
     */
    public static final String CALENDAR_TYPE_SINGLE = "single";
    public static final String CALENDAR_TYPE_SINGLE_WITH_FIVE = "single_five";

    /**
     * Alignment values compared in drawAlignTextOnBitmapAtXY; the center value is private, but a
     * config carrying the same string still matches it.
     */
    private static final String ALIGN_STYLE_CENTER = "居中对齐";
    public static final String ALIGN_STYLE_LEFT = "左对齐";
    public static final String ALIGN_STYLE_RIGHT = "右对齐";

    /**
     * Multiplies dp by the display density and adds 0.5 without truncating, so the fraction is
     * kept; density 3.0 and 10 dp give 30.5.
     */
    public static float dp2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    /**
     * Strokes only the arc outline, because useCenter is false and so no wedge is drawn to the
     * centre. The arc lies inside the square of side 2·radius centred on the given point. Angles
     * are in degrees as Canvas.drawArc expects, measured clockwise from the 3 o'clock direction.
     * The stroke straddles the oval edge, so half of strokeWidth extends past radius.
     */
    public static void drawArc(Canvas canvas, float centerX, float centerY, float radius, float startAngle, float sweepAngle, int color, float strokeWidth) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);  // 设置描边宽度
        paint.setAntiAlias(true);

        // 创建圆弧的边界矩形
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // 绘制圆弧
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
    }

    /**
     * Counts the days until the next Friday using Calendar's numbering of Sunday=1 to Saturday=7;
     * adding 7 before the modulo keeps the value non-negative. Monday (2) gives (6−2+7)%7 = 4,
     * Saturday (7) gives 6 and Friday gives 0, so the range is 0 to 6.
     */
    public static int daysUntilFriday() {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_WEEK); // 获取今天是星期几，星期天为1，星期一为2，以此类推

        // 计算从今天到星期五还需要几天
        int daysUntilFriday = (Calendar.FRIDAY - today + 7) % 7;

        // 如果今天是星期五，应该返回0
        return daysUntilFriday == 0 ? 0 : daysUntilFriday;
    }

    /**
     * Fills the entry's text with the current brightness percentage from getLightness and draws it
     * through drawByTextConfig. The typeface is bold when the scaled size is above 14 times
     * multiple, and forced bold when the entry is marked bold.
     */
    public static void drawLight(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (canvas == null || paint == null || textConfig == null) {
            return;
        }
        float textSize = textConfig.getTextSize() * multiple; // 文字大小
        float x = textConfig.getTextX(); // 文字X坐标
        float y = textConfig.getTextY(); // 文字Y坐标
        // A missing or empty colour falls back to white; any other value must be a string
        // Color.parseColor accepts, or it throws.
        int color = textConfig.getTextColor() == null || textConfig.getTextColor().isEmpty() ? Color.WHITE : Color.parseColor(textConfig.getTextColor()); // 文字颜色

        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        // textSize already includes multiple, so this tests whether the configured size is above
        // 14; size 16 at multiple 2 gives 32 > 28, so bold.
        if (textSize > 14 * multiple) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));// 设置字体样式为粗体
        } else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));// 设置字体样式为正常
        }
        if (textConfig.isBold()) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }
        // Overwrites the config's text, so the caller's FunctionTextConfig keeps the last rendered
        // value after this call.
        textConfig.setText(getLightness());
        // drawByTextConfig only uses this bitmap as a non-null token and a return value, and all
        // drawing goes to the canvas, so a 1×1 placeholder is enough.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawByTextConfig(bitmap, canvas, paint, textConfig, multiple);
    }

    /**
     * Sets the entry's text to "on" or "off" from WidgetUtil.isBluetoothConnected() and draws it
     * through drawByTextConfig, the same steps as drawBluetooth.
     */
    public static void drawLightNum(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (textConfig == null) {
            return;
        }
        Logger.debug("arthur", "drawBluetooth: " + textConfig.toString());
        if (WidgetUtil.isBluetoothConnected()) {
            textConfig.setText("on");
        } else {
            textConfig.setText("off");
        }
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawByTextConfig(bitmap, canvas, paint, textConfig, multiple);
    }

    /**
     * Fills a rounded rectangle whose top-left corner is (x, y), extending width to the right and
     * height downward; callers pass values that are already scaled.
     */
    public static void drawRoundedRect(Canvas canvas, float x, float y, float cornerRadius, float width, float height, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        RectF rectF = new RectF(x, y, x + width, y + height);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    /**
     * Same fill as drawRoundedRect, but y is the bottom edge, so a larger height grows the bar
     * upward; y = 100 and height 30 give a rectangle from 70 to 100.
     */
    public static void drawRoundedVerticalRect(Canvas canvas, float x, float y,float cornerRadius, float width, float height, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        // 以 y 为底边，向上绘制圆角矩形
        RectF rectF = new RectF(x, y - height, x + width, y);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    /**
     * Draws text centred across the full width of src, using the value passed as textX, after
     * scaling, as the baseline y. A src width of 200 and a measured text width of 60 give x = 70.
     * Digit-only text is enlarged by 10 percent before measuring, so the centring accounts for the
     * larger glyphs. src must be non-null because its width is read.
     */
    public static Bitmap drawCenteredTextOnBitmap(Bitmap src, Canvas canvas, String text, float textX, float textSize, int color, float multiple) {

        textX = textX * multiple;
        textSize = textSize * multiple;
        // 创建 Paint 对象
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        if (textSize > 14 * multiple) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));// 设置字体样式为粗体
        } else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));// 设置字体样式为正常
        }
        // 判断是否为数字，正则表达式：^\d+$
        if (isNumeric(text)) {
            // Applied before measureText, so the centring uses the enlarged width.
            paint.setTextSize(textSize * 1.1f);

        }

        // 获取文本的宽度，因为高度不要处理
        float textWidth = paint.measureText(text);

        // 计算文本的居中坐标
        float xPos = (src.getWidth() - textWidth) / 2f;  // 水平居中
        float yPos = textX;

        // 在指定坐标绘制文本
        canvas.drawText(text, xPos, yPos, paint);
        return src;
    }

    // 判断字符串是否为数字
    public static boolean isNumeric(String str) {
        // String.matches needs the whole string to match, so only strings made entirely of the
        // digits 0–9 pass; null, empty, signed or decimal strings return false.
        return str != null && str.matches("\\d+");
    }

    /**
     * Draws one line of text, shrunk to fit maxWidth and placed by alignStyle; coordinates, size
     * and maxWidth are all multiplied by multiple first. alignStyle must be non-null because
     * equals is called on it. A value that matches none of the three styles leaves x at textX, the
     * same as left alignment.
     */
    public static Bitmap drawAlignTextOnBitmapAtXY(Bitmap src, Canvas canvas, Paint paint, String text, float textX, float textY, float textSize, int color, float maxWidth, boolean isBold, float multiple, String alignStyle, String fontType) {

        textX = textX * multiple;
        textY = textY * multiple;
        textSize = textSize * multiple;
        maxWidth = maxWidth * multiple;
        // 创建 Paint 对象
        paint.setColor(color);
        paint.setAntiAlias(true);
        // Replaced a few lines later by the isBold choice, so isBold alone sets the weight unless
        // the custom font is loaded.
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD)); // 粗体字体
        paint.setTextSize(textSize);// 初始字体大小

        // 设置字体和加粗
        Typeface typeface;
        if (isBold) {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD); // 粗体
        } else {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL); // 正常
        }
        paint.setTypeface(typeface);


        // 判断是否为数字，正则表达式：^\d+$
        if (isNumeric(text)) {
            // Digit-only text starts at 1.1 times the size, but the shrink loop counts down from
            // the unenlarged textSize, so once any shrinking happens the 10 percent bump is lost.
            paint.setTextSize(textSize * 1.1f);

        }
        //处理 fontType
        if (!TextUtils.isEmpty(fontType)) {
            // Only this one asset name is recognised. The font is loaded from the app's assets on
            // every call, and the size goes back to the scaled size without the digit enlargement.
            if (fontType.equals("sa-digital-number.ttf")) {

                Typeface customFont = Typeface.createFromAsset(GlobalApp.getContext().getAssets(), "font/sa-digital-number.ttf");
                paint.setTypeface(customFont);
                // 应用字体设置到 Paint
                paint.setTextSize(textSize * 1.0f);

            }
        }
        // 初始化字体大小和计算文本宽度
        float calcTextWidth = paint.measureText(text);

        // 调整字体大小使文本宽度适应 maxWidth
        while (calcTextWidth > maxWidth && textSize > 0) {
            // The loop shrinks the size one pixel per pass until the measured width fits maxWidth
            // or the size reaches zero. If width scales linearly, a scaled size of 40 measuring
            // 230 against a maxWidth of 200 stops at 34 (about 195.5). The final size stays on the
            // caller's paint.
            textSize -= 1;  // 逐步减小字体大小
            paint.setTextSize(textSize);
            calcTextWidth = paint.measureText(text);
        }

        // Centre places the text in the middle of the box that starts at textX, and right treats
        // textX as the right edge. textX 10 and maxWidth 100 at multiple 2 become 20 and 200, and
        // a 150-pixel text then starts at x = 20 + 25 = 45.
        if (alignStyle.equals(ALIGN_STYLE_CENTER)) {
            // 计算对齐坐标
            float xPos = textX + (maxWidth - calcTextWidth) / 2f;  // 水平居中
            textX = xPos;
        } else if (alignStyle.equals(ALIGN_STYLE_RIGHT)) {
            // 计算对齐坐标
            float xPos = textX - calcTextWidth; // 水平居右
            textX = xPos;
        } else if (alignStyle.equals(ALIGN_STYLE_LEFT)) {
            // 计算对齐坐标
            float xPos = textX;  // 水平居左
            textX = xPos;
        }
        canvas.drawText(text, textX, textY, paint);
        return src;

    }

    /**
     * Builds a closed heart outline for a width × height box from two mirrored cubic Bézier
     * curves. Both curves start and end at the bottom point (width/2, 0.955·height). The control
     * points reach outside the box, to 1.3 times width and to −height/6, so the lobes bulge
     * outward and meet at the notch (width/2, height/7). For 100 × 100 the start is (50, 95.5),
     * the right curve's controls are (130, 60) and (100, −16.7), and the notch is (50, 14.3).
     */
    public static Path createHeartPath(float width, float height) {
        Logger.debug("createHeartPath", "width:" + width + " height:" + height);
        Path heartPath = new Path();
        // 心形路径起点位于底部中央
        float adjustedStartX = width / 2;  // 起点为宽度的中央
        float adjustedStartY = height * 0.955f + 0;  // 起点靠近高度的底部

        // 使用原始的心形路径坐标
        heartPath.moveTo(adjustedStartX, adjustedStartY);  // 将起点放到底部中央
        heartPath.cubicTo(adjustedStartX + 4 * width / 5, 3 * height / 5, width, -height / 6, adjustedStartX, height / 7);
        heartPath.cubicTo(0, -height / 6, adjustedStartX - 4 * width / 5, 3 * height / 5, adjustedStartX, adjustedStartY);
        heartPath.close();

        return heartPath;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size that shows the source only inside the heart
     * from createHeartPath and is transparent elsewhere. Order matters: the heart is painted first
     * as an opaque mask. The source is then drawn with SRC_IN, which keeps source pixels only
     * where the canvas already has alpha, so the mask must be on the canvas before that draw.
     */
    public static Bitmap cropBitmapToHeartShape(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Logger.debug("cropBitmapToHeartShape", "width:" + width + " height:" + height);
        // 创建一个新的 Bitmap 用于保存裁剪后的内容
        Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);

        // 创建一个 Paint 对象用于绘制
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK); // 使用纯色来作为遮罩

        // 创建心形的 Path
        Path heartPath = createHeartPath(width, height);

        // 在画布上绘制心形路径
        canvas.drawPath(heartPath, paint);

        // 设置绘制模式，以便只保留与心形路径相交的部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // 在裁剪区域绘制原始的 Bitmap
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return outputBitmap;
    }


    /**
     * Draws each entry in order through drawByTextConfig with the same paint and passes each
     * returned bitmap to the next call; a null or empty list returns src unchanged.
     */
    public static Bitmap drawByTextConfigList(Bitmap src, Canvas canvas, Paint paint, List<TextConfig> textConfigs, float multiple) {
        if (textConfigs != null && !textConfigs.isEmpty()) {
            for (TextConfig textConfig : textConfigs) {
                src = drawByTextConfig(src, canvas, paint, textConfig, multiple);
            }
        }
        return src;
    }

    /**
     * Uses plain drawing at (x, y) when the entry has no align style, and fit-and-align drawing
     * when it has one. When gradient is on and both colours are set, a vertical LinearGradient
     * goes on the paint. It runs from textSize above the scaled baseline down to the baseline,
     * covering roughly the glyph height.
     */
    public static Bitmap drawByTextConfig(Bitmap src, Canvas canvas, Paint paint, TextConfig textConfig, float multiple) {
        Logger.debug("arthur", "drawByTextConfig: " + textConfig.toString());
        //判断是否渐变色
        if (textConfig.isGradient() && !TextUtils.isEmpty(textConfig.getStartColor()) && !TextUtils.isEmpty(textConfig.getEndColor())) {
            float textSize = textConfig.getTextSize() * multiple;
            float y = textConfig.getTextY() * multiple;
            int startColor = Color.parseColor(textConfig.getStartColor());
            int endColor = Color.parseColor(textConfig.getEndColor());
            Shader shader = new LinearGradient(0, y - textSize, 0, y, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP); // 设置渐变
            // The shader stays on the paint after this call, so later entries drawn with the same
            // Paint keep the gradient until something replaces it.
            paint.setShader(shader);
        }

        if (TextUtils.isEmpty(textConfig.getAlignStyle())) {//非文字对齐方式
            // The plain path needs non-empty text and a non-null src, which is why the function
            // drawers pass a placeholder bitmap. textColor must be parseable here, because this
            // path has no white fallback.
            if (src != null && canvas != null && paint != null && textConfig.getText() != null && !textConfig.getText().isEmpty()) {
                src = drawTextOnBitmapAtXY(src, canvas, paint, textConfig.getText(), textConfig.getTextX(), textConfig.getTextY(), textConfig.getTextSize(), Color.parseColor(textConfig.getTextColor()), textConfig.isBold(), multiple);
            }
        } else {
            //文字对齐方式
            if (!TextUtils.isEmpty(textConfig.getAlignStyle())) {
                // The align style is already known to be non-empty at this point, so this aligned
                // call always runs; text and colour are not checked first.
                src = drawAlignTextOnBitmapAtXY(src, canvas, paint, textConfig.getText(), textConfig.getTextX(), textConfig.getTextY(), textConfig.getTextSize(), Color.parseColor(textConfig.getTextColor()), textConfig.getMaxWidth(), textConfig.isBold(), multiple, textConfig.getAlignStyle(), textConfig.getFontStyle());
            }
        }
        return src;
    }

    /**
     * Routes each function text entry by function name to the matching drawer. All drawers share
     * one new Paint, so colour, size, typeface and any gradient shader set for one entry carry
     * into the next unless that drawer resets them. Entries whose name matches nothing are
     * skipped, and null or empty lists or a null canvas draw nothing.
     */
    public static void drawByFunctionTextConfigs(List<FunctionTextConfig> textConfigs, Canvas canvas, float multiple) {
        Paint paint = new Paint();
        if (canvas != null && textConfigs != null && !textConfigs.isEmpty()) {
            for (int i = 0; i < textConfigs.size(); i++) {
                FunctionTextConfig textConfig = textConfigs.get(i);
                if ("date".equals(textConfig.getFunction())) {
                    Utils.drawDate(textConfig, canvas, paint, multiple);
                } else if ("battery".equals(textConfig.getFunction())) {
                    Utils.drawBattery(textConfig, canvas, paint, multiple);
                } else if ("week".equals(textConfig.getFunction())) {
                    Utils.drawWeek(textConfig, canvas, paint, multiple);
                } else if ("calendar".equals(textConfig.getFunction())) {
                    Utils.drawCalendarByConfig(textConfig, canvas, multiple);
                } else if ("step".equals(textConfig.getFunction())) {
                    Utils.drawStep(textConfig, canvas, paint, multiple);
                } else if (textConfig.getFunction().equals(DRAW_DAYS_TILL_END_OF_YEAR)) {
                    drawTillEndOFYear(textConfig, canvas, paint, multiple);
                }
                // 光线 light
                else if ("light".equals(textConfig.getFunction())) {
                    Utils.drawLight(textConfig, canvas, paint, multiple);
                } else if ("untiltime".equals(textConfig.getFunction())) {
                    Utils.drawUtilTimeText(textConfig, canvas, paint, multiple);
                } else if ("os_name".equals(textConfig.getFunction())) {
                    Utils.drawOsName(textConfig, canvas, paint, multiple);
                } else if ("wifi_off_on".equals(textConfig.getFunction())) {
                    Utils.drawWifi(textConfig, canvas, paint, multiple);
                } else if ("bluetooth_off_on".equals(textConfig.getFunction())) {
                    Utils.drawBluetooth(textConfig, canvas, paint, multiple);
                } else if (DRAW_STORAGE_NUM.equals(textConfig.getFunction())) {
                    Utils.drawStorageNum(textConfig, canvas, paint, multiple);
                }
            }
        }

    }

    /**
     * Draws the year-end countdown from getEndOfYearDate straight onto the canvas at the scaled
     * position, bypassing drawByTextConfig. The entry's own align style, gradient settings and
     * isBold flag are therefore not consulted.
     */
    public static void drawTillEndOFYear(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (canvas == null || paint == null || textConfig == null) {
            return;
        }
        float textSize = textConfig.getTextSize() * multiple; // 文字大小
        float x = textConfig.getTextX() * multiple; // 文字X坐标
        float y = textConfig.getTextY() * multiple; // 文字Y坐标
        int color = textConfig.getTextColor() == null || textConfig.getTextColor().isEmpty() ? Color.WHITE : Color.parseColor(textConfig.getTextColor()); // 文字颜色
        Logger.debug("arthur", "drawTillEndOFYear: " + textConfig.getText() + " " + textConfig.getTextX() + " " + textConfig.getTextY() + " " + textConfig.getTextSize() + " " + textConfig.getTextColor() + " multiple:" + multiple);

        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        if (textSize > 14 * multiple) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));// 设置字体样式为粗体
        } else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));// 设置字体样式为正常
        }

        canvas.drawText(getEndOfYearDate(textConfig), x, y, paint);


    }

    /**
     * Fills the entry's text from getDateByConfig and draws it through drawByTextConfig, which
     * scales the position itself; the typeface follows the same above-14 rule as the other
     * drawers.
     */
    public static void drawDate(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (canvas == null || paint == null || textConfig == null) {
            return;
        }
        float textSize = textConfig.getTextSize() * multiple; // 文字大小
        float x = textConfig.getTextX(); // 文字X坐标
        float y = textConfig.getTextY(); // 文字Y坐标
        int color = textConfig.getTextColor() == null || textConfig.getTextColor().isEmpty() ? Color.WHITE : Color.parseColor(textConfig.getTextColor()); // 文字颜色
        Logger.debug("arthur", "drawDate: " + textConfig.getText() + " " + textConfig.getTextX() + " " + textConfig.getTextY() + " " + textConfig.getTextSize() + " " + textConfig.getTextColor() + " multiple:" + multiple);

        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        if (textSize > 14 * multiple) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));// 设置字体样式为粗体
        } else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));// 设置字体样式为正常
        }
        textConfig.setText(getDateByConfig(textConfig));
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawByTextConfig(bitmap, canvas, paint, textConfig, multiple);


    }

    /**
     * Writes the free-storage percentage with at least two digits, so 5 becomes "05%" and 100
     * stays "100%"; a failed read returns −1 and renders as "-1%".
     */
    public static void drawStorageNum(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (textConfig == null) {
            return;
        }
        Logger.debug("arthur", "drawStorageNum: " + textConfig.toString());
        textConfig.setText(String.format("%02d", getAvailableStoragePercentage()) + "%");
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawByTextConfig(bitmap, canvas, paint, textConfig, multiple);
    }

    /**
     * Picks the text from functionDetail: "androidVersion" gives "Android " plus
     * Build.VERSION.RELEASE, "机型" gives Build.MODEL and "厂商" gives Build.BRAND. Any other detail
     * keeps the text the entry already had. functionDetail must be non-null.
     */
    public static void drawOsName(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (textConfig == null) {
            return;
        }
        Logger.debug("arthur", "drawOsName: " + textConfig.toString());
        String osName = Build.MODEL;
        String osVersion = Build.BRAND;
        String osSdk = Build.VERSION.RELEASE;
        if (textConfig.getFunctionDetail().equals("androidVersion")) {
            textConfig.setText("Android " + osSdk);
        } else if (textConfig.getFunctionDetail().equals("机型")) {
            textConfig.setText(osName);
        } else if (textConfig.getFunctionDetail().equals("厂商")) {
            textConfig.setText(osVersion);
        }
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawByTextConfig(bitmap, canvas, paint, textConfig, multiple);
    }

    /**
     * Sets the text to "on" or "off" from the current Bluetooth connection state and draws it
     * through drawByTextConfig.
     */
    public static void drawBluetooth(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (textConfig == null) {
            return;
        }
        Logger.debug("arthur", "drawBluetooth: " + textConfig.toString());
        if (WidgetUtil.isBluetoothConnected()) {
            textConfig.setText("on");
        } else {
            textConfig.setText("off");
        }
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawByTextConfig(bitmap, canvas, paint, textConfig, multiple);
    }

    /**
     * Same steps as drawBluetooth, but the state comes from WidgetUtil.isWiFiConnected with the
     * application context.
     */
    public static void drawWifi(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (textConfig == null) {
            return;
        }
        Logger.debug("arthur", "drawWifi: " + textConfig.toString());
        if (WidgetUtil.isWiFiConnected(GlobalApp.getContext())) {
            textConfig.setText("on");
        } else {
            textConfig.setText("off");
        }
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawByTextConfig(bitmap, canvas, paint, textConfig, multiple);
    }

    /**
     * Shows daysUntilFriday as plain digits, from "0" on a Friday up to "6" on a Saturday.
     */
    public static void drawUtilTimeText(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (canvas == null || paint == null || textConfig == null) {
            return;
        }
        float textSize = textConfig.getTextSize() * multiple; // 文字大小
        float x = textConfig.getTextX(); // 文字X坐标
        float y = textConfig.getTextY(); // 文字Y坐标
        int color = textConfig.getTextColor() == null || textConfig.getTextColor().isEmpty() ? Color.WHITE : Color.parseColor(textConfig.getTextColor()); // 文字颜色

        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        if (textSize > 14 * multiple) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));// 设置字体样式为粗体
        } else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));// 设置字体样式为正常
        }
        if (textConfig.isBold()) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }
        textConfig.setText(String.valueOf(Utils.daysUntilFriday()));
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawByTextConfig(bitmap, canvas, paint, textConfig, multiple);
    }

    /**
     * Draws the weekday name straight onto the canvas at the scaled position. "星期" selects
     * DateUtil.getWeekXingqi, WEEK_ENGLISH selects getWeekEnglish, and anything else, including an
     * empty detail, selects getWeekShort. functionDetail must be non-null. When the entry is
     * centred, x becomes (canvas width − text width) / 2 and the configured x is ignored.
     */
    public static void drawWeek(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (canvas == null || paint == null || textConfig == null) {
            return;
        }
        float textSize = textConfig.getTextSize() * multiple; // 文字大小
        float x = textConfig.getTextX() * multiple; // 文字X坐标
        float y = textConfig.getTextY() * multiple; // 文字Y坐标
        int color = textConfig.getTextColor() == null || textConfig.getTextColor().isEmpty() ? Color.WHITE : Color.parseColor(textConfig.getTextColor()); // 文字颜色

        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        if (textSize > 14 * multiple) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));// 设置字体样式为粗体
        } else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));// 设置字体样式为正常
        }
        //判断是星期还是week
        if (!textConfig.getFunctionDetail().isEmpty() && textConfig.getFunctionDetail().equals(DAY_OF_WEEK_XINGQI)) {
            String text = DateUtil.getWeekXingqi();
            if (textConfig.isCentered()) {
                float textWidth = paint.measureText(text);
                x = (canvas.getWidth() - textWidth) / 2.0f;
            }
            canvas.drawText(text, x, y, paint);
        } else if (!textConfig.getFunctionDetail().isEmpty() && textConfig.getFunctionDetail().equals(WEEK_ENGLISH)) {
            String text = DateUtil.getWeekEnglish();
            if (textConfig.isCentered()) {
                float textWidth = paint.measureText(text);
                x = (canvas.getWidth() - textWidth) / 2.0f;
            }
            canvas.drawText(text, x, y, paint);
        } else {
            String text = DateUtil.getWeekShort();
            if (textConfig.isCentered()) {
                float textWidth = paint.measureText(text);
                x = (canvas.getWidth() - textWidth) / 2.0f;
            }
            canvas.drawText(text, x, y, paint);
        }

    }


    /**
     * Fills the text with the battery level plus "%" and draws it through drawByTextConfig; when
     * the level cannot be read, getBatteryLevel yields 50, so "50%" appears.
     */
    public static void drawBattery(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (canvas == null || paint == null || textConfig == null) {
            return;
        }
        float textSize = textConfig.getTextSize() * multiple; // 文字大小
        float x = textConfig.getTextX(); // 文字X坐标
        float y = textConfig.getTextY(); // 文字Y坐标
        int color = textConfig.getTextColor() == null || textConfig.getTextColor().isEmpty() ? Color.WHITE : Color.parseColor(textConfig.getTextColor()); // 文字颜色

        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        if (textSize > 14 * multiple) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));// 设置字体样式为粗体
        } else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));// 设置字体样式为正常
        }
        if (textConfig.isBold()) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }
        textConfig.setText(Utils.getBatteryLevel(GlobalApp.getContext()) + "%");
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawByTextConfig(bitmap, canvas, paint, textConfig, multiple);
    }

    /**
     * Computes free space on the data partition as a whole, truncated percentage; 32 GiB free of
     * 128 GiB gives 25. Multiplying by 100 before dividing keeps integer precision. Any exception,
     * including division by zero when the block count is zero, is caught and gives −1.
     */
    public static int getAvailableStoragePercentage() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            long totalBlocks = stat.getBlockCountLong();

            long availableStorage = availableBlocks * blockSize;
            long totalStorage = totalBlocks * blockSize;

            int availablePercentage = (int) ((availableStorage * 100L) / totalStorage);

            return availablePercentage;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Reads the sticky battery broadcast by registering a null receiver, which returns the last
     * ACTION_BATTERY_CHANGED intent without subscribing. The result is level/scale×100, truncated,
     * so level 3 on scale 4 gives 75. When either extra is missing the method returns 50.
     */
    public static int getBatteryLevel(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // 无法获取电量时返回 50
        if (level == -1 || scale == -1) {
            return 50;
        }
        float batteryPct = ((float) level / scale) * 100;
        return (int) batteryPct;
    }


    /**
     * Writes totalFrames PNG snapshots of a horizontal flip into outputDir as baji_001.png,
     * baji_002.png and so on, each at the original's size. Frame i uses the angle 360/totalFrames
     * × i, so 36 frames step by 10 degrees from 0 to 350. A failed write is printed and the loop
     * goes on, and each frame is recycled after saving. The method returns the directory's
     * absolute path even when totalFrames is zero or negative and no file is written.
     */
    public static String generateAndSaveFrames(Bitmap original, Bitmap pixelArt, int totalFrames, File outputDir) {
        int width = original.getWidth();
        int height = original.getHeight();

        for (int i = 0; i < totalFrames; i++) {
            float angle = (360f / totalFrames) * i;
            Bitmap frame = createRotatedBitmap(original, pixelArt, angle, width, height);
            String number = String.format("%03d", (i + 1));
            File frameFile = new File(outputDir, "baji" + "_" + number + ".png");
            try (FileOutputStream out = new FileOutputStream(frameFile)) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            frame.recycle();
        }
        String path = outputDir.getAbsolutePath();
        return path;
    }

    /**
     * Draws a month grid of a header row with seven weekday labels, followed by up to six rows of
     * day numbers in cells one seventh of the scaled width and one sixth of the scaled height. The
     * first week row leaves empty the cells before the month's first weekday, with Sunday as
     * column 0. Today gets a filled circle of radius textSize in the colour passed as
     * weekTextPosition, and its number is drawn in weekTextSelectedColor.
     */
    public static void drawCalendar(Canvas canvas, float x, float y, float width, float height, int textColor, float textSize, int weekTextPosition, int weekColor, String weekType, float weekTextSize, int weekTextSelectedColor, float multiple) {
        x *= multiple;
        y *= multiple;
        textSize *= multiple;
        weekTextSize *= multiple;
        float cellWidth = width * multiple / 7; // 每个日期格子的宽度
        float cellHeight = height * multiple / 6; // 每个日期格子的高度

        // 使用一个 Paint 对象用于日期文本
        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER); // 设置文本居中对齐

        // 为背景创建一个新的 Paint 实例
        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);  // 填充背景

        // 使用一个单独的 Paint 对象用于星期几文本
        Paint weekTextPaint = new Paint();
        weekTextPaint.setTextAlign(Paint.Align.CENTER); // 星期几文本居中对齐

        // 获取当前日期
        Calendar calendar = Calendar.getInstance();

        textPaint.setColor(textColor); // 设置文本颜色
        textPaint.setTextSize(textSize); // 设置文本大小
        backgroundPaint.setColor(weekTextPosition); // 设置背景色
        weekTextPaint.setColor(weekColor); // 设置星期几文本的颜色
        weekTextPaint.setTextSize(weekTextSize); // 设置星期几文本的大小

        // 绘制星期几
        String[] daysOfWeek = getWeekDays(weekType); // 获取星期几文本
        for (int i = 0; i < 7; i++) {
            float weekDayXPos = x + i * cellWidth + cellWidth / 2;
            float weekDayYPos = y + cellHeight / 2;
            canvas.drawText(daysOfWeek[i], weekDayXPos, weekDayYPos, weekTextPaint);
        }

        // 获取当前日期的日份
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 获取当前月份的第一天是星期几（0=周日, 1=周一, ...）
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        Calendar firstDayOfMonth = Calendar.getInstance();
        firstDayOfMonth.set(Calendar.YEAR, currentYear);
        firstDayOfMonth.set(Calendar.MONTH, currentMonth);
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfWeek = firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - 1;
        int daysInMonth = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 遍历每个日期并绘制到相应位置
        int day = 1;
        // Six rows of seven cells cover the largest case, a 31-day month starting on Saturday,
        // which needs 6 + 31 = 37 cells. day stops advancing after daysInMonth, so trailing cells
        // stay empty.
        for (int row = 1; row <= 6; row++) { // 6行
            for (int col = 0; col < 7; col++) { // 7列
                float xPos = x + col * cellWidth + cellWidth / 2;
                float yPos = y + row * cellHeight + cellHeight / 2;

                if (row == 1 && col < firstDayOfWeek) {
                    // 在第一个星期的空白处不绘制日期
                    continue;
                }
                if (day <= daysInMonth) {
                    // 如果日期等于当前日期，绘制背景圆圈
                    if (day == currentDay) {
                        // 获取文本度量
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        // 计算圆圈的中心点，使其垂直偏向上方
                        canvas.drawCircle(xPos, yPos - (fontMetrics.bottom - fontMetrics.top) / 4, textSize, backgroundPaint);
                        // The selected colour is set before drawing today's number and reset for
                        // every other day, so the paint never carries the highlight into the next
                        // cell.
                        textPaint.setColor(weekTextSelectedColor); // 设置选中日期的文字颜色
                    } else {
                        textPaint.setColor(textColor); // 恢复文本颜色
                    }

                    // 绘制日期数字
                    canvas.drawText(String.valueOf(day), xPos, yPos, textPaint);
                    day++;
                }
            }
        }
    }

    /**
     * Draws a five-column strip. The top row holds labels from the first five entries of the
     * weekday array. Below it is the month/day text ("M月D日") for five days of today's Monday-first
     * week row. A small black dot marks the label at today's column, and the colour passed as
     * weekTextPosition colours the labels.
     */
    public static void drawTwoRowCalendar(Canvas canvas, float x, float y, float width, float height, int textColor, float textSize, int weekTextPosition, String weekType, float weekTextSize, float multiple) {
        x *= multiple;
        y *= multiple;
        textSize *= multiple;
        weekTextSize *= multiple;
        // Cells are one fifth of the scaled width and half of the scaled height: one row for
        // labels and one for dates.
        float cellWidth = width * multiple / 5; // 每个日期格子的宽度
        float cellHeight = height * multiple / 2; // 每个日期格子的高度，两行

        // 使用一个 Paint 对象用于日期文本
        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER); // 设置文本居中对齐

        // 创建一个新的 Paint 实例用于星期几文本
        Paint weekTextPaint = new Paint();
        weekTextPaint.setTextAlign(Paint.Align.CENTER); // 星期几文本居中对齐

        // 获取当前日期
        Calendar calendar = Calendar.getInstance();

        textPaint.setColor(textColor); // 设置文本颜色
        textPaint.setTextSize(textSize); // 设置文本大小
        weekTextPaint.setColor(weekTextPosition); // 设置星期几文本的颜色
        weekTextPaint.setTextSize(weekTextSize); // 设置星期几文本的大小

        // 绘制星期几
        String[] daysOfWeek = getWeekDays(weekType); // 获取星期几文本
        weekTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        Rect bounds = new Rect();
        weekTextPaint.getTextBounds(daysOfWeek[0], 0, daysOfWeek[0].length(), bounds);
        float textHeight = bounds.height();


        // 获取今天是星期几，减 2 后星期一为 0
        int todayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 2; // Calendar.DAY_OF_WEEK 从 1（星期日）到 7（星期六）
        Logger.debug("arthur", "今天是星期几:" + todayOfWeek);
        // 用于标记今天的小圆点
        Paint redPaint = new Paint();
        redPaint.setColor(Color.BLACK); // 设置标记颜色
        redPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < 5; i++) {


            float weekDayXPos = x + i * cellWidth + cellWidth / 2;
            float weekDayYPos = y + cellHeight / 2;
            canvas.drawText(daysOfWeek[i], weekDayXPos, weekDayYPos, weekTextPaint);
            if (i == todayOfWeek) {
                // 半个格子宽度
                float textWidth = cellWidth / 2;
                // 计算格子左侧位置
                float textCenterX = weekDayXPos - textWidth;
                // The dot sits 10 pixels right of the cell's left edge and half the first label's
                // bounds height above the baseline, with a radius of 2 dp converted by
                // DensityUtils.
                float textCenterY = weekDayYPos - textHeight / 2;
                // 在今天对应的星期文字左侧绘制一个小圆点
                canvas.drawCircle(textCenterX + 10, textCenterY, DensityUtils.dp2px(GlobalApp.getContext(), 2), redPaint);
            }
        }

        // 获取当前日期的日份
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH); // 0-11
        int currentYear = calendar.get(Calendar.YEAR);
        Calendar firstDayOfMonth = Calendar.getInstance();
        firstDayOfMonth.set(Calendar.YEAR, currentYear);
        firstDayOfMonth.set(Calendar.MONTH, currentMonth);
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1); // 设置为当月第一天
        // Shifts Calendar's Sunday=1 numbering so Monday is 0 and Sunday is 6: Monday (2) gives
        // (2+5)%7 = 0, and Sunday (1) gives 6.
        int firstDayOfWeek = (firstDayOfMonth.get(Calendar.DAY_OF_WEEK) + 5) % 7; // 设置星期一为第一天
        int daysInMonth = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 获取当前日期所在的星期行数（从第一天开始算）
        int currentWeekRow = (currentDay + firstDayOfWeek - 1) / 7 + 1; // (currentDay + firstDayOfWeek - 1) / 7 表示当前是第几个星期行，+1表示从1开始计算

        // 获取上一个月的天数
        firstDayOfMonth.set(Calendar.MONTH, currentMonth - 1);
        // The day of month is 1, so moving back a month never overflows. In January the lenient
        // Calendar rolls −1 to December of the year before, so previousMonthDays is 31.
        int previousMonthDays = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 遍历所有日期，填充日历
        for (int col = 0; col < 5; col++) { // 5列
            float xPos = x + col * cellWidth + cellWidth / 2;
            // Only the second row is filled, with its baseline at the bottom of the two-row band,
            // two cell heights below y.
            float yPos = y + cellHeight + cellHeight; // 只绘制第二行（当前星期行）

            // Gives the day number for column col of the week row that holds today. For the 15th
            // of a month starting on Wednesday, firstDayOfWeek is 2 and the week row is
            // (15+2−1)/7+1 = 3. Column 0 is then 14+0−2+1 = 13, a Monday.
            int day = (currentWeekRow - 1) * 7 + col - firstDayOfWeek + 1; // 计算每一天的日期

            // 处理超出本月的日期
            int month = currentMonth + 1;
            // Values at or below zero and values beyond daysInMonth wrap into the next-door
            // months; with a 30-day previous month, −1 becomes 29. Month labels are 1-based, so a
            // spill back from January shows 12 and a spill forward from December shows 1.
            if (day <= 0) {
                // 上一个月的日期
                day = previousMonthDays + day;
                month = currentMonth == 0 ? 12 : currentMonth;
            } else if (day > daysInMonth) {
                // 下一个月的日期
                day = day - daysInMonth;
                month = currentMonth == 11 ? 1 : currentMonth + 2;
            }

            // 绘制“月日”文本
            canvas.drawText(month + "月" + day + "日", xPos, yPos, textPaint);
        }
    }

    /**
     * Seven-column, Sunday-first variant: a row of weekday labels above the numbers of the seven
     * days in today's week row. Days that spill into the previous or next month show their own day
     * numbers. A cell gets the circle and the selected colour whenever its number equals today's
     * day of month.
     */
    public static void drawTwoRowCalendar(Canvas canvas, float x, float y, float width, float height, int textColor, float textSize, int weekTextPosition, int weekColor, String weekType, float weekTextSize, int weekTextSelectedColor, float multiple) {
        x *= multiple;
        y *= multiple;
        textSize *= multiple;
        weekTextSize *= multiple;
        float cellWidth = width * multiple / 7; // 每个日期格子的宽度
        float cellHeight = height * multiple / 2; // 每个日期格子的高度，两行

        // 使用一个 Paint 对象用于日期文本
        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER); // 设置文本居中对齐

        // 为背景创建一个新的 Paint 实例
        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);  // 填充背景

        // 使用一个单独的 Paint 对象用于星期几文本
        Paint weekTextPaint = new Paint();
        weekTextPaint.setTextAlign(Paint.Align.CENTER); // 星期几文本居中对齐

        // 获取当前日期
        Calendar calendar = Calendar.getInstance();

        textPaint.setColor(textColor); // 设置文本颜色
        textPaint.setTextSize(textSize); // 设置文本大小
        backgroundPaint.setColor(weekTextPosition); // 设置背景色
        weekTextPaint.setColor(weekColor); // 设置星期几文本的颜色
        weekTextPaint.setTextSize(weekTextSize); // 设置星期几文本的大小

        // 绘制星期几
        String[] daysOfWeek = getWeekDays(weekType); // 获取星期几文本
        for (int i = 0; i < 7; i++) {
            float weekDayXPos = x + i * cellWidth + cellWidth / 2;
            float weekDayYPos = y + cellHeight / 2;
            canvas.drawText(daysOfWeek[i], weekDayXPos, weekDayYPos, weekTextPaint);
        }

        // 获取当前日期的日份
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 获取当前月份的第一天是星期几（0=周日, 1=周一, ...）
        int currentMonth = calendar.get(Calendar.MONTH); // 0-11
        int currentYear = calendar.get(Calendar.YEAR);
        Calendar firstDayOfMonth = Calendar.getInstance();
        firstDayOfMonth.set(Calendar.YEAR, currentYear);
        firstDayOfMonth.set(Calendar.MONTH, currentMonth);
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1); // 设置为当月第一天
        int firstDayOfWeek = firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - 1; // 日=0, 一=1, ...
        int daysInMonth = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 获取当前日期所在的星期行数（从第一天开始算）
        int currentWeekRow = (currentDay + firstDayOfWeek - 1) / 7 + 1; // (currentDay + firstDayOfWeek - 1) / 7 表示当前是第几个星期行，+1表示从1开始计算

        // 获取上一个月的天数
        firstDayOfMonth.set(Calendar.MONTH, currentMonth - 1);
        int previousMonthDays = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 遍历所有日期，填充日历
        for (int col = 0; col < 7; col++) { // 7列
            float xPos = x + col * cellWidth + cellWidth / 2;
            float yPos = y + cellHeight + cellHeight; // 只绘制第二行（当前星期行）

            // Same formula as the five-column strip, but with Sunday as column 0. For the 15th of
            // a month starting on Wednesday, firstDayOfWeek is 3 and the week row is (15+3−1)/7+1
            // = 3, so column 0 is 14−3+1 = 12, a Sunday.
            int day = (currentWeekRow - 1) * 7 + col - firstDayOfWeek + 1; // 计算每一天的日期

            // 处理超出本月的日期
            if (day <= 0) {
                // 上一个月的日期
                day = previousMonthDays + day;
            } else if (day > daysInMonth) {
                // 下一个月的日期
                day = day - daysInMonth;
            }

            // 如果是今天的日期，绘制背景圆圈
            boolean isToday = day == currentDay;

            // The circle is centred a quarter of the font's line height above the baseline, so it
            // surrounds the glyphs rather than sitting under them; its radius equals the scaled
            // text size.
            if (isToday) {
                // 获取文本度量
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

                // 计算圆圈的中心点，使其垂直偏向上方
                canvas.drawCircle(xPos, yPos - (fontMetrics.bottom - fontMetrics.top) / 4, textSize, backgroundPaint);
                // 设置选中日期的文字颜色
                textPaint.setColor(weekTextSelectedColor);
            } else {
                // 恢复文本颜色
                textPaint.setColor(textColor);
            }

            // 绘制日期数字
            canvas.drawText(String.valueOf(day), xPos, yPos, textPaint);
        }
    }

    /**
     * 按配置绘制日历
     *
     * @param textConfig 包含日历配置（JSON）的文本配置
     * @param canvas     画布
     * @param multiple   缩放倍数
     */
    public static void drawCalendarByConfig(FunctionTextConfig textConfig, Canvas canvas, float multiple) {
        // Starts from a default CalendarDrawConfig and replaces it with one that Gson parses from
        // the functionDetail JSON when present. A JSON payload of null yields null, which the next
        // check turns into an early return. Positions are passed on unscaled, and the grid drawers
        // apply multiple.
        CalendarDrawConfig c = new CalendarDrawConfig();

        if (textConfig != null && !TextUtils.isEmpty(textConfig.getFunctionDetail())) {
            c = new Gson().fromJson(textConfig.getFunctionDetail(), CalendarDrawConfig.class);
        }
        if (canvas == null || c == null) {
            return;
        }
        float textSize = c.getTextSize(); // 文字大小
        float width = c.getWidth(); // 宽度
        float height = c.getHeight(); // 高度
        float x = c.getX(); // 文字X坐标
        float y = c.getY(); // 文字Y坐标
        float weekTextSize = c.getWeekDayTextSize(); // 星期文字大小
        int textColor; // 普通文字颜色
        int backgroundColor; // 选中背景颜色
        int weekDayColor; // 星期颜色
        int selectTextColor; // 选中文字颜色
        // Without a text colour the grid uses white numbers and black for today's number. With a
        // text colour, today's number uses that same colour unless selectTextColor is set below.
        if (c.getTextColor() == null || c.getTextColor().isEmpty()) {
            textColor = Color.WHITE;
            selectTextColor = Color.BLACK;
        } else {
            textColor = Color.parseColor(c.getTextColor());
            // 未配置选中文字颜色时沿用普通文字颜色
            selectTextColor = textColor;
        }
        if (c.getBackgroundColor() == null || c.getBackgroundColor().isEmpty()) {
            backgroundColor = Color.GRAY;
        } else {
            backgroundColor = Color.parseColor(c.getBackgroundColor());
        }
        if (c.getWeekDayColor() == null || c.getWeekDayColor().isEmpty()) {
            weekDayColor = Color.GRAY;
        } else {
            weekDayColor = Color.parseColor(c.getWeekDayColor());
        }
        if (c.getSelectTextColor() != null && !c.getSelectTextColor().isEmpty()) {
            Logger.debug("arthur", "drawCalendarByConfig: " + c.getSelectTextColor());
            selectTextColor = Color.parseColor(c.getSelectTextColor());
        }


        // "single" selects the seven-column two-row strip. "single_five" selects the five-column
        // strip, which gets weekDayColor for its labels and no highlight colours. Anything else
        // draws the full month grid.
        if (CALENDAR_TYPE_SINGLE.equals(c.getCalendarType())) {
            drawTwoRowCalendar(canvas, x, y, width, height, textColor, textSize, backgroundColor, weekDayColor, c.getWeekFormat(), weekTextSize, selectTextColor, multiple);
        } else if (CALENDAR_TYPE_SINGLE_WITH_FIVE.equals(c.getCalendarType())) {
            drawTwoRowCalendar(canvas, x, y, width, height, textColor, textSize, weekDayColor, c.getWeekFormat(), weekTextSize, multiple);
        } else {
            drawCalendar(canvas, x, y, width, height, textColor, textSize, backgroundColor, weekDayColor, c.getWeekFormat(), weekTextSize, selectTextColor, multiple);
        }

    }

    /**
     * Returns seven labels for the given format. Every array starts on Sunday except the
     * WEEK_CHINESE_XINGQI one, which starts on Monday. weekType must be non-null because equals is
     * called on it.
     */
    private static String[] getWeekDays(String weekType) {
        if (weekType.equals(WEEK_CHINESE)) {
            return new String[]{"日", "一", "二", "三", "四", "五", "六"}; // 中文星期
        } else if (weekType.equals(WEEK_ENGLISH)) {
            return new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}; // 英文星期
        } else if (weekType.equals(WEEK_SINGLE)) {
            return new String[]{"S", "M", "T", "W", "T", "F", "S"}; // 单个字母表示星期
        } else if (weekType.equals(WEEK_CHINESE_XINGQI)) {
            return new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"}; // 中文星期，每天前面跟“星期”
        } else {
            return new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}; // 默认为英文星期
        }
    }


    /**
     * Draws text with its baseline-left at the scaled (textX, textY), with no fitting or
     * alignment. Digit-only text is enlarged by 10 percent, so size 20 at multiple 2 becomes 44.
     * The typeface is bold when the scaled size is above 14 × multiple or isBold is set. Returns
     * src unchanged.
     */
    public static Bitmap drawTextOnBitmapAtXY(Bitmap src, Canvas canvas, Paint paint, String text, float textX, float textY, float textSize, int color, boolean isBold, float multiple) {

        textX = textX * multiple;
        textY = textY * multiple;
        textSize = textSize * multiple;
        // 设置 Paint 属性
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        if (textSize > 14 * multiple) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));// 设置字体样式为粗体
        } else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));// 设置字体样式为正常
        }

        // 判断是否为数字，正则表达式：^\d+$
        if (isNumeric(text)) {
            paint.setTextSize(textSize * 1.1f);
        }
        if (isBold) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD)); // 粗体字体
        }
        // 在指定坐标绘制文本
        canvas.drawText(text, textX, textY, paint);
        return src;

    }

    /**
     * Returns a mutable, fully transparent ARGB_8888 bitmap the size of src, or 156 × 156 when src
     * is null; the pixels of src are not copied.
     */
    public static Bitmap createTransparentBitmap(Bitmap src) {
        int width = 156;
        int height = 156;
        if (src != null) {
            width = src.getWidth();
            height = src.getHeight();
        }
        // 创建一个ARGB_8888格式的透明Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 确保位图支持透明度
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        return bitmap;
    }

    /**
     * Draws each image entry. With no functionDetail, the file imgItemPath/name is drawn.
     * "draw_wifi_png" and "draw_bluetooth_png" pick the _on or _off PNG in the same folder from
     * current connectivity, and any other detail draws nothing. Nothing is drawn when imgItemPath
     * is null.
     */
    public static void drawBitmapByConfigs(List<ImageConfig> imageConfigs, Canvas canvas, String imgItemPath, float multiple) {
        if (canvas != null && imageConfigs != null && !imageConfigs.isEmpty() && imgItemPath != null) {
            for (int i = 0; i < imageConfigs.size(); i++) {
                ImageConfig imageConfig = imageConfigs.get(i);
                if (TextUtils.isEmpty(imageConfig.getFunctionDetail())) {
                    String path = imgItemPath + File.separator + imageConfig.getName();
                    drawBitmapAtXY(imageConfig, path, canvas, multiple);
                } else {

                    if (imageConfig.getFunctionDetail().equals("draw_wifi_png")) {
                        if (WidgetUtil.isWiFiConnected(GlobalApp.getContext())) {
                            drawBitmapAtXY(imageConfig, imgItemPath + File.separator + "wifi_on.png", canvas, multiple);
                        } else {
                            drawBitmapAtXY(imageConfig, imgItemPath + File.separator + "wifi_off.png", canvas, multiple);
                        }

                    } else if (imageConfig.getFunctionDetail().equals("draw_bluetooth_png")) {
                        if (WidgetUtil.isBluetoothConnected()) {
                            drawBitmapAtXY(imageConfig, imgItemPath + File.separator + "bluetooth_on.png", canvas, multiple);
                        } else {
                            drawBitmapAtXY(imageConfig, imgItemPath + File.separator + "bluetooth_off.png", canvas, multiple);
                        }
                    }

                }

            }
        }

    }

    /**
     * Decodes the file on every call and returns silently if decoding fails. Only the position is
     * multiplied by multiple; the bitmap is drawn at its decoded pixel size.
     */
    public static void drawBitmapAtXY(ImageConfig imageConfig, String path, Canvas canvas, float multiple) {
        if (path != null && canvas != null && imageConfig != null) {
            Logger.debug("arthur", "drawBitmapAtXY: " + imageConfig.toString() + " path :" + path);
            Bitmap src = BitmapFactory.decodeFile(path);
            if (src == null) {
                return;
            }
            // A non-zero angle produces a new bitmap rotated about the image centre, sized to the
            // turned image's bounding box. A 100 × 100 image at 45 degrees becomes about 142 ×
            // 142, and its top-left, not its centre, lands at (x, y).
            if (imageConfig.getRotateAngel() != 0) {
                Matrix matrix = new Matrix();
                float centerX = src.getWidth() / 2f;
                float centerY = src.getHeight() / 2f;
                matrix.postRotate(imageConfig.getRotateAngel(), centerX, centerY);
                src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            }
            canvas.drawBitmap(src, imageConfig.getX() * multiple, imageConfig.getY() * multiple, null);
        }
    }

    /**
     * Same rotation and placement as the path overload, for a bitmap already in memory.
     */
    public static void drawBitmapAtXY(ImageConfig imageConfig, Bitmap src, Canvas canvas, float multiple) {
        if (src != null && canvas != null && imageConfig != null) {
            Logger.debug("arthur", "drawBitmapAtXY: " + imageConfig.toString());
            if (imageConfig.getRotateAngel() != 0) {
                Matrix matrix = new Matrix();
                float centerX = src.getWidth() / 2f;
                float centerY = src.getHeight() / 2f;
                matrix.postRotate(imageConfig.getRotateAngel(), centerX, centerY);
                src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            }
            canvas.drawBitmap(src, imageConfig.getX() * multiple, imageConfig.getY() * multiple, null);
        }
    }


    /**
     * Draws each shape entry in list order through drawRectByConfig; later entries paint over
     * earlier ones.
     */
    public static void drawRectByConfigs(List<DrawConfig> drawConfigList, Canvas canvas, float multiple) {
        if (drawConfigList == null || drawConfigList.isEmpty()) {
            return;
        }
        for (int i = 0; i < drawConfigList.size(); i++) {
            DrawConfig drawConfig = drawConfigList.get(i);
            drawRectByConfig(drawConfig, canvas, multiple);
        }

    }

    /**
     * Draws one shape chosen by its name. The colour comes from the config or falls back to black,
     * and the battery level is read on every call, whichever shape is drawn. Entries with a null
     * or unknown name draw nothing.
     */
    public static void drawRectByConfig(DrawConfig drawConfig, Canvas canvas, float multiple) {
        int color = Color.BLACK;
        if (drawConfig.getColor() != null) {
            color = Color.parseColor(drawConfig.getColor());
        }
        int batteryLevel = Utils.getBatteryLevel(GlobalApp.getContext());
        Logger.debug("arthur", "drawRectByConfigs: " + drawConfig.toString());
        if (drawConfig.getName() != null && DRAW_BATTERY_RECT.equals(drawConfig.getName())) {
            // Integer arithmetic: level 45 on a width of 120 gives 5400/100 = 54 before scaling by
            // multiple.
            int width = batteryLevel * drawConfig.getWidth() / 100;
            Utils.drawRoundedRect(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getCornerRadius() * multiple, width * multiple, drawConfig.getHeight() * multiple, color);
        } else if (drawConfig.getName() != null && DRAW_BATTERY_RECT_VERTICAL.equals(drawConfig.getName())) {
            int height = batteryLevel * drawConfig.getHeight() / 100;
            Utils.drawRoundedVerticalRect(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getCornerRadius() * multiple, drawConfig.getWidth() * multiple, height * multiple, color);
        } else if (drawConfig.getName() != null && DRAW_LIGHTING_RECT.equals(drawConfig.getName())) {
            int Maxbrightness = 0;
            try {
                // When the setting cannot be found, the brightness stays 0 and the bar has zero
                // length.
                Maxbrightness = Settings.System.getInt(GlobalApp.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                Logger.debug("arthur", "drawRectByConfigs: " + e.getMessage());
            }
            Logger.debug("arthur", "drawRectByConfigs:Maxbrightness " + Maxbrightness);
            // The divisor is 128 when DeviceUtils2.isHalfBrightnessScale() returns true and 255
            // otherwise. Brightness 64 on the 128 scale rounds to 50, so a width of 120 becomes
            // 60.
            float MAX_BRIGHTNESS = DeviceUtils2.isHalfBrightnessScale() ? 128.0f : 255.0f;
            int value = Math.round((Maxbrightness / MAX_BRIGHTNESS) * 100);
            int width = (int) (drawConfig.getWidth() * (value / 100.0f));
            Logger.debug("arthur", "drawRectByConfigs: " + value + " brightness" + Maxbrightness + "width " + width);
            Utils.drawRoundedRect(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getCornerRadius() * multiple, width * multiple, drawConfig.getHeight() * multiple, color);

        } else if (drawConfig.getName() != null && DRAW_LIGHTING_RECT_VERTICAL.equals(drawConfig.getName())) {
            int Maxbrightness = 0;
            try {
                Maxbrightness = Settings.System.getInt(GlobalApp.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                Logger.debug("arthur", "drawRectByConfigs: " + e.getMessage());
            }
            Logger.debug("arthur", "drawRectByConfigs:Maxbrightness " + Maxbrightness);
            float MAX_BRIGHTNESS = DeviceUtils2.isHalfBrightnessScale() ? 128.0f : 255.0f;
            int value = Math.round((Maxbrightness / MAX_BRIGHTNESS) * 100);
            // Same brightness percentage as the horizontal case, applied to height and drawn
            // upward from y by drawRoundedVerticalRect.
            int height = (int) (drawConfig.getHeight() * (value / 100.0f));
            Logger.debug("arthur", "drawRectByConfigs: " + value + " brightness" + Maxbrightness + "height " + height);
            Utils.drawRoundedVerticalRect(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getCornerRadius() * multiple, drawConfig.getWidth() * multiple, height * multiple, color);
        } else if (drawConfig.getName() != null && DRAW_ARC.equals(drawConfig.getName())) {
            Logger.debug("arthur", "drawArc: " + drawConfig.toString());
            // Radius and stroke width are scaled, while the start and sweep angles from the config
            // are used as they are.
            Utils.drawArc(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getRadius() * multiple, drawConfig.getStartAngle(), drawConfig.getSweepAngle(), color, drawConfig.getStrokeWidth() * multiple);
        } else if (drawConfig.getName() != null && DRAW_CIRCLE.equals(drawConfig.getName())) {
            Logger.debug("arthur", "drawCircle: " + drawConfig.toString());
            Utils.drawFilledCircle(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getRadius() * multiple, color);
        } else if (drawConfig.getName() != null && DRAW_BATTERY_ARC.equals(drawConfig.getName())) {
            Logger.debug("arthur", "draw_battery_arc: " + drawConfig.toString());
            //判断是否配置了渐变色
            if (TextUtils.isEmpty(drawConfig.getStartColor()) || TextUtils.isEmpty(drawConfig.getEndColor())) {
                // The sweep follows the battery level, so 75 percent gives 270 degrees; the plain
                // arc is used unless both gradient colours are set.
                Utils.drawArc(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getRadius() * multiple, drawConfig.getStartAngle(), batteryLevel * 360 / 100f, color, drawConfig.getStrokeWidth() * multiple);
            } else {
                Utils.drawGradientArc(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getRadius() * multiple, drawConfig.getStartAngle(), batteryLevel * 360 / 100f, Color.parseColor(drawConfig.getStartColor()), Color.parseColor(drawConfig.getEndColor()), drawConfig.getStrokeWidth() * multiple);
            }
        } else if (drawConfig.getName() != null && DRAW_STORAGE_ARC.equals(drawConfig.getName())) {
            Logger.debug("arthur", "draw_storage_arc: " + getAvailableStoragePercentage());
            // The sweep follows the free-storage percentage, so 25 percent free gives 90 degrees.
            Utils.drawArc(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getRadius() * multiple, drawConfig.getStartAngle(), getAvailableStoragePercentage() * 360 / 100f, color, drawConfig.getStrokeWidth() * multiple);

        } else if (drawConfig.getName() != null && DRAW_BATTERY_RECT_COLORFUL.equals(drawConfig.getName())) {
            Logger.debug("arthur", "draw_battery_rect_colorful: " + batteryLevel);
            // Five bands of 20 levels each choose the fill colour, while the width follows the
            // level as in DRAW_BATTERY_RECT; a level outside 0–100 matches no band and draws
            // nothing.
            if (batteryLevel>=0 && batteryLevel < 20) {
                int colorDanger = Color.parseColor("#FF7676");
                int width = batteryLevel * drawConfig.getWidth() / 100;
                Utils.drawRoundedRect(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getCornerRadius() * multiple, width * multiple, drawConfig.getHeight() * multiple, colorDanger);
            } else if (batteryLevel>=20 && batteryLevel < 40) {
                int colorDanger = Color.parseColor("#FFD537");
                int width = batteryLevel * drawConfig.getWidth() / 100;
                Utils.drawRoundedRect(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getCornerRadius() * multiple, width * multiple, drawConfig.getHeight() * multiple, colorDanger);
            } else if (batteryLevel>=40 && batteryLevel < 60) {
                int colorDanger = Color.parseColor("#FFA55F");
                int width = batteryLevel * drawConfig.getWidth() / 100;
                Utils.drawRoundedRect(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getCornerRadius() * multiple, width * multiple, drawConfig.getHeight() * multiple, colorDanger);
            } else if (batteryLevel>=60 && batteryLevel < 80) {
                int colorDanger = Color.parseColor("#469FFF");
                int width = batteryLevel * drawConfig.getWidth() / 100;
                Utils.drawRoundedRect(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getCornerRadius() * multiple, width * multiple, drawConfig.getHeight() * multiple, colorDanger);
            } else if (batteryLevel>=80 && batteryLevel <= 100) {
                int colorDanger = Color.parseColor("#39CD59");
                int width = batteryLevel * drawConfig.getWidth() / 100;
                Utils.drawRoundedRect(canvas, drawConfig.getX() * multiple, drawConfig.getY() * multiple, drawConfig.getCornerRadius() * multiple, width * multiple, drawConfig.getHeight() * multiple, colorDanger);
            }
        }
    }

    /**
     * Strokes an arc whose gradient runs vertically from startColor at the top of the circle to
     * endColor at its bottom. The gradient spans the whole circle rather than the sweep, so a
     * short arc shows only the colours at its own height.
     */
    public static void drawGradientArc(Canvas canvas, float centerX, float centerY, float radius, float startAngle, float sweepAngle, int startColor, int endColor, float strokeWidth) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);  // 设置描边宽度
        paint.setAntiAlias(true);

        float startY = centerY - radius;
        float endY = centerY + radius;
        // 创建纵向渐变
        Shader shader = new LinearGradient(0, startY, 0, endY, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP); // 设置渐变
        // 创建圆弧的边界矩形
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // 绘制圆弧
        paint.setShader(shader);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
    }

    /**
     * Fills an antialiased circle centred on the given point.
     */
    public static void drawFilledCircle(Canvas canvas, float centerX, float centerY, float radius, int color) {
        Paint paint = new Paint();
        paint.setColor(color); // 设置圆的颜色
        paint.setStyle(Paint.Style.FILL); // 设置为实心
        paint.setAntiAlias(true); // 打开抗锯齿，防止锯齿现象

        // 绘制实心圆
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    /**
     * Returns src itself when the sizes already match; otherwise returns a new, filtered copy of
     * src scaled to src1's width and height. Only src1's dimensions are read.
     */
    public static Bitmap replaceBitmapPixels(Bitmap src, Bitmap src1) {
        // 尺寸相同则直接返回原图
        if (src.getWidth() == src1.getWidth() && src.getHeight() == src1.getHeight()) {
            return src;
        }

        // 否则将原图缩放到 src1 的尺寸
        return Bitmap.createScaledBitmap(src, src1.getWidth(), src1.getHeight(), true);
    }

    /**
     * Draws one frame of a horizontal card flip onto a new targetWidth × targetHeight bitmap. The
     * horizontal scale is |cos angle|, so 60 degrees draws the image at half width and 90 degrees
     * shrinks it to nothing. Angles above 90 and up to 270 show pixelArt mirrored, as if seen from
     * the back; all other angles show original.
     */
    public static Bitmap createRotatedBitmap(Bitmap original, Bitmap pixelArt, float angle, int targetWidth, int targetHeight) {
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // Java's % keeps the sign, so a negative angle such as −30 stays −30 and falls in the
        // front-facing range.
        float normalizedAngle = angle % 360;
        // 正面显示原图，背面（90°~270°）显示 pixelArt
        Bitmap currentImage = (normalizedAngle > 270 || normalizedAngle <= 90) ? original : pixelArt;

        Matrix matrix = new Matrix();
        float scaleX = Math.abs((float) Math.cos(Math.toRadians(normalizedAngle)));

        // Scaling and mirroring act about the origin, so the target's centre is first moved to the
        // origin and moved back afterwards. The image stays centred only when it has the target's
        // size.
        matrix.postTranslate(-targetWidth / 2f, -targetHeight / 2f); // 移动至原点
        matrix.postScale(scaleX, 1); // 水平缩放

        // 镜像处理（注意顺序）
        if (normalizedAngle > 90 && normalizedAngle <= 270) {
            // At 180 degrees the scale is 1, and this flip mirrors pixelArt at full width.
            matrix.postScale(-1, 1); // 水平翻转
        }

        matrix.postTranslate(targetWidth / 2f, targetHeight / 2f); // 移回中心

        canvas.drawBitmap(currentImage, matrix, null);
        return result;
    }

    // 检查PNG文件是否存在
    public static boolean isPngFileExists(String filePath) {
        File file = new File(filePath);
        // The path itself must also end in .png, ignoring case; the file's content is not checked.
        return file.exists() && file.isFile() && filePath.toLowerCase().endsWith(".png");
    }

    // 按配置获取日期文本
    public static String getDateByConfig(FunctionTextConfig textConfig) {
        // Starts from today's "MM/dd" text. A non-empty functionDetail is first used as the
        // DateUtil format pattern. The four lunar keys then replace that result with values that
        // EditDataHelper gives for today.
        String date = DateUtil.formatNow("MM/dd");
        //获取农历日期
        EditDataHelper editDataHelper = EditDataHelper.of(new Date());
        if (textConfig != null && !TextUtils.isEmpty(textConfig.getFunctionDetail())) {
            date = DateUtil.formatNow(textConfig.getFunctionDetail());
            if (textConfig.getFunctionDetail().equals(DAY_OF_LUNAR)) {
                date = editDataHelper.getLunarDay();
            } else if (textConfig.getFunctionDetail().equals(MONTH_OF_LUNAR)) {
                date = editDataHelper.getLunarMonth() + "月";
            } else if (textConfig.getFunctionDetail().equals(MONTH_DAY_OF_LUNAR)) {
                date = editDataHelper.getLunarMonth() + "月" + editDataHelper.getLunarDay();
            } else if (textConfig.getFunctionDetail().equals(YEAR_OF_GAN_ZHI)) {
                date = editDataHelper.getGanZhiYear() + "年";
            }
        }

        Logger.debug("arthur", "getDateByConfig: " + date);
        return date;
    }

    /**
     * Measures the time from now to 23:59:59 on 31 December of the current year and splits it into
     * whole days, hours and minutes. At 12:00 on 30 December the gap is 1 day 11 h 59 min 59 s.
     * functionDetail "天" gives "001", "时" gives "11", "分" gives "59", and any other detail gives
     * the full "1 天 11 小时 59 分钟。" text. functionDetail must be non-null.
     */
    public static String getEndOfYearDate(FunctionTextConfig textConfig) {

        // 获取当前时间和年底的日期
        Calendar now = Calendar.getInstance();
        Calendar endOfYear = Calendar.getInstance();
        endOfYear.set(Calendar.MONTH, Calendar.DECEMBER);
        endOfYear.set(Calendar.DAY_OF_MONTH, 31);
        endOfYear.set(Calendar.HOUR_OF_DAY, 23);
        endOfYear.set(Calendar.MINUTE, 59);
        endOfYear.set(Calendar.SECOND, 59);
        endOfYear.set(Calendar.MILLISECOND, 0);

        // 计算时间差
        long diff = endOfYear.getTimeInMillis() - now.getTimeInMillis();

        // 转换为天、小时和分钟
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        // Subtracting each unit before converting the next keeps only the remainder, so hours stay
        // within 0–23 and minutes within 0–59.
        diff -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        diff -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);

        if (textConfig.getFunctionDetail().equals("天")) {
            return String.format(Locale.CHINA, "%03d", days);

        } else if (textConfig.getFunctionDetail().equals("时")) {
            return String.format(Locale.CHINA, "%02d", hours);
        } else if (textConfig.getFunctionDetail().equals("分")) {
            return String.format(Locale.CHINA, "%02d", minutes);
        } else {
            // 输出结果
            return days + " 天 " + hours + " 小时 " + minutes + " 分钟。";
        }


    }


    /**
     * Reads the stored step count from preferences under key_current_count_steps; the value is
     * read twice, once for the log and once for the result.
     */
    public static int getStep() {
        Logger.debug("arthur", "getStep: " + PrefsUtil.getInt("key_current_count_steps"));
        return PrefsUtil.getInt("key_current_count_steps");
    }

    /**
     * Draws the step count straight onto the canvas at the scaled position without
     * drawByTextConfig, so align style, gradient settings and isBold are not consulted.
     */
    public static void drawStep(FunctionTextConfig textConfig, Canvas canvas, Paint paint, float multiple) {
        if (canvas == null || paint == null || textConfig == null) {
            return;
        }
        float textSize = textConfig.getTextSize() * multiple; // 文字大小
        float x = textConfig.getTextX() * multiple; // 文字X坐标
        float y = textConfig.getTextY() * multiple; // 文字Y坐标
        int color = textConfig.getTextColor() == null || textConfig.getTextColor().isEmpty() ? Color.WHITE : Color.parseColor(textConfig.getTextColor()); // 文字颜色

        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        if (textSize > 14 * multiple) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));// 设置字体样式为粗体
        } else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));// 设置字体样式为正常
        }
        canvas.drawText(String.valueOf(getStep()), x, y, paint);

    }

    // 获取当前屏幕亮度的百分比文本
    public static String getLightness() {
        // Reads the system brightness setting; when it is missing the value stays 0 and "0%"
        // results. 191 on the 255 scale is 74.9, rounded to "75%".
        int Maxbrightness = 0;
        try {
            Maxbrightness = Settings.System.getInt(GlobalApp.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Logger.debug("arthur", "getLightness error: " + e.getMessage());
        }
        Logger.debug("arthur", "getLightness: " + Maxbrightness);
        // 计算百分比
        float MAX_BRIGHTNESS = DeviceUtils2.isHalfBrightnessScale() ? 128 : 255;
        float brightnessPercentage = (Maxbrightness / MAX_BRIGHTNESS) * 100;
        long value = Math.round(brightnessPercentage);
        return value + "%";
    }

}
