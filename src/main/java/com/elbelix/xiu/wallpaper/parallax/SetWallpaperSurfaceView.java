/*
 * Hosts a ParallaxRenderer in an ordinary layout view, created with the renderer flag set to true.
 * The constructor configures GLES 2.0 and installs the renderer. The pause, resume, release and
 * setWallpaperId methods forward to the renderer, while the GLSurfaceView onPause and onResume
 * overrides handle the GL thread and only add logging.
 */
package com.elbelix.xiu.wallpaper.parallax;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import util.Logger;

public class SetWallpaperSurfaceView extends GLSurfaceView {
    private static final String TAG = "SetWallpaperSurfaceView";
    private Context context;
    private ParallaxRenderer renderer;

    public SetWallpaperSurfaceView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, which only reaches the log line.
        this(context, attrs, 0);
    }

    public void release() {
        ParallaxRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.release();
        }
    }

    public void resume() {
        ParallaxRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.onResume();
        }
    }

    public void setWallpaperId(int id) {
        ParallaxRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.start3(id);
        }
    }

    /**
     * Pauses the renderer only; the GL thread keeps running until onPause is called.
     */
    public void pause() {
        ParallaxRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.onPause();
        }
    }

    @Override // android.opengl.GLSurfaceView
    public void onPause() {
        super.onPause();
        Logger.debug("jdoe", TAG + " -> onPause");
    }

    @Override // android.opengl.GLSurfaceView
    public void onResume() {
        super.onResume();
        Logger.debug("jdoe", TAG + " -> onResume");
    }

    public SetWallpaperSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        Logger.debug("jdoe", " -> SetWallpaperSurfaceView : " + defStyleAttr);
        this.context = context;
        // The client version must be set before setRenderer, which also starts the GL thread.
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        this.renderer = new ParallaxRenderer(this.context, true);
        setRenderer(this.renderer);
    }
}
