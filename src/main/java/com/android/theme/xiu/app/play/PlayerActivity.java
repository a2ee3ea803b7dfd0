/*
 * Hosts one of three player fragments in fl_body, chosen from intent flags, and relays results
 * that come back to the activity into whichever player is currently shown. initData reads the
 * flags and the analytics path, then loads the fragment. onActivityResult and handlePayStatus look
 * the fragment up again from fl_body and call into it by type. Back presses are offered to the
 * fragment first, and finishing schedules a delayed teardown of the fragment's view. The
 * currentFragment reference is shared by these paths and is refreshed from fl_body in each path
 * that calls into it.
 */
package com.android.theme.xiu.app.play;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.funny.FunnyPlayFragment;
import com.android.theme.xiu.app.play.panorama.PanoramaPlayFragment;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.umeng.socialize.UMShareAPI;

import app.account.AppConfig2;
import app.account.UserConfigCache;
import app.callback.DialogView;
import app.event.CountFlagState;
import app.event.LoadingHolder;
import app.order.PermissionRingSetter;
import app.order.RewardRingSetter;
import app.util.ToastUtils;
import app.util2.ActivityUtils;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.webpay.WebPayPresenter;

import com.jess.arms.integration.EventBusManager;

import analytics.AnalyticsTracker;

import org.simple.eventbus.Subscriber;
import com.jess.arms.di.component.AppComponent;

public final class PlayerActivity extends BaseBzShowActivity {
    /**
     * Last fragment read from fl_body; destroyFragmentView uses and clears it, so it may be null
     * or stale between lookups.
     */
    private Fragment currentFragment;
    /**
     * Read from the "data_is_amuse" extra, default false; loadPlayerFragment consults it only when
     * the gravity flag is false.
     */
    private boolean isAmuse;
    /**
     * Read from the "data_is_gravity" extra, default false; when true it wins over isAmuse in
     * loadPlayerFragment.
     */
    private boolean isGravity;

    /**
     * Share-SDK and analytics state are released after super.finish on every finish, including the
     * one triggered by a LoadingHolder event.
     */
    @Override
    public void finish() {
        super.finish();
        UMShareAPI.get(this).release();
        AnalyticsTracker.getInstance().reset();
    }

    /**
     * Calls onDestroyView on the fragment directly and then drops the reference; any throwable is
     * logged and swallowed, so a failure here does not propagate out of the delayed task.
     */
    private void destroyFragmentView() {
        try {
            if (this.currentFragment != null) {
                this.currentFragment.onDestroyView();
                this.currentFragment = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initParms(Bundle bundle) {
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_play;
    }

    /**
     * The flags must be read before loadPlayerFragment, which chooses the fragment from them. The
     * ev path is given to AnalyticsTracker first, so it is set before the fragment is created.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        String mEvPath = getIntent().getStringExtra("data_ev_path");
        AnalyticsTracker.getInstance().setEvPath(mEvPath);
        this.isGravity = getIntent().getBooleanExtra("data_is_gravity", false);
        this.isAmuse = getIntent().getBooleanExtra("data_is_amuse", false);
        loadPlayerFragment();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, and the request code then decides what
        // else happens; codes other than 995, 996 and 997 get only that forwarding.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 996) {
            UserConfigCache.getInstance().setFirstLaunch(false);
            PermissionRingSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            // The fragment is looked up again because the one shown may have changed since the
            // request started. The callbacks below test its type when they fire and do nothing if
            // it is not an ImmersionPlayFragment.
            this.currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_body);
            // Count updates are passed to onSetSuccess and the result flag to onRingSetResult;
            // dismiss is ignored.
            RewardRingSetter.getInstance().setRingInternal(-2, new DialogView() {

                @Override
                public void setCount(int type) {
                    if (PlayerActivity.this.currentFragment instanceof ImmersionPlayFragment) {
                        ((ImmersionPlayFragment) PlayerActivity.this.currentFragment).onSetSuccess(type);
                    }
                }

                @Override
                public void setEnabled(Boolean isSuccess) {
                    if (PlayerActivity.this.currentFragment instanceof ImmersionPlayFragment) {
                        ((ImmersionPlayFragment) PlayerActivity.this.currentFragment).onRingSetResult(isSuccess);
                    }
                }

                @Override
                public void dismiss() {
                }
            });
        } else if (requestCode == 995) {
            String mobile = SpHelper.getInstance().getString("mobile");
            // The group type passed to WebPayPresenter, and later posted in CountFlagState, is
            // taken from AppConfig2.getPageSize.
            int groupType = AppConfig2.getInstance().getPageSize();
            // waitAndFinish is called right away. The status arrives later through the lambda,
            // which routes it to handlePayStatus together with the group type captured here.
            new WebPayPresenter(mobile, groupType, this, status -> handlePayStatus(groupType, status)).waitAndFinish();
        }
    }

    /**
     * Three outcomes. The 取消 status posts a CountFlagState with the group type, and the 强制签约
     * status shows a toast. Any other status sends a HandleClick callback with no extra arguments
     * to the shown fragment, if it is one of the three player types.
     */
    private void handlePayStatus(int groupType, Integer status) {
        if (status == EnumWebPayStatus.取消.getValue()) {
            EventBusManager.getInstance().post(new CountFlagState(groupType));
        } else if (status == EnumWebPayStatus.强制签约.getValue()) {
            ToastUtils.showToastText("点击设置进入支付宝页面,点击同意协议再来试试吧");
        } else {
            this.currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_body);
            Fragment fragment = this.currentFragment;
            if (fragment instanceof ImmersionPlayFragment) {
                ((ImmersionPlayFragment) fragment).onCallBack(Integer.valueOf(EnumVideoSetCallBackType.HandleClick.getValue()), new Integer[0]);
            } else if (fragment instanceof FunnyPlayFragment) {
                ((FunnyPlayFragment) fragment).onCallBack(Integer.valueOf(EnumVideoSetCallBackType.HandleClick.getValue()), new Integer[0]);
            } else if (fragment instanceof PanoramaPlayFragment) {
                ((PanoramaPlayFragment) fragment).onCallBack(Integer.valueOf(EnumVideoSetCallBackType.HandleClick.getValue()), new Integer[0]);
            }
        }
    }

    /**
     * Checks run in order, and the first that returns true consumes the press. For the immersion
     * player they are dismissGuideDialog, showChangeMusicDialog, then returnFavoritesResult; for
     * the panorama player only returnFavoritesResult. If none consumes it, or the fragment is a
     * FunnyPlayFragment, the player finishes.
     */
    @Override
    public void onBackPressed() {
        try {
            this.currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_body);
            Fragment fragment = this.currentFragment;
            if (fragment instanceof ImmersionPlayFragment) {
                ImmersionPlayFragment fragment2 = (ImmersionPlayFragment) fragment;
                if (fragment2.dismissGuideDialog()) {
                    return;
                }
                if (fragment2.showChangeMusicDialog()) {
                    return;
                }
                if (fragment2.returnFavoritesResult()) {
                    return;
                }
                if (fragment2.isCollectTab()) {
                    // -1 is Activity.RESULT_OK, reported to the caller only when leaving from the
                    // collect tab here or the favorites tab in the panorama branch.
                    setResult(-1);
                }
            } else if (fragment instanceof PanoramaPlayFragment) {
                PanoramaPlayFragment fragment3 = (PanoramaPlayFragment) fragment;
                if (fragment3.returnFavoritesResult()) {
                    return;
                }
                if (fragment3.isFavoritesTab()) {
                    setResult(-1);
                }
            }
            finishPlayer();
        } catch (Throwable e) {
            // Any failure in the checks above still finishes the player, so a back press always
            // leaves the screen.
            e.printStackTrace();
            finishPlayer();
        }
    }

    /**
     * Teardown is scheduled before finish and runs about 200 ms later, on currentFragment as it
     * stands at that moment.
     */
    private void finishPlayer() {
        destroyFragmentDelayed();
        finish();
    }

    // Tear down the current fragment's view shortly after the activity finishes
    private void destroyFragmentDelayed() {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                PlayerActivity.this.destroyFragmentView();
            }
        }, 200);
    }

    /**
     * Extras from the launching intent become the fragment's arguments unchanged. replace leaves
     * only the new fragment in fl_body, and commitAllowingStateLoss lets the commit proceed even
     * if state was already saved.
     */
    private void loadPlayerFragment() {
        if (this.isGravity) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            PanoramaPlayFragment fragment = new PanoramaPlayFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.fl_body, fragment);
            transaction.commitAllowingStateLoss();
        } else if (this.isAmuse) {
            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
            FunnyPlayFragment fragment2 = new FunnyPlayFragment();
            fragment2.setArguments(getIntent().getExtras());
            transaction2.replace(R.id.fl_body, fragment2);
            transaction2.commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
            ImmersionPlayFragment fragment3 = new ImmersionPlayFragment();
            fragment3.setArguments(getIntent().getExtras());
            transaction3.replace(R.id.fl_body, fragment3);
            transaction3.commitAllowingStateLoss();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            // Context.getColor(int) exists from API 23, so older versions skip the status bar
            // change entirely; any failure is logged and creation continues.
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(getColor(R.color.transparent_color));
                // Lay the content out behind the status bar
                window.getDecorView().setSystemUiVisibility(1024);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscriber
    public void onEventMainThread(LoadingHolder holder) {
        try {
            if (holder != null && holder.isLoading() && !ActivityUtils.isTopActivity(this)) {
                finish();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
