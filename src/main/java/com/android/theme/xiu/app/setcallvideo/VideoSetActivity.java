package com.android.theme.xiu.app.setcallvideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.account.AppConfig2;
import app.injection.VideoSetComponent;
import app.setcallvideo.di.VideoSetViewContract;
import app.util2.FileUtils2;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import com.android.theme.xiu.R;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.io.File;
import util.Logger;

/**
 * Previews a video as the incoming-call screen before it becomes the call show (the video comes
 * from AppConfig2, the tab from "data_module"). "Skip" sets it for all calls; "contact" hands the
 * choice of contacts back to the player; "music" turns the preview's sound on and off. The result
 * (request 117) carries set_status, set_reason, click_type, get_unopen_permission and
 * show_set_more_dialog.
 */
public class VideoSetActivity extends BaseBzShowActivity<VideoSetPresenter> implements VideoSetViewContract {
    private static final String TAG = "VideoSetActivity";

    RelativeLayout mLayoutContainer;
    RelativeLayout mLayoutPreview;
    TXCloudVideoView mTXCloudVideoView;
    ImageView mIvCover;
    ImageView mIvBg;
    ImageView mIvAnswer;
    TextView mTvContact;
    TextView mTvMusic;

    private int tabType;
    private Video video;
    private TXVodPlayer vodPlayer;
    private boolean muted;

    @Override
    public void initParms(@NonNull Bundle parms) {
        tabType = parms.getInt("data_module", 0);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VideoSetComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    /**
     * The screen is built here (there is no layout file for it) with the ids the view binding
     * looks up; 0 tells the base class not to inflate anything.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        RelativeLayout container = new RelativeLayout(this);
        container.setId(R.id.rl_container);
        container.setBackgroundColor(Color.BLACK);

        RelativeLayout preview = new RelativeLayout(this);
        preview.setId(R.id.layout_preview);
        container.addView(preview, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView bg = new ImageView(this);
        bg.setId(R.id.ivBg);
        bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        preview.addView(bg, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TXCloudVideoView videoView = new TXCloudVideoView(this);
        videoView.setId(R.id.txCloudVideoView);
        preview.addView(videoView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView cover = new ImageView(this);
        cover.setId(R.id.ivCover);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        preview.addView(cover, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView answer = new ImageView(this);
        answer.setId(R.id.ivAnswer);
        answer.setImageResource(R.drawable.anim_default_answer);
        RelativeLayout.LayoutParams answerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int actionsId = View.generateViewId();
        answerParams.addRule(RelativeLayout.ABOVE, actionsId);
        container.addView(answer, answerParams);

        TextView back = makeText("返回");
        back.setId(R.id.back);
        container.addView(back, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout actions = new LinearLayout(this);
        actions.setId(actionsId);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.CENTER);
        TextView contact = makeText("指定联系人");
        contact.setId(R.id.tvContact);
        TextView music = makeText("关闭声音");
        music.setId(R.id.tvMusic);
        TextView skip = makeText("设为来电秀");
        skip.setId(R.id.tvSkip);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, -2, 1f);
        actions.addView(contact, itemParams);
        actions.addView(music, new LinearLayout.LayoutParams(0, -2, 1f));
        actions.addView(skip, new LinearLayout.LayoutParams(0, -2, 1f));
        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(actions, actionParams);

        setContentView(container);
        new VideoSetActivity_ViewBinding(this, container);
        return 0;
    }

    private TextView makeText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 36, 24, 36);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        video = AppConfig2.getInstance().getVideo();
        if (video == null) {
            finishWith(Activity.RESULT_CANCELED, null);
            return;
        }
        String path = getVideoFilePath();
        vodPlayer = new TXVodPlayer(this);
        vodPlayer.setPlayerView(mTXCloudVideoView);
        vodPlayer.setLoop(true);
        vodPlayer.setMute(muted);
        vodPlayer.startPlay(!TextUtils.isEmpty(path) && new File(path).exists() ? path : getVideoSource());
        mIvCover.setVisibility(View.GONE);
    }

    /**
     * The remote address of the video (the overlay address the players download it from), or its
     * local path for the user's own videos.
     */
    private String getVideoSource() {
        if (!TextUtils.isEmpty(video.getVideoOverlayUrl())) {
            return video.getVideoOverlayUrl();
        }
        return !TextUtils.isEmpty(video.getDownloadUrl()) ? video.getDownloadUrl() : video.getVideoUrl();
    }

    /** Where the video's file is (or is expected) on this phone. */
    private String getVideoFilePath() {
        return mPresenter != null ? mPresenter.resolveVideoPath(tabType, getVideoSource()) : null;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finishWith(Activity.RESULT_CANCELED, null);
        } else if (id == R.id.tvMusic) {
            muted = !muted;
            if (vodPlayer != null) {
                vodPlayer.setMute(muted);
            }
            mTvMusic.setText(muted ? "打开声音" : "关闭声音");
        } else if (id == R.id.tvContact) {
            Intent data = new Intent();
            data.putExtra("set_status", LogEnums.SET_STATE.UN_SETTING.getCode());
            data.putExtra("set_reason", "来电秀预览-选择联系人");
            data.putExtra("click_type", EnumVideoBtnClickType.指定联系人.getCode());
            finishWith(Activity.RESULT_OK, data);
        } else if (id == R.id.tvSkip) {
            setCallShow();
        }
    }

    /**
     * Makes the video the call show for all calls: the pointer file "current_video_path" names it
     * and a copy is kept in the user's caller-show list. Fails when the file is not on the phone.
     */
    private void setCallShow() {
        Intent data = new Intent();
        data.putExtra("click_type", EnumVideoBtnClickType.设来电秀.getCode());
        String path = getVideoFilePath();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            data.putExtra("set_status", LogEnums.SET_STATE.SETTING_FAILED.getCode());
            data.putExtra("set_reason", "来电秀预览-视频文件不存在");
            finishWith(Activity.RESULT_OK, data);
            return;
        }
        // The caller-show list is a database write, so it runs off the main thread; the screen
        // closes with the result once it is done.
        ThreadUtils.execute(() -> {
            try {
                String pointer = StoragePaths.getVideoDir(this) + File.separator + FileUtils2.CALL_SHOW_POINTER;
                FileUtils2.writeString(pointer, path);
                // The row for all calls: named by its pointer file, as the player's set stores it.
                video.setDirName(FileUtils2.CALL_SHOW_POINTER);
                video.setDirPath(pointer);
                video.setContactName(getString(R.string.current_contact));
                mPresenter.saveCallerShow(video, path, tabType);
                // its start command listens for calls again, with a phone permission granted at the set
                MainService.enableAndStart();
                data.putExtra("set_status", LogEnums.SET_STATE.SETTING_SUCCESS.getCode());
                data.putExtra("set_reason", "来电秀预览-设置成功");
                data.putExtra("get_unopen_permission", mPresenter.shouldShowSettingsGuide());
                data.putExtra("show_set_more_dialog", true);
            } catch (Exception e) {
                Logger.e("devlog", TAG + " -> setCallShow", e);
                data.putExtra("set_status", LogEnums.SET_STATE.SETTING_FAILED.getCode());
                data.putExtra("set_reason", "来电秀预览-设置失败");
            }
            runOnUiThread(() -> finishWith(Activity.RESULT_OK, data));
        });
    }

    private void finishWith(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (vodPlayer != null) {
            vodPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (vodPlayer != null) {
            vodPlayer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
            vodPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void onDismiss() {
    }
}
