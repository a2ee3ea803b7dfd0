/*
 * Plays a muted, looping video file on a TextureView inside an inflated layout, as the content of
 * a WeChatShowLayout. Playback waits for the TextureView's surface. onSurfaceTextureAvailable
 * wraps it in a Surface and starts a MediaPlayer with asynchronous preparation, and onPrepared
 * starts the video and sizes the view from the video's dimensions. When the surface is destroyed,
 * stopPlayback detaches and stops the player, and the player, Surface and SurfaceTexture are
 * released 200 ms later on ThreadUtils. Failures that leave nothing to show close the whole
 * display through WeChatNotifier.
 */
package com.android.theme.xiu.core.wechat;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.beizi.ad.R;

import show.WeChatNotifier;

import app.util2.ThreadUtils;
import util.Logger;
import app.util2.DensityUtils;

public class WeChatShowContentView extends WeChatShowLayout implements MediaPlayer.OnPreparedListener, TextureView.SurfaceTextureListener {

    public static final String TAG = "WeChatShowContentView";

    /**
     * Non-null only between startPlayback and stopPlayback; adjustVideoSize treats null as a
     * reason to dismiss.
     */
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private RelativeLayout container;
    private String videoPath;
    /**
     * Kept so the Surface can be released after the texture is destroyed.
     */
    private Surface playerSurface;

    public WeChatShowContentView(Context context, String videoPath) {
        super(context);
        initView(context, videoPath);
    }

    private void dismiss() {
        Logger.debug("dev", TAG + "...dismiss");
        WeChatNotifier.getInstance().dismiss();
    }

    private void initView(Context context, String path) {
        try {
            this.videoPath = path;
            // Inflates into this view itself; the listener set below ties playback to the
            // TextureView's surface lifecycle.
            LayoutInflater.from(context).inflate(2131428369, this);
            container = (RelativeLayout) findViewById(R.id.rl_container);
            textureView = (TextureView) findViewById(2131234084);
            textureView.setSurfaceTextureListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the given player, the one stopPlayback took out of the field, so a player built
     * since is left alone.
     */
    private static void releasePlayer(MediaPlayer player) {
        try {
            if (player != null) {
                player.release();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * prepareAsync returns at once, and playback continues in onPrepared. A volume of 0 on both
     * channels mutes the video.
     */
    private void startPlayback(Surface surface) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Videos with a height/width ratio below 1.6 take the full screen width and a proportional
     * height. For example, 1920x1080 on a 1080-wide screen gives h = 1080*1080/1920 = 607. Taller
     * videos, such as 1080x1920 (ratio 1.78), are centre-cropped to fill the view. An unknown size
     * of 0 uses the fallback parameters.
     */
    private void adjustVideoSize(int oldLayoutWidth, int oldLayoutHeight) {
        try {
            if (mediaPlayer != null) {
                int width = mediaPlayer.getVideoWidth();
                int height = mediaPlayer.getVideoHeight();
                if (width <= 0 || height <= 0) {
                    setLayoutSize(oldLayoutWidth, oldLayoutHeight);
                } else {
                    double expectRatio = height / ((double) width);
                    if (expectRatio < 1.6) {
                        int w = DensityUtils.getScreenWidth();
                        // The multiplication comes first so that integer division loses as little
                        // as possible.
                        int h = (height * w) / width;
                        setLayoutSize(w, h);
                    } else {
                        applyCenterCrop();
                    }
                }
            } else {
                dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Centres the TextureView in its parent and paints the container black, so any area the video
     * does not cover shows black.
     */
    private void setLayoutSize(int width, int height) {
        try {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            textureView.setLayoutParams(lp);
            if (container != null) {
                container.setBackgroundColor(getResources().getColor(R.color.black));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * preScale by video/view undoes the TextureView's default stretch, so the frame keeps its own
     * proportions, and the translate centres it. postScale then scales about the view's centre by
     * the larger ratio, so the video covers the view and the overflow is cropped. Example: a
     * 1080x2400 view with a 720x1280 video gives scale = max(1.5, 1.875) = 1.875, so the video
     * becomes 1350x2400 with 135 px cut from each side.
     */
    private void applyCenterCrop() {
        if (mediaPlayer != null) {
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            float viewW = getWidth();
            float videoW = videoWidth;
            float viewH = getHeight();
            float videoH = videoHeight;
            Matrix matrix = new Matrix();
            float scale = Math.max(viewW / videoW, viewH / videoH);
            matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
            matrix.preScale((videoW / getWidth()), (videoH / getHeight()));
            matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            textureView.setTransform(matrix);
            postInvalidate();
        }
    }

    /**
     * stop() runs immediately, while the release waits 200 ms on ThreadUtils.
     */
    @Override
    public void stopPlayback() {
        try {
            final MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            if (player != null) {
                player.stop();
            }
            ThreadUtils.postDelayed(() -> releasePlayer(player), 200L);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            mp.start();
            // MATCH_PARENT is the fallback size used when the video's dimensions are unknown.
            adjustVideoSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Throwable e) {
            e.printStackTrace();
            dismiss();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            // Playback cannot start before this point because the MediaPlayer needs this Surface
            // to render into.
            playerSurface = new Surface(surface);
            startPlayback(playerSurface);
        } catch (Throwable e) {
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * Size changes do not re-run adjustVideoSize.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself; the delayed task
     * below releases it together with its wrapping Surface.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopPlayback();
        final Surface oldSurface = playerSurface;
        playerSurface = null;
        ThreadUtils.postDelayed(() -> {
            try {
                if (oldSurface != null) {
                    oldSurface.release();
                }
                surface.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }, 200L);
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
