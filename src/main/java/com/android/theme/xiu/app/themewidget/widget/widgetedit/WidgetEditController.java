/*
 * Holds helpers for editing a widget. They decode frame images from a widget's storage folder,
 * collect fixed sets of ImageViews from a layout, and fill views from bitmap or URI lists by
 * cycling through them with a modulo index. Others mirror an EditText into a title and run
 * bottom-sheet date and time pickers that write the chosen value to a TextView and an
 * EditViewInterface. The only instance state is the Context passed in, and every method works on
 * its arguments. The find methods return views in the order the fill methods pair with frames, so
 * six bitmaps cycle across ten views.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import com.beizi.ad.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.android.theme.xiu.app.themewidget.widget.widgeteditview.EditViewInterface;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.util.BitmapUtils;

import app.util2.DateUtil;
import util.Logger;
import app.util2.StoragePaths;

public class WidgetEditController {
    Context mContext = null;
    private static final String TAG = "WidgetConfigController";

    public WidgetEditController(Context context) {
        mContext = context;
    }

    /**
     * Wraps the position around the list: with six bitmaps, i = 7 gives index 1. The list must be
     * non-empty, since size 0 makes the modulo throw ArithmeticException, and the entry returned
     * may itself be null if decoding failed.
     */
    private Bitmap getBitmap(int i, List<Bitmap> bitmaps) {
        int index = i % bitmaps.size();
        if (index >= 0) {
            return bitmaps.get(index);
        }
        return null;
    }

    /**
     * 轮播图向下翻
     */
    protected List<Bitmap> createSlideDownBitmaps(int recodeId) {
        // Reads down_1 to down_6 in order from the widget folder; BitmapFactory.decodeFile yields
        // null for a missing or unreadable file, so the list always has six entries but some may
        // be null.
        String widgetPath = StoragePaths.getWidgetPath(recodeId);
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "down_1.png"));
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "down_2.png"));
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "down_3.png"));
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "down_4.png"));
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "down_5.png"));
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "down_6.png"));
        return bitmaps;
    }

    /**
     * 轮播图向上翻
     */
    protected List<Bitmap> createSlideUpBitmaps(int recordId) {
        // Same as the slide-down list but for up_1 to up_6; list order is frame order.
        String widgetPath = StoragePaths.getWidgetPath(recordId);
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "up_1.png"));
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "up_2.png"));
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "up_3.png"));
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "up_4.png"));
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "up_5.png"));
        bitmaps.add(BitmapFactory.decodeFile(widgetPath + File.separator + "up_6.png"));
        return bitmaps;
    }

    protected List<ImageView> findImageInViews(View outView) {
        List<ImageView> imageViews = new ArrayList<ImageView>();
        // findViewById returns null for an id absent from outView; initDefaultImages skips such
        // entries, and list position alone decides which frame each view shows.
        imageViews.add(outView.findViewById(2131231363));
        imageViews.add(outView.findViewById(2131231365));
        imageViews.add(outView.findViewById(2131231366));
        imageViews.add(outView.findViewById(2131231367));
        imageViews.add(outView.findViewById(2131231368));
        imageViews.add(outView.findViewById(2131231369));
        imageViews.add(outView.findViewById(2131231370));
        imageViews.add(outView.findViewById(2131231371));
        imageViews.add(outView.findViewById(2131231372));
        imageViews.add(outView.findViewById(2131231364));
        return imageViews;
    }

    protected List<ImageView> findImageOutViews(View outView) {
        List<ImageView> imageViews = new ArrayList<ImageView>();
        imageViews.add(outView.findViewById(2131231373));
        imageViews.add(outView.findViewById(2131231375));
        imageViews.add(outView.findViewById(2131231376));
        imageViews.add(outView.findViewById(2131231377));
        imageViews.add(outView.findViewById(2131231378));
        imageViews.add(outView.findViewById(2131231379));
        imageViews.add(outView.findViewById(2131231380));
        imageViews.add(outView.findViewById(2131231381));
        imageViews.add(outView.findViewById(2131231382));
        imageViews.add(outView.findViewById(2131231374));
        return imageViews;
    }

    /**
     * Fills both view sets by position modulo bitmap count, so ten views over six frames show
     * frames 0–5 and then 0–3. Null views and null bitmaps are skipped, leaving that view's
     * current image, and both bitmap lists must be non-empty.
     */
    protected void initDefaultImages(List<Bitmap> importBitmaps, List<Bitmap> outBitmaps, List<ImageView> imageViewsImport, List<ImageView> imageViewsOutne) {
        int index = 0;
        for (int i = 0; i < imageViewsImport.size(); i++) {
            ImageView imageView = imageViewsImport.get(i);
            if (imageView != null) {
                Bitmap bitmap = getBitmap(i, importBitmaps);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }

        }
        for (; index < imageViewsOutne.size(); index++) {
            ImageView imageView = imageViewsOutne.get(index);
            if (imageView != null) {
                Bitmap bitmap = getBitmap(index, outBitmaps);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    protected void initRotatingImage(int modelId, View view) {
        String widgetPath = StoragePaths.getWidgetPath(modelId);
        // Each part is decoded from a fixed file name in the widget folder; the top image goes
        // through BitmapUtils.toCircle and the bottom through toRoundedCorners with 50f before
        // display.
        ImageView top = (ImageView) view.findViewById(2131231650);
        top.setImageBitmap(BitmapUtils.toCircle(BitmapFactory.decodeFile(widgetPath + File.separator + "top.png"), false));
        ImageView middle = (ImageView) view.findViewById(2131231649);
        middle.setImageBitmap(BitmapFactory.decodeFile(widgetPath + File.separator + "middle.png"));
        ImageView bottom = (ImageView) view.findViewById(R.id.iv_bg);
        bottom.setImageBitmap(BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetPath + File.separator + "bottom.png"), 50f, false));
        ImageView stylus = (ImageView) view.findViewById(2131231700);
        stylus.setImageBitmap(BitmapFactory.decodeFile(widgetPath + File.separator + "stylus.png"));
    }

    /**
     * 设置图片list中的内容
     */
    protected void loadImageViews(List<ImageView> imageViews, List<String> imagePaths) {
        for (int i = 0; i < imageViews.size(); i++) {
            // Cycles through the paths: ten views and three paths give 0,1,2,0,… so view 9 gets
            // path 0. An empty path list throws at the modulo, before the try block.
            int index = i % imagePaths.size();
            if (index < 0) {
                index += imagePaths.size();
            }

            // A bad entry only leaves that one view unset; the loop continues.
            try {
                Uri uri = Uri.parse(imagePaths.get(index));
                imageViews.get(i).setImageURI(uri);
            } catch (Exception e) {
                System.err.println("Failed to set image URI: " + e.getMessage());
            }
        }
    }

    /**
     * 设置可编辑文案区域的修改
     */
    protected void setEditChangeListener(EditText editText, TextView tvTitle) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the full current text after every edit, so the title always matches the
                // field, including when it is cleared.
                tvTitle.setText(editText.getText());
            }
        });
    }

    protected void showDateSelectDialog(BottomSheetDialog dialog, View myView, TextView mTvSelectedTime, int iMId, EditViewInterface mEditView) {
        // Both picker methods load this same sheet layout, and each makes only its own picker
        // visible.
        dialog.setContentView(2131427566);
        DatePicker datePicker = (DatePicker) dialog.findViewById(2131231154);
        datePicker.setVisibility(View.VISIBLE);
        Calendar cld = Calendar.getInstance();
        // Starts at today's date with no change listener; the value is read only on confirm.
        datePicker.init(cld.get(Calendar.YEAR), cld.get(Calendar.MONTH), cld.get(Calendar.DAY_OF_MONTH), null);
        TextView tvConfirm = (TextView) dialog.findViewById(2131233466);
        // Without a confirm button the sheet still shows, but nothing is written back.
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int datePickerYear = datePicker.getYear();
                    // DatePicker months are zero-based, so 1 is added; the string is
                    // year-month-day without zero padding, so month index 2 is written as 3.
                    int datePickerMonth = datePicker.getMonth() + 1;
                    int datePickerDayOfMonth = datePicker.getDayOfMonth();
                    String resultDate = datePickerYear + "-" + datePickerMonth + "-" + datePickerDayOfMonth;
                    String resultDate2 = datePickerYear + "-" + datePickerMonth + "-" + datePickerDayOfMonth;
                    mTvSelectedTime.setText(resultDate);
                    Logger.log("devlog", TAG + " -> year : " + datePickerYear + " month : " + datePickerMonth + " day : " + datePickerDayOfMonth);
                    if (null != mEditView) {
                        mEditView.setDataChanged(resultDate);
                    }
                    // Only for the 恋爱纪念日 type with a preview view. The picked date goes into a
                    // title view, then midnight of that day is passed to DateUtil.timeBetween with
                    // the current date. A colon-separated result with exactly three parts fills
                    // the year, month and day views, and any other shape leaves them unchanged.
                    if (iMId == EnumSubWidgetType.恋爱纪念日.getCode() && null != myView) {
                        try {
                            TextView mTvTimeTitle = myView.findViewById(2131233807);
                            TextView tvYear = myView.findViewById(2131233588);
                            TextView tvMonth = myView.findViewById(2131233589);
                            TextView tvDay = myView.findViewById(2131233590);

                            mTvTimeTitle.setText(resultDate2);
                            resultDate2 += " 00:00";

                            String between = DateUtil.timeBetween(DateUtil.currentDate(), resultDate2);
                            String[] betweens = between.split(":");

                            if (betweens.length == 3) {
                                tvYear.setText(betweens[0]);
                                tvMonth.setText(betweens[1]);
                                tvDay.setText(betweens[2]);
                            }
                        } catch (Exception e) {
                            Logger.error(TAG, "error", e);
                        }
                    }

                    // Reached even when the block above fails, since that exception is caught and
                    // logged.
                    dialog.dismiss();
                }
            });
        }
        dialog.show();

    }

    protected void showTimeSelectDialog(BottomSheetDialog dialog, View myView, TextView mTvSelectedTime, int iMId, EditViewInterface mEditView) {
        dialog.setContentView(2131427566);
        TimePicker timePicker = (TimePicker) dialog.findViewById(2131233321);
        timePicker.setVisibility(View.VISIBLE);
        // 24-hour mode keeps the hour at 0–23, matching the HH:mm output.
        timePicker.setIs24HourView(Boolean.TRUE);
        TextView mTitle = (TextView) dialog.findViewById(2131233941);
        if (mTitle != null) {
            mTitle.setText("目标时间");
        }

        TextView tvConfirm = (TextView) dialog.findViewById(2131233466);
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int hour = 0;
                    int minute = 0;
                    // getHour and getMinute exist from API 23; older devices use getCurrentHour
                    // and getCurrentMinute, whose Integer results are unboxed here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        hour = timePicker.getHour();
                        minute = timePicker.getMinute();
                    } else {
                        hour = timePicker.getCurrentHour();
                        minute = timePicker.getCurrentMinute();
                    }
                    // Zero-padded to HH:mm, so hour 9 and minute 5 give 09:05.
                    String result = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
                    mTvSelectedTime.setText(result);
                    Logger.log("devlog", TAG + " -> hour : " + hour + " minute : " + minute);
                    if (null != mEditView) {
                        mEditView.setDataChanged(result);
                    }
                    dialog.dismiss();

                }
            });
        }
        dialog.show();
    }
}
