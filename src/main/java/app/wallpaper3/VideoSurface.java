package app.wallpaper3;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * The wallpaper engine's surface holder as the player sees it: every call goes to the engine's
 * own holder.
 */
public class VideoSurface implements SurfaceHolder {
    private final SurfaceHolder holder;

    public VideoSurface(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void addCallback(Callback callback) {
        this.holder.addCallback(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        this.holder.removeCallback(callback);
    }

    @Override
    public boolean isCreating() {
        return this.holder.isCreating();
    }

    @Override
    public void setType(int type) {
        this.holder.setType(type);
    }

    @Override
    public void setFixedSize(int width, int height) {
        this.holder.setFixedSize(width, height);
    }

    @Override
    public void setSizeFromLayout() {
        this.holder.setSizeFromLayout();
    }

    @Override
    public void setFormat(int format) {
        this.holder.setFormat(format);
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        this.holder.setKeepScreenOn(screenOn);
    }

    @Override
    public Canvas lockCanvas() {
        return this.holder.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return this.holder.lockCanvas(dirty);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        this.holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public Rect getSurfaceFrame() {
        return this.holder.getSurfaceFrame();
    }

    @Override
    public Surface getSurface() {
        return this.holder.getSurface();
    }
}
