/*
 * Shows a day-countdown editor that uses plain TextViews instead of a drawn bitmap. createView
 * inflates the layout and binds the views; it must run before the other methods. initDefaultView
 * zeroes the counters, shows today's date and the background image. setConfig loads the two photos
 * and fills the counters by splitting the string returned by DateUtil.getTimeLeft.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.theme.xiu.app.R;
import com.android.theme.xiu.app.themewidget.entity.LoveDayConfig;

import java.io.File;

import app.util2.DateUtil;

/**
 * Description:日期视图
 */

public class LovedayEditView {

    private Context mContext;
    public TextView tvTitle;
    TextView tvLeftDays, tvLeftHours, tvLeftMins,tvTargetDate;
    ImageView ivleft, ivRight, ivBg;
    public static final String TAG = "LovedayEditView";

    public LovedayEditView(Context mContext) {

        this.mContext = mContext;

    }

    /**
     * Inflated with a null parent; every view field is assigned here, and the other methods
     * dereference them.
     */
    public View createView() {
        View secLayout = ((LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.item_pic_loveday_editor, null);

        tvTitle = (TextView) secLayout.findViewById(R.id.edit_title);
        tvLeftDays = (TextView) secLayout.findViewById(R.id.tv_left_days);
        tvLeftHours = (TextView) secLayout.findViewById(R.id.tv_left_hours);
        tvLeftMins = (TextView) secLayout.findViewById(R.id.tv_left_mins);
        tvTargetDate = (TextView) secLayout.findViewById(R.id.tv_target_date);
        ivleft = (ImageView) secLayout.findViewById(R.id.iv_one);
        ivRight = (ImageView) secLayout.findViewById(R.id.iv_two);
        ivBg = (ImageView) secLayout.findViewById(R.id.iv_bg);
        return secLayout;


    }


    /**
     * If bg_widget.png cannot be decoded, the background view is simply given a null bitmap.
     */
    public void initDefaultView(String path) {

        tvLeftDays.setText("0");
        tvLeftHours.setText("0");
        tvLeftMins.setText("0");
        tvTargetDate.setText(DateUtil.getCurrentDate());

        Bitmap bitmapbg = BitmapFactory.decodeFile(path
                + File.separator + "bg_widget.png");
        ivBg.setImageBitmap(bitmapbg);

    }


    /**
     * The photos are decoded from the config's paths each call; a null date leaves the previously
     * shown date in place.
     */
    public void setConfig(LoveDayConfig config) {

        ivleft.setImageBitmap(BitmapFactory.decodeFile(config.getPhotoPathOne()));
        ivRight.setImageBitmap(BitmapFactory.decodeFile(config.getPhotoPathTwo()));

        if (config.getTargetDate() != null) {
            tvTargetDate.setText(config.getTargetDate());
        }

        // 剩余时间格式为 天:时:分
        String leftTime = DateUtil.getTimeLeft(DateUtil.getCurrentDateTime(), config.getTargetDate()+" 00:00");
        String[] leftTimes = leftTime.split(":");
        // Anything other than exactly three parts leaves the counters at their previous values.
        if (leftTimes.length == 3) {
            tvLeftDays.setText(leftTimes[0]);
            tvLeftHours.setText(leftTimes[1]);
            tvLeftMins.setText(leftTimes[2]);
        }

    }


}
