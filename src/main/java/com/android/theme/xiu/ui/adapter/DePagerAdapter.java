package com.android.theme.xiu.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments with their tab titles; remembers which fragment is
 * the one currently shown, and tells it that it is shown once its view is made.
 */
public class DePagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<? extends Fragment> fragments;
    private Fragment currentFragment;

    public DePagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles == null ? new ArrayList<>() : titles;
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof Fragment) {
            currentFragment = (Fragment) object;
        }
        // the shown page is told so once it is made (its views bound and its arguments read)
        if (currentFragment.getView() != null) {
            super.setPrimaryItem(container, position, object);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        if (currentFragment != null && currentFragment.getView() != null) {
            super.setPrimaryItem(container, 0, currentFragment);
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
