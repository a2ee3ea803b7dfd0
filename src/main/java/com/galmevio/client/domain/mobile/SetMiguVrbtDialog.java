/*
 * A bottom dialog for choosing whether a video setting applies to the called side, the calling
 * side, or both. It shows the current sub video's name from AppConfig2 and lets the user toggle
 * two check boxes. On confirm it maps the pair of states to one EnumMiguVrbtSetTye value passed to
 * OnVrbtSetListener. The desc view opens MiguVrbtTipDialog explaining the two choices, and close
 * dismisses without reporting.
 */
package com.galmevio.client.domain.mobile;

import com.beizi.ad.R;
import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.widget.BaseDialog;
import com.galmevio.client.domain.entity.SubVideoInfo;
import com.galmevio.client.domain.enums.EnumMiguVrbtSetTye;

import app.util.ToastUtils;

import app.account.AppConfig2;

import util.ScreenUtils;

public class SetMiguVrbtDialog extends BaseDialog {

    @BindView(2131233981)
    TextView mTvVrbtName;
    @BindView(2131231049)
    CheckBox mCheckCalled;
    @BindView(2131231050)
    CheckBox mCheckCalling;

    private OnVrbtSetListener listener;

    public interface OnVrbtSetListener {
        /**
         * setType is the getValue of an EnumMiguVrbtSetTye constant.
         */
        void onVrbtTypeSelected(int setType);
    }

    public SetMiguVrbtDialog(@NonNull Activity context, OnVrbtSetListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return 2131428308;
    }

    @Override
    protected void initView() {
        setupWindow();
    }

    protected void setupWindow() {
        try {
            int navigationBarHeight;
            int navigationBarHeight2 = ScreenUtils.getNavigationBarHeight(activity);
            // The bottom padding is capped: values up to 56 give no padding and larger ones give
            // exactly 56, e.g. 130 gives 56.
            if (navigationBarHeight2 <= 56) {
                navigationBarHeight = 0;
            } else {
                navigationBarHeight = 56;
            }
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, navigationBarHeight);
            getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(2131034676));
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
        SubVideoInfo subInfo = AppConfig2.getInstance().getSubVideo();
        if (subInfo != null) {
            if (mTvVrbtName != null) {
                // The name is wrapped in 《 》 and passed through Html.fromHtml, so markup in it is
                // interpreted. With no sub video, the text view keeps whatever the layout set.
                mTvVrbtName.setText(Html.fromHtml("《" + subInfo.getName() + "》"));
            }
        }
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

    @OnClick({2131233422, 2131233423, 2131233425, 2131233426, 2131233803, 2131231467, R.id.tv_desc})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            // Each option has two tap targets, both toggling the same check box.
            case 2131233422:
            case 2131233423:
                mCheckCalled.setChecked(!mCheckCalled.isChecked());
                break;
            case 2131233425:
            case 2131233426:
                mCheckCalling.setChecked(!mCheckCalling.isChecked());
                break;
            case 2131233803:
                // With nothing checked a toast is shown and the method returns before dismiss, so
                // the dialog stays open for another choice.
                if (!mCheckCalled.isChecked() && !mCheckCalling.isChecked()) {
                    ToastUtils.showAlertText("请选择设置后希望给谁看");
                    return;
                }
                // Example: with both boxes checked the 主被叫 default stays. Only mCheckCalled
                // checked gives 被叫, and only mCheckCalling checked gives 主叫.
                int vrbtType = EnumMiguVrbtSetTye.主被叫.getValue();
                if (!mCheckCalling.isChecked() && mCheckCalled.isChecked()) {
                    //被叫
                    vrbtType = EnumMiguVrbtSetTye.被叫.getValue();
                } else if (mCheckCalling.isChecked() && !mCheckCalled.isChecked()) {
                    //主叫
                    vrbtType = EnumMiguVrbtSetTye.主叫.getValue();
                }
                if (listener != null) {
                    listener.onVrbtTypeSelected(vrbtType);
                }
                dismiss();
                break;
            case 2131231467:
                dismiss();
                break;
            case R.id.tv_desc:
                // The tip opens on top of this dialog, which stays open underneath.
                new MiguVrbtTipDialog(activity).show();
                break;
        }
    }
}
