/*
 * Shows a dialog that asks the user to repair permissions. initView fills in the tip and the
 * button text, adjusting the tip wording from a stored preference, and the bound click handler
 * either dismisses the dialog or starts the repair. The repair checks REPAIR_PERMISSIONS through
 * AndPermission: when they are held or granted it opens PermissionRingSetter's permission screen,
 * and when they are denied it shows this dialog again. The generated
 * PermissionReTipDialog_ViewBinding assigns tvRepairTip and btnPermisionRepair and routes both
 * clicks here.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.widget.BaseDialog;

import java.util.List;

import util.Logger;
import app.util2.SpHelper;

import com.yanzhenjie.permission.AndPermission;

import app.order.PermissionRingSetter;

import runtime.PermissionFormatter;

public class PermissionReTipDialog extends BaseDialog {

    public PermissionReTipDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_re;
    }

    @BindView(R.id.tv_repair_tip)
    TextView tvRepairTip;
    @BindView(R.id.btn_permision_repair)
    Button btnPermisionRepair;

    @Override
    protected void initView() {
        String titleTip = activity.getString(R.string.permission_repair_tip_crbt);

        String btnText = activity.getString(R.string.permission_repair);
        String callType = SpHelper.getInstance().getString("set_crbt_name");
        // Only when the stored set_crbt_name equals 设铃声 is every 彩铃 in the tip replaced by 铃声. Any
        // other value, including null, leaves the tip unchanged, and calling equals on the literal
        // keeps a null value from throwing.
        if ("设铃声".equals(callType)) {
            titleTip = titleTip.replace("彩铃", "铃声");
        }

        tvRepairTip.setText(titleTip);
        btnPermisionRepair.setText(btnText);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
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

    @OnClick({R.id.repair_dismiss_icon, R.id.btn_permision_repair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repair_dismiss_icon:
                dismiss();
                break;
            case R.id.btn_permision_repair:
                // dismiss follows the repair call. When the permissions are already held, the
                // permission screen is opened first and the dialog closes afterwards; a denial
                // reported later re-shows this same dialog through handleRepairResult.
                repairPermissions();
                dismiss();
                break;
            default:
                break;
        }
    }

    private void repairPermissions() {
        try {
            // Requests the permissions at runtime only when they are not all held, with the
            // granted and denied callbacks below; otherwise it goes straight to the success path.
            // Exceptions are logged, and the dialog still gets dismissed by the caller.
            if (!AndPermission.hasPermissions(activity, PermissionFormatter.StoragePermissions.REPAIR_PERMISSIONS)) {
                AndPermission.with(activity)
                        .runtime()
                        .permission(PermissionFormatter.StoragePermissions.REPAIR_PERMISSIONS)
                        .onGranted(this::onPermissionGranted)
                        .onDenied(this::onPermissionDenied)
                        .start();
            } else {
                handleRepairResult(true);
            }

        } catch (Exception e) {
            Logger.error("dev", " -> repair", e);
        }
    }

    /**
     * true opens the permission screen and false shows the dialog again; an exception from either
     * step is logged rather than thrown.
     */
    private void handleRepairResult(boolean result) {
        try {
            if (result) {
                PermissionRingSetter.getInstance().goToPermissionActivity();
            } else {
                show();
            }
        } catch (Exception e) {
            Logger.error("dev", PermissionReTipDialog.class.getSimpleName() + " -> onAction", e);
        }
    }

    /**
     * The permission list AndPermission passes in is ignored, and only the outcome matters.
     */
    private void onPermissionGranted(List data) {
        handleRepairResult(true);
    }

    private void onPermissionDenied(List data) {
        handleRepairResult(false);
    }

}
