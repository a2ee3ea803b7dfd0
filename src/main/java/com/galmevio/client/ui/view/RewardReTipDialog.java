package com.galmevio.client.ui.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.BaseDialog;

import app.callback.DialogView;

/**
 * Asks again for a permission the ring needs. Retry runs the caller's retry; closing instead
 * turns the caller's set button (if any) back on.
 */
public class RewardReTipDialog extends BaseDialog {

    private final Runnable retry;
    private final String message;
    private final DialogView targetDialog;
    private boolean retried;

    public RewardReTipDialog(@NonNull Activity activity, Runnable retry, String message) {
        this(activity, retry, message, null);
    }

    public RewardReTipDialog(@NonNull Activity activity, Runnable retry, String message, DialogView targetDialog) {
        super(activity);
        this.retry = retry;
        this.message = message;
        this.targetDialog = targetDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_re;
    }

    @Override
    protected void initView() {
        TextView tip = findViewById(R.id.tv_repair_tip);
        Button button = findViewById(R.id.btn_permision_repair);
        tip.setText(message);
        button.setText(activity.getString(R.string.permission_repair));
        button.setOnClickListener(v -> {
            retried = true;
            dismiss();
            if (retry != null) {
                retry.run();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (!retried && targetDialog != null) {
            targetDialog.setEnabled(true);
        }
    }
}
