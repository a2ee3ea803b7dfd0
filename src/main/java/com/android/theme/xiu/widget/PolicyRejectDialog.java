/*
 * Shows a dialog that is not full screen, whose body text gets a WebLinkSpan on each occurrence of
 * two PrivacyModel keywords, and tells a PageLifecycle listener which button was pressed before
 * closing. bindViews finds the text view and fills privacyModels, then setupContent turns each
 * keyword match in the string resource into a span. The cancel and confirm buttons reach
 * onViewClicked through a binding that the @OnClick annotation declares.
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

public class PolicyRejectDialog extends BaseDialog {
    private TextView tvContent;
    private PageLifecycle listener;
    /**
     * Filled only in bindViews, so setupContent relies on bindViews having run first or it
     * iterates a null array.
     */
    PrivacyModel[] privacyModels;

    public PolicyRejectDialog(@NonNull Activity context, PageLifecycle listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return 2131427595;
    }

    @Override
    protected void setupContent() {
        SpannableStringBuilder style = new SpannableStringBuilder(activity.getResources().getString(2131756004));
        for(PrivacyModel privacyModel : privacyModels) {
            // The keyword is compiled as a regex, so metacharacters in it would change what is
            // matched.
            Pattern pattern = Pattern.compile(privacyModel.keyword);
            Matcher matcher = pattern.matcher(style);
            // Each find resumes after the previous match, so overlapping occurrences are not
            // linked twice; spans don't alter the text being searched.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // The color resource is read again for each match, and every span gets the same
                // color.
                style.setSpan(new WebLinkSpan(privacyModel.title, privacyModel.value, ContextCompat.getColor(activity, 2131034188)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvContent.setText(style);
        // LinkMovementMethod is what lets the TextView dispatch taps to clickable spans in the
        // styled text.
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
        // Cancel calls refreshPage and confirm calls showPage; any other id skips the listener,
        // and the dialog is dismissed afterwards either way.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if(listener != null) {
                    listener.refreshPage();
                }
                break;
            case R.id.btn_confirm:
                if(listener != null) {
                    listener.showPage();
                }
                break;
        }
        dismiss();
    }
}
