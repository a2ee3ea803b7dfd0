/*
 * Builds a countdown widget preview in which each piece of text is its own TextConfig. The
 * constructor reads a local config from a JSON string and a server config from config.json.
 * initDefaultView makes myConfig the server config, copies in the local date, days and title
 * entries, then draws. drawTextview fills in the date and days text and paints every entry through
 * Utils. setDataChanged and the title watcher update myConfig and redraw, and getConfigInfo
 * serializes myConfig. createView must be called before any drawing.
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

import com.android.theme.xiu.app.R;
import com.android.theme.xiu.app.themewidget.entity.NewCountDownConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;

import util.Logger;
import app.util2.DateUtil;

public class NewCountDownEditView implements EditViewInterface {
    private static final String TAG = "NewCountDownEditView";


    private Context mContext;
    private String path;
    private ImageView ivBg, ivTextBimap;
    private TextView mTvSelectedTime;
    private NewCountDownConfig localConfig;
    public NewCountDownConfig serverConfig;
    private EditText editText1;
    /**
     * leftDays survives between draws, so if no target-date entry exists the previous count,
     * initially null, is written again.
     */
    private String targetDate,leftDays;
    /**
     * After initDefaultView this points at serverConfig itself, so edits and getConfigInfo reflect
     * the mutated server object.
     */
    private NewCountDownConfig myConfig  = new NewCountDownConfig();

    /**
     * Stores the configs and the date TextView; views are bound later in createView.
     */
    public NewCountDownEditView(Context mContext, String path, String config, TextView mTvSelectedTime) {
        this.mContext = mContext;
        this.path = path;
        this.localConfig=new Gson().fromJson(config, NewCountDownConfig.class);
        this.serverConfig=WidgetUtil.readJsonFile(path+File.separator+"config.json",NewCountDownConfig.class);
        this.mTvSelectedTime = mTvSelectedTime;
    }

    @Override
    public View createView() {
        View secLayout = ((LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_countdown_editor, null);
        ivBg = (ImageView) secLayout.findViewById(R.id.iv_bg);
        ivTextBimap = (ImageView) secLayout.findViewById(R.id.iv_text_bitmap);

        return secLayout;


    }

    @Override
    public String getConfigInfo() {


        // Serializes the live myConfig, including any date, days and title edits made so far.
        return new Gson().toJson(myConfig);
    }


    @Override
    public void initDefaultView() {
        Logger.log("arthur", "NewCountDownEditView初始化默认视图");
        mTvSelectedTime.setText(DateUtil.getCurrentDate());
        Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        //编辑页基础数据读取服务器
        myConfig = serverConfig;

        // Local entries replace the server's whole TextConfig objects, so position, size and style
        // come from the local copy too.
        if (localConfig!=null&&localConfig.getTargetDate() != null) {
            //日期
            myConfig.setTargetDate(localConfig.getTargetDate());
        }

        if (localConfig!=null&&localConfig.getTextLeftDays() != null) {
            //天数
            myConfig.setTextLeftDays(localConfig.getTextLeftDays());
        }

        if (localConfig!=null&&localConfig.getTextTitle() != null) {
            //标题
            myConfig.setTextTitle(localConfig.getTextTitle());
        }

        ivBg.setImageBitmap(bitmap);
        // Drawing comes before the date view is updated, because drawTextview writes today's date
        // into an empty date entry, which the view then shows.
        drawTextview(bitmap);
        if (myConfig != null && myConfig.getTargetDate() != null) {
            mTvSelectedTime.setText(myConfig.getTargetDate().getText());
        }


    }

    /**
     * The scale is height / 156. The generic text list is drawn first, then date, days and title,
     * so each later item paints over the earlier ones. Each step draws on a new Canvas wrapping
     * the bitmap returned by the previous step.
     */
    private void drawTextview(Bitmap bitmap) {
        //透明图
        Bitmap bmTransparent = Utils.createTransparentBitmap(bitmap);


        // A background 312 pixels tall gives 2.0 for every position and size.
        float multipleTotal = (float) bmTransparent.getHeight() / 156;


        //获取当前时间设置默认值
        String currentDate = DateUtil.getCurrentDate();


        // An empty date is filled with today and counts 0 days. A set date counts
        // DateUtil.daysBetween from today to that date.
        if (myConfig != null && myConfig.getTargetDate() != null && TextUtils.isEmpty(myConfig.getTargetDate().getText())) {
            TextConfig config = myConfig.getTargetDate();
            config.setText(currentDate);
            myConfig.setTargetDate(config);

            leftDays = String.valueOf(0);

        } else if (myConfig != null && myConfig.getTargetDate() != null && !TextUtils.isEmpty(myConfig.getTargetDate().getText())) {

            targetDate = myConfig.getTargetDate().getText();
            leftDays = (DateUtil.daysBetween(currentDate,targetDate) + "");

        }

        // The days entry always takes the computed count, replacing any text stored in it.
        if (myConfig != null && myConfig.getTextLeftDays() != null ) {

            myConfig.getTextLeftDays().setText(leftDays);
        }

        Bitmap bmTextview = bmTransparent;
        if(myConfig!=null&&myConfig.getmTextConfigs()!=null&&!myConfig.getmTextConfigs().isEmpty()){
           bmTextview=Utils.drawByTextConfigList(bmTransparent, new Canvas(bmTransparent), new Paint(), myConfig.getmTextConfigs(), multipleTotal);

        }
        if (myConfig != null && myConfig.getTargetDate() != null) {
            bmTextview = Utils.drawByTextConfig(bmTextview, new Canvas(bmTextview), new Paint(), myConfig.getTargetDate(), multipleTotal);
        }

        if (myConfig != null && myConfig.getTextLeftDays() != null) {
            bmTextview = Utils.drawByTextConfig(bmTextview, new Canvas(bmTextview), new Paint(), myConfig.getTextLeftDays(), multipleTotal);
        }

        if (myConfig != null && myConfig.getTextTitle() != null) {
            bmTextview = Utils.drawByTextConfig(bmTextview, new Canvas(bmTextview), new Paint(), myConfig.getTextTitle(), multipleTotal);
        }

        ivTextBimap.setImageBitmap(bmTextview);
    }

    @Override
    public void setDataChanged(String data) {

        // The new date text is stored before the redraw, so drawTextview recomputes the day count
        // from it.
        if (myConfig != null && myConfig.getTargetDate() != null) {
            myConfig.getTargetDate().setText(data);
        }
        Bitmap bitmapbg = BitmapFactory.decodeFile(path
                + File.separator + "bg_widget.png");

        // drawTextview applies Utils.createTransparentBitmap again to the bitmap it receives.
        drawTextview(Utils.createTransparentBitmap(bitmapbg));


    }

    @Override
    public void setDataTwoChanged(String data) {
        EditViewHooks.handleDataTwoChanged(this, data);
    }


    public void setEditText1ChangeListener(EditText editText1) {
        this.editText1 = editText1;
        // The title is filled in before the watcher is attached, so this prefill does not trigger
        // a redraw.
        if (myConfig != null && myConfig.getTextTitle() != null) {
            editText1.setText(myConfig.getTextTitle().getText());
        }

        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                Logger.log("arthur", "NewCountDownEditView监听标题内容变化");
                Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
                //先获取透明图片
                Bitmap bmTransparent = Utils.createTransparentBitmap(bitmap);

                // Edits are kept only when a title entry exists; each keystroke decodes the
                // background again and redraws every text item.
                if (myConfig != null && myConfig.getTextTitle() != null) {
                    myConfig.getTextTitle().setText(s.toString());
                }
                drawTextview(bmTransparent);

            }
        });
    }
}
