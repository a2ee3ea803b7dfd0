// Stand-in for Tencent LiteAV player (com.tencent.rtmp.ui.TXCloudVideoView), not served by any registry.
// The video surface: a TextureView inside a FrameLayout; TXVodPlayer draws into it and this view
// scales the picture by the player's render mode (fill and crop, or fit).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXLiveConstants;

public class TXCloudVideoView extends FrameLayout {

    /** Receives the drawing surface when it is ready, and null when it goes away. */
    public interface SurfaceListener {
        void onSurface(Surface surface);
    }

    private final TextureView textureView;
    private Surface surface;
    private SurfaceListener surfaceListener;
    private int videoWidth;
    private int videoHeight;
    private int renderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
    private int rotation;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (surfaceListener != null) {
                    surfaceListener.onSurface(surface);
                }
                applyTransform();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                applyTransform();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (surfaceListener != null) {
                    surfaceListener.onSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    /** Called by the player: hands over the surface now if there is one, and later when it changes. */
    public void setSurfaceListener(SurfaceListener listener) {
        surfaceListener = listener;
        if (listener != null && surface != null) {
            listener.onSurface(surface);
        }
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        applyTransform();
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
        applyTransform();
    }

    public void setRenderRotation(int degrees) {
        rotation = degrees;
        applyTransform();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyTransform();
    }

    private void applyTransform() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float videoAspect = (float) videoWidth / videoHeight;
        float viewAspect = (float) viewWidth / viewHeight;
        float sx = 1f;
        float sy = 1f;
        boolean fill = renderMode == TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
        if (videoAspect > viewAspect) {
            if (fill) {
                sx = videoAspect / viewAspect;
            } else {
                sy = viewAspect / videoAspect;
            }
        } else {
            if (fill) {
                sy = viewAspect / videoAspect;
            } else {
                sx = videoAspect / viewAspect;
            }
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, viewWidth / 2f, viewHeight / 2f);
        if (rotation != 0) {
            matrix.postRotate(rotation, viewWidth / 2f, viewHeight / 2f);
        }
        textureView.setTransform(matrix);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** The page is going away: the player loses its surface. */
    public void onDestroy() {
        if (surfaceListener != null) {
            surfaceListener.onSurface(null);
            surfaceListener = null;
        }
    }
}
