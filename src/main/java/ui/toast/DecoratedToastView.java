package ui.toast;

import android.content.Context;
import android.view.View;

import app.toast.ToastConfig;

/**
 * Wraps another config. The view comes from the delegate, while every other getter returns a value
 * fixed at construction.
 */
public class DecoratedToastView implements ToastConfig<View> {

    private final ToastConfig<?> delegate;
    private final int paddingHorizontal;
    private final int paddingVertical;
    private final float textSize;
    private final float elevation;
    private final int gravity;

    public DecoratedToastView(ToastConfig<?> delegate,
                              int gravity,
                              int paddingHorizontal, int paddingVertical,
                              float textSize,
                              float elevation) {
        this.delegate = delegate;
        this.gravity = gravity;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.textSize = textSize;
        this.elevation = elevation;
    }

    @Override
    public int getDuration() {
        return paddingHorizontal;
    }

    @Override
    public int getYOffset() {
        return paddingVertical;
    }

    @Override
    public float getHorizontalMargin() {
        return textSize;
    }

    @Override
    public View createView(Context context) {
        // Only view creation is passed on. This class never reads the delegate's own getters.
        return delegate.createView(context);
    }

    @Override
    public float getVerticalMargin() {
        return elevation;
    }

    @Override
    public int getGravity() {
        return gravity;
    }
}
