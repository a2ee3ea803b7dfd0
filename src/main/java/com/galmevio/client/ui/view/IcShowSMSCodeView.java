package com.galmevio.client.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmevio.base.core.ui.view.MobileEditText;
import html.HtmlTagHandler;

/**
 * Number and SMS code form of the order page. The first step asks only for the mobile number; once
 * the operator wants a code, showSmsCodeInput adds the code row (the second step). A full number
 * (11 digits) or code (6 digits) is reported to the listener through inputComplete; the set button
 * and the change-number link go to onBtnClick.
 */
public class IcShowSMSCodeView extends MobileFormView<IcShowSMSCodeView.SmsViewListener> {

    public interface SmsViewListener extends MobileFormView.InputListener {
    }

    /** Ids the page tells the views apart by. */
    static final int ID_MOBILE = 2131232647;
    static final int ID_SMS_CODE = 2131232648;
    static final int ID_SET = 2131233652;
    static final int ID_CHANGE_NUMBER = R.id.tv_select_local;
    static final int CODE_LENGTH = 6;

    private final LinearLayout codeLayout;
    private final MobileEditText codeEdit;
    private final TextView countDownView;
    private final TextView changeNumberView;
    private final TextView privacyView;

    private boolean firstStep = true;
    private CountDownTimer countDownTimer;

    public IcShowSMSCodeView(Context context) {
        this(context, null);
    }

    public IcShowSMSCodeView(Context context, AttributeSet attrs) {
        super(context, attrs, ID_MOBILE, ID_SET);

        // The code row stands between the number and the button.
        codeLayout = new LinearLayout(context);
        codeLayout.setOrientation(HORIZONTAL);
        codeLayout.setGravity(Gravity.CENTER_VERTICAL);
        codeEdit = new MobileEditText(context);
        codeEdit.setId(ID_SMS_CODE);
        codeEdit.setHint("请输入验证码");
        codeLayout.addView(codeEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        countDownView = new TextView(context);
        codeLayout.addView(countDownView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        codeLayout.setVisibility(GONE);
        addView(codeLayout, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        changeNumberView = new TextView(context);
        changeNumberView.setId(ID_CHANGE_NUMBER);
        changeNumberView.setText("更换号码");
        changeNumberView.setVisibility(GONE);
        addView(changeNumberView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        privacyView = new TextView(context);
        privacyView.setVisibility(GONE);
        addView(privacyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        codeEdit.addTextChangedListener(new CompleteWatcher(codeEdit, CODE_LENGTH));
        changeNumberView.setOnClickListener(this::onClick);
    }

    public boolean isFirstStep() {
        return firstStep;
    }

    public void setIsFirstStep(boolean firstStep) {
        this.firstStep = firstStep;
    }

    public String getSMSCode() {
        return codeEdit.getEditText();
    }

    public View getSMSCodeView() {
        return codeEdit;
    }

    public void setSMSCode(String code) {
        codeEdit.setText(code);
    }

    /** The code row is shown: the second step. */
    public void showSmsCodeInput() {
        firstStep = false;
        codeLayout.setVisibility(VISIBLE);
        changeNumberView.setVisibility(VISIBLE);
        codeEdit.requestFocus();
    }

    public boolean needSmsCode() {
        return codeLayout.getVisibility() == VISIBLE;
    }

    public void setPrivacyPolicyInfo(String info) {
        if (info == null || info.trim().isEmpty()) {
            privacyView.setVisibility(GONE);
            return;
        }
        privacyView.setText(Html.fromHtml(info, null, new HtmlTagHandler()));
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyView.setVisibility(VISIBLE);
    }

    /** Counts 60 seconds down before a new code may be asked for. */
    public void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                countDownView.setText("");
            }
        };
        countDownTimer.start();
    }

    /** Back to the first step with an empty form. */
    public void reset() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        firstStep = true;
        mobileEdit.setText("");
        codeEdit.setText("");
        countDownView.setText("");
        codeLayout.setVisibility(GONE);
        changeNumberView.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
