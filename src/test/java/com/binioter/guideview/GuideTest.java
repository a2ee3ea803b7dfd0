package com.binioter.guideview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The guide covers the screen with its bubble, and a tap outside the target closes it. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void showsOverTheTargetAndClosesOnATapOutside() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        View target = new View(activity);
        content.addView(target, new FrameLayout.LayoutParams(200, 100));
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        List<String> events = new ArrayList<>();

        Guide guide = new GuideBuilder()
                .setTargetView(target)
                .setAlpha(128)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        events.add("shown");
                    }

                    @Override
                    public void onDismiss() {
                        events.add("dismiss");
                    }
                })
                .addComponent(new Bubble())
                .createGuide();
        guide.show(activity);

        ViewGroup mask = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals("点这里", ((TextView) mask.getChildAt(0)).getText().toString());

        long now = SystemClock.uptimeMillis();
        mask.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        mask.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 1500, 0));

        assertEquals(-1, content.indexOfChild(mask));
        assertEquals(List.of("shown", "dismiss"), events);
    }

    private static class Bubble implements Component {
        @Override
        public View getView(LayoutInflater inflater) {
            TextView view = new TextView(inflater.getContext());
            view.setText("点这里");
            return view;
        }

        @Override
        public int getAnchor() {
            return ANCHOR_BOTTOM;
        }

        @Override
        public int getFitPosition() {
            return FIT_CENTER;
        }

        @Override
        public int getXOffset() {
            return 0;
        }

        @Override
        public int getYOffset() {
            return 10;
        }
    }
}
