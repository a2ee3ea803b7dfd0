/*
 * Runs the parallax live wallpaper by pairing each GLEngine with a ParallaxRenderer. The engine
 * creates the renderer in onCreate only on devices with OpenGL ES 2.0 or newer, then forwards
 * show, hide, destroy, offset and touch events to it; without a renderer every forward is skipped.
 * A broadcast receiver registered in the constructor reloads the selected wallpaper id from
 * preferences and restarts the renderer with it, and onDestroy unregisters that receiver.
 */
package com.elbelix.xiu.wallpaper.parallax;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import util.Logger;
import prefs.PrefsUtil;
import debug.DebugLog;

public class ParallaxWallpaperService extends BaseGLWallpaperService {
    private static final String TAG = "ParallaxWallpaperService";

    static String getTag() {
         return TAG; 
    }

    @Override // android.service.wallpaper.WallpaperService
    public WallpaperService.Engine onCreateEngine() {
        return new ParallaxEngine();
    }

    class ParallaxEngine extends BaseGLWallpaperService.GLEngine {
        /**
         * Null when the device lacks OpenGL ES 2.0, which is why every use is null-checked.
         */
        ParallaxRenderer renderer;
        /**
         * Last id read from preferences by the receiver; it stays 0 until a matching broadcast
         * arrives.
         */
        int wallpaperId;
        private BroadcastReceiver receiver = new WallpaperChangeReceiver();

        public ParallaxEngine() {
            try {
                // Errors here are printed and swallowed, so an engine can exist without its
                // receiver registered; onDestroy then catches the failing unregister.
                setOffsetNotificationsEnabled(true);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.de.bzshow.videowallpaper");
                ParallaxWallpaperService.this.registerReceiver(this.receiver, intentFilter);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        class WallpaperChangeReceiver extends BroadcastReceiver {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                // A missing intent or extra yields -1, which matches no action.
                int action = intent != null ? intent.getIntExtra("action", -1) : -1;
                Logger.debug(ParallaxWallpaperService.getTag(), " -> PanoramaEngine -> onReceive -> action: " + action);
                DebugLog.write(ParallaxWallpaperService.getTag() + " -> PanoramaEngine -> onReceive -> action: " + action);
                // Only action 259 is handled, and only once the renderer exists; 0 is passed to
                // PrefsUtil as the fallback id.
                if (action == 259 && ParallaxEngine.this.renderer != null) {
                    ParallaxEngine parallaxEngine = ParallaxEngine.this;
                    parallaxEngine.wallpaperId = PrefsUtil.getInt("sp_4d_wallpaper_id", 0);
                    ParallaxEngine.this.renderer.start3(ParallaxEngine.this.wallpaperId);
                }
            }
        }

        @Override // com.elbelix.xiu.wallpaper.parallax.BaseGLWallpaperService.GLEngine
        public void onHidden() {
            super.onHidden();
            ParallaxRenderer renderer = this.renderer;
            if (renderer != null) {
                // Reached after the base engine has already paused the GL thread, so the renderer
                // is paused second.
                renderer.onPause();
            }
        }

        @Override // com.elbelix.xiu.wallpaper.parallax.BaseGLWallpaperService.GLEngine
        public void onDestroyed() {
            Logger.debug("jdoe", ParallaxWallpaperService.getTag() + " -> onRelease");
            ParallaxRenderer renderer = this.renderer;
            if (renderer != null) {
                renderer.release();
            }
            super.onDestroyed();
        }

        @Override // com.elbelix.xiu.wallpaper.parallax.BaseGLWallpaperService.GLEngine
        public void onShown() {
            super.onShown();
            ParallaxRenderer renderer = this.renderer;
            if (renderer != null) {
                renderer.onResume();
            }
        }

        @Override // com.elbelix.xiu.wallpaper.parallax.BaseGLWallpaperService.GLEngine
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Requires OpenGL ES 2.0 or newer
            if (((ActivityManager) ParallaxWallpaperService.this.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion >= 131072) {
                // this.context was set by super.onCreate through the RenderSurfaceView
                // constructor, so this must follow that call.
                this.renderer = new ParallaxRenderer(this.context, false);
                // GLSurfaceView requires the client version before setRenderer, so the version
                // call must stay ahead of it; setRenderer also turns on visibility handling in the
                // base engine.
                setEglContextVersion(2);
                setPreserveEglContextOnPause(true);
                setRenderer(this.renderer);
            }
        }

        @Override // com.elbelix.xiu.wallpaper.parallax.BaseGLWallpaperService.GLEngine
        public void onDestroy() {
            try {
                Logger.debug("jdoe", ParallaxWallpaperService.getTag() + " service -> destroy");
                DebugLog.write(ParallaxWallpaperService.getTag() + " service -> destroy");
                BroadcastReceiver broadcastReceiver = this.receiver;
                if (broadcastReceiver != null) {
                    try {
                        // Unregistering a receiver that was never registered throws
                        // IllegalArgumentException, which is printed and ignored so that
                        // super.onDestroy still runs.
                        ParallaxWallpaperService.this.unregisterReceiver(broadcastReceiver);
                    } catch (Throwable unregisterError) {
                        unregisterError.printStackTrace();
                    }
                }
                // The base onDestroy detaches the GL view and then calls onDestroyed, which
                // releases the renderer.
                super.onDestroy();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        @Override // com.elbelix.xiu.wallpaper.parallax.BaseGLWallpaperService.GLEngine
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            ParallaxRenderer renderer = this.renderer;
            if (renderer != null) {
                // All six offset values are passed through unchanged.
                renderer.onTouchPressure(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            }
        }

        @Override // com.elbelix.xiu.wallpaper.parallax.BaseGLWallpaperService.GLEngine
        public void onTouchEvent(MotionEvent motionEvent) {
            super.onTouchEvent(motionEvent);
            ParallaxRenderer renderer = this.renderer;
            if (renderer != null) {
                renderer.onTouchEvent(motionEvent);
            }
        }
    }
}
