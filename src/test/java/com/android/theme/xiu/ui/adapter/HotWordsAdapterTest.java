package com.android.theme.xiu.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.theme.xiu.model.entity.HotSearchKeyword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HotWordsAdapterTest {

    private static HotSearchKeyword keyword(String text, int bomb, int hot, int newest) {
        HotSearchKeyword k = new HotSearchKeyword();
        k.setKeyword(text);
        k.setBomb(bomb);
        k.setHot(hot);
        k.setNewest(newest);
        return k;
    }

    private HotWordsAdapter.KeywordHolder bind(HotWordsAdapter adapter, FrameLayout parent, int position) {
        HotWordsAdapter.KeywordHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void bindsEachKeywordAndReportsTheTappedOne() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        HotWordsAdapter adapter = new HotWordsAdapter(Arrays.asList(
                keyword("壁纸", 0, 1, 0), keyword("来电秀", 0, 0, 0)));
        List<String> clicks = new ArrayList<>();
        adapter.setKeywordClickListener((text, position) -> clicks.add(text + "@" + position));

        HotWordsAdapter.KeywordHolder first = bind(adapter, parent, 0);
        HotWordsAdapter.KeywordHolder second = bind(adapter, parent, 1);

        assertEquals(2, adapter.getItemCount());
        assertEquals("壁纸", first.mTvTitle.getText().toString());
        assertEquals("来电秀", second.mTvTitle.getText().toString());
        second.rootView.performClick();
        assertEquals(Arrays.asList("来电秀@1"), clicks);
    }

    @Test
    public void onlyMarkedKeywordsShowABadgeAndARecycledHolderDropsIt() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        HotWordsAdapter adapter = new HotWordsAdapter(Arrays.asList(
                keyword("a", 1, 0, 0), keyword("b", 0, 0, 1), keyword("c", 0, 0, 0)));
        HotWordsAdapter.KeywordHolder holder = bind(adapter, parent, 0);
        assertNotNull(holder.mIvMark.getDrawable());
        adapter.onBindViewHolder(holder, 1);
        assertNotNull(holder.mIvMark.getDrawable());
        adapter.onBindViewHolder(holder, 2);
        assertNull(holder.mIvMark.getDrawable());
    }
}
