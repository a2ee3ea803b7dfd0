/*
 * Shows a dialog explaining why a group of runtime permissions is needed and, when the action
 * button is pressed, asks for them through AndPermission. The request code given to a constructor
 * makes initData pick the tip text and permission set. The same code is later handed to the
 * listener on denial, or used as the result code when settings screens are opened. Granting calls
 * the RefreshHandler, denying calls the PermissionCallback, and closing by button or back key logs
 * a cancel event and calls onDismiss. A Fragment-based instance sends activity results to that
 * fragment instead of the activity.
 */
package com.android.theme.xiu.widget;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.elbelix.xiu.R;

import java.util.List;

import app.accessibility2.AccessibilityEventDispatcher;
import app.callback.PermissionCallback;
import app.callback.RefreshHandler;
import contacts.ContactPermissions;
import app.item.PhoneStoragePermission;
import com.yanzhenjie.permission.AndPermission;
import runtime.PermissionFormatter;
import analytics.AnalyticsTracker;
import util.Logger;

public class MainfestPermissionStorageDialog extends BaseDialog {

    /**
     * Set only by the Fragment constructor; when present, settings screens are launched from it so
     * their results reach the fragment's onActivityResult.
     */
    private Fragment mFragment;
    private int mRequestCode;
    /**
     * Receives onDismiss when the user closes the dialog and onDeny when a request is refused;
     * when null, a denial is ignored entirely.
     */
    private PermissionCallback mListener;
    /**
     * Notified through refreshData, and only when the permission request is granted.
     */
    private RefreshHandler mCallback;
    /**
     * Filled by initData from the request code; this array is exactly what the action button
     * requests.
     */
    private String[] mPermissions;
    private boolean mRequested;
    public static final String TAG = "MainfestPermissionStorageDialog";
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    private String mTipText;
    private String mTitle;
    /**
     * Label appended to the cancel analytics event, so the event text tells which permission group
     * was declined.
     */
    private String mPermissionName;

    public MainfestPermissionStorageDialog(int requestCode, @NonNull Activity activity, PermissionCallback listener, RefreshHandler callback) {
        super(activity);
        this.mRequestCode = requestCode;
        this.mListener = listener;
        this.mCallback = callback;
    }

    public MainfestPermissionStorageDialog(int requestCode, @NonNull Fragment fragment, PermissionCallback listener, RefreshHandler callback) {
        super(fragment.getActivity());
        this.mRequestCode = requestCode;
        this.mFragment = fragment;
        // Assigned explicitly so show, dismiss and the permission calls use the fragment's host
        // activity; it is null if the fragment is not attached yet, which makes show do nothing.
        this.mActivity = fragment.getActivity();
        this.mListener = listener;
        this.mCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_storage;
    }

    @Override
    protected void initData() {
        mRequested = false;
        // Codes 263, 264, 265 and 275 share the storage set; 272 asks for contacts, 273 for
        // storage plus contacts, and 274 for READ_CONTACTS alone. Any other code leaves the four
        // fields with whatever they held before, null if never set.
        if (mRequestCode == 263 || mRequestCode == 264 ||
                mRequestCode == 265 || mRequestCode == 275) {
            mTitle = "存储权限";
            mTipText = mActivity.getString(R.string.permission_storage_tip_format);
            mPermissionName = "存储";
            mPermissions = PermissionFormatter.StoragePermissions.STORAGE;
        } else if (mRequestCode == 272) {
            mTitle = "读写联系人";
            mTipText = mActivity.getString(R.string.permission_contracts_tip_format);
            mPermissionName = "联系人";
            mPermissions = ContactPermissions.CONTACTS;
        } else if (mRequestCode == 273) {
            mTitle = "存储和读取联系人";
            mTipText = mActivity.getString(R.string.permission_contracts_tip_format2);
            mPermissionName = "存储,联系人";
            mPermissions = ContactPermissions.STORAGE_AND_CONTACTS;
        } else if (mRequestCode == 274) {
            mTitle = "读写联系人";
            mTipText = mActivity.getString(R.string.permission_contracts_tip_format);
            mPermissionName = "联系人";
            mPermissions = new String[]{Manifest.permission.READ_CONTACTS};
        }
        // mTvTips must already be bound by the view binding at this point, or this call fails.
        mTvTips.setText(mTipText);
    }

    @Override
    public void dismiss() {
        // Skipped when there is no activity, so the base dismiss only runs for a dialog that has
        // one.
        if (this.mActivity != null)
            super.dismiss();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_close, R.id.btn_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                // Exceptions from building or starting the request are only logged, so the dialog
                // still reaches the dismiss call below.
                try {
                    // The grant and deny callbacks are method references on this dialog, so they
                    // run after dismiss has already closed it.
                    AndPermission.with(mActivity).runtime()
                            .permission(mPermissions)
                            .onGranted(this::onPermissionGranted)
                            .onDenied(this::onPermissionDenied)
                            .start();
                } catch (Exception e) {
                    Logger.e("milo", TAG + " -> onViewClicked", e);
                }
                break;
            case R.id.iv_close:
                // The prefix is added only when the dispatcher's current click type equals the
                // 指定联系人 code, which gives that flow's cancellations their own event name.
                String accessibilityStatsPostFix = AccessibilityEventDispatcher.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getCode() ? " 指定联系人" : "";
                AnalyticsTracker.getInstance().logEvent(accessibilityStatsPostFix + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 - " + mPermissionName);
                if (mListener != null)
                    mListener.onDismiss();
                break;
        }
        // Both buttons close the dialog; for the action button this happens right after the
        // request starts, not after its result arrives.
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // The base implementation runs first, then the same cancel event and onDismiss as the
        // close button, so back and close are reported alike.
        super.onBackPressed();
        String accessibilityStatsPostFix = AccessibilityEventDispatcher.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getCode() ? " 指定联系人" : "";
        AnalyticsTracker.getInstance().logEvent(accessibilityStatsPostFix + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 - " + mPermissionName);
        if (mListener != null)
            mListener.onDismiss();
        dismiss();
    }

    @Override
    public void show() {
        if (this.mActivity != null)
            super.show();
    }

    private void onPermissionGranted(List permissions) {
        // Only the RefreshHandler is told; the listener gets no notice of a grant.
        if (mCallback != null)
            mCallback.refreshData();
    }

    private void onPermissionDenied(List permissions) {
        if (mListener != null) {

            // Only the storage codes get the settings fallback; every other code goes straight to
            // onDeny.
            if (mRequestCode == 263 || mRequestCode == 264 ||
                    mRequestCode == 265 || mRequestCode == 275) {
                // When a refused permission can no longer be prompted for, the user is sent to the
                // settings screens instead of the listener being told.
                if (AndPermission.hasAlwaysDeniedPermission(mActivity, permissions)) {
                    PhoneStoragePermission phoneStoragePermission = new PhoneStoragePermission();
                    phoneStoragePermission.setNameResId(phoneStoragePermission.getNameResId());
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (mFragment != null) {
                            try {
                                // Two screens are opened in order, the settings intent under
                                // mRequestCode and the manager intent under 111, so the second
                                // lands on top and each result returns with its own code. If the
                                // first launch throws, the catch skips the second.
                                mFragment.startActivityForResult(phoneStoragePermission.getSettingsIntent(), mRequestCode);
                                mFragment.startActivityForResult(phoneStoragePermission.getManagerIntent(), 111);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Without a fragment the activity launches both screens with the same
                            // codes, outside any try block.
                            mActivity.startActivityForResult(phoneStoragePermission.getSettingsIntent(), mRequestCode);
                            mActivity.startActivityForResult(phoneStoragePermission.getManagerIntent(), 111);
                        }
                    }

                } else {
                    mListener.onDeny(permissions, mRequestCode);
                }
            } else {
                mListener.onDeny(permissions, mRequestCode);
            }
        }
    }
}
