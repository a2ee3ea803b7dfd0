package com.android.theme.xiu.widget.nestScrollLayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot topic page: scrolling the video list up first slides the topic header away, and the
 * header comes back only once the list is back at its top. The title fades with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NestedScrollingParent2LayoutImpl2Test {

    /** The topic's video list; it can scroll up unless it is at its top. */
    private static class VideoList extends View {
        boolean atTop = true;

        VideoList(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically(int direction) {
            return direction < 0 && !atTop;
        }
    }

    @Test
    public void headerHidesBeforeTheListScrollsAndReturnsAtTheListsTop() {
        Context context = RuntimeEnvironment.getApplication();
        NestedScrollingParent2LayoutImpl2 layout = new NestedScrollingParent2LayoutImpl2(context);
        View header = new View(context);
        header.layout(0, 0, 100, 200);
        VideoList list = new VideoList(context);
        layout.setHeaderView(header);
        List<Float> alphas = new ArrayList<>();
        layout.setOnScrollListener(alphas::add);
        int[] consumed = new int[2];

        layout.onNestedPreScroll(list, 0, 50, consumed, ViewCompat.TYPE_TOUCH);
        assertEquals(50, consumed[1]);
        assertEquals(0.25f, alphas.get(alphas.size() - 1), 0.001f);

        consumed = new int[2];
        layout.onNestedPreScroll(list, 0, 300, consumed, ViewCompat.TYPE_TOUCH);
        assertEquals(150, consumed[1]);
        assertEquals(200, layout.getScrollY());
        assertEquals(1f, alphas.get(alphas.size() - 1), 0.001f);

        // Header gone: further upward scrolling is left to the list.
        consumed = new int[2];
        layout.onNestedPreScroll(list, 0, 40, consumed, ViewCompat.TYPE_TOUCH);
        assertEquals(0, consumed[1]);

        // Scrolling down while the list is not at its top scrolls the list, not the header.
        list.atTop = false;
        consumed = new int[2];
        layout.onNestedPreScroll(list, 0, -80, consumed, ViewCompat.TYPE_TOUCH);
        assertEquals(0, consumed[1]);

        list.atTop = true;
        layout.onNestedPreScroll(list, 0, -80, consumed, ViewCompat.TYPE_TOUCH);
        assertEquals(-80, consumed[1]);
        assertEquals(120, layout.getScrollY());
    }
}
