/*
 * Builds the editable preview of a clock-style widget from a template directory. The constructor
 * parses the caller's saved JSON into localConfig and reads the template's config.json into
 * serverConfig. createView inflates the layout and binds the image views. initDefaultView then
 * draws the shapes and images onto a copy of bg_widget.png, and draws the text onto a separate
 * transparent layer that sits above it. createView must run before initDefaultView, because
 * initDefaultView writes into the views it binds. After initDefaultView, myConfig is the
 * serverConfig object itself, so setDataChanged and getConfigInfo read and change that template
 * config.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import util.Logger;

public class ClockSoundEditView implements EditViewInterface {
    private Activity mActivity;
    private Context mContext;
    private int widgetShowType;
    public CommonConfig serverConfig;
    /**
     * Starts as an empty config, so getConfigInfo and setDataChanged still work if they are called
     * before initDefaultView replaces it.
     */
    CommonConfig myConfig = new CommonConfig();
    private CommonConfig localConfig;
    private String path;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private ImageView img5;
    private ImageView img6;
    private ImageView ivBg;
    private ImageView ivTextBimap;
    ImageView tempBg;//临时背景图
    ImageView dynamicIv;
    private static final String TAG = "ClockSoundEditView";
    /**
     * wType is matched against EnumWidgetType codes to pick which bitmap dimension the drawing
     * scale is based on; Gson returns null for a null or empty configInfo, leaving localConfig
     * null.
     */
    public ClockSoundEditView(Activity activity, String templatePath, String configInfo, int wType) {
        this.mContext = activity;
        this.mActivity = activity;
        this.path = templatePath;
        this.widgetShowType = wType;

        Gson gson = new Gson();
        localConfig = gson.fromJson(configInfo, CommonConfig.class);
        serverConfig = WidgetUtil.readJsonFile(templatePath + File.separator + "config.json", CommonConfig.class);
    }

    @Override
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_clocksound_layout, null);
        ivBg = view.findViewById(R.id.iv_bg);
        ivTextBimap = view.findViewById(R.id.iv_text_bimap);

        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);
        img6 = view.findViewById(R.id.img6);

        tempBg = view.findViewById(R.id.temp_bg);
        dynamicIv = view.findViewById(R.id.dynamic_bg);
        return view;
    }

    @Override
    public String getConfigInfo() {
        Gson gson = new Gson();
        // Serializes myConfig, including any target time stored by setDataChanged.
        return gson.toJson(myConfig);
    }

    @Override
    public void initDefaultView() {
        Logger.log("quentin", "ClockSoundEditView初始化默认视图");
        Bitmap srcBitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        // Assigns the reference rather than copying, so the override below and later edits change
        // serverConfig too; saved text configs win only when that list is non-empty.
        myConfig = serverConfig;
        if (localConfig != null && localConfig.getmTextConfigs() != null && !localConfig.getmTextConfigs().isEmpty()) {
            myConfig.setmTextConfigs(localConfig.getmTextConfigs());
        }
        // BitmapFactory returns an immutable bitmap, and a Canvas needs a mutable one, so drawing
        // happens on this ARGB_8888 copy.
        Bitmap resultBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);
        // Layout values are in design units for a 156-unit height, e.g. a 468px-high background
        // gives ratio 3, so a coordinate of 20 lands at 60px; the 2x1 type scales by width/156 and
        // the large type by width/335 (1005px wide gives 3).
        float ratio = resultBitmap.getHeight() / 156f;
        if (widgetShowType == EnumWidgetType.特小号_2x1.getCode()) {
            ratio = resultBitmap.getWidth() / 156f;
        } else if (widgetShowType == EnumWidgetType.大号.getCode()) {
            ratio = resultBitmap.getWidth() / 335f;
        }
        // Draw order is the rect list, then the single rect, then images, so images cover shapes
        // where they overlap.
        if (myConfig != null && myConfig.getmDrawConfigs() != null && !myConfig.getmDrawConfigs().isEmpty()) {
            Logger.log("quentin", "ClockSoundEditViewdrawConfigs:" + myConfig.getmDrawConfigs().toString());
            Utils.drawRectByConfigs(myConfig.getmDrawConfigs(), canvas, ratio);
        }
        if (myConfig != null && myConfig.getmDrawConfig() != null) {
            DrawConfig drawConfig = myConfig.getmDrawConfig();
            Logger.log("quentin", "ClockSoundEditViewdrawConfig:" + drawConfig.toString());
            Utils.drawRectByConfig(drawConfig, canvas, ratio);
        }
        //将图片也绘制到画布上的操作
        if (myConfig != null && myConfig.getmImageConfigs() != null && !myConfig.getmImageConfigs().isEmpty()) {
            Utils.drawBitmapByConfigs(myConfig.getmImageConfigs(), canvas, path, ratio);
        }

        //如果包含bg.png，作为临时背景图设置
        if (Utils.isPngFileExists(path + File.separator + "bg.png")) {
            Logger.log("quentin", "ClockSoundEditViewFile.separator +bg.png:");
            Bitmap bitmapBg = BitmapFactory.decodeFile(path + File.separator + "bg.png");
            tempBg.setImageBitmap(bitmapBg);
        }


        if (Utils.isPngFileExists(path + File.separator + "tempbg.png")) {
            Bitmap tembgBitmap = BitmapFactory.decodeFile(path + File.separator + "tempbg.png");
            // tempbg.png is passed to cropToRounded together with the composed resultBitmap and a
            // 10f value, and the result replaces whatever tempBg held.
            Bitmap dstBitmap = BitmapUtils.cropToRounded(tembgBitmap, resultBitmap, 10f);
            tempBg.setImageBitmap(dstBitmap);
        } else if (myConfig != null && myConfig.getBgColor() != null && !TextUtils.isEmpty(myConfig.getBgColor())) {
            //如果是纯色
            Bitmap tembgBitmap = BitmapUtils.roundCorners(resultBitmap, Color.parseColor(myConfig.getBgColor()), 10f);
            tempBg.setImageBitmap(tembgBitmap);
        }

        if (Utils.isPngFileExists(path + File.separator + "dynamic.png")) {
            Bitmap dynamicImg = BitmapFactory.decodeFile(path + File.separator + "dynamic.png");
            dynamicIv.setImageBitmap(dynamicImg);
        }
        ivBg.setImageBitmap(resultBitmap);
        // Text goes on a transparent bitmap the size of resultBitmap, which ivTextBimap shows
        // above ivBg; ratio is reset to height/156 here for every widget type, so text always
        // scales by height.
        Bitmap transResultBitmap = Utils.createTransparentBitmap(resultBitmap);
        ratio = transResultBitmap.getHeight() / 156f;
        Canvas transCanvas = new Canvas(transResultBitmap);
        if (myConfig != null && myConfig.getmTextConfigs() != null && !myConfig.getmTextConfigs().isEmpty()) {
            // The list drawer returns a bitmap that replaces transResultBitmap, while the function
            // texts below still draw through transCanvas.
            transResultBitmap = Utils.drawByTextConfigList(transResultBitmap, transCanvas, new Paint(), myConfig.getmTextConfigs(), ratio);
        }

        if (myConfig != null && myConfig.getmFunctionTextConfigs() != null && !myConfig.getmFunctionTextConfigs().isEmpty()) {
            Utils.drawByFunctionTextConfigs(myConfig.getmFunctionTextConfigs(), transCanvas, ratio);
        }

        ivTextBimap.setImageBitmap(transResultBitmap);
    }

    @Override
    public void setDataChanged(String targetData) {
        Logger.log("quentin", " ClockSoundEditView setDataChanged:" + targetData);
        // Only stores the value without redrawing; after initDefaultView it lands in serverConfig
        // and shows up in getConfigInfo output.
        myConfig.setTargetTime(targetData);
    }

    @Override
    public void setDataTwoChanged(String targetData) {
        // Passes the second value to EditViewHooks together with this view.
        EditViewHooks.handleDataTwoChanged(this,targetData);
    }

}
