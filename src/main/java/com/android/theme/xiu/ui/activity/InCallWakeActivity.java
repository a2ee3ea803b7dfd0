package com.android.theme.xiu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The page shown when a call ends (来电唤醒): what happened ("未接电话 12:30") and the number. It
 * shows over the lock screen and closes on a tap. The page is built in code.
 */
public class InCallWakeActivity extends Activity {

    private static final String EXTRA_NUMBER = "data_number";
    private static final String EXTRA_CALL_TYPE = "data_call_type";
    private static final String EXTRA_CONTENT = "data_content";

    /**
     * callType is a PhoneStateReceiver.CallType code (0 outgoing, 1 answered, 2 missed).
     */
    public static void start(Context context, String number, int callType, String content) {
        Intent intent = new Intent(context, InCallWakeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_CALL_TYPE, callType);
        intent.putExtra(EXTRA_CONTENT, content);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setOnClickListener(v -> finish());

        TextView content = new TextView(this);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        content.setGravity(Gravity.CENTER);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView number = new TextView(this);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        number.setGravity(Gravity.CENTER);
        root.addView(number, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        show(getIntent(), content, number);
    }

    private void show(Intent intent, TextView content, TextView number) {
        if (intent == null) {
            return;
        }
        String text = intent.getStringExtra(EXTRA_CONTENT);
        String phone = intent.getStringExtra(EXTRA_NUMBER);
        content.setText(TextUtils.isEmpty(text) ? "" : text);
        number.setText(TextUtils.isEmpty(phone) ? "" : phone);
    }
}
