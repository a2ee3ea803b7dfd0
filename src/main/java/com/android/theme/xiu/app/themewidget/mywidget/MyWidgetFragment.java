/*
 * Shows the user's saved widgets of one show type in a list and lets them pin one to the home
 * screen, delete it, or open it for editing. The type code comes from the fragment arguments, and
 * initData queries the widget database, builds the adapter and registers a receiver for the
 * pin-success broadcast. An add click picks a provider class by show type, tags the record with a
 * UUID stored in preferences, then addwidget chooses between a direct pin request, a permission
 * guide dialog, or just the success dialog. The pending outcome is tracked through isAddWidget,
 * which the broadcast receiver, onResume's delayed dialog and a CountHolder event that reloads the
 * list all read or reset.
 */
package com.android.theme.xiu.app.themewidget.mywidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.provider.BigWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget12Provider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget21Provider;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.OpenGuideDialog;
import com.jess.arms.base.BaseFragment;

import app.event.CountHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.jess.arms.di.component.AppComponent;

import app.util2.ThreadUtils;
import util.Logger;

import org.simple.eventbus.Subscriber;

import prefs.PrefsUtil;

import app.permission2.PermissionGuideHelper;
import app.permission2.DeviceUtils2;

public class MyWidgetFragment extends BaseFragment {
    /**
     * Built from the runtime class name, so a subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Created lazily by showLoadingDialog and set back to null on hide, so each show after a hide
     * builds a new dialog.
     */
    protected LoadingDialog mLoadingDialog;

    @BindView(R.id.rv_widget)
    RecyclerView rvWidget;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Mirrors setUserVisibleHint; the broadcast receiver and the CountHolder handler ignore events
     * while this is false.
     */
    private boolean mIsVisible;

    private MyWidgetAdapter mAdapter;
    /**
     * Starts as an empty list so refreshData's clear has a list to work on; initData and
     * refreshData replace the reference with the DAO result rather than filling it in place.
     */
    private List<AppWidgetInfo> mWidgetBeans = new ArrayList<>();

    /**
     * Provider chosen by the last add click; onActivityResult reuses it to retry the pin after the
     * permission screen.
     */
    private Class<?> mClass;
    /**
     * True once the system accepted a pin request whose outcome is still pending; onResume and the
     * success broadcast both reset it.
     */
    boolean isAddWidget = false;

    public void showLoadingDialog() {
        try {
            // A finishing host activity cannot show a dialog, so the call returns early; any other
            // failure is printed and swallowed.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getActivity(), "安装中...");
            }
            mLoadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoadingDialog() {
        try {
            if (getActivity() == null) {
                return;
            }
            // Posting to the UI thread lets callers on any thread use this; nulling the field
            // makes the next show create a fresh dialog.
            getActivity().runOnUiThread(() -> {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void setData(@Nullable Object o) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_widget, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // mWidgetType was filled by initParam. For the 特小号_2x1 code the list holds records of both
        // 特小号_2x1 and 特小号_1x2, because both codes are passed to the DAO; every other type queries
        // only its own code.
        if (mWidgetType == EnumWidgetType.特小号_2x1.getCode()) {
            mWidgetBeans = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByShowType(EnumWidgetType.特小号_2x1.getCode(), EnumWidgetType.特小号_1x2.getCode());
        } else {
            mWidgetBeans = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByShowType(mWidgetType);
        }

        Logger.debug("neil", TAG + " -> mWidgetBeans : " + mWidgetBeans.size());
        initRecyclerView();

        // The receiver registered here is unregistered in onDestroyView.
        registerBroadcast();
    }

    private void initRecyclerView() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rvWidget.setLayoutManager(layoutManager);
            rvWidget.setHasFixedSize(true);
            rvWidget.setNestedScrollingEnabled(false);
            // The adapter gets the same list object held in mWidgetBeans.
            mAdapter = new MyWidgetAdapter(mWidgetBeans);
            rvWidget.setAdapter(mAdapter);
            mAdapter.setListener(new MyWidgetAdapter.OnItemClickListener() {
                @Override
                public void onAddClick(AppWidgetInfo appWidgetInfo, int position) {
                    Logger.debug("neil", TAG + " -> onAddClick appWidgetInfo : " + appWidgetInfo.toString());
                    // The loading dialog stays up until the success broadcast or showSuccessDialog
                    // hides it.
                    showLoadingDialog();
                    // Unknown show types keep the previously chosen provider
                    switch (appWidgetInfo.getShowType()) {
                        case 5:
                            mClass = ExtraSmallWidget12Provider.class;
                            break;
                        case 4:
                            mClass = ExtraSmallWidget21Provider.class;
                            break;
                        case 3:
                            mClass = BigWidgetProvider.class;
                            break;
                        case 2:
                            mClass = MiddleWidgetProvider.class;
                            break;
                        case 1:
                            mClass = SmallWidgetProvider.class;
                            break;
                    }
                    // A record without extraInfo1 gets a random UUID saved back once, and later
                    // adds reuse it. For example, a showType 3 record with null extraInfo1 selects
                    // BigWidgetProvider, persists a new UUID, and writes that UUID under
                    // key_my_widget_id before addwidget runs.
                    if (appWidgetInfo.getExtraInfo1() == null) {
                        appWidgetInfo.setExtraInfo1(UUID.randomUUID().toString());
                        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(appWidgetInfo);
                    }
                    PrefsUtil.putString("key_my_widget_id", appWidgetInfo.getExtraInfo1());
                    addwidget(mClass);

                }

                @Override
                public void onDeleteClick(AppWidgetInfo appWidgetInfo, int position) {
                    AppWidgetDatabase.getInstance().getWidgetInfoDao().deleteByMyId(appWidgetInfo.getMyId());
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onItemClick(AppWidgetInfo appWidgetInfo, int position) {
                    Logger.debug("neil", TAG + " -> onItemClick appWidgetInfo : " + appWidgetInfo.toString());
                    // Only editable subtypes or the 組件套装-style suite show type open
                    // WidgetEditActivity; any other tap does nothing.
                    boolean needJumpEdit = needJumpEdit(appWidgetInfo.getType(), appWidgetInfo.getShowType());
                    if (needJumpEdit) {
                        Intent intent = new Intent(getContext(), WidgetEditActivity.class);
                        intent.putExtra("key_widget_info", appWidgetInfo);
                        intent.putExtra("data_from", 3);
                        startActivity(intent);
                    }
                }
            });
            // The empty placeholder is decided from the initial query; refreshData does not change
            // its visibility.
            if (mWidgetBeans != null && mWidgetBeans.size() > 0) {
                llEmpty.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug("neil", TAG + " -> action : " + action);
            // Acts only while visible: clearing isAddWidget keeps onResume from scheduling its
            // delayed dialog, ThreadUtils.cancelTasks is called for one already scheduled, and a
            // toast replaces the loading dialog.
            if ("com.android.theme.xiu.action.my.widget.save.success".equals(intent.getAction()) && mIsVisible) {
                isAddWidget = false;
                ThreadUtils.cancelTasks();
                hideLoadingDialog();
                Toast.makeText(getActivity(), "已安装到桌面", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void registerBroadcast() {
        try {
            if (getActivity() == null) {
                return;
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.theme.xiu.action.my.widget.save.success");
            // Registered on the host activity, so it must be unregistered there as well.
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshData() {
        // Clearing first empties the list the adapter currently holds; the adapter then receives
        // the new list through setData.
        mWidgetBeans.clear();
        if (mWidgetType == EnumWidgetType.特小号_2x1.getCode()) {
            mWidgetBeans = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByShowType(EnumWidgetType.特小号_2x1.getCode(), EnumWidgetType.特小号_1x2.getCode());
        } else {
            mWidgetBeans = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByShowType(mWidgetType);
        }
        if (null != mAdapter) {
            mAdapter.setData(mWidgetBeans);
        }
    }

    private int mWidgetType;

    /**
     * The type code travels in the arguments bundle, which Android restores when it re-creates the
     * fragment; initParam reads it back.
     */
    public static MyWidgetFragment newInstance(int widgetType) {
        MyWidgetFragment fragment = new MyWidgetFragment();
        Bundle args = new Bundle();
        args.putInt("key_widget_type", widgetType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam(Bundle bundle) {
        // getInt yields 0 when the key is absent.
        mWidgetType = bundle.getInt("key_widget_type");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only this callback sets mIsVisible, so it stays false until the host reports the
        // fragment visible.
        mIsVisible = isVisibleToUser;
    }

    /**
     * Hides the loading dialog before WidgetUtil shows its success dialog; both steps are skipped
     * once the fragment is detached.
     */
    private void showSuccessDialog() {
        if (getActivity() == null) {
            return;
        }
        hideLoadingDialog();
        WidgetUtil.showSuccessDialog(getActivity(), 1);
    }

    @Subscriber
    public void onEventMainThread(CountHolder countHolder) {
        Logger.debug("arthur", TAG + " -> AddWidgetEvent");
        // Only a count of 4 while visible and attached shows the success dialog and reloads the
        // list.
        if (mIsVisible && getActivity() != null && countHolder.getCount() == 4) {
            showSuccessDialog();
            refreshData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("neil", TAG + " -> onActivityResult : " + requestCode);
        // 306: returning from the shortcut permission settings
        if (requestCode == 306 && getActivity() != null) {
            // Retries the pin with the provider left in mClass by the last add click, only if the
            // app-ops permission is now granted; otherwise the flow ends with the success dialog.
            if (Build.VERSION.SDK_INT >= 26 && PermissionGuideHelper.isAppOpsAllowed(getActivity())) {
                ComponentName preComp = new ComponentName(getActivity(), mClass);
                Intent pinnedShortcutCallbackIntent = new Intent();
                pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.my.widget.save.success");
                PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                // A true result means the launcher accepted the request, so the success dialog
                // waits for the broadcast or onResume.
                isAddWidget = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(preComp, null, successCallback);
                if (!isAddWidget) {
                    showSuccessDialog();
                }
            } else {
                showSuccessDialog();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Tasks are cancelled first so delayed dialogs do not fire after the view is gone;
            // unregistering is skipped when already detached.
            ThreadUtils.cancelTasks();
            if (getActivity() == null) {
                return;
            }
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the launcher's pin prompt with a pending request shows the success
        // dialog after 2000 ms, unless a success broadcast triggers cancelTasks first.
        if (isAddWidget) {
            isAddWidget = false;
            ThreadUtils.postDelayed(() -> {
                showSuccessDialog();
            }, 2000L);
        }
    }


    /**
     * Picks a pin strategy: devices flagged by DeviceUtils2.shouldSkipPinRequest go straight to
     * the success dialog; on API 26+ with hasShortCutPermission, the app-ops check chooses between
     * a direct pin and a guide dialog; otherwise a pin is requested when the launcher supports it,
     * else the success dialog is shown.
     */
    private void addwidget(Class<?> clazz) {
        try {
            if (getActivity() == null) {
                return;
            }
            if (DeviceUtils2.shouldSkipPinRequest()) {
                showSuccessDialog();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && DeviceUtils2.hasShortCutPermission()) {
                    Logger.debug("neil", TAG + " -> hasShortCutPermission : " + PermissionGuideHelper.isAppOpsAllowed(getActivity()));
                    if (PermissionGuideHelper.isAppOpsAllowed(getActivity())) {
                        // The launcher sends the broadcast back once the widget is pinned
                        ComponentName preComp = new ComponentName(getActivity(), clazz);
                        Intent pinnedShortcutCallbackIntent = new Intent();
                        pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.my.widget.save.success");
                        PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                        isAddWidget = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(preComp, null, successCallback);
                        if (!isAddWidget) {
                            showSuccessDialog();
                        }
                    } else {
                        // The guide dialog is posted through ThreadUtils with zero delay;
                        // dismissing it ends with the success dialog, while choosing to open
                        // starts the permission screen under request code 306, handled in
                        // onActivityResult.
                        ThreadUtils.postDelayed(() -> {
                            OpenGuideDialog openGuideDialog = new OpenGuideDialog(getActivity(), new OpenGuideDialog.GuideDialogListener() {
                                @Override
                                public void onDisMiss() {
                                    showSuccessDialog();
                                }

                                @Override
                                public void onGoOpen() {
                                    PermissionGuideHelper.startPermissionGuideFragment(MyWidgetFragment.this,
                                            306);
                                }
                            });
                            openGuideDialog.show();
                        }, 0L);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(getActivity()).isRequestPinAppWidgetSupported()) {
                    ComponentName preComp = new ComponentName(getActivity(), clazz);
                    Intent pinnedShortcutCallbackIntent = new Intent();
                    pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.my.widget.save.success");
                    // Every pin path builds this broadcast with request code 0 and the same
                    // action, so they resolve to one shared PendingIntent.
                    PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                    isAddWidget = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(preComp, null, successCallback);
                    if (!isAddWidget) {
                        showSuccessDialog();
                    }
                } else {
                    showSuccessDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean needJumpEdit(int widgetType, int showType) {
        // For example, a record whose subtype is not editable still opens the editor when its
        // showType equals the 组件套装 code.
        if (EnumSubWidgetType.fromCode(widgetType).isEditable()) {
            return true;
        }
        return showType == EnumWidgetType.组件套装.getCode();
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        // Cancel closes the whole host activity, not just this fragment.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
                break;
        }
    }
}
