/*
 * Runs the account-cancellation screen. The confirm button's enabled state follows the agreement
 * checkbox, and tapping it opens LogoutConfirmDialog, whose callback asks the injected presenter
 * to cancel the account. When the presenter reports server success through onSuccess, the activity
 * wipes stored login and VIP preferences, clears the trace log, posts a zero DurationHolder,
 * deletes the collection table on a worker thread, returns RESULT_OK and finishes. The help link
 * opens WebViewActivity with a title and a URL built from the base URL and the channel app id.
 */
package com.android.theme.xiu.app.account.cancel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import account.cancel.di.AccountCancelViewContract;

import app.account.UserSession;

import app.event.DurationHolder;

import app.injection.DaggerAccountCancelComponent;

import app.util2.DeviceInfo;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.util2.UrlUtils;

import com.android.theme.xiu.app.webview.WebViewActivity;
import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.LogoutConfirmDialog;
import com.beizi.ad.R;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.EventBusManager;

import app.util2.SpHelper;

import trace.TraceLog;

/**
 * <pre>
 *     desc  : 账号注销
 * </pre>
 */
public class AccountCancelActivity extends BaseBzShowActivity<AccountCancelPresenter>
        implements AccountCancelViewContract, CompoundButton.OnCheckedChangeListener {
    /**
     * Agreement checkbox; onCheckedChanged copies its state onto mTvConfirm, so cancellation can
     * only start while it is ticked.
     */
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;        // 勾选框
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;        // 确认注销按钮

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout, and the view binding requires every bound id to
        // exist in it.
        return R.layout.activity_user_cancel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only later changes are mirrored, so until the first toggle the confirm button keeps
        // whatever enabled state the layout gives it.
        mCheckBox.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_help})
    public void onViewClick(View view) {
        // Clicks arrive through the debouncing listeners set up in
        // AccountCancelActivity_ViewBinding, so fast double taps reach here once.
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回
                finish();
                break;
            case R.id.tv_confirm:
                // 确认注销
                showCancelConfirm();
                break;
            case R.id.tv_help:
                // 帮助
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("data_title", getString(R.string.tip_help));
                // The URL is the base URL from UrlUtils, then the instruction page path, then an
                // api_key query holding the channel app id.
                intent.putExtra("data_url", UrlUtils.getBaseUrl("http://api.sample.example:9001") + "/client/h5/instruction?api_key=" + DeviceInfo.getInstance().getChannelAppId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A disabled TextView delivers no clicks, so unchecking the box blocks the confirm path.
        mTvConfirm.setEnabled(isChecked);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this view and injects mPresenter;
        // until this runs mPresenter is null, which requestCancel checks for.
        DaggerAccountCancelComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Left empty, so when the server rejects the request the message the presenter passes here is
     * not shown.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onError(Throwable e) {
        // Defers to the contract's default error handling.
        AccountCancelViewContract.super.onError(e);
    }

    /**
     * The presenter calls this only when the response flag is true; a rejected or failed request
     * leaves every stored value below untouched.
     */
    @Override
    public void onSuccess() {
        // 清除登录信息
        SpHelper.getInstance().remove("user");
        UserSession.getInstance().logout();
        SpHelper.getInstance().remove("mobile");
        // The key is removed and then written back as an empty string, so later reads of "mobile"
        // get "" rather than a missing value.
        SpHelper.getInstance().putString("mobile", "");
        SpHelper.getInstance().remove("onekey_mobile");
        SpHelper.getInstance().remove("temp_mobile");

        // 清除vip信息
        SpHelper.getInstance().remove("has_shown_webpay_rec");
        SpHelper.getInstance().remove("has_shown_webpay_cancel");
        SpHelper.getInstance().remove("webpay_order_scene");
        // The VIP flags are written as false instead of removed, so readers that use another
        // default still see non-VIP.
        SpHelper.getInstance().putBoolean("is_vip", false);
        SpHelper.getInstance().putBoolean("mmkv_is_vip", false);
        SpHelper.getInstance().putBoolean("icshow_is_vip", false);
        SpHelper.getInstance().putBoolean("data_first_step_is_vip", false);
        SpHelper.getInstance().putBoolean("has_opened_vip_error", false);
        SpHelper.getInstance().putBoolean("has_opened_operator_vip_error", false);
        SpHelper.getInstance().putBoolean("can_not_open_vip", false);
        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
        SpHelper.getInstance().putBoolean("need_show_webpay_multi", false);
        SpHelper.getInstance().putInt("error_retry_count", 0);

        TraceLog.getInstance().clear();
        // Subscribers to DurationHolder get a zero value and can reset their tracked duration.
        EventBusManager.getInstance().post(new DurationHolder(0));

        // 清除收藏本地数据库
        ThreadUtils.execute(() -> clearCollectionDatabase());
        // 返回
        setResult(RESULT_OK);
        // The result is set before finish so the caller receives RESULT_OK; the database delete
        // may still be running on its worker thread.
        finish();
    }

    /**
     * 清除收藏视频数据库
     */
    private static void clearCollectionDatabase() {
        // Static, so the background task holds no reference to the finishing activity.
        CollectionDatabase.getCollectionDatabase().videoDao().deleteAll();
    }

    /**
     * 确认注销弹窗
     */
    private void showCancelConfirm() {
        // requestCancel is passed in as the dialog callback, so no request is sent just by opening
        // the dialog.
        new LogoutConfirmDialog(this, () -> requestCancel()).show();
    }

    /**
     * 请求注销
     */
    private void requestCancel() {
        // Skipped when injection has not yet supplied a presenter.
        if (mPresenter != null) mPresenter.cancelAccount();
    }
}
