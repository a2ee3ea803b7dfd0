/*
 * Lets a wallpaper engine drive a GLSurfaceView's render thread against the wallpaper's own
 * surface. onCreate builds the view, subclasses then configure EGL and call setRenderer, and from
 * then on visibility changes resume or pause the GL thread and fire the onShown/onHidden hooks.
 * Touch events pass through to the view, and onDestroy detaches the view before calling the
 * onDestroyed hook.
 */
package com.elbelix.xiu.wallpaper.parallax;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import util.Logger;

public abstract class BaseGLWallpaperService extends WallpaperService {

    public class GLEngine extends WallpaperService.Engine {
        /**
         * Created in onCreate; each setter below does nothing while it is still null.
         */
        private RenderSurfaceView glView;
        /**
         * Set by the RenderSurfaceView constructor to the service, so it is null until onCreate
         * has run.
         */
        public Context context;
        /**
         * Set by setRenderer; GLSurfaceView.onResume and onPause need a renderer already
         * installed, so visibility changes are ignored until this is true.
         */
        private boolean rendererAttached;

        /**
         * GL surface that draws into the wallpaper engine's surface instead of its own.
         */
        class RenderSurfaceView extends GLSurfaceView {
            RenderSurfaceView(Context context) {
                super(context);
                GLEngine.this.context = context;
            }

            @Override // android.opengl.GLSurfaceView
            public SurfaceHolder getHolder() {
                // GLSurfaceView creates its EGL window surface from getHolder(), so returning the
                // engine's holder makes it draw onto the wallpaper rather than its own surface.
                return GLEngine.this.getSurfaceHolder();
            }

            public void detach() {
                // Runs GLSurfaceView's detached-from-window teardown by hand, which stops its
                // render thread; the view is not placed in a window here, so nothing else triggers
                // it.
                super.onDetachedFromWindow();
            }

        }

        protected void onShown() {
        }

        protected void onHidden() {
        }

        protected void onDestroyed() {
        }

        /**
         * GLSurfaceView only accepts the client version before setRenderer, so subclasses must
         * call this first.
         */
        protected void setEglContextVersion(int version) {
            RenderSurfaceView renderSurfaceView = this.glView;
            if (renderSurfaceView != null) {
                renderSurfaceView.setEGLContextClientVersion(version);
            }
        }

        protected void setPreserveEglContextOnPause(boolean preserveOnPause) {
            RenderSurfaceView renderSurfaceView = this.glView;
            if (renderSurfaceView != null) {
                renderSurfaceView.setPreserveEGLContextOnPause(preserveOnPause);
            }
        }

        protected void setRenderer(ParallaxRenderer renderer) {
            RenderSurfaceView renderSurfaceView = this.glView;
            if (renderSurfaceView != null) {
                renderSurfaceView.setRenderer(renderer);
            }
            this.rendererAttached = true;
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            Logger.debug("jdoe", " -> BaseGLEngine -> onCreate");
            this.glView = new RenderSurfaceView(BaseGLWallpaperService.this);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onDestroy() {
            // The hook runs after the view is detached, so subclasses can release renderer
            // resources once the GL thread is being stopped.
            super.onDestroy();
            Logger.debug("jdoe", " -> BaseGLEngine -> onDestroy");
            RenderSurfaceView renderSurfaceView = this.glView;
            if (renderSurfaceView != null) {
                renderSurfaceView.detach();
            }
            onDestroyed();
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            RenderSurfaceView renderSurfaceView = this.glView;
            if (renderSurfaceView != null) {
                renderSurfaceView.onTouchEvent(event);
            }
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            Logger.debug("jdoe", " -> BaseGLEngine -> onVisibilityChanged : " + visible);
            if (this.rendererAttached) {
                // A preview keeps rendering even while reported invisible; otherwise the GL thread
                // is paused first and onHidden fires after.
                if (visible || isPreview()) {
                    this.glView.onResume();
                    onShown();
                    return;
                }
                this.glView.onPause();
                onHidden();
            }
        }
    }
}
