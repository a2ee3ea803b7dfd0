/*
 * Shows a dialog that is not full screen, whose body text gets a WebLinkSpan on each occurrence of
 * two PrivacyModel keywords. It tells a PageLifecycle listener which button was pressed, then
 * closes. bindViews finds the text view and fills privacyModels, then setupContent builds the
 * styled text from them, and onViewClicked handles the cancel and confirm buttons that the binding
 * class wires up.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.PrivacyModel;

import app.callback.PageLifecycle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PolicyDialog extends BaseDialog {
    private TextView tvContent;
    private PageLifecycle listener;
    /**
     * Assigned only in bindViews. setupContent iterates over it, so running setupContent first
     * would hit a null array.
     */
    PrivacyModel[] privacyModels;

    public PolicyDialog(@NonNull Activity context, PageLifecycle listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return 2131427596;
    }

    @Override
    protected void setupContent() {
        SpannableStringBuilder style = new SpannableStringBuilder(activity.getResources().getString(2131756003));
        for(PrivacyModel privacyModel : privacyModels) {
            // The keyword is compiled as a regular expression, so any regex metacharacters in it
            // would act as pattern syntax and not as literal text.
            Pattern pattern = Pattern.compile(privacyModel.keyword);
            Matcher matcher = pattern.matcher(style);
            // setSpan leaves the characters unchanged, so the matcher's positions stay valid while
            // spans are added. A keyword found twice gets two separate spans.
            while (matcher.find()) {
                style.setSpan(new WebLinkSpan(privacyModel.title, privacyModel.value, ContextCompat.getColor(activity, 2131034188)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvContent.setText(style);
        // Without LinkMovementMethod the TextView does not pass taps on to clickable spans in its
        // text.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onPostShow() {
    }

    @Override
    protected void bindViews() {
        tvContent = findViewById(R.id.tv_content);

        privacyModels = new PrivacyModel[] {
                new PrivacyModel("用户协议", "《用户协议》", "/client/h5/user_agreement?api_key="),
                new PrivacyModel("隐私政策", "《隐私政策》", "/client/h5/privacy?api_key=")
        };
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Cancel calls refreshPage and confirm calls hidePage; any other id only dismisses. With a
        // null listener the dialog still closes.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if(listener != null) {
                    listener.refreshPage();
                }
                break;
            case R.id.btn_confirm:
                if(listener != null) {
                    listener.hidePage();
                }
                break;
        }
        dismiss();
    }
}
