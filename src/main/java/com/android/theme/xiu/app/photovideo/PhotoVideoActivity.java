/*
 * Hosts a PhotoVideoFragment in one container and connects it to the rest of the app. initData
 * opens an analytics session and installs the fragment with the launching intent's extras, and
 * finish closes that session, so every exit path ends it. Back presses, activity results and
 * publish completion all go through the fragment found in that container, and they take effect
 * only when it is a PhotoVideoFragment. Publishing ends with a result intent, an event post and a
 * toast, delayed for some tab types.
 */
package com.android.theme.xiu.app.photovideo;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumVideoStatusType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import analytics.AnalyticsTracker;

import app.callback.DialogView;

import app.account.AppConfig2;
import app.account.UserConfigCache;

import app.event.CountFlagState;
import app.event.LoadingHolder;
import app.event.VideoInfo2;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.EventBusManager;

import app.order.PermissionRingSetter;
import app.order.RewardRingSetter;

import app.util.ToastUtils;

import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.util2.ToastHelper;

import app.webpay.WebPayPresenter;

public class PhotoVideoActivity extends BaseBzShowActivity{

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427435;
    }



    /**
     * Reacts to the code that the web pay presenter reports. The 取消 code posts a CountFlagState
     * with the page size, and the 强制签约 code shows a hint toast. Any other code tells the fragment
     * to handle a click, using the HandleClick callback type.
     */
    private void handlePayStatus(int pageSize, Integer code) {
        if (code == EnumWebPayStatus.取消.getCode()) {
            EventBusManager.getInstance().post(new CountFlagState(pageSize));
        } else if (code == EnumWebPayStatus.强制签约.getCode()) {
            ToastUtils.showToastText("点击设置进入支付宝页面,点击同意协议再来试试吧");
        } else {
            Fragment videoFragment = getSupportFragmentManager().findFragmentById(2131231320);
            if (videoFragment instanceof PhotoVideoFragment) {
                ((PhotoVideoFragment) videoFragment).onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            }
        }
    }

    /**
     * Injects nothing: this screen takes no dependencies from the component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The data_ev_path extra names the analytics session; if the extra is missing, null is
        // passed on.
        String path = getIntent().getStringExtra("data_ev_path");
        AnalyticsTracker.getInstance().startSession(path);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The new fragment receives all the intent's extras, so it reads the same keys the caller
        // put on the intent.
        Fragment fragment = new PhotoVideoFragment();
        fragment.setArguments(getIntent().getExtras());
        fragmentTransaction.replace(2131231320, fragment);
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // at the cost of losing it on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Leaves the decision to the fragment and calls finish only once the fragment agrees. super is
     * never called, so if the container holds no PhotoVideoFragment the press does nothing.
     */
    @Override
    public void onBackPressed() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment videoFragment = fm.findFragmentById(2131231320);
            if (videoFragment instanceof PhotoVideoFragment) {
                PhotoVideoFragment fragment = (PhotoVideoFragment) videoFragment;
                // The upload is stopped before the fragment is asked whether to leave, even if the
                // fragment then keeps the screen open.
                fragment.stopUpload();
                // A false result means the fragment has dealt with the press itself.
                if (!fragment.handleBackPressed()) {
                    return;
                }

                if (fragment.checkUnsavedChanges()) {
                    return;
                }
                // Only a return from the favorite tab reports RESULT_OK to the caller.
                if (fragment.isFavoriteTab()) {
                    setResult(RESULT_OK);
                }
                fragment.pauseAndPrepare();
                finish();
            }

        } catch (Throwable e) {
            // Any failure while closing still ends the screen, so the user is never left stuck on
            // it.
            e.printStackTrace();
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 996, 997 and 995 are each handled below; any other code gets only the base
        // class handling.
        if (requestCode == 996) {
            UserConfigCache.getInstance().setFirstLaunch(false);
            PermissionRingSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            FragmentManager fm = getSupportFragmentManager();
            // The fragment is looked up once here and captured, so the callbacks below forward to
            // whatever was in the container at this moment.
            Fragment fragment =  fm.findFragmentById(2131231320);
            RewardRingSetter.getInstance().setRingInternal(-2, new DialogView() {
                @Override
                public void setEnabled(Boolean enabled) {
                    if (fragment instanceof PhotoVideoFragment) {
                        ((PhotoVideoFragment)fragment).onRingSetResult(enabled);
                    }
                }

                @Override
                public void setCount(int count) {
                    if (fragment instanceof PhotoVideoFragment) {
                        ((PhotoVideoFragment)fragment).setByClickType(count);
                    }
                }

                @Override
                public void dismiss() {

                }
            });

        } else if (requestCode == 995) {
            String mobile = SpHelper.getInstance().getString("mobile");
            int pageSize = AppConfig2.getInstance().getPageSize();
            // handlePayStatus gets the page size read at this point, not the value current when
            // the callback fires.
            WebPayPresenter webPayPresenter = new WebPayPresenter(mobile, pageSize, this, (code) -> handlePayStatus(pageSize, code) );
            webPayPresenter.waitAndFinish();
        }
    }

    /**
     * Marks the config as pinned, then schedules onPublishSuccess. If tabId or pTabId equals the
     * 做同款 or 热门主题 code, the delay is 2000 ms and no VideoInfo2 is posted. Otherwise VideoInfo2 is
     * posted at once with a delay of 0. For example, tabId 影集模板 with a pTabId of neither type
     * posts the event, then clears the video's mould source URL, then finishes with no delay.
     */
    public void publishRecommend(int tabId, int pTabId, Video video) {
        Logger.d("kai", TAG + " -> publishRecommend");
        AppConfig2.getInstance().setPinned(true);
        int gapTime = 0;
        // 做同款、热门主题延迟 2 秒后再结束页面
        if (tabId == EnumTabType.做同款.getCode() || pTabId == EnumTabType.做同款.getCode()) {
            gapTime = 2000;
        }else if (pTabId == EnumTabType.热门主题.getCode() || tabId == EnumTabType.热门主题.getCode()) {
            gapTime = 2000;
        }else{
            EventBusManager.getInstance().post(new VideoInfo2(video, MainActivity.class.getSimpleName()));
            gapTime = 0;
        }
        if (tabId == EnumTabType.影集模板.getCode() && video != null) {
            video.setMouldSourceUrl("");
        }

        ThreadUtils.postDelayed(() ->  onPublishSuccess(), gapTime);
    }

    /**
     * Returns publishSuccess true and the 发布成功 status code to the caller, posts
     * LoadingHolder(true), shows a toast and closes the screen.
     */
    private void onPublishSuccess() {
        Intent intent = new Intent();
        intent.putExtra("publishSuccess", true);
        intent.putExtra("key_diy_video_status", EnumVideoStatusType.发布成功.getCode());
        setResult(RESULT_OK, intent);
        Logger.d(TAG, "发布成功了");
        EventBusManager.getInstance().post(new LoadingHolder(true));
        ToastHelper.getInstance().show("作品发布成功，可以在我的作品中查看");
        finish();
    }


    @Override
    public void finish() {
        // The session ends after super.finish, so every path that closes the screen, back press
        // and publishing included, closes the session opened in initData.
        super.finish();
        AnalyticsTracker.getInstance().endSession();
    }
}
