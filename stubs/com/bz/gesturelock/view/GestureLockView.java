// Stand-in for the vendor's gesture-lock view library (com.bz.gesturelock.view.GestureLockView), not served by any registry.
// One cell of the 3x3 lock: a ring with one character in it, highlighted while it is part of a drawing.
package com.bz.gesturelock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class GestureLockView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private boolean selected;

    public GestureLockView(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setChosen(boolean chosen) {
        selected = chosen;
        invalidate();
    }

    public boolean isChosen() {
        return selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        ringPaint.setStrokeWidth(Math.max(2f, radius / 20f));
        ringPaint.setColor(selected ? 0xFF4FC3F7 : 0xFF9E9E9E);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        textPaint.setTextSize(radius);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
