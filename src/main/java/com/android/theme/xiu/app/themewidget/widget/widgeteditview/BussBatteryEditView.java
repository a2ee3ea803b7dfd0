/*
 * Renders a battery-style widget preview from the widget directory and its config.json, and for
 * step-counting text it asks for the activity recognition permission. The constructor reads the
 * saved and default configs, and createView binds the layered image views. initDefaultView then
 * draws shapes and images onto a copy of bg_widget.png, places the background layers, and draws
 * text on a separate transparent layer. It also loads six animation frames when the config is
 * dynamic and finally handles the step permission. Only saved text configs survive from the local
 * config; getConfigInfo returns null and setDataChanged does nothing.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.FunctionTextConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.widget.CommonDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;

import util.Logger;
import app.util2.SpHelper;

public class BussBatteryEditView implements EditViewInterface {
    private static final String TAG = "BussBatteryEditView";
    public CommonConfig serverConfig;//默认配置信息类
    ImageView tempBg;
    CommonConfig myConfig = new CommonConfig();
    private ImageView ivBg;
    private ImageView ivTextBimap;
    private Context mContext;
    private Activity mActivity;
    private String path;
    private int widgetShowType;
    private CommonConfig localConfig;//本地配置信息
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private ImageView img5;
    private ImageView img6;
    ImageView dynamicIv;

    public BussBatteryEditView(Activity context, String path, String configInfo, int type) {
        this.mContext = context;
        this.mActivity = context;
        this.path = path;
        this.widgetShowType = type;
        Gson gson = new Gson();
        // A null configInfo gives a null localConfig, which initDefaultView checks before use.
        localConfig = gson.fromJson(configInfo, CommonConfig.class);
        this.serverConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
    }


    @Override
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.theme_appearancewidget_revise_edit_layout,
                null);
        // Every view is bound here because initDefaultView writes to each of them, so createView
        // must run first.
        ivBg = view.findViewById(R.id.iv_bg);
        ivTextBimap = view.findViewById(R.id.iv_text_bimap);
        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);
        img6 = view.findViewById(R.id.img6);
        tempBg = view.findViewById(R.id.tempBg);
        dynamicIv = view.findViewById(R.id.iv_dynamic_bitmap);
        return view;
    }

    @Override
    public String getConfigInfo() {
        // Always returns null, so no edited configuration comes back from this view.
        return null;
    }

    @Override
    public void initDefaultView() {
        Logger.debug("widgetdev", TAG + "初始化默认视图");
        Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");

        // myConfig is the same object as serverConfig, so the text configs copied below also
        // change serverConfig.
        myConfig = serverConfig;
        //沿用本地配置中的文字配置
        if (localConfig != null) {
            if (localConfig.getmTextConfigs() != null && !localConfig.getmTextConfigs().isEmpty()) {
                myConfig.setmTextConfigs(localConfig.getmTextConfigs());
            }

        }
        // Decoded bitmaps are immutable by default and a Canvas needs a mutable bitmap, so shapes
        // and images are drawn on an ARGB_8888 copy.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        // percent scales config coordinates to pixels: height over 156 by default, width over 156
        // for EnumWidgetType.特小号_2x1 and width over 335 for EnumWidgetType.大号. For example, a
        // 670-pixel-wide large bitmap gives 670 / 335 = 2.0.
        float percent = (copy.getHeight()) / 156f;
        if (widgetShowType == EnumWidgetType.特小号_2x1.getCode()) {//特小号
            percent = copy.getWidth() / 156f;
        } else if (widgetShowType == EnumWidgetType.大号.getCode()) {//大号
            percent = copy.getWidth() / 335f;
        }
        if (myConfig != null) {
            // The shape list is drawn first, then the single shape, then the images, so each later
            // layer covers the earlier ones.
            if (myConfig.getmDrawConfigs() != null && !myConfig.getmDrawConfigs().isEmpty()) {
                Logger.debug("widgetdev", TAG + "drawConfigs:" + myConfig.getmDrawConfigs().toString());
                Utils.drawRectByConfigs(myConfig.getmDrawConfigs(), canvas, percent);
            }
        }

        if (myConfig != null) {
            if (myConfig.getmDrawConfig() != null) {
                DrawConfig drawConfig = myConfig.getmDrawConfig();
                Logger.debug("widgetdev", TAG + "drawConfig:" + drawConfig.toString());
                Utils.drawRectByConfig(drawConfig, canvas, percent);
            }
        }

        if (myConfig != null) {
            if (myConfig.getmImageConfigs() != null && !myConfig.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(myConfig.getmImageConfigs(), canvas, path, percent);
            }
        }

        //粘贴背景图
        if (Utils.isPngFileExists(path + File.separator + "bg.png")) {
            // If both bg.png and tempbg.png exist, tempBg ends up showing tempbg.png because the
            // next block sets it afterwards.
            Logger.debug("widgetdev", "BussBatteryEditViewFile.separator +bg.png:");
            Bitmap source = BitmapFactory.decodeFile(path + File.separator + "bg.png");
            tempBg.setImageBitmap(source);
        }
        //底图占位背景图
        if (Utils.isPngFileExists(path + File.separator + "tempbg.png")) {
            Bitmap source = BitmapFactory.decodeFile(path + File.separator + "tempbg.png");
            // The placeholder is cut to rounded corners with radius 10 against the drawn copy.
            // Without tempbg.png, a bgColor string fills a rounded background instead.
            Bitmap bitmap1 = BitmapUtils.cropToRounded(source, copy, 10f);
            tempBg.setImageBitmap(bitmap1);
        } else if (myConfig != null) {
            if (myConfig.getBgColor() != null && !TextUtils.isEmpty(myConfig.getBgColor())) {
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse.
                Bitmap bitmap1 = BitmapUtils.roundCorners(copy, Color.parseColor(myConfig.getBgColor()), 10f);
                tempBg.setImageBitmap(bitmap1);
            }
        }
        if (Utils.isPngFileExists(path + File.separator + "dynamic.png")) {
            Bitmap source = BitmapFactory.decodeFile(path + File.separator + "dynamic.png");

            dynamicIv.setImageBitmap(source);
        }

        // ivBg shows the copy with all shapes and images already drawn on it.
        ivBg.setImageBitmap(copy);
        //贴上界面文字
        Bitmap transparentBitmap = Utils.createTransparentBitmap(copy);
        // Text always scales by height over 156, whereas percent depends on the widget type.
        float pt = (transparentBitmap.getHeight()) / 156f;
        Canvas textCanvas = new Canvas(transparentBitmap);
        Paint paint = new Paint();

        if (myConfig.getmTextConfigs() != null && !myConfig.getmTextConfigs().isEmpty()) {

            transparentBitmap = Utils.drawByTextConfigList(transparentBitmap, textCanvas, paint,
                    myConfig.getmTextConfigs(), pt);
        }
        if (myConfig.getmFunctionTextConfigs() != null && !myConfig.getmFunctionTextConfigs().isEmpty()) {
            Utils.drawByFunctionTextConfigs(myConfig.getmFunctionTextConfigs(), textCanvas, pt
            );
        }
        ivTextBimap.setImageBitmap(transparentBitmap);
        // Animation frames load only when the config marks the widget as dynamic.
        boolean flag = myConfig.isDynamic();
        if (flag) {
            setAnimate(path);
        }
        // With no function text configs there is no step feature, so no permission is requested.
        if (myConfig.getmFunctionTextConfigs() == null || myConfig.getmFunctionTextConfigs().isEmpty()) {
            return;
        }
        // Only the first config whose function is "step" is handled, because the method returns
        // after it.
        for (FunctionTextConfig config : myConfig.getmFunctionTextConfigs()) {
            if (config.getFunction().equals("step")) {
                // The flag defaults to true and is cleared before the dialog shows. As a result,
                // the dialog appears only while the stored preference is unset, whichever button
                // is pressed.
                boolean isFirstInstallApp = SpHelper.getInstance().getBoolean("key_is_first_step", true);
                if (isFirstInstallApp) {
                    SpHelper.getInstance().putBoolean("key_is_first_step", false);
                    //第一次使用计步功能时，先弹弹窗
                    CommonDialog commonDialog = new CommonDialog(mActivity, "温馨提示", "使用当前功能需开启运动健康权限", "取消", "前往开启", new CommonDialog.ResultCallback<String>() {
                        @Override
                        public void cancel() {

                            // Declining closes the hosting activity.
                            mActivity.finish();
                        }

                        @Override
                        public void sure(String s) {

                            // ACTIVITY_RECOGNITION is a runtime permission from API level 29, so
                            // it is requested only from that level on and only when not yet
                            // granted. Request code 100 is what the activity's
                            // onRequestPermissionsResult receives.
                            if (Build.VERSION.SDK_INT >= 29) {
                                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                                    Logger.debug("widgetdev", TAG + "申请运动健康权限");
                                    ActivityCompat.requestPermissions(mActivity,
                                            new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 100);
                                }
                            }
                        }
                    });
                    commonDialog.show();
                    return;
                }
                // On later runs the permission is requested directly, without the dialog.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                        Logger.debug("widgetdev", TAG + "申请运动健康权限");
                        ActivityCompat.requestPermissions(mActivity,
                                new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 100);
                    }
                }
                return;
            }
        }

    }

    /**
     * Ignores the data, because this view has no editable first item.
     */
    @Override
    public void setDataChanged(String data) {
    }

    @Override
    public void setDataTwoChanged(String data) {
        EditViewHooks.handleDataTwoChanged(this, data);
    }

    /**
     * Loads frames 1.png to 6.png from the given directory into img1 to img6 in order. A missing
     * or undecodable file leaves its view unchanged, since decodeFile then returns null.
     */
    private void setAnimate(String covert) {
        List<ImageView> imgs = new ArrayList<>();
        imgs.add(img1);
        imgs.add(img2);
        imgs.add(img3);
        imgs.add(img4);
        imgs.add(img5);
        imgs.add(img6);
        for (int i = 1; i <= 6; i++) {
            String pic = String.format("%d", i);
            Bitmap source = BitmapFactory.decodeFile(covert + File.separator + pic + ".png");
            // 图片文件从1开始编号，列表下标从0开始
            ImageView view = imgs.get(i - 1);
            if (view != null && source != null) {
                view.setImageBitmap(source);
            }

        }
    }
}
