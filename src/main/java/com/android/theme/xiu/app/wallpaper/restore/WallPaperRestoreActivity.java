package com.android.theme.xiu.app.wallpaper.restore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.theme.xiu.R;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.jess.arms.di.component.AppComponent;

import app.util2.ActivityUtils;
import app.util2.FileUtils2;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.wallpaper3.WallpaperHelper;
import butterknife.Unbinder;
import util.Logger;

/**
 * 壁纸修复: checks whether this app's live wallpaper is still the running one. When the system
 * has dropped it, the button sets the current wallpaper (the row -8888 of WallPaperDatabase) again;
 * when it runs, or there is nothing to restore, the button closes the screen. With autoRestore the
 * restore starts as soon as the check finds the wallpaper stopped.
 */
public class WallPaperRestoreActivity extends BaseBzShowActivity {

    private static final String TAG = "WallPaperRestoreActivity";
    private static final String EXTRA_AUTO_RESTORE = "key_auto_restore";
    private static final int CURRENT_WALLPAPER_ID = -8888;

    private static final int STATE_RUNNING = 1;
    private static final int STATE_STOPPED = 2;
    private static final int STATE_NOTHING = 3;

    ImageView imgCheckProgress;
    TextView tvCheckTitle;
    TextView tvCheckDesc;
    LinearLayout llBtn;
    ImageView imgBtnIcon;
    TextView tvBtnTxt;

    private Unbinder unbinder;
    private boolean autoRestore;
    private int state;
    private Video currentWallpaper;
    private boolean restoring;

    public static void launch(Context context, boolean autoRestore) {
        Intent intent = new Intent(context, WallPaperRestoreActivity.class);
        intent.putExtra(EXTRA_AUTO_RESTORE, autoRestore);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        setContentView(createContentView());
        unbinder = new WallPaperRestoreActivity_ViewBinding(this, getWindow().getDecorView());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        autoRestore = getIntent().getBooleanExtra(EXTRA_AUTO_RESTORE, false);
        checkState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the live wallpaper picker (or the helper): check again.
        if (restoring) {
            restoring = false;
            checkState();
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Reads the current wallpaper off the main thread, then shows the state that fits.
     */
    private void checkState() {
        tvCheckTitle.setText("正在检测壁纸状态...");
        tvCheckDesc.setVisibility(View.GONE);
        llBtn.setVisibility(View.GONE);
        ThreadUtils.runInBackground(() -> {
            Video video = null;
            try {
                video = WallPaperDatabase.getInstance().videoDao().getById(CURRENT_WALLPAPER_ID);
            } catch (Throwable e) {
                Logger.e("dev", TAG + " -> checkState", e);
            }
            final Video found = video;
            ThreadUtils.runOnUiThread(() -> {
                if (!ActivityUtils.isActivityInvalid(WallPaperRestoreActivity.this)) {
                    showState(found);
                }
            });
        });
    }

    void showState(Video video) {
        currentWallpaper = video;
        boolean hasWallpaper = video != null && (video.isGravity() || (!TextUtils.isEmpty(video.getVideoUrl()) && FileUtils2.isFileExists(video.getVideoUrl())));
        boolean running;
        try {
            running = WallpaperHelper.isWallPaperRunning(this);
        } catch (Throwable e) {
            // No wallpaper service to ask: nothing can be shown as running.
            Logger.e("dev", TAG + " -> isWallPaperRunning", e);
            running = false;
        }
        if (running) {
            state = STATE_RUNNING;
            tvCheckTitle.setText("壁纸运行正常");
            tvCheckTitle.setTextColor(Color.parseColor("#333333"));
            tvCheckDesc.setText("当前动态壁纸运行正常，无需修复");
            tvBtnTxt.setText("完成");
        } else if (hasWallpaper) {
            state = STATE_STOPPED;
            tvCheckTitle.setText("动态壁纸已失效");
            tvCheckTitle.setTextColor(Color.parseColor("#FF3C6E"));
            tvCheckDesc.setText("系统可能关闭了动态壁纸，点击一键修复重新设置");
            tvBtnTxt.setText("一键修复");
        } else {
            state = STATE_NOTHING;
            tvCheckTitle.setText("没有需要修复的壁纸");
            tvCheckTitle.setTextColor(Color.parseColor("#333333"));
            tvCheckDesc.setText("还没有设置过动态壁纸");
            tvBtnTxt.setText("知道了");
        }
        tvCheckDesc.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.VISIBLE);
        if (state == STATE_STOPPED && autoRestore) {
            autoRestore = false;
            restore();
        }
    }

    private void restore() {
        if (currentWallpaper == null) {
            return;
        }
        restoring = true;
        ToastUtils.getInstance().showToast("正在修复壁纸");
        WallpaperHelper.setWallPaper(this, currentWallpaper.getVideoUrl());
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_btn) {
            if (state == STATE_STOPPED) {
                restore();
            } else {
                finish();
            }
        }
    }

    /**
     * Back arrow, check picture, title, description and the action button.
     */
    private View createContentView() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        ImageView back = new ImageView(this);
        back.setId(R.id.back);
        back.setImageResource(R.drawable.ic_launcher);
        root.addView(back, new LinearLayout.LayoutParams(dp(32), dp(32)));

        ImageView progress = new ImageView(this);
        progress.setId(R.id.img_check_progress);
        progress.setImageResource(R.drawable.ic_launcher);
        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams(dp(120), dp(120));
        progressLp.gravity = Gravity.CENTER_HORIZONTAL;
        progressLp.topMargin = dp(48);
        root.addView(progress, progressLp);

        TextView title = new TextView(this);
        title.setId(R.id.tv_check_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = pad;
        root.addView(title, titleLp);

        TextView desc = new TextView(this);
        desc.setId(R.id.tv_check_desc);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        desc.setGravity(Gravity.CENTER);
        root.addView(desc, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout btn = new LinearLayout(this);
        btn.setId(R.id.ll_btn);
        btn.setOrientation(LinearLayout.HORIZONTAL);
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundColor(Color.parseColor("#FF3C6E"));
        ImageView btnIcon = new ImageView(this);
        btnIcon.setId(R.id.img_btn_icon);
        btn.addView(btnIcon, new LinearLayout.LayoutParams(dp(20), dp(20)));
        TextView btnTxt = new TextView(this);
        btnTxt.setId(R.id.tv_btn_txt);
        btnTxt.setTextColor(Color.WHITE);
        btnTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btn.addView(btnTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        btnLp.topMargin = dp(32);
        root.addView(btn, btnLp);
        return root;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
