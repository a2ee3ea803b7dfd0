/*
 * A ListView that can draw a SideIndexBar over its rows and give that bar the first chance at
 * touches. setFastScrollEnabled creates the bar lazily and then shows it or starts its fade-out.
 * Once the bar exists it is kept, and draw, onSizeChanged, onTouchEvent and setAdapter forward to
 * it. Drawing also requires the flag, so the bar stops being drawn as soon as fast scroll is
 * turned off.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class IndexableListView extends ListView {

    private boolean fastScrollEnabled = false;
    private SideIndexBar scroller = null;
    private GestureDetector gestureDetector = null;

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Overlay index bar
        if (scroller != null)
            if (fastScrollEnabled)
                scroller.draw(canvas);
    }

    public SideIndexBar getScroller() {
        return scroller;
    }

    @Override
    public boolean isFastScrollEnabled() {
        return fastScrollEnabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scroller != null)
            scroller.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The bar sees each event first; if it consumes the event, the list does not scroll and the
     * gesture detector never gets the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Intercept ListView's touch event
        if (scroller != null && scroller.onTouchEvent(ev))
            return true;

        // Built on the first touch that reaches this point and reused for later touches.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(),
                    new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2,
                                               float velocityX, float velocityY) {
                            return super.onFling(e1, e2, velocityX, velocityY);
                        }
                    });
        }

        gestureDetector.onTouchEvent(ev);

        // Exceptions from the ListView's own touch handling are printed, and the event is then
        // reported as unhandled by returning false.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        fastScrollEnabled = enabled;
        if (enabled) {
            if (scroller == null)
                scroller = new SideIndexBar(getContext(), this);
            // show runs on every enable, even when the bar already exists.
            scroller.show();
        } else {
            if (scroller != null)
                scroller.startFadeOut();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter reaches the bar only if the bar already exists; a bar created later by
        // setFastScrollEnabled receives the list in its constructor.
        if (scroller != null)
            scroller.setAdapter(adapter);
    }
}
