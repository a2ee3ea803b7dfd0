/*
 * Offers shortcuts that open two external video apps through their URI schemes, then checks the
 * clipboard for a share link to import. A tap sets awaitingClipboardCheck, logs an analytics event
 * and starts the app; a successful start also stores need_monitor_clipboard as true. On resume the
 * preference is reset to false and checkClipboardUrl runs 500 ms later. That check skips clipboard
 * text already handled and passes a new valid link to WaterMarkController for validation and
 * parsing.
 */
package com.android.theme.xiu.app.search.importvideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import watermark.WaterMarkController;

import com.jess.arms.di.component.AppComponent;

import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.ClipboardUtils;
import app.util2.AppInstallUtils;
import app.util2.SpHelper;

import app.util.ToastUtils;

import analytics.AnalyticsTracker;

/**
 * 导入视频页
 */
public class ImportVideoActivity extends BaseBzShowActivity {

    /**
     * Set by either tile tap and never cleared in this class, so every later resume schedules
     * another clipboard check. The stored last URL keeps a repeated link from being parsed twice.
     */
    private boolean awaitingClipboardCheck;
    private WaterMarkController urlChecker;

    @Override
    public void initParms(Bundle extras) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_import_video;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (awaitingClipboardCheck) {
                SpHelper.getInstance().putBoolean("need_monitor_clipboard", false);
                ThreadUtils.postDelayed(this::checkClipboardUrl, 500L);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_douyin, R.id.ll_kuaishou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_douyin:
                // The flag is set before the install check, so it is true even when only a toast
                // is shown.
                awaitingClipboardCheck = true;
                logSearchEvent("ev.wp_search.external.dou_yin");
                if (AppInstallUtils.isDouyinInstalled()) {
                    openExternalApp("snssdk1128://home");
                } else {
                    ToastUtils.showAlertText(getResources().getString(R.string.no_douyin));
                }
                break;
            case R.id.ll_kuaishou:
                awaitingClipboardCheck = true;
                logSearchEvent("ev.wp_search.external.kuai_shou");
                if (AppInstallUtils.isKuaishouInstalled()) {
                    openExternalApp("kwai://home/feed");
                } else {
                    ToastUtils.showAlertText(getResources().getString(R.string.no_kuaishou));
                }
                break;
        }
    }

    private void openExternalApp(String url) {
        try {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            // Written only after startActivity returns. If launching throws, the exception is
            // printed and the preference stays unchanged.
            SpHelper.getInstance().putBoolean("need_monitor_clipboard", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkClipboardUrl() {
        String url = ClipboardUtils.getClipboardText(getApplicationContext());
        String lastClear = SpHelper.getInstance().getString("sp_last_clear_url");
        // Example: if the clipboard holds link X and X is already stored, nothing happens. A new
        // link Y is stored before validation, so Y is not checked again even if validateShareUrl
        // rejects it.
        if (StringUtils.isValid(url) && !url.equals(lastClear)) {
            SpHelper.getInstance().putString("sp_last_clear_url", url);
            if (urlChecker == null) {
                urlChecker = new WaterMarkController(this);
            }
            if (urlChecker.validateShareUrl(url)) {
                urlChecker.parseVideo(false);
            }
        }
    }

    private void logSearchEvent(String string) {
        // Every event carries the 动态壁纸 column code, the ordinal of ACCESS as its operate type and
        // the save_columns_log name. upload is called right after commit.
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance())
                .withDefaults()
                .setEventName(string)
                .setOperateType(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .setColumnId(EnumTabType.动态壁纸.getCode())
                .setLogName("save_columns_log")
                .commit();
        AnalyticsTracker.getInstance().upload();
    }
}
