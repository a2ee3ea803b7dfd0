/*
 * A bottom dialog that lets the user pick one of two payment types and reports the choice through
 * OnPayTypeSelectedListener when the confirm view is tapped. Tapping either row view flips its own
 * radio button. Confirm reads only the second button, so the first type is the result whenever the
 * second is unchecked. Both confirm and the close view dismiss the dialog.
 */
package com.galmevio.client.domain.mobile;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.widget.BaseDialog;
import com.galmevio.client.domain.enums.EnumMiguWebPayType;

import util.ScreenUtils;

public class SelectMiguPayTypeDialog extends BaseDialog {

    @BindView(2131232796)
    RadioButton mRBtnAlipay;
    @BindView(2131232806)
    RadioButton mRBtnWechat;

    private OnPayTypeSelectedListener listener;

    public interface OnPayTypeSelectedListener {
        /**
         * payType is the getValue of an EnumMiguWebPayType constant.
         */
        void onPayTypeSelected(int payType);
    }

    public SelectMiguPayTypeDialog(@NonNull Activity context, OnPayTypeSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return 2131428307;
    }

    @Override
    protected void initView() {
        setupWindow();
    }

    protected void setupWindow() {
        try {
            int navigationBarHeight;
            // The bottom padding is capped at 56. A value of 48 from ScreenUtils gives 0 padding
            // and 126 gives 56; anything at or below 56 yields no padding.
            int navigationBarHeight2 = ScreenUtils.getNavigationBarHeight(activity);
            if (navigationBarHeight2 <= 56) {
                navigationBarHeight = 0;
            } else {
                navigationBarHeight = 56;
            }
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, navigationBarHeight);
            getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(2131034676));
            // Both flags are needed for the status bar colour below to apply.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getContext().getResources().getColor(android.R.color.transparent));
            getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void show() {

        super.show();
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({2131233385, 2131233997, 2131233803, 2131231467})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case 2131233385:
                if (mRBtnAlipay != null) {
                    // Flips the button rather than setting it, so a second tap on the same row
                    // unchecks it.
                    mRBtnAlipay.setChecked(!mRBtnAlipay.isChecked());
                }
                break;
            case 2131233997:
                if (mRBtnWechat != null) {
                    mRBtnWechat.setChecked(!mRBtnWechat.isChecked());
                }
                break;
            case 2131233803:
                // Example: with both buttons unchecked, or only the first checked, the result is
                // 支付宝's value. With the second checked, alone or with the first, it is 微信's value.
                int payType = EnumMiguWebPayType.支付宝.getValue();
                if (mRBtnWechat != null && mRBtnWechat.isChecked()) {
                    payType = EnumMiguWebPayType.微信.getValue();
                }
                if (listener != null) {
                    listener.onPayTypeSelected(payType);
                }
                // The listener runs before dismiss, while the dialog is still showing.
                dismiss();
                break;
            case 2131231467:
                dismiss();
                break;
        }
    }
}
