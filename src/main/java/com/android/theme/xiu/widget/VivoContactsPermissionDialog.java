/*
 * Shows a contacts-permission guide dialog and, on confirm, starts a runtime request for
 * Permission.CONTACTS through AndPermission. initView hides each hint line whose step
 * AccessibilityEventDispatcher already reports as ready. Closing by button or back key logs an
 * analytics event and calls listener.onDismiss. The permission result goes back through
 * listener.onDeny with the stored requestCode, or through callback.refreshData.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.beizi.ad.R;

import app.accessibility2.AccessibilityEventDispatcher;
import app.account.Permission;
import analytics.AnalyticsTracker;
import app.callback.PermissionCallback;
import app.callback.RefreshHandler;
import app.permission2.DeviceUtils2;
import com.yanzhenjie.permission.AndPermission;
import util.Logger;
import app.util2.StringUtils;

import java.util.List;

public class VivoContactsPermissionDialog extends BaseDialog {
    public static final String TAG = "VivoContactsPermissionDialog";
    @BindView(2131233709)
    TextView mTvRead;
    @BindView(2131234005)
    TextView mTvWrite;
    private PermissionCallback listener;
    private RefreshHandler callback;
    private int requestCode;
    private String title;
    private String[] permissions;
    private boolean isGuideShown;

    public VivoContactsPermissionDialog(int requestCode, @NonNull Activity activity, PermissionCallback listener, RefreshHandler callback) {
        super(activity);
        this.requestCode = requestCode;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return 2131427626;
    }

    @Override
    protected void initView() {
        isGuideShown = false;
        title = "读取联系人";
        // permissions is assigned only here, so the confirm button's request depends on initView
        // having run first.
        permissions = Permission.CONTACTS;
        if (AccessibilityEventDispatcher.getInstance().isNotificationReady()) {
            mTvRead.setVisibility(View.GONE);
        }
        // The second line is hidden only when all three checks pass: a supported ROM, a version
        // string of at least "3.2", and overlay readiness.
        if (DeviceUtils2.isSupportedRom() && StringUtils.isVersionAtLeast("3.2") && AccessibilityEventDispatcher.getInstance().isOverlayReady()) {
            mTvWrite.setVisibility(View.GONE);
        }
        mTvRead.setText(Html.fromHtml(GlobalApp.getContext().getString(2131755215)));
        mTvWrite.setText(Html.fromHtml(GlobalApp.getContext().getString(2131755216)));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void dismiss() {
        // dismiss and show both do nothing while the activity is null or finishing, so calls made
        // during activity teardown do not touch its window.
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event name gets an extra leading label when the recorded click type equals the code
        // of EnumVideoBtnClickType.指定联系人.
        String type = "";
        if(AccessibilityEventDispatcher.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getCode()){
            type = " 指定联系人";
        }
        AnalyticsTracker.getInstance().trackEvent(type + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 -  联系人");
        if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }

    @OnClick({R.id.iv_close, 2131231006})
    public void onViewClicked(View view) {
        // Every case ends in the dismiss below, so the dialog closes whether the user cancels or
        // confirms.
        switch (view.getId()) {
            case R.id.iv_close:
                String type = "";
                if(AccessibilityEventDispatcher.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getCode()){
                    type = " 指定联系人";
                }
                AnalyticsTracker.getInstance().trackEvent(type + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 - 联系人");
                if (listener != null) {
                    listener.onDismiss();
                }
                break;
            case 2131231006:

                // An exception thrown while building or starting the request is logged and
                // swallowed; the dialog still dismisses, and neither listener method is called.
                try {
                    // Each lambda parameter named permissions shadows the field and carries the
                    // list AndPermission reports, not the requested array.
                    AndPermission.with(activity)
                            .runtime()
                            .permission(permissions)
                            .onGranted(permissions -> onPermissionGranted(permissions))
                            .onDenied(permissions -> onPermissionDenied(permissions))
                            .start();
                } catch (Exception e) {
                    Logger.error("robin", TAG + " -> onViewClicked", e);
                }
                break;
        }

        dismiss();
    }

    /**
     * A grant counts as success only if notification readiness is also true; otherwise the granted
     * list still goes to listener.onDeny, the same path a denial takes.
     */
    private void onPermissionGranted(List permissions) {
        Logger.info("robin", "mPermissionGuideBreakListener onGranted:" + AccessibilityEventDispatcher.getInstance().isNotificationReady());
        if (!AccessibilityEventDispatcher.getInstance().isNotificationReady()) {
            if (listener != null) {
                listener.onDeny(permissions, requestCode);
            }
        } else {
            if (callback != null) {
                callback.refreshData();
            }
        }
    }

    /**
     * Forwards the denied list with the stored requestCode; with a null listener the denial is
     * dropped.
     */
    private void onPermissionDenied(List permissions) {
        Logger.info("robin", "mPermissionGuideBreakListener onDeny");
        if (listener != null) {
            listener.onDeny(permissions, requestCode);
        }
    }
}
