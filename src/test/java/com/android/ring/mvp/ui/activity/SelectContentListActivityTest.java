package com.android.ring.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.ring.entity.RingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Picking a ring for the edited video: the list shows ring names and a tap hands the ring back. */
@RunWith(RobolectricTestRunner.class)
public class SelectContentListActivityTest {

    @Test
    public void tapOnARingReturnsIt() {
        Intent intent = new Intent().putExtra("item_id", "12");
        SelectContentListActivity activity = Robolectric.buildActivity(SelectContentListActivity.class, intent).setup().get();
        RingItem first = new RingItem("1", "晴天", "周杰伦");
        RingItem second = new RingItem("2", "稻香", "周杰伦");
        activity.showRings(Arrays.asList(first, second));

        ViewGroup content = activity.findViewById(android.R.id.content);
        ListView rings = (ListView) content.getChildAt(0);
        assertEquals(2, rings.getAdapter().getCount());
        assertEquals("稻香", rings.getAdapter().getItem(1));

        rings.performItemClick(null, 1, 1);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        RingItem picked = (RingItem) shadow.getResultIntent().getSerializableExtra("ring_list_select_info");
        assertEquals("稻香", picked.getName());
    }
}
