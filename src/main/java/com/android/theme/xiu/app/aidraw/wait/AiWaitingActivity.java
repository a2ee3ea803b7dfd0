/*
 * Keeps an AI drawing request's waiting screen open until its result comes back, then either opens
 * the player or closes. The request id and a source flag are read from the launching intent, and a
 * looping APNG animation starts. After a delay that depends on the source flag, the presenter is
 * asked once for the result and answers through showResult. A success status with a video stores a
 * one-item list in DataCache and starts PlayerActivity. Statuses 0, 2 and 4 show the returned
 * message as a toast, and each of these paths cancels the pending DelayedTask and finishes.
 */
package com.android.theme.xiu.app.aidraw.wait;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import aidraw.IAiWaitingView;

import java.util.ArrayList;
import java.util.List;

import util.DataCache;
import app.util2.DelayedTask;
import util.Logger;
import app.util2.ToastUtils;

import app.injection.AiWaitingActivityComponent;

import app.di.AiWaitingModule;

import analytics.AnalyticsTracker;

import com.jess.arms.di.component.AppComponent;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

public class AiWaitingActivity extends BaseBzShowActivity<AiWaitingPresenter> implements IAiWaitingView {

    /**
     * Used as the log tag prefix in initData.
     */
    public static final String CLASS_NAME = AiWaitingActivity.class.getSimpleName();

    private String requestId;

    /**
     * Receives only the single finished video, which is then handed to the player through
     * DataCache.
     */
    private List<Video> videos = new ArrayList<>();

    /**
     * Source flag from the intent, defaulting to 0; the value 1 changes the wait time, the
     * endpoint the presenter calls and the logged mode.
     */
    private int from;

    @BindView(R.id.iv_waiting)
    ImageView mIvWaiting;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_ai_waiting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AiWaitingActivityComponent.builder().setAppComponent(appComponent).setModule(new AiWaitingModule(this)).build().inject(this);
    }

    /**
     * Left empty without calling super, so the system back key does not close this screen while it
     * waits.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initParms(Bundle parms) {
        try {
            // A missing "data" extra leaves requestId null, and initData then never schedules a
            // query.
            requestId = getIntent().getStringExtra("data");
            from = getIntent().getIntExtra("data_from", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void queryResult(long delay) {
        if (null != mPresenter) {
            mPresenter.queryImgResult(requestId, from);
        }
    }

    private void showWaitingAnimation() {
        AssetStreamLoader assetSource = new AssetStreamLoader(this, "apng/ai_draw.png");
        APNGDrawable apngDrawable = new APNGDrawable(assetSource);
        apngDrawable.setLoopLimit(0);
        if (mIvWaiting != null) {
            mIvWaiting.setImageDrawable(apngDrawable);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Logger.debug("devlog", CLASS_NAME + " -> initData");
        showWaitingAnimation();
        if (null != requestId) {
            // A source of 1 waits 15000 ms and any other source waits 10000 ms before the single
            // query.
            long delay = from == 1 ? 15000 : 10000;
            DelayedTask.schedule(delay, this::queryResult);
        }
    }

    @Override
    public void showResult(int status, String result, String url, Video video) {
        try {
            // Status 1 finishes the screen even when video is null; in that case the player is not
            // launched.
            if (status == 1) { // 成功
                DelayedTask.cancel();
                if (null != video) {
                    videos.add(video);
                    // Logs a "publish" save with mode 11 for source 1 and mode 10 otherwise.
                    logSaveColumns("publish", from == 1 ? 11 : 10);
                    Intent intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_pcolumns_id", EnumTabType.静态壁纸.getCode());
                    intent.putExtra("data_is_gravity", video.isGravity());
                    if (null != mPresenter) {
                        intent.putExtra("data_module", EnumTabType.静态壁纸.getCode());
                        intent.putExtra("data_page_index", 1);
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", false);
                    intent.putExtra("data_ev_path", "ev.columns.detail");
                    // The player gets its list from DataCache under this key rather than from the
                    // intent.
                    DataCache.getInstance().put("data_video_list", videos);
                    launchActivity(intent);
                }
                finish();
            } else if (status == 0 || status == 2 || status == 4) {
                ToastUtils.getInstance().show(result);
                DelayedTask.cancel();
                finish();
            }
        } catch (Exception e) {
            // Any exception while handling the result also cancels the timer and closes the screen
            // rather than leaving it waiting.
            DelayedTask.cancel();
            finish();
            e.printStackTrace();
        }
    }

    /**
     * 保存作品日志
     */
    private void logSaveColumns(String arg, int mode) {
        // Reports to the save_columns_log table under the creation tab, with the given arg and
        // mode added to the common parameters.
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance())
                .withCommonParams().setEvPath("ev.create.detail")
                .setOperate(LogEnums.TAB_OPERATE.ACCESS.ordinal()).setTabId(EnumTabType.创作.getCode()).setLogTable("save_columns_log")
                .setMode(mode).setArg(arg).report();
    }

}
