/*
 * Edits a countdown widget whose preview shows a title, a target date, the days left until it, and
 * an optional user picture combined with cover.png. The constructor reads the saved and default
 * configs and keeps the date label supplied by the caller. initDefaultView merges the saved date,
 * days, title and picture paths into the defaults and draws once. setDataChanged,
 * setDataTwoChanged and the title watcher each change one field of myConfig and then redraw the
 * whole text layer through drawTextview. getConfigInfo serializes myConfig, including the days
 * value that drawTextview last computed.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.NewCountDownConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

import util.Logger;
import app.util2.DateUtil;

public class ChangeImageCountDownEditView implements EditViewInterface {
    private static final String TAG = "NewCountDownEditView";
    public NewCountDownConfig serverConfig;//默认配置信息类
    private NewCountDownConfig localConfig;//本地配置信息类
    private NewCountDownConfig myConfig = new NewCountDownConfig();
    private Context mContext;
    private String path;
    private ImageView ivBg;
    private ImageView ivTextBimap;
    /**
     * Holds the last non-empty target date text that drawTextview read.
     */
    private String targetDate;//目标日期
    /**
     * Days left as a decimal string, written into the left-days text config on each draw.
     */
    private String leftDays;//剩余天数
    private EditText editText1;
    private TextView mTvSelectedTime;

    public ChangeImageCountDownEditView(Context context, String path,
                                        String configInfo, TextView mTvSelectedTime) {
        this.mContext = context;
        this.path = path;
        Gson gson = new Gson();
        // A null configInfo gives a null localConfig, which initDefaultView checks before merging.
        localConfig = gson.fromJson(configInfo, NewCountDownConfig.class);
        this.serverConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", NewCountDownConfig.class);
        this.mTvSelectedTime = mTvSelectedTime;
    }

    @Override
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.theme_appearancewidget_revise_edit_layout, null);
        ivBg = view.findViewById(R.id.iv_bg);
        ivTextBimap = view.findViewById(R.id.iv_text_bimap);

        return view;
    }

    //返回配置信息（json字符串）
    @Override
    public String getConfigInfo() {
        Gson gson = new Gson();
        // Before initDefaultView runs, this serializes the empty NewCountDownConfig created with
        // the field.
        String json = gson.toJson(myConfig);
        return json;
    }

    @Override
    public void initDefaultView() {
        Logger.debug("widgetdev", TAG + "初始化默认视图");
        // The label starts at today's date and shows the stored target date after the first draw.
        mTvSelectedTime.setText(DateUtil.getCurrentDate());
        Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        // myConfig becomes the serverConfig object itself, so every later edit also changes
        // serverConfig.
        myConfig = serverConfig;
        if (localConfig != null) {
            if (localConfig.getTargetDate() != null) {
                myConfig.setTargetDate(localConfig.getTargetDate());
            }

            if (localConfig.getTextLeftDays() != null) {
                myConfig.setTextLeftDays(localConfig.getTextLeftDays());
            }

            if (localConfig.getTextTitle() != null) {
                myConfig.setTextTitle(localConfig.getTextTitle());
            }

            // An empty saved path list still replaces the defaults, and drawTextview then draws
            // the default images.
            if (localConfig.getPaths() != null) {
                myConfig.setPaths(localConfig.getPaths());
            }
        }
        // The background is shown as decoded; only the picture and text layer is redrawn
        // afterwards.
        ivBg.setImageBitmap(bitmap);
        drawTextview(bitmap);
        if (myConfig != null && myConfig.getTargetDate() != null) {
            // drawTextview has just filled an empty target date with today's date, so the label
            // shows either the stored date or today.
            mTvSelectedTime.setText(myConfig.getTargetDate().getText());
        }
    }

    //日期改变
    @Override
    public void setDataChanged(String data) {
        // data is the target date text. drawTextview passes it to DateUtil.daysBetween together
        // with the output of DateUtil.getCurrentDate.
        if (myConfig != null && myConfig.getTargetDate() != null) {
            // Without a target date config the new date is dropped, and drawTextview then shows 0
            // days left.
            myConfig.getTargetDate().setText(data);
        }
        String picPath = path + File.separator + "bg_widget.png";
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        // drawTextview builds its layer from the bitmap it receives through
        // Utils.createTransparentBitmap, so the background is decoded again on every change.
        Bitmap bitmap2 = Utils.createTransparentBitmap(bitmap);
        drawTextview(bitmap2);


    }

    //图片改变
    @Override
    public void setDataTwoChanged(String data) {
        // data is a JSON array of picture paths. Null or empty data parses to null, and
        // drawTextview then falls back to the default images.
        List<String> listImgPaths = new Gson().fromJson(data, new TypeToken<List<String>>() {
        }.getType());
        myConfig.setPaths(listImgPaths);
        String picPath = path + File.separator + "bg_widget.png";
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        Bitmap bitmap2 = Utils.createTransparentBitmap(bitmap);
        drawTextview(bitmap2);


    }

    /**
     * Call this after initDefaultView, because the box is filled from the title in myConfig.
     * setText runs before the watcher is added, so filling the box does not trigger a redraw.
     */
    public void setEditText1ChangeListener(EditText editText) {//给输入框设置文字变化监听
        editText1 = editText;
        if (myConfig != null && myConfig.getTextTitle() != null) {
            editText.setText(myConfig.getTextTitle().getText());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the whole text as the title and redraws from a freshly decoded
                // background.
                Logger.debug("widgetdev", TAG + "监听标题内容变化");
                Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
                Bitmap bitmap2 = Utils.createTransparentBitmap(bitmap);
                if (myConfig != null && myConfig.getTextTitle() != null) {
                    myConfig.getTextTitle().setText(s.toString());
                }
                drawTextview(bitmap2);
            }
        });
    }

    /**
     * Draws the pictures and all text onto a fresh transparent layer, recomputing the days left on
     * each call, and shows the result in ivTextBimap.
     */
    private void drawTextview(Bitmap bitmap) {
        Bitmap transparentBitmap = Utils.createTransparentBitmap(bitmap);
        // percent maps the 156-unit config height to pixels; for example, a 468-pixel-high bitmap
        // gives 468 / 156 = 3.0.
        float percent = (transparentBitmap.getHeight()) / 156f;
        String dateStr = DateUtil.getCurrentDate();
        // With user paths, only the first path and the first image config are used. The picture is
        // combined with cover.png by Utils.replaceBitmapPixels and drawn at that config's
        // position.
        if (myConfig.getPaths() != null && !myConfig.getPaths().isEmpty()) {
            if (myConfig != null && myConfig.getmImageConfigs() != null && !myConfig.getmImageConfigs().isEmpty()) {
                ImageConfig imageConfig = myConfig.getmImageConfigs().get(0);
                Bitmap bitmap1 = BitmapFactory.decodeFile(myConfig.getPaths().get(0));
                Bitmap bitmap3 = BitmapFactory.decodeFile(
                        path + File.separator + "cover.png");
                bitmap1 = Utils.replaceBitmapPixels(bitmap1, bitmap3);
                Canvas canvas2 = new Canvas(transparentBitmap);

                Utils.drawBitmapAtXY(imageConfig, bitmap1, canvas2, percent);
            }
        } else {
            // Without user paths, every default image config draws its image from the widget
            // directory.
            if (myConfig != null && myConfig.getmImageConfigs() != null && !myConfig.getmImageConfigs().isEmpty()) {
                Canvas canvas = new Canvas(transparentBitmap);
                Utils.drawBitmapByConfigs(myConfig.getmImageConfigs(), canvas, path, percent);

            }

        }
        // An empty target date is set to today with a count of 0, and a missing target date config
        // also gives 0.
        if (myConfig != null && myConfig.getTargetDate() != null && TextUtils.isEmpty(myConfig.getTargetDate().getText())) {
            TextConfig targetDate = myConfig.getTargetDate();
            targetDate.setText(dateStr);
            myConfig.setTargetDate(targetDate);

            leftDays = String.valueOf(0);
        } else if (myConfig != null && myConfig.getTargetDate() != null && !TextUtils.isEmpty(myConfig.getTargetDate().getText())) {
            targetDate = myConfig.getTargetDate().getText();
            // Otherwise the days left come from DateUtil.daysBetween(today, target).
            leftDays = "" + DateUtil.daysBetween(dateStr, targetDate);
        } else {
            leftDays = String.valueOf(0);
        }
        if (myConfig != null && myConfig.getTextLeftDays() != null) {
            myConfig.getTextLeftDays().setText(leftDays);
        }
        // Text is drawn in this order: general text, target date, days left, then title, so later
        // text covers earlier text. Each call gets a new Canvas on the bitmap returned by the
        // previous call.
        if (myConfig != null && myConfig.getmTextConfigs() != null && !myConfig.getmTextConfigs().isEmpty()) {
            transparentBitmap = Utils.drawByTextConfigList(transparentBitmap, new Canvas(transparentBitmap), new Paint(),
                    myConfig.getmTextConfigs(), percent);
        }
        if (myConfig != null && myConfig.getTargetDate() != null) {

            transparentBitmap = Utils.drawByTextConfig(transparentBitmap, new Canvas(transparentBitmap), new Paint(),
                    myConfig.getTargetDate(), percent);
        }

        if (myConfig != null && myConfig.getTextLeftDays() != null) {
            transparentBitmap = Utils.drawByTextConfig(transparentBitmap, new Canvas(transparentBitmap), new Paint(),
                    myConfig.getTextLeftDays(), percent);
        }

        if (myConfig != null && myConfig.getTextTitle() != null) {
            transparentBitmap = Utils.drawByTextConfig(transparentBitmap, new Canvas(transparentBitmap), new Paint(),
                    myConfig.getTextTitle(), percent);
        }

        ivTextBimap.setImageBitmap(transparentBitmap);

    }
}
