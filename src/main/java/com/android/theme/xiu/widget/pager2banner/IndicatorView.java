package com.android.theme.xiu.widget.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Page dots for a Banner: one mark per page, the current one in the selected colour. Style 0 draws
 * circles, any other style short bars with the current one longer.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int indicatorColor = Color.parseColor("#88FFFFFF");
    private int selectorColor = Color.WHITE;
    private int style;
    private float radius;
    private float spacing;
    private int pageCount;
    private int currentPage;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = dp(3);
        spacing = dp(4);
    }

    public IndicatorView setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSpacing(int spacingPx) {
        this.spacing = spacingPx;
        requestLayout();
        return this;
    }

    /**
     * Called by the banner when its pages or its current page change.
     */
    void update(int pageCount, int currentPage) {
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        setVisibility(pageCount > 1 ? VISIBLE : INVISIBLE);
        requestLayout();
        invalidate();
    }

    private float markWidth(boolean selected) {
        if (style == 0) {
            return radius * 2;
        }
        return selected ? radius * 6 : radius * 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < pageCount; i++) {
            width += markWidth(i == currentPage);
        }
        width += Math.max(0, pageCount - 1) * spacing;
        int w = resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) Math.ceil(radius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float cy = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            boolean selected = i == currentPage;
            float w = markWidth(selected);
            paint.setColor(selected ? selectorColor : indicatorColor);
            rect.set(x, cy - radius, x + w, cy + radius);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += w + spacing;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
