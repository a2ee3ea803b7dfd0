/*
 * Builds the edit preview of a countdown widget by painting text onto a background image. The
 * constructor reads a server config from config.json in the widget folder and a local config from
 * a JSON string. initDefaultViewByDraw merges them into myConfig and draws. setDataChanged and the
 * title watcher update myConfig and redraw. Each redraw decodes bg_widget.png, passes it through
 * Utils.createTransparentBitmap, sets multiple from its width, and lets drawByConfig paint onto a
 * mutable copy. createView must run first, because the drawing paths write into the image views it
 * binds.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.theme.xiu.app.R;
import com.android.theme.xiu.app.themewidget.entity.CountDownConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.regex.Pattern;

import util.Logger;
import app.util2.DateUtil;

public class CountDownEditView implements EditViewInterface {

    public static final String TAG = "LovedayEditView";
    private Context mContext;
    /**
     * Folder that holds config.json and bg_widget.png; every redraw decodes the background from
     * here again.
     */
    private String path;
    /**
     * Scale from config units to pixels, set to background width / 156 just before each internal
     * redraw; a 312-pixel-wide image gives 2.0, so a titleX of 10 lands at 20 px.
     */
    private float multiple;
    private ImageView ivBg, ivTextBimap;
    /**
     * Parsed from the constructor's JSON string; may be null, and every use checks for that first.
     */
    private CountDownConfig localConfig;
    public CountDownConfig serverConfig;
    private EditText editText;

    /**
     * Working config that is drawn; initDefaultViewByDraw makes it point at serverConfig itself,
     * so later edits also change serverConfig.
     */
    CountDownConfig myConfig = new CountDownConfig();

    /**
     * Only reads both configs and stores references; no view exists until createView is called.
     */
    public CountDownEditView(Context mContext, String path, String config, EditText editText) {
        this.serverConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CountDownConfig.class);
        this.localConfig=new Gson().fromJson(config, CountDownConfig.class);
        this.editText = editText;
        this.path = path;
        this.mContext = mContext;
    }

    @Override
    public View createView() {
        // Inflated with a null parent, so the caller attaches the returned view; ivBg and
        // ivTextBimap stay null until this runs.
        View secLayout = ((LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.countdown_layout, null);

        ivBg = (ImageView) secLayout.findViewById(R.id.iv_bg);
        ivTextBimap = (ImageView) secLayout.findViewById(R.id.iv_text_bitmap);
        return secLayout;


    }

    @Override
    public void initDefaultView() {

    }

    /**
     * Later sources win: server title, then today's date, then the local date and title. With
     * server title "A" and local title "B", the edit box and myConfig end with "B".
     */
    public void initDefaultViewByDraw(final TextView tv) {
        myConfig = serverConfig;
        if (myConfig != null) {
            Logger.log(TAG, "initDefaultViewByDraw: " + myConfig.getTitle() + "initDefaultViewByDraw: " + myConfig.getTitleX() + "initDefaultViewByDraw: " + myConfig.getTitleY() + "initDefaultViewByDraw: " + myConfig.getTextTargetDateSize());
        }
        if (serverConfig != null && serverConfig.getTitle() != null) {
            if (editText != null) {
                editText.setText(serverConfig.getTitle());
            }
            myConfig.setTitle(serverConfig.getTitle());
        }

        // Today's date is the fallback target, shown in tv and stored before any local date can
        // replace it.
        final String targetDate = DateUtil.getCurrentDate();

        tv.setText(targetDate);
        if (myConfig != null) {
            myConfig.setTargetDate(targetDate);

        }

        if (localConfig != null && localConfig.getTargetDate() != null) {
            if (myConfig != null) {
                myConfig.setTargetDate(localConfig.getTargetDate());
            }
            tv.setText(localConfig.getTargetDate());
        }
        if (localConfig != null && localConfig.getTitle() != null) {
            if (editText != null) {
                editText.setText(localConfig.getTitle());
            }
            if (myConfig != null) {
                myConfig.setTitle(localConfig.getTitle());
            }
        }
        // ivBg receives the decoded image even when it is null; in that case the method returns
        // before multiple or the text layer is touched.
        Bitmap bitmapbg = BitmapFactory.decodeFile(path
                + File.separator + "bg_widget.png");
        ivBg.setImageBitmap(bitmapbg);
        if (bitmapbg == null) {
            return;
        }

        bitmapbg = Utils.createTransparentBitmap(bitmapbg);

         multiple = (float) bitmapbg.getWidth() / 156;

        // drawByConfig returns null when myConfig is null, which clears the text layer.
        Bitmap bitmapad = drawByConfig(bitmapbg, myConfig);
        ivTextBimap.setImageBitmap(bitmapad);
    }

    @Override
    public void setDataChanged(String data) {
        // The date is stored even if the background fails to decode; it then shows on the next
        // successful redraw.
        if (myConfig != null) {
            myConfig.setTargetDate(data);
        }
        Bitmap bitmapbg = BitmapFactory.decodeFile(path
                + File.separator + "bg_widget.png");
        if (bitmapbg != null) {
            bitmapbg = Utils.createTransparentBitmap(bitmapbg);
            multiple = (float) bitmapbg.getWidth() / 156;
            Bitmap bitmapad = drawByConfig(bitmapbg, myConfig);
            ivTextBimap.setImageBitmap(bitmapad);
        }
    }

    @Override
    public void setDataTwoChanged(String name) {
        EditViewHooks.handleDataTwoChanged(this, name);
    }

    public void setEditChangeListener(EditText editText1) {
        // Every finished edit decodes the background again and redraws the whole text layer.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.log("arthur", "监听标题内容变化");
                Bitmap bitmapbg = BitmapFactory.decodeFile(path
                        + File.separator + "bg_widget.png");
                // The new title is stored only when the background decodes, so a missing
                // bg_widget.png also leaves myConfig's title unchanged.
                if (bitmapbg != null) {
                    bitmapbg = Utils.createTransparentBitmap(bitmapbg);

                    if (myConfig != null) {
                        myConfig.setTitle(s.toString());
                    }
                    multiple = (float) bitmapbg.getWidth() / 156;
                    Bitmap bitmapad = drawByConfig(bitmapbg, myConfig);
                    ivTextBimap.setImageBitmap(bitmapad);
                }
            }
        });
    }


    @Override
    public String getConfigInfo() {
        return null;
    }

    /**
     * Draws title, target date, days left and text1 to text7 in that order, each scaled by
     * multiple; returns null for a null config. Color.parseColor throws on a malformed color
     * string.
     */
    public Bitmap drawByConfig(Bitmap rec, CountDownConfig config) {
        if (config == null) {
            return null;
        }

        // Drawing happens on a mutable ARGB_8888 copy, so rec is left unchanged and the canvas
        // targets the copy.
        Bitmap bit = rec.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bit);

        // A color set for one text carries over to later texts that have no color of their own. If
        // only text1Color is set, text2 to text7 use it too.
        int color = Color.parseColor("#486535");
        Paint paint = new Paint();

        if(config.getTextColor()!=null){
            color = Color.parseColor(config.getTextColor());
        }

        if (config.getTitle() != null) {
            // The centered path gets titleY and titleSize unscaled, together with multiple, while
            // the other path scales x, y and size here.
            if (config.isTitleCenter()) {

                Utils.drawCenteredTextOnBitmap(bit, canvas,config.getTitle(), config.getTitleY(),config.getTitleSize(),color,multiple);
            }else {
                bit = drawTextOnBitmapAtXY(bit, canvas, paint, config.getTitle(), config.getTitleX() * multiple, config.getTitleY() * multiple, config.getTitleSize() * multiple, color);
            }
        }
        // The days count is drawn only when a target date exists, because it is computed from that
        // date.
        if (config.getTargetDate() != null) {

                if (!TextUtils.isEmpty(config.getTextTargetDateColor())) {
                    color = Color.parseColor(config.getTextTargetDateColor());
                }

            bit = drawTextOnBitmapAtXY(bit, canvas, paint, config.getTargetDate(), config.getTextTargetDateX() *  multiple, config.getTextTargetDateY() *  multiple, config.getTextTargetDateSize() *  multiple,  color);

            // The count is recomputed from DateUtil.getCurrentDate() on every draw, so the same
            // config can show a different number on another day.
            String currentDate = DateUtil.getCurrentDate();

            // A positive max width selects the fitting, center-anchored overload; otherwise the
            // number is drawn with x as its left edge.
            if(config.getTextLeftDaysCenterMaxWidth()>0){

                if (!TextUtils.isEmpty(config.getTextLeftDaysCenterColor())) {
                    color = Color.parseColor(config.getTextLeftDaysCenterColor());
                }

                    bit = drawTextOnBitmapAtXY(bit, canvas, paint, DateUtil.daysBetween(currentDate, config.getTargetDate()) +"", config.getTextLeftDaysCenterX() * multiple, config.getTextLeftDaysCenterY() * multiple, config.getTextLeftDaysCenterSize() * multiple, color, (float) config.getTextLeftDaysCenterMaxWidth() * multiple);


            }else {

                if (!TextUtils.isEmpty(config.getTextLeftDaysColor())) {
                    color = Color.parseColor(config.getTextLeftDaysColor());
                }
                    bit = drawTextOnBitmapAtXY(bit, canvas, paint, DateUtil.daysBetween(currentDate, config.getTargetDate()) +"", config.getTextLeftDaysX() * multiple, config.getTextLeftDaysY() * multiple, config.getTextLeftDaysSize() * multiple, color);

            }



        }
        if (config.getText1() != null) {


                if (!TextUtils.isEmpty(config.getText1Color())) {
                    color = Color.parseColor(config.getText1Color());
                }
                    bit = drawTextOnBitmapAtXY(bit, canvas, paint, config.getText1() + "", config.getText1X() * multiple, config.getText1Y()  * multiple, config.getText1Size() * multiple, color);


        }
        if (config.getText2() != null) {

                if(!TextUtils.isEmpty(config.getText2Color())){
                    color=Color.parseColor(config.getText2Color());
                }
                    bit = drawTextOnBitmapAtXY(bit, canvas, paint, config.getText2() + "", config.getText2X()  * multiple, config.getText2Y()  * multiple, config.getText2Size() * multiple, color);

        }
        if (config.getText3() != null) {

                if(!TextUtils.isEmpty(config.getText3Color())){
                    color=Color.parseColor(config.getText3Color());
                }

                    bit = drawTextOnBitmapAtXY(bit, canvas, paint, config.getText3() + "", config.getText3X() * multiple, config.getText3Y() * multiple, config.getText3Size() * multiple, color);

        }
        if (config.getText4() != null) {


                if(!TextUtils.isEmpty(config.getText4Color())){
                    color=Color.parseColor(config.getText4Color());
                }

                bit = drawTextOnBitmapAtXY(bit, canvas, paint, config.getText4() + "", config.getText4X() * multiple, config.getText4Y() * multiple, config.getText4Size() * multiple, color);

        }
        if (config.getText5() != null) {
            if(!TextUtils.isEmpty(config.getText5Color())){
                color=Color.parseColor(config.getText5Color());
            }

                bit = drawTextOnBitmapAtXY(bit, canvas, paint, config.getText5() + "", config.getText5X() * multiple, config.getText5Y() * multiple, config.getText5Size() * multiple, color);

        }
        if (config.getText6() != null) {


                if(!TextUtils.isEmpty(config.getText6Color())){
                    color=Color.parseColor(config.getText6Color());
                }

                bit = drawTextOnBitmapAtXY(bit, canvas, paint, config.getText6() + "", config.getText6X() * multiple, config.getText6Y() * multiple, config.getText6Size() * multiple, color);
        }
        if (config.getText7() != null) {

                if(!TextUtils.isEmpty(config.getText7Color())){
                    color=Color.parseColor(config.getText7Color());
                }

                bit = drawTextOnBitmapAtXY(bit, canvas, paint, config.getText7() + "", config.getText7X() *  multiple, config.getText7Y() *  multiple, config.getText7Size() * multiple, color);

        }

        return bit;
    }

    /**
     * The internal redraw paths overwrite this value with width / 156, so it lasts only for direct
     * drawByConfig calls made before the next redraw.
     */
    public  void setMultiple(float multiple) {
        this.multiple = multiple;
    }

    /**
     * Treats (x, y) as the center of the text. The text is shrunk one unit at a time to fit
     * maxWidth, the weight is picked, digit-only text is enlarged by 1.1×, and it is shrunk again.
     * The Paint is shared with the other draws, which all reset color, size and typeface.
     */
    public Bitmap drawTextOnBitmapAtXY(Bitmap oldBitmap, Canvas canvas, Paint paint, String text, float x, float y, float textSize, int textColor,float maxWidth) {
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
        paint.setTextSize(textSize);
        float textWidth=paint.measureText(text);

        // 缩小字号直到文字宽度不超过 maxWidth
        while (textWidth>maxWidth&&textSize>0){
            paint.setTextSize(--textSize);
            textWidth=paint.measureText(text);
        }

        // Bold only above 14 × multiple; with multiple 2 and a fitted size of 30, 30 > 28 gives
        // bold.
        if(textSize>14*multiple){
            paint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
        }else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.NORMAL));
        }

        // The enlargement can exceed maxWidth again, which is why the width is measured and
        // reduced once more, down to a floor of 1.
        if(isNumeric(text)){
            paint.setTextSize(1.1f*textSize);
        }
        textWidth=paint.measureText(text);
        while (textWidth>maxWidth&&paint.getTextSize()>1){
            paint.setTextSize(paint.getTextSize()-1);
            textWidth=paint.measureText(text);
        }


        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
// 计算文字baseline
        float textBaseX =  x-textWidth/2;
        float textBaseY = y-(fontMetrics.bottom+fontMetrics.top)/2;


        canvas.drawText(text, textBaseX, textBaseY, paint);

        // Returns the bitmap it was given; the drawing lands in it only because the canvas wraps
        // that same bitmap.
        return oldBitmap;
    }

    /**
     * Here x is the left end of the baseline and y is the baseline itself; there is no width
     * fitting, so long text can overflow.
     */
    public Bitmap drawTextOnBitmapAtXY(Bitmap oldBitmap, Canvas canvas, Paint paint, String text, float x, float y, float textSize, int textColor) {
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        if(textSize>14*multiple){
            paint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
        }else {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.NORMAL));
        }

        if(isNumeric(text)){
            paint.setTextSize(1.1f*textSize);
        }


        canvas.drawText(text, x, y, paint);

        return oldBitmap;
    }
    /**
     * Accepts only one or more ASCII digits: "12" is true, while "", "-3" (a negative day count)
     * and "1.5" are false.
     */
    public boolean isNumeric(String str){
        if(null!=str){
            Pattern pattern = Pattern.compile("[0-9]+");
            return pattern.matcher(str).matches();
        }
        return false;
    }
}
