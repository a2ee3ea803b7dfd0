package com.galmevio.client.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmevio.base.core.ui.view.MobileEditText;

import app.util2.SpHelper;

/**
 * The mobile number field and the order button under it, the start of the order pages' forms. The
 * field is filled with a number saved by an earlier attempt. A full number (11 digits) is reported to
 * the listener through inputComplete; the button goes to onBtnClick.
 */
public abstract class MobileFormView<L extends MobileFormView.InputListener> extends LinearLayout {

    public interface InputListener {
        void inputComplete(View view);

        void onBtnClick(View view);
    }

    static final int MOBILE_LENGTH = 11;

    protected final MobileEditText mobileEdit;
    protected final TextView button;

    private L listener;
    private boolean inited;
    private int orderFrom;

    protected MobileFormView(Context context, AttributeSet attrs, int mobileId, int buttonId) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mobileEdit = new MobileEditText(context);
        mobileEdit.setId(mobileId);
        mobileEdit.setHint("请输入手机号");
        addView(mobileEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        button = new TextView(context);
        button.setId(buttonId);
        button.setGravity(Gravity.CENTER);
        button.setText("立即开通");
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mobileEdit.addTextChangedListener(new CompleteWatcher(mobileEdit, MOBILE_LENGTH));
        button.setOnClickListener(this::onClick);

        // A number saved by an earlier attempt is filled in.
        String mobile = SpHelper.getInstance().getString("temp_mobile");
        if (mobile != null && !mobile.isEmpty()) {
            mobileEdit.setText(mobile);
        }
        inited = true;
    }

    protected void onClick(View view) {
        if (listener != null) {
            listener.onBtnClick(view);
        }
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    /** True once the form is built, so input that arrives while it is being filled is not reported. */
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

    /** Reports the field once it holds the full length. */
    protected class CompleteWatcher implements TextWatcher {
        private final EditText edit;
        private final int length;

        protected CompleteWatcher(EditText edit, int length) {
            this.edit = edit;
            this.length = length;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (inited && listener != null && s.toString().replace(" ", "").length() == length) {
                listener.inputComplete(edit);
            }
        }
    }
}
