/*
 * Builds a four-page screen where each page is a MyWidgetFragment created for one EnumWidgetType
 * code, with a TabLayout above it whose tabs use inflated custom views. initData runs initTabs,
 * which fills the fragment list, the title list and mTabList in the same order, so index i means
 * the same page in all three. The ViewPager is given a DePagerAdapter, setupWithViewPager creates
 * one tab per page, and then each tab gets its custom view. The tab-selection callbacks restyle
 * those custom views as the selection moves, and the back button closes the activity.
 */
package com.android.theme.xiu.app.themewidget.mywidget;

import com.android.theme.xiu.R;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyWidgetActivity extends BaseBzShowActivity implements TabLayout.OnTabSelectedListener {
    
    @BindView(R.id.layout_tab)
    TabLayout mLayoutTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    
    private DePagerAdapter mPagerAdapter;
    /**
     * Holds one TabItem per page, in page order. The tab loop looks up the tab at index i here, so
     * this list must stay the same length and order as the fragment list.
     */
    private List<TabItem> mTabList = new ArrayList<>();
    
    
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTabs();
    }
    
    private void initTabs() {
        try {
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            List<String> titleList = new ArrayList<>();
            fragmentList.add(MyWidgetFragment.newInstance(EnumWidgetType.小号.getCode()));
            titleList.add("小号");
            mTabList.add(new TabItem("小号", "", ""));
            
            fragmentList.add(MyWidgetFragment.newInstance(EnumWidgetType.中号.getCode()));
            titleList.add("中号");
            mTabList.add(new TabItem("中号", "", ""));
            
            fragmentList.add(MyWidgetFragment.newInstance(EnumWidgetType.大号.getCode()));
            titleList.add("大号");
            mTabList.add(new TabItem("大号", "", ""));
            
            // The fourth page uses the EnumWidgetType.特小号_2x1 code, while its tab title is "超小号".
            fragmentList.add(MyWidgetFragment.newInstance(EnumWidgetType.特小号_2x1.getCode()));
            titleList.add("超小号");
            
            mTabList.add(new TabItem("超小号", "", ""));
            
            mPagerAdapter = new DePagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
            mViewPager.setAdapter(mPagerAdapter);
            // The limit equals the page count, which is 4. Each of the 4 pages is at most 3 pages
            // from the current one, so none of the fragments is torn down while swiping.
            mViewPager.setOffscreenPageLimit(mTabList.size());
            mLayoutTab.setupWithViewPager(mViewPager);
            
            // After setupWithViewPager the tab count equals the adapter's page count, which is 4.
            // That matches mTabList.size(), so mTabList.get(i) stays in range.
            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                // Only index 0 is styled as selected, which matches setCurrentItem(0) below.
                View tabView = getTabView(mTabList.get(i), i == 0);
                TabLayout.Tab tabAt = mLayoutTab.getTabAt(i);
                tabAt.setCustomView(tabView);
            }
            
            // The listener is registered only after every tab has a custom view, because both
            // callbacks read tab.getCustomView().
            mLayoutTab.addOnTabSelectedListener(this);
            
            mViewPager.setCurrentItem(0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Inflates one tab view with no parent and styles it. The selected style uses one color, bold
     * text and a visible line, and the unselected style uses the other color, normal text and an
     * invisible line. The text size is 15 in both styles. onTabSelected and onTabUnselected repeat
     * these two styles, so any change must be made in all three places.
     */
    public View getTabView(TabItem tabItem, boolean selected) {
        View view = LayoutInflater.from(this).inflate(2131428135, null);
        TextView tv = (TextView) view.findViewById(2131233256);
        tv.setText(tabItem.getName());
        ImageView imgLine = (ImageView) view.findViewById(2131233250);
        
        if (selected) {
            tv.setTextColor(getResources().getColor(2131034236));
            tv.setTextSize(15);
            tv.setTypeface(null, Typeface.BOLD);
            imgLine.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(getResources().getColor(2131034278));
            tv.setTextSize(15);
            tv.setTypeface(null, Typeface.NORMAL);
            imgLine.setVisibility(View.INVISIBLE);
        }
        return view;
    }
    
    
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without a custom view makes getCustomView return null. The call on that view then
        // throws, and the catch block below logs the error.
        try {
            View view = tab.getCustomView();
            TextView tv = (TextView) view.findViewById(2131233256);
            ImageView imgLine = (ImageView) view.findViewById(2131233250);
            
            tv.setTextColor(getResources().getColor(2131034236));
            tv.setTextSize(15);
            tv.setTypeface(null, Typeface.BOLD);
            imgLine.setVisibility(View.VISIBLE);
            
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            View view = tab.getCustomView();
            TextView tv = (TextView) view.findViewById(2131233256);
            ImageView imgLine = (ImageView) view.findViewById(2131233250);
            
            tv.setTextColor(getResources().getColor(2131034278));
            tv.setTextSize(15);
            tv.setTypeface(null, Typeface.NORMAL);
            imgLine.setVisibility(View.INVISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * A reselected tab already has the selected style, so nothing needs to change.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    
    }
    
    @Override
    public void initParms(Bundle parms) {
    }
    
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427423;
    }
    
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The id check keeps this handler limited to the back button if more views are bound to it
        // later.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
    
}
