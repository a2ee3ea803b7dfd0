/*
 * Edits a widget that shows a picture chosen by the user over a default background. The
 * constructor parses the saved configuration and reads config.json from the widget directory.
 * createView inflates the layout and binds the image views, and it must run before
 * initDefaultView, which merges saved picture paths into the directory defaults and shows both
 * backgrounds. setDataChanged swaps in a new picture, and getConfigInfo serializes the resulting
 * state.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;

import util.Logger;

public class AppJumpEditView implements EditViewInterface {
    private static final String TAG = "TransBgEditView";
    public CommonConfig serverConfig;//默认配置信息类
    /**
     * Starts empty, so getConfigInfo returns the JSON of an empty config until initDefaultView
     * replaces it with serverConfig.
     */
    CommonConfig myConfig = new CommonConfig();
    private ImageView ivBg;
    private ImageView ivBgTwo;
    private ImageView ivTextBimap;
    private Context mContext;
    private Activity mActivity;
    private String path;
    private int widgetShowType;
    private CommonConfig localConfig;//本地配置信息
    ImageView switchBg;

    public AppJumpEditView(Activity context, String path, String configInfo, int type) {
        this.mContext = context;
        this.mActivity = context;
        this.path = path;
        this.widgetShowType = type;
        Gson gson = new Gson();
        // Gson yields null for a null configInfo, which is why initDefaultView checks localConfig
        // for null before reading it.
        localConfig = gson.fromJson(configInfo, CommonConfig.class);
        this.serverConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
    }


    @Override
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.theme_appearancewidget_revise_edit_layout,
                null);
        ivBg = view.findViewById(R.id.iv_bg);
        ivBgTwo = view.findViewById(R.id.ivBgTwo);
        ivTextBimap = view.findViewById(R.id.iv_text_bimap);
        return view;
    }

    @Override
    public String getConfigInfo() {
        Gson gson = new Gson();
        String json = gson.toJson(myConfig);
        return json;
    }

    @Override
    public void initDefaultView() {
        Logger.debug("widgetdev", TAG + "初始化默认视图");
        Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        Bitmap bitmapTwo = BitmapFactory.decodeFile(path + File.separator + "bg_widget_two.png");
        // myConfig now refers to the same object as serverConfig, so setPaths here and in
        // setDataChanged also changes serverConfig.
        myConfig = serverConfig;
        //沿用本地配置中的图片路径
        if (localConfig != null) {
            // An empty saved path list is ignored, which keeps the paths from config.json.
            if (localConfig.getPaths() != null && !localConfig.getPaths().isEmpty()) {
                myConfig.setPaths(localConfig.getPaths());
            }

        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        ivBg.setImageBitmap(copy);
        ivBgTwo.setImageBitmap(bitmapTwo);
    }

    @Override
    public void setDataChanged(String data) {
        // data is a picture file path; null or empty input leaves both the config and the view
        // unchanged.
        if (!TextUtils.isEmpty(data)) {
            List<String> pic = new ArrayList<>();
            pic.add(data);
            // The saved paths become exactly one entry, replacing any list taken from the local or
            // default config.
            myConfig.setPaths(pic);
            Bitmap source = BitmapFactory.decodeFile(data);
            // Rounds the corners with a radius of 100 and shows the result in place of the default
            // background.
            Bitmap bitmap = BitmapUtils.toRoundedCorners(source, 100f, false);
            ivBg.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setDataTwoChanged(String data) {
        // Forwards this view and the data to EditViewHooks; this class keeps no state of its own
        // for the second data item.
        EditViewHooks.handleDataTwoChanged(this, data);
    }

}
