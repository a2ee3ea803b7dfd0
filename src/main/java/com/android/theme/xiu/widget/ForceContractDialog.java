/*
 * Shows a consent dialog whose description has two character ranges tinted blue, and sends clicks
 * from five views to one onClick that decides by view id. initView and initListener look views up
 * with findViewById, so they only work once the dialog_force_contract layout is in place. The two
 * link cases open their pages through WebLinkSpan, and the close and agree cases dismiss the
 * dialog.
 */
package com.android.theme.xiu.widget;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.android.theme.xiu.R;

/**
 * 强制同意协议弹窗
 */
public class ForceContractDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvCancel;
    private TextView mTvDes;

    protected ForceContractDialog() {
        super(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_force_contract;
    }

    @Override
    protected void initView() {
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvDes = findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString(getContext().getResources().getString(R.string.contract_des));
        // The spans use character offsets into contract_des: 12 to 22 and 23 to 33, end exclusive,
        // so each covers ten characters with one untinted character between them. If the string is
        // edited or translated, these offsets must change with it, and a string shorter than 33
        // characters makes setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_44a6f1)), 12, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_44a6f1)), 23, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDes.setText(spannableString);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // One listener serves all five views, so any new clickable view also needs a case in
        // onClick.
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.btn_agree).setOnClickListener(this);
        findViewById(R.id.tv_user_agree).setOnClickListener(this);
        findViewById(R.id.tv_user_privacy).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }

    /**
     * btn_agree and tv_close dismiss the dialog; the agreement and privacy links open their pages
     * as the splash's consent dialog does. btn_logout falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
            case R.id.btn_agree:
                this.dismiss();
                break;
            case R.id.tv_user_agree:
            case R.id.id_7f080ab5:
                // A WebLinkSpan is built only to call its onClick with the tapped view, so its
                // link-opening behavior runs without the span being attached to any text.
                new WebLinkSpan("用户协议", "/client/h5/user_agreement?api_key=", 0).onClick(v);
                break;
            case R.id.tv_user_privacy:
            case R.id.id_7f080bd4:
                new WebLinkSpan("隐私政策", "/client/h5/privacy?api_key=", 0).onClick(v);
                break;
        }
    }
}
