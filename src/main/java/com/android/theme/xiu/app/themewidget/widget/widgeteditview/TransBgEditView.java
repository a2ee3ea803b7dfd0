/*
 * Builds the edit preview for a widget whose background can be switched between a mosaic image and
 * a plain image, using image files in a widget directory. The constructor loads two configs: a
 * JSON string passed in by the caller and a config.json read from disk. createView inflates the
 * layout and binds the image views, so it must run before initDefaultView or setDataChanged, which
 * write to those views. initDefaultView composes a background bitmap and a separate foreground
 * bitmap from the config, and setDataChanged later swaps only the background image. getConfigInfo
 * serializes myConfig, so it returns the transparency flag set by the last of those calls.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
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
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.widget.CommonDialog;
import com.google.gson.Gson;

import java.io.File;

import util.Logger;
import app.util2.SpHelper;

import prefs.PrefsUtil;

public class TransBgEditView implements EditViewInterface {

    private static final String TAG = "TransBgEditView";
    private Context mContext;
    private ImageView ivBg;
    private ImageView ivBgTwo;
    private ImageView ivTextBimap;
    private String path;
    private int widgetShowType;
    private CommonConfig localConfig;
    /**
     * Config that the editor reports back. initDefaultView replaces it with serverConfig itself
     * when that file was read, so later changes to it also change serverConfig.
     */
    CommonConfig myConfig = new CommonConfig();
    public CommonConfig serverConfig;
    private Activity mActivity;
    ImageView switchBg;

    public TransBgEditView(Activity context, String pathHandle, String defutConfig, int widgetShowType,ImageView switchBg) {
        this.mContext = context;
        this.mActivity = context;
        this.path = pathHandle;
        this.widgetShowType = widgetShowType;
        Gson gson = new Gson();
        // localConfig supplies only the transparency choice in initDefaultView, while serverConfig
        // supplies everything that gets drawn.
        localConfig = gson.fromJson(defutConfig, CommonConfig.class);
        serverConfig = WidgetUtil.readJsonFile(pathHandle + File.separator + "config.json", CommonConfig.class);
        this.switchBg=switchBg;
    }

    @Override
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View transBgView = inflater.inflate(R.layout.widget_view_transbg_edit, null);
        ivBg = (ImageView) transBgView.findViewById(R.id.iv_bg);
        ivBgTwo = (ImageView) transBgView.findViewById(R.id.iv_bg_two);
        ivTextBimap = (ImageView) transBgView.findViewById(R.id.iv_text_bimap);
        return transBgView;
    }

    @Override
    public String getConfigInfo() {
        Gson gson = new Gson();
        String sourceJson = gson.toJson(myConfig);
        return sourceJson;
    }

    @Override
    public void initDefaultView() {
        Logger.log("lumen", TAG + "初始化默认视图");

        String backgroundPath = path + File.separator + "bg_widget_masaike.png";
        Bitmap background = BitmapFactory.decodeFile(backgroundPath);

        // Transparency defaults to true and is overridden only when the caller passed a config.
        myConfig = serverConfig != null ? serverConfig : new CommonConfig();
        myConfig.setTransparent(true);

        if (localConfig != null) {
            myConfig.setTransparent(localConfig.isTransparent());
            if (localConfig.isTransparent()) {
                // Stores the choice under the editor activity's key and sets the switch icon, so
                // the preference, the switch and the preview agree.
                PrefsUtil.putBoolean(WidgetEditActivity.KEY_TRANSPARENT_BG_SELECTED, true);
                switchBg.setImageResource(R.mipmap.ic_switch_on);
            } else {
                PrefsUtil.putBoolean(WidgetEditActivity.KEY_TRANSPARENT_BG_SELECTED, false);
                switchBg.setImageResource(R.mipmap.ic_switch_off);
            }
            backgroundPath = path + File.separator + (localConfig.isTransparent() ? "bg_widget_masaike.png" : "bg_widget_one.png");
            background = BitmapFactory.decodeFile(backgroundPath);
        }

        // The decoded file is copied into a mutable ARGB_8888 bitmap because a Canvas can draw
        // only on a mutable bitmap.
        Bitmap mutableBitmap = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);

        // Scale from bitmap pixels to config units: height over 156 by default, width over 156 for
        // the 2x1 type and width over 335 for the large type. A default bitmap 312 pixels high
        // gives 2.0, and a large one 670 pixels wide also gives 2.0.
        float multiple = mutableBitmap.getHeight() / 156.0F;
        if (widgetShowType == EnumWidgetType.特小号_2x1.getCode()) {
            multiple = mutableBitmap.getWidth() / 156.0F;
        } else if (widgetShowType == EnumWidgetType.大号.getCode()) {

            multiple = mutableBitmap.getWidth() / 335.0F;
            Logger.log("lumen", TAG+"multiple1:" + multiple);
        }

        if (myConfig != null && myConfig.getmImageConfigs() != null && !myConfig.getmImageConfigs().isEmpty()) {
            // Image configs are painted into the background bitmap itself, so they are part of
            // what ivBg shows.
            Utils.drawBitmapByConfigs(myConfig.getmImageConfigs(), canvas, path, multiple);
        }
        ivBg.setImageBitmap(mutableBitmap);

        Bitmap bgTwo = BitmapFactory.decodeFile(path + File.separator + "bg_widget_two.png");
        ivBgTwo.setImageBitmap(bgTwo);

        // Rectangles, texts and function texts go on a separate foreground bitmap built from
        // mutableBitmap and shown in ivTextBimap, which setDataChanged leaves untouched.
        Bitmap foreground = Utils.createTransparentBitmap(mutableBitmap);
        Canvas foregroundCanvas = new Canvas(foreground);

        if (myConfig != null && myConfig.getmDrawConfig() != null) {
            DrawConfig drawConfig = myConfig.getmDrawConfig();
            Logger.log("lumen", TAG+"drawConfig:" + drawConfig.toString());
            Utils.drawRectByConfig(drawConfig, foregroundCanvas, multiple);
        }

        if (myConfig.getmTextConfigs() != null && !myConfig.getmTextConfigs().isEmpty()) {
            Paint paint = new Paint();
            // The bitmap returned here replaces foreground and is the one ivTextBimap shows.
            foreground = Utils.drawByTextConfigList(foreground, foregroundCanvas, paint, myConfig.getmTextConfigs(), multiple);
        }

        if (myConfig.getmFunctionTextConfigs() != null && !myConfig.getmFunctionTextConfigs().isEmpty()) {
            Utils.drawByFunctionTextConfigs(myConfig.getmFunctionTextConfigs(), foregroundCanvas, multiple);
        }
        ivTextBimap.setImageBitmap(foreground);
        // Only the first function-text entry named step starts the permission flow, and the break
        // ends the scan after it.
        if (myConfig.getmFunctionTextConfigs() != null
                && !myConfig.getmFunctionTextConfigs().isEmpty()) {
            for (FunctionTextConfig functionTextConfig : myConfig.getmFunctionTextConfigs()) {
                if (functionTextConfig.getFunction().equals("step")) {//加权限
                    // The flag is cleared before the dialog is shown, so the explanation dialog
                    // appears only while the stored flag is still unset. Later runs go straight to
                    // the permission check.
                    boolean falg = SpHelper.getInstance().getBoolean("key_is_first_step", true);
                    if (falg) {
                        SpHelper.getInstance().putBoolean("key_is_first_step", false);
                        new CommonDialog(mActivity, "温馨提示", "使用当前功能需开启运动健康权限", "取消", "前往开启", new CommonDialog.ResultCallback<String>() {
                            @Override
                            public void sure(String data) {

                                // ACTIVITY_RECOGNITION is a runtime permission only from API 29
                                // (Q), so older versions skip the request. The result returns to
                                // the activity with request code 100.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    if (ContextCompat.checkSelfPermission(mActivity,
                                            Manifest.permission.ACTIVITY_RECOGNITION)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        Logger.log("lumen", TAG+"申请运动健康权限");
                                        ActivityCompat.requestPermissions(mActivity,
                                                new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                                                100);
                                    }
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                    }else{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (ContextCompat.checkSelfPermission(mActivity,
                                    Manifest.permission.ACTIVITY_RECOGNITION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                Logger.log("lumen", TAG+"申请运动健康权限");
                                ActivityCompat.requestPermissions(mActivity,
                                        new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                                        100);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void setDataChanged(String data) {
        // Null or empty data leaves both the view and the config unchanged. Any string other than
        // a case-insensitive "true" selects the plain background.
        if (data != null && !data.isEmpty()) {
            Bitmap bitmap;
            if (Boolean.parseBoolean(data)) {
                myConfig.setTransparent(true);
                bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget_masaike.png");
            } else {
                myConfig.setTransparent(false);
                bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget_one.png");

            }
            // Only the background view changes. The freshly decoded file has none of the image
            // configs drawn in initDefaultView, and the foreground bitmap stays as it was.
            ivBg.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setDataTwoChanged(String data) {
        EditViewHooks.handleDataTwoChanged(this, data);
    }
}
