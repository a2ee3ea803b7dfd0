package com.android.theme.xiu.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util2.ToastUtils;

/**
 * Asks for the title of the user's own video before it is published. The listener gets the new
 * title, or the text "取消" when the dialog is closed without one.
 */
public class ChangeTitleDialog extends Dialog {

    public static final String CANCEL = "取消";
    static final int MAX_LENGTH = 20;

    public interface OnTitleListener {
        void onTitle(String title);
    }

    private final String title;
    private final OnTitleListener listener;
    private boolean answered;
    EditText input;

    public ChangeTitleDialog(@NonNull Activity activity, String title, OnTitleListener listener) {
        super(activity);
        this.title = title;
        this.listener = listener;
        setOnCancelListener(d -> answer(CANCEL));
    }

    protected String getHeadline() {
        return "修改标题";
    }

    protected void addExtraViews(LinearLayout root) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(18), dp(20), dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        TextView headline = new TextView(getContext());
        headline.setText(getHeadline());
        headline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        headline.setTextColor(Color.parseColor("#111111"));
        headline.setGravity(Gravity.CENTER);
        root.addView(headline);
        addExtraViews(root);

        input = new EditText(getContext());
        input.setSingleLine(true);
        input.setHint("请输入标题");
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        if (!TextUtils.isEmpty(title)) {
            input.setText(title);
            input.setSelection(input.getText().length());
        }
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        inputLp.topMargin = dp(12);
        root.addView(input, inputLp);

        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = button(CANCEL, "#666666");
        cancel.setOnClickListener(v -> {
            dismiss();
            answer(CANCEL);
        });
        TextView sure = button("确定", "#FF4D6A");
        sure.setOnClickListener(v -> confirm());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1f));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, dp(44), 1f));
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * An empty or blank title is refused with a toast and the dialog stays open.
     */
    void confirm() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.getInstance().show("标题不能为空");
            return;
        }
        dismiss();
        answer(text);
    }

    private void answer(String text) {
        if (answered || listener == null) {
            return;
        }
        answered = true;
        listener.onTitle(text);
    }

    private TextView button(String text, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
