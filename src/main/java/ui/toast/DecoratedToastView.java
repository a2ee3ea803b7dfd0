package ui.toast;

import android.content.Context;
import android.view.View;

import app.toast.ToastConfig;

/**
 * Wraps another config. The view, duration, y offset and margins come from the delegate, while gravity
 * is fixed at construction.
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
        return delegate.getDuration();
    }

    @Override
    public int getYOffset() {
        return delegate.getYOffset();
    }

    @Override
    public float getHorizontalMargin() {
        return delegate.getHorizontalMargin();
    }

    @Override
    public View createView(Context context) {
        // View creation is passed on, as are duration, y offset and margins.
        return delegate.createView(context);
    }

    @Override
    public float getVerticalMargin() {
        return delegate.getVerticalMargin();
    }

    @Override
    public int getGravity() {
        return gravity;
    }
}
