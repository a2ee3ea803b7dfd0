/*
 * Explains, one swipeable page per permission, the runtime permissions the app still lacks (phone,
 * storage, contacts), then requests them and reports the outcome. refreshViews builds the pages
 * and records their names; initView hands the page list to a pager with a dot indicator. The open
 * button starts an AndPermission request. Its granted and denied results end either in
 * handleDeniedPermissions or in a direct continue step: a refresh through the handler, or starting
 * the next screen from the fragment or activity. Closing or going back reports the recorded names
 * to analytics and tells the listener; a rationale prompt can send the user to permission
 * settings.
 */
package com.android.theme.xiu.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.ui.adapter.UltraPagerAdapter;
import com.beizi.ad.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.ActivityUtils;
import util.Logger;

import com.yanzhenjie.permission.AndPermission;
import permission.PermissionAction;
import permission.RationaleHandler;

import app.account.Permission;

import app.callback.RefreshHandler;
import app.callback.PermissionCallback;

import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;

import app.accessibility2.AccessibilityEventDispatcher;

import analytics.AnalyticsTracker;

import runtime.PermissionFormatter;

public class MainfestPermissionDialog extends BaseDialog implements RationaleHandler<List<String>> {
    public static final String TAG = "MainfestPermissionDialog";

    @BindView(2131234073)
    ViewPager vpContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(2131231183)
    LinearLayout dotHorizontal;

    /**
     * Set only by the fragment constructor; when present and no handler is given, the next screen
     * is started from the fragment instead of the activity.
     */
    private Fragment fragment;
    /**
     * Compared with the code of EnumVideoBtnClickType.设来电秀 to decide whether phone and contacts
     * permissions are asked for as well as storage.
     */
    private int dialogType;
    /**
     * Receives onDeny with the permissions still missing, and onDismiss when the user closes or
     * backs out.
     */
    private PermissionCallback listener;
    /**
     * When set, success calls refreshData instead of starting an activity, and a denial is
     * reported with code 2.
     */
    private RefreshHandler handler;
    private UltraPagerAdapter adapter;
    /**
     * Comma-separated names of the permissions the pages ask for; sent in the analytics reports on
     * close and back.
     */
    private StringBuilder permissionNames = new StringBuilder();
    /**
     * Pages shown in the pager; refreshViews replaces this with a new list each time it runs.
     */
    private List<View> pageViews = new ArrayList<>();

    public MainfestPermissionDialog(@NonNull Activity activity, int dialogType, PermissionCallback listener, RefreshHandler handler) {
        super(activity);

        this.dialogType = dialogType;
        this.listener = listener;
        this.handler = handler;
    }

    public MainfestPermissionDialog(@NonNull Fragment fragment, int dialogType, PermissionCallback listener, RefreshHandler handler) {
        // The fragment's activity is used for inflating pages, checking permissions and starting
        // requests.
        this(fragment.getActivity(), dialogType, listener, handler);
        this.fragment = fragment;
    }

    /**
     * Adds a separator only when text is already present, e.g. 存储 followed by 联系人 gives 存储,联系人.
     */
    private void appendPermissionName(String permissionName) {
        if (!TextUtils.isEmpty(permissionNames.toString())) {
            permissionNames.append(",");
        }
        permissionNames.append(permissionName);
    }

    /**
     * Inflates one pager page and fills its icon, title and description from the given resource
     * ids; the icon drawable is loaded through the application context.
     */
    private View createPageView(int icon, int title, int desc) {
        View itemView = activity.getLayoutInflater().inflate(2131427859, null);

        final ImageView ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        final TextView tvTitle = (TextView) itemView.findViewById(2131233663);
        final TextView tvDesc = (TextView) itemView.findViewById(2131233664);

        ivIcon.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(icon));
        tvTitle.setText(title);
        tvDesc.setText(desc);
        return itemView;
    }

    @Override
    protected int getLayoutId() {
        return 2131427588;
    }

    @Override
    protected void initView() {
        // The adapter and the dot count take the list as it is at this point, so the pages shown
        // are the ones already built.
        adapter = new UltraPagerAdapter(pageViews);
        vpContent.setAdapter(adapter);
        vpContent.addOnPageChangeListener(new PageIndicator(getContext(), dotHorizontal, pageViews.size()));
    }

    @Override
    public void dismiss() {
        // Does nothing when there is no activity or it is finishing.
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void refreshViews() {
        // Rebuilt from scratch, so the pages reflect only the permissions missing right now.
        pageViews = new ArrayList<>();

        // Phone page: only for 设来电秀, when the device does not skip the phone permission and some
        // PHONE permission is missing; it comes first, so its name is appended without a
        // separator.
        if (dialogType == EnumVideoBtnClickType.设来电秀.getCode() && !DeviceUtils2.skipsPhonePermission() && !PermissionGuideHelper.hasAllPermissions(activity, Permission.PHONE)) {
            View itemView1 = createPageView(2131558883, 2131756270, 2131756271);
            pageViews.add(itemView1);

            permissionNames.append("电话");
        }

        if (!PermissionGuideHelper.hasAllPermissions(activity, PermissionFormatter.StoragePermissions.ALL)) {
            // Storage page: shown for any dialog type while a storage permission is missing; its
            // title resource differs for 设来电秀.
            View itemView2 = createPageView(2131558884, dialogType == EnumVideoBtnClickType.设来电秀.getCode() ? 2131756272 : 2131756266, 2131756268);
            pageViews.add(itemView2);

            appendPermissionName("存储");
        }

        // Contacts page: same conditions as the phone page, but checked through AndPermission
        // against CONTACTS.
        if (dialogType == EnumVideoBtnClickType.设来电秀.getCode() && !DeviceUtils2.skipsPhonePermission() && !AndPermission.hasPermissions(activity, Permission.CONTACTS)) {
            View itemView3 = createPageView(2131558417, 2131756267, 2131756268);
            pageViews.add(itemView3);

            appendPermissionName("联系人");
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first; reporting and onDismiss then follow as for the close
        // button.
        super.onBackPressed();
        if (listener != null) {
            // The report text gets an extra prefix when the current click type is 指定联系人.
            boolean appointPerson = AccessibilityEventDispatcher.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getCode();
            String desc = (appointPerson ? " 指定联系人" : "") + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 - " + permissionNames.toString();
            AnalyticsTracker.getInstance().reportEvent(desc);
            AnalyticsTracker.getInstance().reportPermissions(permissionNames);
            listener.onDismiss();
        }
    }

    @OnClick({2131231006, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131231006: {
                try {
                    if (dialogType == EnumVideoBtnClickType.设来电秀.getCode() && !DeviceUtils2.skipsPhonePermission()) {// 设来电秀时同时申请存储、电话和联系人权限
                        // Storage, phone and contacts are requested in one call; denials pass
                        // through filterPermissions first.
                        String[] calllogPermission = Permission.CONTACTS;
                        // The phone set defaults to all of PHONE; when the device both requires
                        // and supports phone state it narrows to READ_PHONE_STATE, plus
                        // READ_CALL_LOG unless the call log is skipped.
                        String[] permissions = Permission.PHONE;
                        if (DeviceUtils2.skipsPhonePermission()) {
                            permissions = !DeviceUtils2.skipsCallLog() ? new String[]{Manifest.permission.READ_CALL_LOG} : new String[0];
                        } else if (DeviceUtils2.requiresPhoneState() && DeviceUtils2.supportsPhoneState()) {
                            permissions = !DeviceUtils2.skipsCallLog() ? new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG} : new String[]{Manifest.permission.READ_PHONE_STATE};
                        }
                        AndPermission.with(activity)
                                .runtime()
                                .permission(PermissionFormatter.StoragePermissions.ALL, permissions, calllogPermission)
                                .onGranted(this::handleSettingsGranted)
                                .onDenied(this::filterPermissions)
                                .start();
                    } else {
                        // Other dialog types request storage only, and a denial goes straight to
                        // the shared denial logic.
                        AndPermission.with(activity)
                                .runtime()
                                .permission(PermissionFormatter.StoragePermissions.ALL)
                                .onGranted(this::handlePhoneGranted)
                                .onDenied(this::handleDenied)
                                .start();
                    }
                } catch (Exception e) {
                    // A failure to start the request is logged, and the dialog still closes below.
                    Logger.error("dev", TAG + " -> onViewClicked", e);
                }

                // Closes once the request has been started, not when its result arrives;
                // handleDeniedPermissions also calls dismiss.
                dismiss();
                break;
            }
            case R.id.iv_close: {
                // Analytics and onDismiss happen only when a listener is set; the dialog closes
                // either way.
                if (listener != null) {
                    boolean appointPerson = AccessibilityEventDispatcher.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getCode();
                    String desc = (appointPerson ? " 指定联系人" : "") + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 - " + permissionNames.toString();
                    AnalyticsTracker.getInstance().reportEvent(desc);
                    AnalyticsTracker.getInstance().reportPermissions(permissionNames);
                    listener.onDismiss();
                }
                dismiss();
                break;
            }
        }
    }

    @Override
    public void show() {
        // Showing is skipped when there is no activity or it is finishing.
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }

    private void handlePhoneGranted(List list) {
        Logger.log(TAG, "onGranted");
        // In 设来电秀 mode with phone state required and supported, an empty list is passed on so
        // handleDeniedPermissions rechecks each PHONE permission; otherwise the flow continues at
        // once.
        if (dialogType == EnumVideoBtnClickType.设来电秀.getCode() && !DeviceUtils2.skipsPhonePermission()
                && DeviceUtils2.requiresPhoneState() && DeviceUtils2.supportsPhoneState()) {
            handleDeniedPermissions(new ArrayList<>());
        } else {
            // Without a handler, the next screen is started from the fragment if there is one,
            // else from the activity.
            if (handler != null) {
                handler.refreshData();
            } else if (fragment != null) {
                ActivityUtils.startFromFragment(fragment, 999, false);
            } else {
                ActivityUtils.startFromActivity(activity, 999, false);
            }
        }
    }


    /**
     * Denials from the storage-only request go straight to the shared denial logic.
     */
    private void handleDenied(List list) {
        handleDeniedPermissions(list);
    }

    /**
     * Grant result of the combined request; routed the same way as handlePhoneGranted.
     */
    private void handleSettingsGranted(List list) {
        Logger.log(TAG, "onGranted");
        if (dialogType == EnumVideoBtnClickType.设来电秀.getCode() && !DeviceUtils2.skipsPhonePermission()
                && DeviceUtils2.requiresPhoneState() && DeviceUtils2.supportsPhoneState()) {
            handleDeniedPermissions(new ArrayList<>());
        } else {
            if (handler != null) {
                handler.refreshData();
            } else if (fragment != null) {
                ActivityUtils.startFromFragment(fragment, 999, false);
            } else {
                ActivityUtils.startFromActivity(activity, 999, false);
            }
        }
    }

    private void filterPermissions(List permissions) {
        // On API 28 and up, READ_PHONE_STATE is dropped from the denied list if a direct check
        // finds it granted; the loop stops after the first such entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (permissions.size() > 0) {
                List<String> needRemPermissions = new ArrayList<>();
                try {
                    for (int i = 0; i < permissions.size(); i++) {
                        if (TextUtils.equals((String) permissions.get(i), Manifest.permission.READ_PHONE_STATE)) {
                            if (ContextCompat.checkSelfPermission(GlobalApp.getContext(), (String) permissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
                                needRemPermissions.add((String) permissions.get(i));
                                break;
                            }
                        }
                    }
                    // removeAll changes the list passed in by the request; an exception here, such
                    // as from a list that cannot be changed, is printed and the list is used
                    // unfiltered.
                    permissions.removeAll(needRemPermissions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        handleDeniedPermissions(permissions);
    }

    @Override
    public void showRationale(Context context, List<String> data, final PermissionAction executor) {
        // The settings request is started only once the user confirms the explanation dialog.
        String text = "请授权以下的权限\n" + PermissionFormatter.format(context, data);
        // Not cancelable, so one button must be chosen; confirming also resumes the pending
        // request through the executor, and the other button cancels it.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(text)
                .setPositiveButton("确定", (dialog, which) -> {
                    AndPermission.with(activity).runtime().setting().start(0);
                    onPositiveClick(executor, dialog, which);
                })
                .setNegativeButton("取消", (dialog, which) -> onNegativeClick(executor, dialog, which))
                .show();
    }

    /**
     * Both click helpers ignore a null executor.
     */
    private static void onPositiveClick(PermissionAction executor, DialogInterface dialog, int which) {
        if (executor != null)
            executor.execute();
    }

    private static void onNegativeClick(PermissionAction executor, DialogInterface dialog, int which) {
        if (executor != null)
            executor.cancel();
    }

    /**
     * Shared end of every request path: it decides between continuing and reporting a denial, then
     * closes the dialog.
     */
    private void handleDeniedPermissions(List<String> permissions) {
        if (dialogType == EnumVideoBtnClickType.设来电秀.getCode() && !DeviceUtils2.skipsPhonePermission()
                && DeviceUtils2.requiresPhoneState() && DeviceUtils2.supportsPhoneState()) {
            // In 设来电秀 phone-state mode, each PHONE permission that is neither granted nor already
            // listed is added, so a granted result can still end as a denial. Example: an empty
            // list with one PHONE permission ungranted becomes a one-entry list.
            List<String> permissionContacts = Arrays.asList(Permission.PHONE);
            for (int i = 0; i < permissionContacts.size(); i++) {
                if (!permissions.contains(permissionContacts.get(i))) {
                    if (ContextCompat.checkSelfPermission(GlobalApp.getContext(), permissionContacts.get(i)) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(permissionContacts.get(i));
                    }
                }
            }
        }
        // Nothing missing: continue by refreshing through the handler, or by starting the next
        // screen from the fragment or activity.
        if (permissions == null || permissions.size() == 0) {
            if (handler != null) {
                handler.refreshData();
            } else if (fragment != null) {
                ActivityUtils.startFromFragment(fragment, 999, false);
            } else {
                ActivityUtils.startFromActivity(activity, 999, false);
            }
        } else {
            // Without a handler, onDeny gets 1 if AndPermission finds any of the permissions
            // always denied and 0 otherwise; with a handler it always gets 2. No listener means no
            // report.
            if (handler == null && listener != null) {
                boolean neverAskAgain = com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(GlobalApp.getContext(), permissions);
                listener.onDeny(permissions, neverAskAgain ? 1 : 0);
            } else if (listener != null) {
                listener.onDeny(permissions, 2);
            }
        }
        // The dialog closes on both outcomes.
        dismiss();
        Logger.log(TAG, "onDenied");
    }
}
