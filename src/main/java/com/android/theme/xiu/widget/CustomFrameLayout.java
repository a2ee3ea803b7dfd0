/*
 * Behaves as a plain RelativeLayout: both constructors only forward to the superclass, and no
 * measuring, layout or touch handling is overridden.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomFrameLayout extends RelativeLayout {

    public interface OnTouchClickListener {
    }

    public CustomFrameLayout(@NonNull Context context) {
        super(context);

    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchClickListener(@Nullable OnTouchClickListener onTouchClickListener) {

    }
}
