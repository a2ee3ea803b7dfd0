/*
 * A ScrollView that blocks upward finger drags starting low in the view. The y of ACTION_DOWN is
 * kept in downY and checked on each ACTION_MOVE before the normal scrolling code runs.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.Logger;

public class CustomScrollView extends ScrollView {


    public interface OnTouchClickListener {

    }

    public CustomScrollView(@NonNull Context context) {
        super(context);

    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchClickListener(@Nullable OnTouchClickListener onTouchClickListener) {

    }

    float downY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                Logger.debug("CustomScrollView", "ACTION_DOWN:" + downY);
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.debug("CustomScrollView", "ACTION_MOVE:" + ev.getY());
                // Only a press whose y exceeded 400 is filtered. For example, down at 500 then a
                // move to 450 gives 50 > 0 and returns true without calling super, so nothing
                // scrolls, while a move to 520 scrolls as usual.
                if (downY > 400) {
                    float currY = ev.getY();
                    if (downY - currY > 0) {
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
