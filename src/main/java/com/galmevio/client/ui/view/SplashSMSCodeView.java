package com.galmevio.client.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmevio.base.core.ui.view.MobileEditText;
import com.galmevio.client.R;

import app.util2.SpHelper;

/**
 * Number form of the start-up order page: the mobile number field, the order button and the
 * "order help" link. A full number (11 digits) is reported through inputComplete; the button and
 * the link go to onBtnClick.
 */
public class SplashSMSCodeView extends LinearLayout {

    public interface SmsCodeListener {
        void inputComplete(View view);

        void onBtnClick(View view);
    }

    static final int MOBILE_LENGTH = 11;

    private final MobileEditText mobileEdit;
    private final TextView button;
    private final TextView orderHelpView;

    private SmsCodeListener listener;
    private boolean inited;
    private int orderFrom;

    public SplashSMSCodeView(Context context) {
        this(context, null);
    }

    public SplashSMSCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mobileEdit = new MobileEditText(context);
        mobileEdit.setId(R.id.met_mobile);
        mobileEdit.setHint("请输入手机号");
        addView(mobileEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        button = new TextView(context);
        button.setId(R.id.tv_button);
        button.setGravity(Gravity.CENTER);
        button.setText("立即开通");
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        orderHelpView = new TextView(context);
        orderHelpView.setId(R.id.tv_order_help);
        orderHelpView.setText("使用其他号码");
        addView(orderHelpView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inited && listener != null && s.toString().replace(" ", "").length() == MOBILE_LENGTH) {
                    listener.inputComplete(mobileEdit);
                }
            }
        });
        button.setOnClickListener(this::onClick);
        orderHelpView.setOnClickListener(this::onClick);

        String mobile = SpHelper.getInstance().getString("temp_mobile");
        if (mobile != null && !mobile.isEmpty()) {
            mobileEdit.setText(mobile);
        }
        inited = true;
    }

    private void onClick(View view) {
        if (listener != null) {
            listener.onBtnClick(view);
        }
    }

    public void setListener(SmsCodeListener listener) {
        this.listener = listener;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public boolean hasInited() {
        return inited;
    }

    public String getPhoneNumber() {
        return mobileEdit.getEditText();
    }

    public View getPhoneNumberView() {
        return mobileEdit;
    }

    public void setBtnName(String name) {
        button.setText(name);
    }

    /** Starts over with another number: the field is emptied and takes the focus. */
    public void openOrderHelp() {
        mobileEdit.setText("");
        mobileEdit.requestFocus();
    }
}
