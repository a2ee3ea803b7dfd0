/*
 * Records the fragment tag that the pager creates at each position, so that getItemPosition can
 * tell the view pager to rebuild any fragment whose tag is no longer recorded. instantiateItem
 * fills the protected tags map, and subclasses can edit that map to decide which pages get
 * recreated.
 */
package com.android.theme.xiu.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    protected SparseArray<String> tags = new SparseArray<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    // Fragments whose tag is no longer tracked are reported as removed so the pager recreates them.
    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        // SparseArray.indexOfValue compares values with ==, not equals, so a match depends on the
        // very String object stored by instantiateItem.
        int position = tags.indexOfValue(fragment.getTag());
        if (position > -1) {
            return super.getItemPosition(object);
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        // put overwrites any earlier tag for this position, so a position that is refilled with a
        // new fragment replaces its old entry.
        tags.put(position, tag);
        return fragment;
    }
}
