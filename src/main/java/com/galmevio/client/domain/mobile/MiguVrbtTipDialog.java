/*
 * Shows a fixed two-part HTML tip in mTvTip and closes when the confirm view bound to
 * onViewClicked is tapped. Its layout id comes from getLayoutResId, and the rest of the lifecycle
 * is left to BaseDialog.
 */
package com.galmevio.client.domain.mobile;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.widget.BaseDialog;

public class MiguVrbtTipDialog extends BaseDialog {

    @BindView(2131233914)
    TextView mTvTip;

    public MiguVrbtTipDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return 2131428303;
    }

    @Override
    protected void initView() {
        if (mTvTip != null) {
            // Html.fromHtml turns each <br/> into a line break, so the tip renders as four lines:
            // two headings, each followed by one sentence.
            mTvTip.setText(Html.fromHtml("他人看-视频彩铃：<br/>有人拨打您电话，TA可看见该视频<br/>自己看-主叫彩铃：<br/>您拨打别人电话，您可看见该视频"));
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

    @OnClick(2131233803)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == 2131233803) {
            dismiss();
        }
    }
}
