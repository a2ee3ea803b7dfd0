/*
 * Edits an anniversary or countdown widget by drawing its title, target date, day count and fixed
 * texts as text on a transparent layer over the widget background. The constructor loads the
 * template's config.json into serverConfig and parses the saved JSON into localConfig. createView
 * binds ivBg and ivTextBimap. initDefaultViewByDraw merges the template values and saved values
 * into myConfig and paints both layers. setEditChangeListener and setDataChanged update myConfig
 * and repaint on each title or date change. Every repaint goes through drawByConfig, which scales
 * coordinates from a 156-unit-high design. The interface methods initDefaultView and getConfigInfo
 * do no work here, so the edited state lives only in myConfig.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CountDownConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;

import app.util2.DateUtil;
import util.Logger;

/**
 * Description:纪念日编辑视图，编辑内容绘制到图片上
 *
 */

public class CommemorationDayEditView implements EditViewInterface {
    private Context mContext;
    public CountDownConfig serverConfig;
    /**
     * Starts empty so the listeners can set fields before initialization; initDefaultViewByDraw
     * replaces it with the serverConfig object itself.
     */
    CountDownConfig myConfig = new CountDownConfig();
    private static final String TAG = "CommemorationDayEditVie";
    private CountDownConfig localConfig;
    private ImageView ivBg;
    private ImageView ivTextBimap;
    private EditText editText;
    private String path;

    /**
     * editText may be null; initDefaultViewByDraw checks it before filling in titles.
     */
    public CommemorationDayEditView(Context mContext, String path, String configInfo, EditText editText) {
        serverConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CountDownConfig.class);

        Gson gson = new Gson();
        localConfig = gson.fromJson(configInfo, CountDownConfig.class);
        this.editText = editText;
        this.path = path;
        this.mContext = mContext;
    }


    @Override
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_commemorationday_layout, null);
        ivBg = view.findViewById(R.id.iv_bg);
        ivTextBimap = view.findViewById(R.id.iv_text_bimap);

        return view;
    }

    @Override
    public String getConfigInfo() {
        return null;
    }

    @Override
    public void initDefaultView() {

    }

    /**
     * Attaches to the EditText passed in, which need not be the stored field; each change decodes
     * the template bg_widget.png again and repaints the whole text layer, even when the initial
     * background came from a saved path.
     */
    public void setEditChangeListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.log("quentin", "监听标题内容变化");
                Bitmap bgBitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
                // The title is stored before drawing so drawByConfig renders the new text.
                myConfig.setTitle(s.toString());
                Bitmap drawBm = drawByConfig(Utils.createTransparentBitmap(bgBitmap), myConfig);
                ivTextBimap.setImageBitmap(drawBm);
            }

        });
    }

    /**
     * Values apply in order of precedence: the template title first, then today's date, then any
     * saved date and saved title, which overwrite both myConfig and the widgets. For example, a
     * non-null saved targetDate replaces today's date in the TextView and in myConfig. ivBg and
     * ivTextBimap must already be bound by createView.
     */
    public void initDefaultViewByDraw(TextView textViewDateInfo) {
        myConfig = serverConfig;
        if (myConfig != null && myConfig.getTitle() != null) {
            if (editText != null) {
                // If setEditChangeListener was already attached to this EditText, this setText
                // triggers afterTextChanged and a repaint.
                editText.setText(myConfig.getTitle());
            }
            myConfig.setTitle(myConfig.getTitle());

        }
        // Today's date is the default target until a saved date overrides it below.
        String date = DateUtil.currentDate();// 获取当前日期
        textViewDateInfo.setText(date);
        if (myConfig != null) {
            myConfig.setTargetDate(date);
        }

        if (localConfig != null && localConfig.getTargetDate() != null) {
            if (myConfig != null) {
                myConfig.setTargetDate(localConfig.getTargetDate());
            }
            textViewDateInfo.setText(localConfig.getTargetDate());
        }

        if (localConfig != null && localConfig.getTitle() != null) {
            if (editText != null) {
                editText.setText(localConfig.getTitle());
            }
            if (myConfig != null) {
                myConfig.setTitle(localConfig.getTitle());
            }
        }

        Bitmap mBitmap;

        // A saved image path takes priority over the template's bg_widget.png as the background.
        if (localConfig != null && localConfig.getPath() != null) {
            mBitmap = BitmapFactory.decodeFile(localConfig.getPath());
        } else {
            mBitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        }

        ivBg.setImageBitmap(mBitmap);
        // The text layer is transparent and matches the background's size, so drawByConfig's
        // height-based ratio lines up with the image shown beneath it.
        Bitmap transHeadBm = Utils.createTransparentBitmap(mBitmap);
        if (myConfig != null) {
            Bitmap drawBm = drawByConfig(transHeadBm, myConfig);
            ivTextBimap.setImageBitmap(drawBm);
        }
    }

    /**
     * Works on a mutable ARGB_8888 copy, so the passed bitmap is never drawn on. ratio is
     * height/156: for a 312px-high bitmap, ratio is 2 and a titleY of 40 draws at 80px. Text uses
     * #486535 unless the config gives textColor, which Color.parseColor turns into a colour and
     * throws IllegalArgumentException for if it cannot parse. Each text is drawn only when it is
     * non-null, with its own x, y and size.
     */
    public Bitmap drawByConfig(Bitmap bitmap, CountDownConfig countDownConfig) {
        float ratio = bitmap.getHeight() / 156f;
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        int textColor = Color.parseColor("#486535");
        Paint paint = new Paint();

        if (countDownConfig.getTextColor() != null) {
            textColor = Color.parseColor(countDownConfig.getTextColor());

        }
        if (countDownConfig.getTitle() != null) {
            Utils.drawTextOnBitmapAtXY(mutableBitmap, canvas, paint, countDownConfig.getTitle(), countDownConfig.getTitleX(),
                    countDownConfig.getTitleY(), countDownConfig.getTitleSize(), textColor, false, ratio);
        }

        if (countDownConfig.getTargetDate() != null) {
            Utils.drawTextOnBitmapAtXY(mutableBitmap, canvas, paint, countDownConfig.getTargetDate(), countDownConfig.getTextTargetDateX(),
                    countDownConfig.getTextTargetDateY(), countDownConfig.getTextTargetDateSize(), textColor, false, ratio);
            // The day count is the daysBetween result from today to the target date, drawn as a
            // string, so it appears only when a target date is set.
            String text = "" + DateUtil.daysBetween(DateUtil.currentDate(), countDownConfig.getTargetDate());
            Utils.drawTextOnBitmapAtXY(mutableBitmap, canvas, paint, text, countDownConfig.getTextLeftDaysX(),
                    countDownConfig.getTextLeftDaysY(), countDownConfig.getTextLeftDaysSize(), textColor, false, ratio);
        }
        if (countDownConfig.getText1() != null) {
            // Concatenating with an empty string turns the value into its String form for drawing.
            String text1 = "" + countDownConfig.getText1();
            Utils.drawTextOnBitmapAtXY(mutableBitmap, canvas, paint, text1, countDownConfig.getText1X(),
                    countDownConfig.getText1Y(), countDownConfig.getText1Size(), textColor, false, ratio);
        }

        if (countDownConfig.getText2() != null) {
            String text2 = "" + countDownConfig.getText2();
            Utils.drawTextOnBitmapAtXY(mutableBitmap, canvas, paint, text2, countDownConfig.getText2X(),
                    countDownConfig.getText2Y(), countDownConfig.getText2Size(), textColor, false, ratio);
        }

        if (countDownConfig.getText3() != null) {
            String text3 = "" + countDownConfig.getText3();
            Utils.drawTextOnBitmapAtXY(mutableBitmap, canvas, paint, text3, countDownConfig.getText3X(),
                    countDownConfig.getText3Y(), countDownConfig.getText3Size(), textColor, false, ratio);
        }

        if (countDownConfig.getText4() != null) {
            String text4 = "" + countDownConfig.getText4();
            Utils.drawTextOnBitmapAtXY(mutableBitmap, canvas, paint, text4, countDownConfig.getText4X(),
                    countDownConfig.getText4Y(), countDownConfig.getText4Size(), textColor, false, ratio);
        }
        if (countDownConfig.getText5() != null) {
            String text5 = "" + countDownConfig.getText5();
            Utils.drawTextOnBitmapAtXY(mutableBitmap, canvas, paint, text5, countDownConfig.getText5X(),
                    countDownConfig.getText5Y(), countDownConfig.getText5Size(), textColor, false, ratio);
        }

        if (countDownConfig.getText6() != null) {
            String text6 = "" + countDownConfig.getText6();
            Utils.drawTextOnBitmapAtXY(mutableBitmap, canvas, paint, text6, countDownConfig.getText6X(),
                    countDownConfig.getText6Y(), countDownConfig.getText6Size(), textColor, false, ratio);
        }

        if (countDownConfig.getText7() != null) {
            String text7 = "" + countDownConfig.getText7();
            Utils.drawTextOnBitmapAtXY(mutableBitmap, canvas, paint, text7, countDownConfig.getText7X(),
                    countDownConfig.getText7Y(), countDownConfig.getText7Size(), textColor, false, ratio);
        }

        return mutableBitmap;
    }

    @Override
    public void setDataChanged(String targetData) {
        // Unlike the title path, the date is stored and the layer repainted at once over a freshly
        // decoded template background.
        myConfig.setTargetDate(targetData);
        Bitmap bgBitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        Bitmap drawBm = drawByConfig(Utils.createTransparentBitmap(bgBitmap), myConfig);
        ivTextBimap.setImageBitmap(drawBm);
    }

    @Override
    public void setDataTwoChanged(String targetData) {
        // Passes the second value to EditViewHooks together with this view.
        EditViewHooks.handleDataTwoChanged(this, targetData);
    }


}
