/*
 * Custom view that draws two gradient rectangles, rotated by currentDegree around its centre, and
 * then erases a rounded rectangle with a CLEAR transfer mode. The gradients and inset bounds are
 * built on the first draw from the size at that moment and reused afterwards. setCurrentDegree and
 * setRotateTime store a value and request a redraw. Measurement resolves against viewWidth and
 * viewHeight, which stay zero, so the final size comes from the parent's measure spec.
 */
package com.android.theme.xiu.app.pet.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class PetView extends View {
    private Paint paint;

    private RectF bounds;

    private LinearGradient topGradient;
    private LinearGradient rightGradient;
    /**
     * Computed once at class load from the system density; for example, densityDpi 480 gives 10 ×
     * 480/160 = 30 px.
     */
    private static final float inset = dpToPx(10f); // 内间距
    private int viewWidth = 0;
    private int viewHeight = 0;
    private float rotateTime = 0.00f;
    private float currentDegree = 0.00f;
    /**
     * Read only when the gradients are first built, so changes after the first draw have no
     * visible effect.
     */
    int startColor;
    int endColor;

    public PetView(Context context) {
        this(context, null);
    }

    public PetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private static float dpToPx(float dp) {
        return dp * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public float getCurrentDegree() {
        return currentDegree;
    }

    public float getRotateTime() {
        return rotateTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rightGradient == null) {
            // Runs vertically down the right edge, from mid-height to the bottom.
            rightGradient = new LinearGradient(1 * getWidth(), getHeight() / 2f, getWidth() * 1, getHeight() * 1.00f, new int[]{startColor, endColor}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        }
        if (topGradient == null) {
            // Runs from the centre straight up to the top edge.
            topGradient = new LinearGradient(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, 0f, new int[]{startColor, endColor}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        }
        if (bounds == null) {
            // Shrinks the view by half the inset on every side; for example, a 200×200 view with a
            // 30 px inset gives (15, 15, 185, 185).
            bounds = new RectF(inset / 2f + 0, inset / 2f + 0, getWidth() + inset / 2f + 0 - inset, getHeight() + inset / 2f + 0 - inset);
        }

        // The rotated drawing goes into an offscreen layer that is composited back at
        // restoreToCount, so the CLEAR step afterwards is drawn unrotated.
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.rotate(currentDegree, getWidth() / 2f, getHeight() / 2f);

        // With bounds (15, 15, 185, 185): left 100, top 100, right 185+170 = 355, bottom 185+85 =
        // 270.
        float left = bounds.left + bounds.width() / 2f;
        float top = bounds.top + bounds.height() / 2f;
        float right = bounds.right + bounds.width();
        float bottom = bounds.bottom + bounds.height() / 2f;
        paint.setShader(rightGradient);
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setShader(topGradient);
        // Reuses left and top, with the far corner mirrored to (-right, -bottom), for example
        // (-355, -270).
        canvas.drawRect(left, top, -right, -bottom, paint);

        canvas.restoreToCount(layerId);

        // The shader is dropped so the erase uses a plain paint, and the transfer mode is reset
        // afterwards so the shared paint does not keep erasing on the next draw.
        paint.setShader(null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(bounds, dpToPx(30), dpToPx(30), paint);
        paint.setXfermode(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With viewWidth and viewHeight at 0, an EXACTLY spec yields its given size, while AT_MOST
        // or UNSPECIFIED yields 0.
        setMeasuredDimension(resolveSize(viewWidth, widthMeasureSpec), resolveSize(viewHeight, heightMeasureSpec));
    }


    public void setCurrentDegree(float currentDegree) {
        this.currentDegree = currentDegree;
        invalidate();
    }

    public void setRotateTime(float rotateTime) {
        this.rotateTime = rotateTime;
        invalidate();
    }
}
