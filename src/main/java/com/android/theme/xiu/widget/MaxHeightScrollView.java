/*
 * A ScrollView whose height is measured to fit its content, whatever limit the parent passes.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.elbelix.xiu.R;

public class MaxHeightScrollView extends ScrollView {


    public MaxHeightScrollView(final Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Ignore the height from XML.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);

        // The TypedArray is returned to the pool without any attribute being read from it.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in MeasureSpec's 30-bit size field;
        // AT_MOST with that size lets the view take its content's full height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
