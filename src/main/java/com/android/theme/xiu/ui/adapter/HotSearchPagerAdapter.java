/*
 * Supplies one HotSearchFragment page per hot column to a ViewPager2, building each fragment from
 * the column at that position. The page count follows the size of the column list, and a null list
 * gives no pages.
 */
package com.android.theme.xiu.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.android.theme.xiu.app.search.hotsearch.HotSearchFragment;
import com.android.theme.xiu.model.entity.HotColumnsInfo;

import java.util.List;

public class HotSearchPagerAdapter extends FragmentStateAdapter {

    private List<HotColumnsInfo> columns;

    public HotSearchPagerAdapter(FragmentActivity fragmentActivity, List<HotColumnsInfo> columns) {
        super(fragmentActivity);
        this.columns = columns;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position outside the list yields a fragment built with a null column instead of an
        // exception.
        return HotSearchFragment.newInstance((position > -1 && position < columns.size()) ? columns.get(position) : null);
    }


    @Override
    public int getItemCount() {
        return columns != null ? columns.size() : 0;
    }
}
