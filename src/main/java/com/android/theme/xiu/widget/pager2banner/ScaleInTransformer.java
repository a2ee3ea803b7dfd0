package com.android.theme.xiu.widget.pager2banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks the pages beside the current one: a page at the centre is at full size, one a page
 * width away at minScale, and the size in between follows the distance.
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.85f;

    private final float minScale;

    public ScaleInTransformer() {
        this(DEFAULT_MIN_SCALE);
    }

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setElevation(-Math.abs(position));
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height / 2f);
        page.setPivotX(width / 2f);
        if (position < -1 || position > 1) {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(position < 0 ? width : 0);
            return;
        }
        float scale = minScale + (1 - minScale) * (1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Pages to the left shrink towards their right edge, pages to the right towards their left.
        page.setPivotX(width * (position < 0 ? 0.5f + 0.5f * -position : 0.5f - 0.5f * position));
    }
}
