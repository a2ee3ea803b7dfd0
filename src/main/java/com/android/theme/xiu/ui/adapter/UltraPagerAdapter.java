/*
 * Serves a fixed list of prebuilt views as ViewPager pages. Each page's key object is the view
 * itself: it is added to the container on instantiate, matched by identity, and removed on
 * destroy. A null or empty list gives zero pages.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {

    private List<View> views;

    public UltraPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return null != views && !views.isEmpty() ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
