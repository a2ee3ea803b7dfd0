/*
 * Checks whether the call show can be restored and offers one button whose action matches what the
 * check found. On the first resume, an APNG check animation plays once after a 500 ms delay. When
 * it ends, or on any later resume, refreshCheckState picks one of three screens from the ROM
 * checks, the overlay and phone permissions, and the stored "key_open_opt" flag. onViewClicked
 * walks the same decision tree to choose between the function-opt screen, a runtime
 * phone-permission request and re-downloading the saved call videos. Screens started for a result
 * return through onActivityResult, keyed by the three request codes, and download callbacks end
 * the activity with a toast.
 */
package com.android.theme.xiu.app.callshow;

import com.yanzhenjie.permission.AndPermission;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.LoadingDialog;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadManager;
import download.DownloadCallback;

import app.util2.FileUtils2;
import app.util2.ThreadUtils;
import util.Logger;
import app.util2.ToastUtils;
import app.util2.SpHelper;
import app.util2.ActivityUtils;

import app.permission2.PermissionGuideHelper;
import app.permission2.DeviceUtils2;

import app.account.Permission;
import com.jess.arms.di.component.AppComponent;

/**
 * The activity is handed to every DownloadCallback it creates, so progress, completion and errors
 * of the restore downloads arrive in onProgress, onCompleted and onError.
 */
public class CallShowRestoreActivity extends BaseBzShowActivity implements DownloadCallback.Listener {

    @BindView(2131231395)
    ImageView imgCheckProgress;

    @BindView(2131233447)
    TextView tvCheckTitle;

    @BindView(2131233446)
    TextView tvCheckDesc;

    @BindView(2131232437)
    LinearLayout llBtn;

    @BindView(2131233418)
    TextView tvBtnTxt;
    /**
     * Request codes told apart in onActivityResult: 17 returns from the permission settings
     * screen, 18 from the function-opt screen opened on ROMs that require it, and 19 from the
     * function-opt screen opened in other cases.
     */
    int requestCodePermission = 17;
    int requestCodeOverlay = 18;
    int requestCodeFunctionOpt = 19;

    /**
     * Decides in onResume whether to play the check animation or refresh the state directly.
     */
    private boolean firstResume = true;

    /**
     * Replaced with the full database list on each restore.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Set as soon as one download starts; after the loop it decides whether the activity can
     * finish at once.
     */
    private boolean downloading = false;

    /**
     * Both requestCodeOverlay and requestCodeFunctionOpt go through here, and the code chosen
     * decides which branch of onActivityResult handles the return.
     */
    private void startFunctionOptActivity(int requestCode) {
        Intent intent = new Intent(this, FunctionOptActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Created lazily by showLoading on the first progress update and reused after that.
     */
    private LoadingDialog loadingDialog;

    // Downloads every saved call video whose file is missing; finishes at once when nothing has to be downloaded
    private void restoreCallVideos() {
        // Runs on the background thread started by restoreInCallVideo, so the database read stays
        // off the main thread.
        videos = CallerShowDatabase.getInstance().videoDao().getAll();

        // An empty list starts nothing and leaves the activity open.
        if (!videos.isEmpty()) {

            for (Video video : videos) {
                // A video counts as missing when no file exists at getVideoUrl(); that same path
                // is passed to download together with getDownloadUrl(), and each missing video
                // starts its own download.
                if (!FileUtils2.isFileExists(video.getVideoUrl())) {
                    downloading = true;
                    DownloadManager.getInstance().download(video.getDownloadUrl(), video.getVideoUrl(), new DownloadCallback(this));
                }

                if (!FileUtils2.isFileExists(video.getDirPath())) {
                    //创建文件夹
                    FileUtils2.createDir(video.getDirPath(), video.getVideoUrl());
                }
            }
            // Every file was already present, so no callback will come; the toast and finish
            // happen here instead.
            if (!downloading) {
                ToastUtils.getInstance().showToast(getString(2131756410));
                finish();
            }
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427408;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Runs after the runtime phone permission is granted and opens the permission settings screen;
     * its return lands in the requestCodePermission branch of onActivityResult.
     */
    private void onPermissionGranted(List rnts) {
        ActivityUtils.openPermissionSetting(CallShowRestoreActivity.this, requestCodePermission, false);
    }

    /**
     * Static because it touches no activity state; it only reports the denial through a toast.
     */
    private static void onPermissionDenied(List rnts) {
        ToastUtils.getInstance().showMessage("需要电话权限才能修复来电秀");
    }

    /**
     * Loads the check APNG from assets. The loop limit of 1 makes it play once, and its end
     * callback calls refreshCheckState, which swaps in a static image and fills in the texts.
     */
    private void playCheckAnimation() {

        AssetStreamLoader assetImage = new AssetStreamLoader(this, "apng/wp_check_progress.png");
        APNGDrawable apngDrawable = new APNGDrawable(assetImage);
        apngDrawable.setLoopLimit(1);

        imgCheckProgress.setImageDrawable(apngDrawable);

        apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                super.onAnimationStart(drawable);
            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);

                refreshCheckState();
            }
        });

    }

    /**
     * Static entry point that opens this activity from any context.
     */
    public static void start2(Context context) {
        Intent intent = new Intent(context, CallShowRestoreActivity.class);
        context.startActivity(intent);
    }

    /**
     * Does nothing until showLoading has created the dialog; errors while setting the text are
     * only printed.
     */
    private void updateLoadingMessage(String message) {
        try {
            LoadingDialog _loadingDialog = loadingDialog;
            if (_loadingDialog != null) {
                _loadingDialog.setMessage(message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when the ROM requires optimization, or suggests it and "key_open_opt" is still false.
     * The button then opens the function-opt screen. The accent title color is shared with the
     * overlay state.
     */
    private void showSuccessState() {
        try {
            tvCheckTitle.setText(getString(2131755402));
            tvCheckTitle.setTextColor(Color.parseColor("#FF3C6E"));
            tvCheckDesc.setVisibility(View.VISIBLE);
            tvCheckDesc.setText(getString(2131755401));

            llBtn.setVisibility(View.VISIBLE);
            tvBtnTxt.setText(getString(2131755405));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when the overlay or phone permission is missing; the button then requests the phone
     * permission at runtime.
     */
    private void showOverlayPermissionState() {

        try {
            tvCheckTitle.setText(getString(2131755404));
            tvCheckTitle.setTextColor(Color.parseColor("#FF3C6E"));
            tvCheckDesc.setVisibility(View.VISIBLE);
            tvCheckDesc.setText(getString(2131755403));

            llBtn.setVisibility(View.VISIBLE);
            tvBtnTxt.setText(getString(2131755406));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called even if the dialog was never created, and only dismisses a dialog that is
     * showing.
     */
    private void hideLoading() {
        try {
            Dialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every progress update below 100, so it reuses the one dialog instead of stacking
     * new ones.
     */
    private void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "设置中...");
            }
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the database read and the start of the downloads onto a background thread.
     */
    private void restoreInCallVideo() {

        Logger.debug("robin", "getInCallVideoPath....");

        ThreadUtils.runInBackground(() -> {

            restoreCallVideos();
        });
    }

    /**
     * Shown when all permissions are on and no optimization is pending; the button then starts
     * restoreInCallVideo. The title color is not changed here.
     */
    private void showRestoreState() {
        try {
            tvCheckTitle.setText(getString(2131755400));

            tvCheckDesc.setVisibility(View.VISIBLE);
            tvCheckDesc.setText(getString(2131755399));
            llBtn.setVisibility(View.VISIBLE);
            tvBtnTxt.setText(getString(2131756407));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: on a ROM where optimization is not required, with overlay and phone granted, API 23
     * or above, a ROM where optimization is suggested and "key_open_opt" false, this shows the
     * success state. The same inputs with "key_open_opt" true show the restore state.
     */
    public void refreshCheckState() {
        if (imgCheckProgress != null) {
            // Replaces the finished animation with a static image; the null check covers a view
            // that is not bound.
            imgCheckProgress.setImageResource(2131558896);
        }
        if (DeviceUtils2.isOptRequiredRom() || DeviceUtils2.isOptRequiredSystem()) {
            showSuccessState();
        } else {
            if (PermissionGuideHelper.isOverlayPermissionGranted(this) && PermissionGuideHelper.hasAllPermissions(this, Permission.PHONE)) {
                //权限全部开启了
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (DeviceUtils2.isOptSuggestedRom() && !SpHelper.getInstance().getBoolean("key_open_opt", false)) {
                        showSuccessState();
                    } else {
                        showRestoreState();
                    }
                } else {
                    showRestoreState();
                }
            } else {
                // Clears the stored overlay flag whenever either permission is found missing.
                SpHelper.getInstance().putBoolean("key_overlay", false);
                showOverlayPermissionState();
            }
        }
    }

    /**
     * The button branch repeats refreshCheckState's tests in the same order, so each action
     * matches the screen currently shown; the other id simply closes the activity.
     */
    @OnClick({2131231393, 2131232437})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == 2131231393) {

            finish();

        } else if (id == 2131232437) {
            if (DeviceUtils2.isOptRequiredRom() || DeviceUtils2.isOptRequiredSystem()) {
                // Uses requestCodeOverlay so the return is checked against app-ops and
                // "key_open_opt" before finishing.
                startFunctionOptActivity(requestCodeOverlay);
            } else {
                if (PermissionGuideHelper.isOverlayPermissionGranted(this) && PermissionGuideHelper.hasAllPermissions(this, Permission.PHONE)) {
                    //权限全部开启了
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (DeviceUtils2.isOptSuggestedRom() && !SpHelper.getInstance().getBoolean("key_open_opt", false)) {
                            startFunctionOptActivity(requestCodeFunctionOpt);
                        } else {
                            restoreInCallVideo();
                        }
                    } else {
                        restoreInCallVideo();
                    }
                } else {
                    // A grant leads to onPermissionGranted, which opens the settings screen; a
                    // denial only shows a toast.
                    AndPermission.with(CallShowRestoreActivity.this).runtime()
                            .permission(Permission.PHONE)
                            .onGranted(this::onPermissionGranted).onDenied(CallShowRestoreActivity::onPermissionDenied).start();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts the function-opt screen unless both isPermissionOnlyRom and
        // isPermissionOnlySystem are true.
        if (requestCode == requestCodePermission) {
            if (!DeviceUtils2.isPermissionOnlyRom() || !DeviceUtils2.isPermissionOnlySystem()) {
                startFunctionOptActivity(requestCodeFunctionOpt);
            }
        }
        else if (requestCode == requestCodeOverlay) {
            // Finishes only on API 23 or above, when app-ops is allowed and "key_open_opt" has
            // been set. Otherwise the activity stays, and the onResume that follows refreshes the
            // screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionGuideHelper.isAppOpsAllowed(this)) {
                    if (SpHelper.getInstance().getBoolean("key_open_opt", false)) {
                        ToastUtils.getInstance().showToast(getString(2131756410));
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check animation only plays on the first resume; later resumes refresh the state directly
        if (firstResume) {
            try {
                // A Handler created here posts to the current thread's looper; if posting throws,
                // the state is refreshed without the animation.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playCheckAnimation();
                    }
                }, 500L);
            } catch (Throwable e) {
                refreshCheckState();
            }
        } else {
            refreshCheckState();
        }
        // Cleared after the first pass, so returning from the settings or function-opt screens
        // refreshes the state directly.
        firstResume = false;
    }

    /**
     * Uses the same toast string as a successful completion before closing.
     */
    @Override
    public void onError(Exception e) {
        Logger.debug("robin", "onError");
        hideLoading();
        ToastUtils.getInstance().showToast(getString(2131756410));
        finish();
    }

    @Override
    public void onProgress(int percent) {
        Logger.debug("robin", "onProgress...." + percent);

        // 100 is skipped because onCompleted hides the dialog. A percent of 42 gives the prefix
        // followed by "42%".
        if (percent < 100) {
            showLoading();
            updateLoadingMessage(String.format("设置中%d", percent) + "%");
        }
    }

    @Override
    public void onCompleted(long total) {
        Logger.debug("robin", "onCompleted");
        hideLoading();
        ToastUtils.getInstance().showToast(getString(2131756410));
        finish();
    }
}
