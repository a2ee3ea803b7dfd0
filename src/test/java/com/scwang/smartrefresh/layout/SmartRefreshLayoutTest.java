package com.scwang.smartrefresh.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartRefreshLayoutTest {

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void pullDownRefreshesAndPullUpLoadsMoreUntilNoMoreData() {
        Context context = RuntimeEnvironment.getApplication();
        SmartRefreshLayout layout = new SmartRefreshLayout(context);
        layout.addView(new View(context));
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 1000);
        List<String> calls = new ArrayList<>();
        layout.setOnRefreshListener(refreshLayout -> {
            calls.add("refresh");
            refreshLayout.finishRefresh();
        });
        layout.setOnLoadMoreListener(refreshLayout -> {
            calls.add("more");
            refreshLayout.finishLoadMoreWithNoMoreData();
        });

        drag(layout, 100, 600);
        drag(layout, 600, 100);
        drag(layout, 600, 100);

        assertEquals(List.of("refresh", "more"), calls);
    }
}
