/*
 * Fragment-owned permission guide dialog. initData picks a repair or mark tip, icon and button
 * text from AccessibilityEventDispatcher.needRepair. The repair button opens permission settings
 * through the fragment, and the back view or back key report onDismiss to a PermissionCallback.
 * show and dismiss only act while the inherited activity field is non-null and not finishing.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;

import app.accessibility2.AccessibilityEventDispatcher;
import app.callback.PermissionCallback;
import app.permission2.PermissionGuideHelper;
import app.util2.ActivityUtils;

public class PermissionGuideTipDialog extends BaseDialog {

    @BindView(R.id.tv_repair_tip)
    TextView tvRepairTip;
    @BindView(R.id.iv_repair)
    ImageView ivRepair;
    @BindView(R.id.btn_permision_repair)
    Button btnPermisionRepair;
    private Fragment fragment;
    private PermissionCallback listener;
    private boolean showRepairHint;//是否在引导用户去修复辅助功能
    private boolean callbackSent;// 判断onDismiss是否已经调用，防止多次调用

    public PermissionGuideTipDialog(@NonNull Fragment context, PermissionCallback listener) {
        // getActivity() returns null for a detached fragment, so build this only while the
        // fragment is attached.
        super(context.getActivity());
        this.fragment = context;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_permission_guide_dialog;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        //当前版本是否需要修复辅助功能
        showRepairHint = AccessibilityEventDispatcher.needRepair;
        Context context = GlobalApp.getContext();
        String repairTips;
        String permText;
        int resId;
        if (showRepairHint) {
            // 修复的提示话术，填入具体功能入口名称
            repairTips = context.getString(R.string.repair_permission_tips);
            // The repair tip string is a format pattern; the feature name from
            // PermissionGuideHelper fills its placeholder.
            repairTips = String.format(repairTips, PermissionGuideHelper.getFeatureName());
            resId = R.drawable.icon_permission_dialog_repair;
            permText = context.getString(R.string.text_permission_opened);
        } else {
            repairTips = context.getString(R.string.mark_permission_tips);
            resId = R.drawable.icon_permission_dialog_mark;
            permText = context.getString(R.string.text_permission_closed);
        }
        // Cleared whenever initData runs, which re-arms the single onDismiss the back key may
        // send.
        callbackSent = false;
        tvRepairTip.setText(repairTips);
        btnPermisionRepair.setText(permText);
        ivRepair.setImageDrawable(context.getResources().getDrawable(resId));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void show() {
        // Showing a dialog on a finishing activity can fail with a window token error, so the call
        // is dropped then.
        if (activity != null &&
                !activity.isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Same guard on dismiss: while the activity is null or finishing, the call does nothing.
        if (activity != null &&
                !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag lets the back key report onDismiss at most once per initData.
        if (listener != null && !callbackSent) {
            callbackSent = true;
            listener.onDismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_permision_repair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This path calls onDismiss without checking or setting callbackSent, then closes the
            // dialog.
            case R.id.iv_back:
                if (listener != null) {
                    listener.onDismiss();
                }
                dismiss();
                break;
            case R.id.btn_permision_repair:
                // Opens permission settings through the fragment with 998 and true, then closes
                // the dialog without calling the listener.
                ActivityUtils.openPermissionSettings(fragment,998, true);
                dismiss();
                break;
        }
    }
}
