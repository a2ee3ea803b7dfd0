/*
 * Builds a widget edit preview from a theme directory: bg_widget.png as background, an overlay
 * layer painted from image configs, and an optional user photo with rounded corners that replaces
 * the background. The constructor parses the local JSON and reads config.json from the directory.
 * createView must run before initDefaultView or setDataChanged, because both write to the
 * ImageViews it binds. initDefaultView adopts the directory config as the working config.
 * setDataChanged records a newly picked path. getConfigInfo serializes the working config for
 * saving.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;

import util.Logger;

public class VoiceEditView implements EditViewInterface {
    private final static String TAG = "VoiceEditView";
    private Context mContext;
    private ImageView ivBg;
    private ImageView ivTextBimap;
    private String path;
    private int widgetShowType;

    private CommonConfig localConfig;//本地的配置文件
    public CommonConfig serverConfig;//服务端的配置文件(缺省图设置)
    /**
     * initDefaultView replaces this with serverConfig itself when that loaded, so later setPaths
     * calls change that same object.
     */
    CommonConfig myConfig = new CommonConfig();//本地用户操作后的配置文件

    public VoiceEditView(Activity activity, String dirPath, String localJsonConfig, int widgetShowType, TextView tvTitle) {
        this.mContext = activity;
        this.path = dirPath;
        this.widgetShowType = widgetShowType;
        // localConfig can end up null, and every later use checks it before reading.
        localConfig = new Gson().fromJson(localJsonConfig, CommonConfig.class);
        // A null result is treated as no directory config; the title is set only when a non-empty
        // name is present.
        serverConfig = WidgetUtil.readJsonFile(dirPath + File.separator + "config.json", CommonConfig.class);
        if (serverConfig != null && !TextUtils.isEmpty(serverConfig.getName())) {
            tvTitle.setText(serverConfig.getName());
        }
    }

    @Override
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_edit_view, null);
        ivBg = view.findViewById(R.id.ivBg);
        ivTextBimap = view.findViewById(R.id.ivTextBimap);
        return view;
    }

    @Override
    public String getConfigInfo() {
        return new Gson().toJson(myConfig);
    }

    @Override
    public void initDefaultView() {
        Logger.d("widget_edit", "VoiceEditView初始化默认视图");
        // bg_widget.png must exist and decode, since its dimensions drive the scale below.
        Bitmap bitmapBg = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        if (serverConfig != null) {
            myConfig = serverConfig;
        }
        ivBg.setImageBitmap(bitmapBg);
        // scale factor relative to the reference widget size
        float size = (float) bitmapBg.getHeight() / 156.0f;
        // For example, a 312 px high background gives 2.0 by default; the 2x1 type uses width
        // instead (468/156 = 3.0), and the large type divides width by 335 (670/335 = 2.0).
        if (widgetShowType == EnumWidgetType.特小号_2x1.getCode()) {
            size = (float) bitmapBg.getWidth() / 156.0f;
        } else if (widgetShowType == EnumWidgetType.大号.getCode()) {
            size = (float) bitmapBg.getWidth() / 335.0f;
        }
        // Image configs go onto a separate bitmap shown in ivTextBimap, so the background view can
        // later be swapped for a photo without repainting them.
        Bitmap bitmapOcTextBg = Utils.createTransparentBitmap(bitmapBg);
        Canvas canvas2 = new Canvas(bitmapOcTextBg);
        if (myConfig != null && myConfig.getmImageConfigs() != null && !myConfig.getmImageConfigs().isEmpty()) {
            Utils.drawBitmapByConfigs(myConfig.getmImageConfigs(), canvas2, path, size);
        }
        ivTextBimap.setImageBitmap(bitmapOcTextBg);
        // A saved photo path replaces the background with a 50-radius rounded image and is copied
        // into myConfig, so getConfigInfo keeps it.
        if (localConfig != null && localConfig.getPaths() != null && !localConfig.getPaths().isEmpty()) {
            myConfig.setPaths(localConfig.getPaths());
            Bitmap bitmap = BitmapFactory.decodeFile(localConfig.getPaths().get(0));
            ivBg.setImageBitmap(BitmapUtils.toRoundedCorners(bitmap, 50.0f, false));
        }
    }

    @Override
    public void setDataChanged(String imagePath) {
        // A null or empty path is ignored entirely, leaving the config and views unchanged.
        if (!TextUtils.isEmpty(imagePath)) {
            List<String> paths = new ArrayList<>();
            paths.add(imagePath);
            // The path list is replaced by a single entry, not appended to.
            myConfig.setPaths(paths);
            // The overlay is rebuilt with the same scale rule as initDefaultView.
            Bitmap bitmapBg = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
            float size = (float) bitmapBg.getHeight() / 156.0f;
            if (widgetShowType == EnumWidgetType.特小号_2x1.getCode()) {
                size = (float) bitmapBg.getWidth() / 156.0f;
            } else if (widgetShowType == EnumWidgetType.大号.getCode()) {
                size = (float) bitmapBg.getWidth() / 335.0f;
            }
            Bitmap bitmapOcTextBg = Utils.createTransparentBitmap(bitmapBg);
            Canvas canvas2 = new Canvas(bitmapOcTextBg);
            if (myConfig != null && myConfig.getmImageConfigs() != null && !myConfig.getmImageConfigs().isEmpty()) {
                Utils.drawBitmapByConfigs(myConfig.getmImageConfigs(), canvas2, path, size);
            }
            ivTextBimap.setImageBitmap(bitmapOcTextBg);
            // The picked image replaces the background view only, using the same 50 corner radius
            // as a restored photo.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            ivBg.setImageBitmap(BitmapUtils.toRoundedCorners(bitmap, 50.0f, false));
        }
    }

    @Override
    public void setDataTwoChanged(String imagePath) {
        // Forwards to the shared hook.
        EditViewHooks.handleDataTwoChanged(this, imagePath);
    }
}
