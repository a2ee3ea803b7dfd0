/*
 * Shows a full-screen preview of one call-button style over a looping background video, and lets
 * the user save that style. initData runs two setup steps in order: applyButtonStyle adapts
 * margins, reads the "data_type" extra and starts the button animations, then startPreviewVideo
 * plays the video. btnType is read once during setup and is the same value useSelectedStyle later
 * writes to preferences, so the style shown is the style saved. The player is built once and kept
 * in a field so that onDestroy can stop it and release the video view.
 */
package com.android.theme.xiu.app.account.right;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.enums.EnumCustomBtnType;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseActivity;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

import com.jess.arms.di.component.AppComponent;

import app.util2.StoragePaths;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import app.util2.StringUtils;
import app.util2.FileUtils3;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.ViewUtils;
import app.util2.DensityUtils;

import prefs.PrefsUtil;

import app.permission2.DeviceUtils2;

// 只用于预览和使用
public class PreviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.layout_preview)
    RelativeLayout mLayoutPreview;
    @BindView(R.id.iv_call_refuse)
    SimpleDraweeView mIvCallRefuse;
    @BindView(R.id.iv_call_answer)
    SimpleDraweeView mIvCallAnswer;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView; // 视频预览view

    /**
     * Starts as the default type's value and is replaced by the "data_type" extra whenever the
     * intent carries one; it is never changed after setup.
     */
    private int btnType;
    /**
     * Null until the first startPreviewVideo call builds it, and reused after that; onDestroy
     * relies on the null check to skip a player that was never created.
     */
    private TXVodPlayer player; // 播放视频用

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_vip_success;
    }

    // 根据手机型号适配
    private void applyButtonStyle() {
        // On full-screen devices the margins grow: the back button gets 56dp on top, the preview
        // frame 120dp top and bottom, and the refuse button 220dp at the bottom. The casts assume
        // a ConstraintLayout parent; a ClassCastException lands in the catch and skips the rest of
        // this method, button images included.
        try {
            if (DeviceUtils2.isFullScreenDevice()) {
                ConstraintLayout.LayoutParams mlp = (ConstraintLayout.LayoutParams)
                        mIvBack.getLayoutParams();
                mlp.topMargin = DensityUtils.dp2px(56f);

                mlp = (ConstraintLayout.LayoutParams)
                        mLayoutPreview.getLayoutParams();
                mlp.topMargin = DensityUtils.dp2px(120f);
                mlp.bottomMargin = DensityUtils.dp2px(120f);

                mlp = (ConstraintLayout.LayoutParams)
                        mIvCallRefuse.getLayoutParams();
                mlp.bottomMargin = DensityUtils.dp2px(220f);
            }

            // A missing intent or a missing extra keeps the default type.
            btnType = EnumCustomBtnType.默认.getValue();
            Intent intent = getIntent();
            if (intent != null) {
                btnType = intent.getIntExtra("data_type", btnType);
            }

            // Only the default style forces both buttons to 56dp squares; the fish and tiger
            // styles keep their layout sizes. A type matching none of the three loads no image,
            // but the animations below still start.
            if (btnType == EnumCustomBtnType.默认.getValue()) {
                setButtonSize(mIvCallAnswer);
                setButtonSize(mIvCallRefuse);
                ImageLoader2.loadResource(mIvCallAnswer, R.drawable.anim_default_answer);
                ImageLoader2.loadResource(mIvCallRefuse, R.drawable.anim_default_refuse);
            } else if (btnType == EnumCustomBtnType.锦鲤.getValue()) {
                ImageLoader2.loadResource(mIvCallAnswer, R.drawable.anim_fish_answer);
                ImageLoader2.loadResource(mIvCallRefuse, R.drawable.anim_fish_refuse);
            } else if (btnType == EnumCustomBtnType.虎年.getValue()) {
                ImageLoader2.loadResource(mIvCallAnswer, R.drawable.anim_tiger_answer);
                ImageLoader2.loadResource(mIvCallRefuse, R.drawable.anim_tiger_refuse);
            }

            ViewUtils.startAnswerAnimation(mIvCallAnswer, -1);
            ViewUtils.startRefuseAnimation(mIvCallRefuse, 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each step has its own try/catch, so a failure while styling the buttons does not stop
        // the video from starting.
        applyButtonStyle();
        startPreviewVideo();
    }

    @OnClick({R.id.tv_use, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                closeWithAnimation();
                break;
            case R.id.tv_use:
                useSelectedStyle();
                break;
        }
    }

    /**
     * Saves btnType under "key_custom_btn_type" and shows a toast, then keeps the screen open for
     * 1500 ms before onDelayedFinish closes it with the same animation as the back button.
     */
    private void useSelectedStyle() {
        // 保存当前选中的按钮样式
        PrefsUtil.putInt("key_custom_btn_type", btnType);
        // 提示用户
        ToastUtils.getInstance().show("使用成功");

        ThreadUtils.postDelayed(() -> PreviewActivity.this.onDelayedFinish(), 1500L);
    }

    private void closeWithAnimation() {
        // finish comes first because overridePendingTransition applies to the transition that was
        // just requested; called before it, the top_push animations would not govern this exit.
        finish();
        overridePendingTransition(R.anim.top_push_in, R.anim.top_push_out);
    }

    private void onDelayedFinish() {
        closeWithAnimation();
    }

    /**
     * Nothing is injected into this screen, so the body stays empty.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    // 设置大小
    private void setButtonSize(SimpleDraweeView iv) {
        // Writes 56dp into the existing LayoutParams for both width and height; this runs during
        // initData, before the first layout pass, so no requestLayout is needed.
        int t = DensityUtils.dp2px(56f);
        ConstraintLayout.LayoutParams mlp = (ConstraintLayout.LayoutParams)
                iv.getLayoutParams();
        mlp.width = t;
        mlp.height = t;
    }


    /**
     * 播放预览视频
     */
    protected void startPreviewVideo() {
        try {
            // The settings are applied only when the player is built: portrait rotation,
            // fill-screen rendering, looping, autoplay, and a cache of at most one item in the
            // video cache directory. Later calls reuse the player and change only the source.
            if (player == null) {
                String pathDir = StoragePaths.getVideoCacheDir(getApplicationContext());
                TXVodPlayConfig _config = new TXVodPlayConfig();
                _config.setCacheFolderPath(pathDir);
                _config.setMaxCacheItems(1); // 只缓存一个视频
                player = new TXVodPlayer(GlobalApp.getContext());
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                player.setLoop(true);
                player.setConfig(_config);
                player.setAutoPlay(true);
            }

            // The file named current_video_path holds the local video's path as text, and that
            // text is what gets played.
            String _dir = StoragePaths.getVideoDir(getApplicationContext());
            File videoFile = new File(_dir + File.separator + "current_video_path");
            String path = FileUtils3.readText(videoFile);

            // 本地视频不存在时播放网络视频
            if (!FileUtils2.fileExists(path)) {
                // When the stored path names no existing file, a fixed stream path is used
                // instead. It is prefixed with the domain saved under "valid_res_domain", or with
                // a built-in host when that preference is empty.
                String _valid = PrefsUtil.getString("valid_res_domain");
                if (StringUtils.isNotEmpty(_valid)) {
                    path = _valid + "/video/c005588/audio/943200fba8724e96ab359d2d23729222.m3u8";
                } else {
                    path = "http://media.example/video/c005588/audio/943200fba8724e96ab359d2d23729222.m3u8";
                }
            }

            // The view is attached before startPlay so that frames render into mVideoView from the
            // first one.
            player.setPlayerView(mVideoView);
            player.startPlay(path);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Both releases are null-checked; player is still null if startPreviewVideo failed before
        // assigning it.
        super.onDestroy();
        // 关闭视频预览功能；
        if (player != null) {
            player.stopPlay(true);
        }

        if (mVideoView != null) {
            mVideoView.onDestroy();
        }
    }
}
