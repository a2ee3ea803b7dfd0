package com.android.theme.xiu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.theme.xiu.R;

/**
 * Date picker dialog with a cancel and a confirm button. The buttons' clicks go to the listener
 * given at construction, which tells them apart by id and reads the chosen date with getYear,
 * getMonth (0-based, as Calendar) and getDay. The month passed in is 1-based. The buttons carry the
 * ids time_cancel/time_confirm; in picker mode (the player's date field) btn_cancel/btn_ensure.
 */
public class TimeDialog extends Dialog {

    private final View.OnClickListener listener;
    private final int initYear;
    private final int initMonth;
    private final int initDay;
    private int mode;
    private boolean pickerMode;
    private DatePicker datePicker;

    /**
     * month is 1-based. styleFlags and visibleRows only shape the original wheel picker.
     */
    public TimeDialog(Context context, View.OnClickListener listener, int year, int month, int day,
                      int styleFlags, int visibleRows) {
        super(context);
        this.listener = listener;
        this.initYear = year;
        this.initMonth = Math.max(1, month);
        this.initDay = Math.max(1, day);
    }

    /**
     * Mode 1 picks a date (year, month, day).
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPickerMode(int mode) {
        this.mode = mode;
        this.pickerMode = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", pickerMode ? R.id.btn_cancel : R.id.time_cancel);
        TextView confirm = button("确定", pickerMode ? R.id.btn_ensure : R.id.time_confirm);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        datePicker = new DatePicker(context);
        datePicker.init(initYear, initMonth - 1, initDay, null);
        datePicker.setMaxDate(System.currentTimeMillis());
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int id) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getContext().getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(listener);
        return view;
    }

    public int getYear() {
        return datePicker != null ? datePicker.getYear() : initYear;
    }

    /**
     * 0-based month, as Calendar.MONTH.
     */
    public int getMonth() {
        return datePicker != null ? datePicker.getMonth() : initMonth - 1;
    }

    public int getDay() {
        return datePicker != null ? datePicker.getDayOfMonth() : initDay;
    }
}
