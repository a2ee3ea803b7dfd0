package com.android.theme.xiu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Two-button prompt: a title, a message, a cancel button and a confirm button. Cancel dismisses and
 * calls cancel(); confirm dismisses and calls sure() with the confirm button's text. The back key
 * and outside taps count as cancel.
 */
public class CommonDialog extends Dialog {

    /**
     * What the user chose.
     */
    public interface ResultCallback<T> {
        default void cancel() {
        }

        void sure(T data);
    }

    public interface DialogCallback<T> extends ResultCallback<T> {
    }

    public interface ConfirmListener<T> extends ResultCallback<T> {
    }

    public interface OnActionListener<T> extends ResultCallback<T> {
    }

    private final String title;
    private final String content;
    private final String cancelText;
    private final String sureText;
    private final ResultCallback<String> callback;
    private boolean answered;

    public CommonDialog(@NonNull Context context, String title, String content, String cancelText, String sureText,
                        ResultCallback<String> callback) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.callback = callback;
        setCanceledOnTouchOutside(true);
        setOnCancelListener(d -> answer(false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(20), dp(24), dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(Color.parseColor("#111111"));
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentView.setTextColor(Color.parseColor("#666666"));
            contentView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(12);
            root.addView(contentView, lp);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsLp.topMargin = dp(20);
        root.addView(buttons, buttonsLp);

        TextView cancelView = button(cancelText, Color.parseColor("#666666"));
        cancelView.setOnClickListener(v -> {
            dismiss();
            answer(false);
        });
        TextView sureView = button(sureText, Color.parseColor("#FF4D6A"));
        sureView.setOnClickListener(v -> {
            dismiss();
            answer(true);
        });
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(44), 1f));
        buttons.addView(sureView, new LinearLayout.LayoutParams(0, dp(44), 1f));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        answered = false;
        super.show();
    }

    private void answer(boolean sure) {
        if (answered || callback == null) {
            return;
        }
        answered = true;
        if (sure) {
            callback.sure(sureText);
        } else {
            callback.cancel();
        }
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(color);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
