package com.android.theme.xiu.core.phone;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import java.io.File;
import util.Logger;

/**
 * The incoming-call overlay: the call-show video chosen for the caller (FileUtils2.getShowPath)
 * plays muted and looping behind the caller's number, with answer and decline buttons. The
 * ringtone carries the sound.
 */
public abstract class InCallShowLayout extends FrameLayout {
    private static final String TAG = "InCallShowLayout";

    protected final String number;
    protected final String videoPath;
    protected VideoView videoView;
    protected TextView nameView;
    protected TextView numberView;

    protected InCallShowLayout(Context context, String number, String videoPath) {
        super(context);
        this.number = number;
        this.videoPath = videoPath;
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setGravity(Gravity.CENTER_HORIZONTAL);
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(28);
        nameView.setText(number);
        numberView = new TextView(context);
        numberView.setTextColor(Color.WHITE);
        numberView.setTextSize(16);
        numberView.setText("来电");
        info.addView(nameView);
        info.addView(numberView);
        addView(info, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addButtons(context);
        playCallShowVideo();
    }

    /** Places the answer and decline controls; each subclass has its own arrangement. */
    protected abstract void addButtons(Context context);

    private void playCallShowVideo() {
        String path = videoPath;
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                mp.setVolume(0f, 0f);
                mp.start();
            }
        });
        videoView.setVideoPath(path);
    }

    protected void answer() {
        try {
            TelecomManager telecom = (TelecomManager) getContext().getSystemService(Context.TELECOM_SERVICE);
            if (telecom != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telecom.acceptRingingCall();
            }
        } catch (SecurityException e) {
            Logger.e("devlog", TAG + " -> answer", e);
        }
    }

    protected void decline() {
        try {
            TelecomManager telecom = (TelecomManager) getContext().getSystemService(Context.TELECOM_SERVICE);
            if (telecom != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                telecom.endCall();
            }
        } catch (SecurityException e) {
            Logger.e("devlog", TAG + " -> decline", e);
        }
    }

    protected TextView makeButton(Context context, String text, int color, OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(18);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(color);
        button.setPadding(48, 24, 48, 24);
        button.setOnClickListener(listener);
        return button;
    }

    /** Stops the video; called before the overlay is removed from the window. */
    public void release() {
        try {
            videoView.stopPlayback();
        } catch (Throwable e) {
            Logger.e("devlog", TAG + " -> release", e);
        }
    }
}
