package com.android.theme.xiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.theme.xiu.model.entity.ItabData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The tab row makes one page per tab through the factory, and tapping a tab shows its page. */
@RunWith(RobolectricTestRunner.class)
public class TabHorizontalScrollView1Test {

    private static ItabData tab(int id, String name) {
        return new ItabData() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public int getOtherId() {
                return 0;
            }

            @Override
            public String getName() {
                return name;
            }
        };
    }

    @Test
    public void tabsMakePagesAndATapSelectsItsPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabHorizontalScrollView1 tabs = new TabHorizontalScrollView1(activity);
        ViewPager pager = pagerBelow(activity, tabs);

        List<Integer> madeFor = new ArrayList<>();
        tabs.setupTabs(Arrays.asList(tab(11, "热门"), tab(22, "最新"), tab(33, "分类")), 0, pager,
                activity.getSupportFragmentManager(), (position, id, name, data) -> {
                    madeFor.add(id);
                    return new Fragment();
                });
        List<Integer> selected = new ArrayList<>();
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });

        assertEquals(Arrays.asList(11, 22, 33), madeFor);
        assertEquals(3, pager.getAdapter().getCount());

        TextView second = findTab(tabs, "最新");
        second.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, pager.getCurrentItem());
        assertTrue(second.isSelected());
        assertEquals(Arrays.asList(1), selected);
        assertSame(second, findTab(tabs, "最新"));
    }

    /** A page that shows its label. */
    public static class LabelPage extends Fragment {
        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, ViewGroup container,
                                              android.os.Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(requireArguments().getString("label"));
            return text;
        }
    }

    private static Fragment page(String label) {
        Fragment page = new LabelPage();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("label", label);
        page.setArguments(args);
        return page;
    }

    @Test
    public void tabsClearedAndSetUpAgainShowTheNewPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabHorizontalScrollView1 tabs = new TabHorizontalScrollView1(activity);
        ViewPager pager = pagerBelow(activity, tabs);

        // as RingCategoryFragment does on each load: clear, then set up the new list
        tabs.setupTabs(Arrays.asList(tab(1, "热门"), tab(2, "风景")), 0, pager,
                activity.getSupportFragmentManager(), (position, id, name, data) -> page("旧" + name));
        ShadowLooper.idleMainLooper();
        tabs.clearTabs();
        tabs.setupTabs(Arrays.asList(tab(3, "美食"), tab(4, "运动")), 0, pager,
                activity.getSupportFragmentManager(), (position, id, name, data) -> page("新" + name));
        ShadowLooper.idleMainLooper();

        assertTrue(findTab(pager, "新美食") != null);
        assertTrue(findTab(pager, "旧热门") == null);
    }

    /** The tabs over their pager, as the category pages lay them out. */
    private static ViewPager pagerBelow(FragmentActivity activity, TabHorizontalScrollView1 tabs) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(activity);
        pager.setId(android.view.View.generateViewId());
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(root);
        return pager;
    }

    private static TextView findTab(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findTab((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
