/*
 * Shows a dialog that is not full screen, whose body text has each occurrence of two PrivacyModel
 * keywords wrapped in a WebLinkSpan, and reports the pressed button to a PageLifecycle listener
 * before dismissing. bindViews must run before setupContent, because setupContent iterates the
 * privacyModels array that only bindViews fills. Clicks on the cancel and exit buttons reach
 * onViewClicked through the matching binding class, which attaches the listeners.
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

public class PolicyQuitDialog extends BaseDialog {
    /**
     * cancelView and exitView are looked up in bindViews, but their clicks are routed through the
     * binding class, not through these fields.
     */
    private TextView cancelView, exitView, tvContent;
    private PageLifecycle listener;
    PrivacyModel[] privacyModels;

    public PolicyQuitDialog(@NonNull Activity context, PageLifecycle listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return 2131427597;
    }

    @Override
    protected void setupContent() {
        SpannableStringBuilder style = new SpannableStringBuilder(activity.getResources().getString(2131756005));
        for(PrivacyModel privacyModel : privacyModels) {
            // The keyword is treated as a regex pattern, so it matches literally only while it has
            // no metacharacters.
            Pattern pattern = Pattern.compile(privacyModel.keyword);
            Matcher matcher = pattern.matcher(style);
            while (matcher.find()) {
                // Reading start and end before setSpan works because spans only mark ranges, so
                // the text and the matcher's next search position stay the same.
                int start = matcher.start();
                int end = matcher.end();
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later right at either edge of the
                // keyword is not absorbed into the link span.
                style.setSpan(new WebLinkSpan(privacyModel.title, privacyModel.value, ContextCompat.getColor(activity, 2131034188)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvContent.setText(style);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onPostShow() {
    }

    @Override
    protected void bindViews() {
        tvContent = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.btn_cancel);
        exitView = findViewById(R.id.btn_exit);
        privacyModels = new PrivacyModel[] {
                new PrivacyModel("用户协议", "《用户协议》", "/client/h5/user_agreement?api_key="),
                new PrivacyModel("隐私政策", "《隐私政策》", "/client/h5/privacy?api_key=")
        };
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_exit})
    public void onViewClicked(View view) {
        // Cancel calls refreshPage and exit calls onPageReady; any other id skips the listener.
        // The dialog is dismissed in every case, even when the listener is null.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if(listener != null) {
                    listener.refreshPage();
                }
                break;
            case R.id.btn_exit:
                if(listener != null) {
                    listener.onPageReady();
                }
                break;
        }
        dismiss();
    }
}
