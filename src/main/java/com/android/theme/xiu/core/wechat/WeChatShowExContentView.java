/*
 * Plays a muted, looping video through the Tencent TXVodPlayer, rendered into a TXCloudVideoView,
 * as the content of a WeChatShowLayout. The constructor inflates the layout and then immediately
 * configures the player, adds the video view to the container and starts playing the path. When
 * the player reports event 2013, onPlayEvent sends message 2 through the handler. handleMessage
 * then calls showVideo, which makes the root visible and may switch the render mode based on the
 * video's proportions. stopPlayback stops the player.
 */
package com.android.theme.xiu.core.wechat;

import com.beizi.ad.R;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.theme.xiu.app.GlobalApp;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import show.WeChatNotifier;

import util.Logger;
import app.util2.VideoUtils;

public class WeChatShowExContentView extends WeChatShowLayout implements ITXVodPlayListener {

    public static final String TAG = "WeChatShowExContentView";

    private ConstraintLayout root;
    private RelativeLayout container;
    private Context context;

    private TXVodPlayer player;
    private String videoPath;
    /**
     * Set per file by VideoUtils before the player is configured.
     */
    private boolean hardwareDecode;

    /**
     * Created with a Handler callback on the constructing thread's looper; showVideo runs on that
     * thread.
     */
    private Handler handler = new Handler(msg -> dispatchMessage(msg));


    /**
     * initView must come first because startPlayer uses the context, the path and the container it
     * sets.
     */
    public WeChatShowExContentView(Context context, String videoPath) {
        super(context);
        initView(context, videoPath);
        startPlayer();
    }

    private void dismissView() {
        Logger.debug("dev", TAG + "...dismiss");
        WeChatNotifier.getInstance().dismiss();
    }

    /**
     * Only message 2 is acted on; returning false lets the Handler's own handleMessage receive the
     * message too.
     */
    private boolean handleMessage(Message msg) {
        if (msg.what == 2) {
            showVideo(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return false;
    }

    private void startPlayer() {
        try {
            // Hardware decoding is enabled below only when VideoUtils judges that this file can be
            // decoded that way.
            hardwareDecode = VideoUtils.canHardwareDecode(videoPath);
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            // 设置播放器参数变更的事件时间间隔，单位为毫秒（ms）
            mPlayConfig.setProgressInterval(50);
            player = new TXVodPlayer(GlobalApp.getContext());
            player.setRenderRotation(0);
            player.setRenderMode(0);
            player.setLoop(true);
            player.setMute(true);
            player.enableHardwareDecode(hardwareDecode);
            // The player is muted and does not request audio focus, so other audio is not
            // interrupted.
            player.setRequestAudioFocus(false);
            player.setVodListener(this);
            player.setConfig(mPlayConfig);
            // With autoplay on, startPlay below begins playback without a separate start call.
            player.setAutoPlay(true);
            // 用于播放的 View 控件
            TXCloudVideoView view = new TXCloudVideoView(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(lp);
            container.addView(view);
            player.setPlayerView(view);
            player.startPlay(videoPath);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initView(Context context, String path) {
        try {
            this.context = context;
            this.videoPath = path;
            LayoutInflater.from(context).inflate(2131428370, this);
            root = (ConstraintLayout) findViewById(R.id.constraint_layout);
            container = (RelativeLayout) findViewById(2131232930);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean dispatchMessage(Message msg) {
        return handleMessage(msg);
    }

    /**
     * The root is shown before the size check, so it becomes visible even when the size is still
     * unknown. Videos with a height/width ratio below 1.6 switch to render mode 1, and taller ones
     * keep mode 0. For example, 1920x1080 gives 0.5625 and switches, while 720x1280 gives 1.78 and
     * stays. The size arguments are used only if an exception occurs.
     */
    private void showVideo(int oldLayoutWidth, int oldLayoutHeight) {
        try {
            if (root != null) {
                root.setVisibility(VISIBLE);
            }
            if (player != null) {
                int width = player.getWidth();
                int height = player.getHeight();
                if (width <= 0 || height <= 0) {
                    return;
                }
                double expectRatio = height / ((double) width);
                if (expectRatio < 1.6) {
                    player.setRenderMode(1);
                }
            } else {
                dismissView();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            setContainerLayout(oldLayoutWidth, oldLayoutHeight);
        }
    }

    /**
     * Reached only from showVideo's catch block; a failure here dismisses the whole display.
     */
    private void setContainerLayout(int width, int height) {
        try {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.setLayoutParams(lp);
        } catch (Throwable e) {
            e.printStackTrace();
            dismissView();
        }
    }


    @Override
    public void stopPlayback() {
        try {
            if (player != null) {
                player.stopPlay(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            case 2013:
                try {
                    final Message msg = handler.obtainMessage(2);
                    handler.sendMessage(msg);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        // 此回调无需处理
    }
}
