package com.galmevio.client.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galmevio.client.R;

/**
 * Number form of the start-up order page: the mobile number field, the order button and the
 * "order help" link. A full number (11 digits) is reported through inputComplete; the button and
 * the link go to onBtnClick.
 */
public class SplashSMSCodeView extends MobileFormView<SplashSMSCodeView.SmsCodeListener> {

    public interface SmsCodeListener extends MobileFormView.InputListener {
    }

    private final TextView orderHelpView;

    public SplashSMSCodeView(Context context) {
        this(context, null);
    }

    public SplashSMSCodeView(Context context, AttributeSet attrs) {
        super(context, attrs, R.id.met_mobile, R.id.tv_button);

        orderHelpView = new TextView(context);
        orderHelpView.setId(R.id.tv_order_help);
        orderHelpView.setText("使用其他号码");
        addView(orderHelpView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        orderHelpView.setOnClickListener(this::onClick);
    }

    /** Starts over with another number: the field is emptied and takes the focus. */
    public void openOrderHelp() {
        mobileEdit.setText("");
        mobileEdit.requestFocus();
    }
}
