package com.android.theme.xiu.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.theme.xiu.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Full-screen preview of one video, played in a loop until the close button is pressed.
 */
public class VideoPlayDialog extends Dialog {

    TXCloudVideoView mTXCloudVideoView;

    private final String videoUrl;
    private TXVodPlayer player;
    private Unbinder unbinder;

    public VideoPlayDialog(Activity activity, String videoUrl) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.videoUrl = videoUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);
        TXCloudVideoView videoView = new TXCloudVideoView(getContext());
        videoView.setId(2131234083);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(getContext());
        close.setId(R.id.iv_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        closeLp.topMargin = size / 2;
        root.addView(close, closeLp);
        setContentView(root);
        unbinder = ButterKnife.bind(this);

        player = new TXVodPlayer(getContext());
        player.setPlayerView(mTXCloudVideoView);
        player.setLoop(true);
        player.startPlay(videoUrl);
        setOnDismissListener(d -> release());
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    private void release() {
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
